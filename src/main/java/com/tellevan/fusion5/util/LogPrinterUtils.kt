/*
 * Thin wrappers over android.util.Log. A null msg is written as the text "null", because Kotlin's
 * toString on null returns that.
 */
package com.tellevan.fusion5.util

import android.util.Log

/**
 * 日志输出（logcat）
 */
object LogPrinterUtils {
    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
