// Stand-in for DJI's Mobile SDK: Kotlin extensions that read, write, listen to and run keys through KeyManager.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

/**
 * Each wrapper forwards to the KeyManager singleton, which this stub runs synchronously, so the
 * success or failure lambda runs before the call returns, and a null lambda drops the result;
 * listen passes only the new value.
 */
fun <R> DJIKey<R>.get(): R? = KeyManager.getInstance().getValue(this)

fun <R> DJIKey<R>.get(defaultValue: R): R = KeyManager.getInstance().getValue(this, defaultValue)

fun <R> DJIKey<R>.get(onSuccess: ((R) -> Unit)? = null, onFailure: ((IDJIError) -> Unit)? = null) {
    KeyManager.getInstance().getValue(this, object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(t: R) {
            onSuccess?.invoke(t)
        }

        override fun onFailure(error: IDJIError) {
            onFailure?.invoke(error)
        }
    })
}

fun <P> DJIKey<P>.set(param: P, onSuccess: (() -> Unit)? = null, onFailure: ((IDJIError) -> Unit)? = null) {
    KeyManager.getInstance().setValue(this, param, object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
            onSuccess?.invoke()
        }

        override fun onFailure(error: IDJIError) {
            onFailure?.invoke(error)
        }
    })
}

fun <R> DJIKey<R>.listen(holder: Any, getOnce: Boolean = false, onChange: (R) -> Unit) {
    KeyManager.getInstance().listen(this, holder, getOnce) { _, newValue -> onChange(newValue) }
}

fun <R> DJIKey.ActionKey<*, R>.action(onSuccess: ((R) -> Unit)? = null, onFailure: ((IDJIError) -> Unit)? = null) {
    KeyManager.getInstance().performAction(this, callback(onSuccess, onFailure))
}

fun <P, R> DJIKey.ActionKey<P, R>.action(
    param: P,
    onSuccess: ((R) -> Unit)? = null,
    onFailure: ((IDJIError) -> Unit)? = null
) {
    KeyManager.getInstance().performAction(this, param, callback(onSuccess, onFailure))
}

private fun <R> callback(onSuccess: ((R) -> Unit)?, onFailure: ((IDJIError) -> Unit)?) =
    object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(t: R) {
            onSuccess?.invoke(t)
        }

        override fun onFailure(error: IDJIError) {
            onFailure?.invoke(error)
        }
    }
