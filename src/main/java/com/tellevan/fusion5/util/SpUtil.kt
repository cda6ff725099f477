/*
 * Typed get and put over MMKV's default instance, which is looked up on each access.
 */
package com.tellevan.fusion5.util

import com.tencent.mmkv.MMKV

/**
 * 应用的键值设置（MMKV，App 中初始化），重启后保留
 */
object SpUtil {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    //按值的类型保存；其他类型按 toString() 保存为字符串，null 保存为空字符串
    fun put(key: String, value: Any?) {
        // Float and Double fall to the string branch, so read them back with getString. Example:
        // 1.5 comes back as "1.5".
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value?.toString() ?: "")
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int = mmkv.decodeInt(key, defaultValue)

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = mmkv.decodeLong(key, defaultValue)

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = mmkv.decodeBool(key, defaultValue)
}
