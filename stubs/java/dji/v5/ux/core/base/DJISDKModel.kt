// Stand-in for DJI's UX SDK: the widget models' access to the SDK's keys (KeyManager) as Rx streams.
package dji.v5.ux.core.base

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.et.action
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import dji.v5.manager.KeyManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DJISDKModel private constructor() {

    fun <T> setValue(key: DJIKey<T>, value: T): Completable = Completable.create { emitter ->
        key.set(value, { emitter.onComplete() }, { emitter.tryOnError(UXSDKError(it)) })
    }

    /** Fails when the SDK has no value for the key. */
    fun <T : Any> getValue(key: DJIKey<T>): Single<T> = Single.create { emitter ->
        key.get({ emitter.onSuccess(it) }, { emitter.tryOnError(UXSDKError(it)) })
    }

    fun <R> performActionWithOutResult(key: DJIKey.ActionKey<*, R>): Completable = Completable.create { emitter ->
        key.action(onSuccess = { emitter.onComplete() }, onFailure = { emitter.tryOnError(UXSDKError(it)) })
    }

    /** Calls onChange with the key's current value, if any, then with every change, until removeListener(holder). */
    fun <T> addListener(key: DJIKey<T>, holder: Any, onChange: (T) -> Unit) {
        key.listen(holder, true, onChange)
    }

    fun removeListener(holder: Any) {
        KeyManager.getInstance().cancelListen(holder)
    }

    companion object {
        private val INSTANCE = DJISDKModel()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
