// Stand-in for DJI's Mobile SDK: Kotlin extensions that make keys from key infos.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType

/**
 * Each builder hands the key info, plus any component index, to KeyTools.createKey.
 */
fun <T> DJIKeyInfo<T>.create(): DJIKey<T> = KeyTools.createKey(this)

fun <T> DJIKeyInfo<T>.create(componentIndex: Int): DJIKey<T> = KeyTools.createKey(this, componentIndex)

fun <T> DJIKeyInfo<T>.create(componentIndexType: ComponentIndexType): DJIKey<T> =
    KeyTools.createKey(this, componentIndexType)

fun <T, R> DJIActionKeyInfo<T, R>.create(): DJIKey.ActionKey<T, R> = KeyTools.createKey(this)

fun <T, R> DJIActionKeyInfo<T, R>.create(componentIndexType: ComponentIndexType): DJIKey.ActionKey<T, R> =
    KeyTools.createKey(this, componentIndexType)
