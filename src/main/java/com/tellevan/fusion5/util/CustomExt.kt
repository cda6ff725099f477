/*
 * Small extension helpers used across the app: delayed coroutine launch, guarded navigation,
 * colour alpha, minutes-and-seconds text, dp and sp conversion, timed suspension around callbacks,
 * and log forwarding. The two suspend helpers turn callback APIs into coroutines. The caller's
 * block receives a Continuation and must resume it, and withTimeoutOrNull turns a callback that
 * never arrives into null.
 */
package com.tellevan.fusion5.util

import android.content.res.Resources
import android.util.TypedValue
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import dji.v5.manager.KeyManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/**
 * If the returned Job is cancelled during the delay, block never runs.
 */
fun CoroutineScope.doDelayed(timeMillis: Long,block: suspend () -> Unit):Job{
    return launch {
        delay(timeMillis)
        block()
    }
}
/**
 * When there is no current destination, or it has no action with directions.actionId, the call
 * silently does nothing.
 */
fun NavController.navigateSafe(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    //当前目的地存在该action时才进行导航
    currentDestination?.let { node ->
        if (node.getAction(directions.actionId) != null) {
            navigate(directions, navOptions)
        }
    }
}
fun Int.addAlpha(alpha:Float):Int{
    // Alpha is scaled to 0..255 and clamped, so 0.5 gives 127 (0x7F) and 1.3 gives 255. The result
    // replaces the colour's top byte and keeps its RGB bits.
    var aInt = (alpha * 255).toInt()
    aInt = Math.min(255,aInt)
    aInt = Math.max(0,aInt)
    return ((aInt shl 24) + (this and 0x00FFFFFF))
}
fun Long.formatTimes():String{
    val buffer = StringBuffer()
    // The receiver is a count of seconds, and each field is zero-padded to two digits: 3725 yields
    // "01:02:05" and 125 yields "02:05".
    if (this>=3600){
        val hour = this/3600
        buffer.append(if (hour<10){
            "0"
        }else{
            ""
        }).append("${hour}:")
        val minute = this%3600/60
        buffer.append(if (minute<10){
            "0"
        }else{
            ""
        }).append("${minute}:")
        val second = this%3600%60
        buffer.append(if (second<10){
            "0"
        }else{
            ""
        }).append("${second}")
    }else{
        val minute = this%3600/60
        buffer.append(if (minute<10){
            "0"
        }else{
            ""
        }).append("${minute}:")
        val second = this%3600%60
        buffer.append(if (second<10){
            "0"
        }else{
            ""
        }).append("${second}")
    }
    return buffer.toString()
}

/**
 * Uses the system display metrics rather than a Context's, and truncates toward zero, so at
 * density 2.75, 3.dp is 8.
 */
val Int.dp: Int
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

val Float.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

val Int.sp: Int
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }
/**
 * 使用协程监听参数
 * 在[block]中监听回调，监听到参数后调用传入的Continuation的resume方法来恢复协程，超时返回null，结束后取消该key的监听
 * 如：KeyManager.getInstance().listen(KeyTools.createKey(KeyConstants.KEY_IS_CONNECTED), listenerKey) { oldValue, newValue -> continuation.resume(newValue) }
 */
suspend inline fun <T> suspendCoroutineWithTimeout(timeMillis: Long = 2000, crossinline block: (Continuation<T>, AtomicBoolean, Int) -> Unit): T? {
    // The identity hash of a fresh flag is the listener key handed to block. cancelListen runs
    // after a resume and after a timeout alike.
    val atomicBoolean = AtomicBoolean(false)
    val key = System.identityHashCode(atomicBoolean)
    val result = withTimeoutOrNull(timeMillis) { suspendCancellableCoroutine<T> { block(it, atomicBoolean, key) } }
    KeyManager.getInstance().cancelListen(key)
    return result
}
suspend inline fun <T> suspendCoroutineTimeout(timeMillis:Long = 2000L,crossinline block: (Continuation<T>) -> Unit):T?{
    return withTimeoutOrNull(timeMillis) { suspendCancellableCoroutine { block(it) } }
}

private const val LOG_TAG = "fusion5"

fun logd(message: String, tag: String = LOG_TAG) {
    LogPrinterUtils.d(tag, message)
}

fun String.loge(tag: String = LOG_TAG) {
    LogPrinterUtils.e(tag, this)
}
