/*
 * Forwards to Log.e; @JvmStatic lets Java call LoggerManager.e without INSTANCE.
 */
package com.tellevan.fusion5.manager

import android.util.Log

object LoggerManager {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
