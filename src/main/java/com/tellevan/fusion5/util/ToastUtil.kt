/*
 * Every path posts to a main-looper handler. The toast field is read and written only inside those
 * posted runnables, so only on the main thread. Each new toast cancels the one that field holds.
 */
package com.tellevan.fusion5.util

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.tellevan.fusion5.config.RequestConfig

/**
 * 提示（系统 Toast，任何线程都可调用）。*Debug 只在调试模式（RequestConfig.isDebug）下显示，
 * *Condition 在调试模式下显示第一条（带详细原因），否则显示第二条
 */
object ToastUtil {
    private lateinit var app: Application
    private val handler = Handler(Looper.getMainLooper())
    private var toast: Toast? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    //空文字不提示；新提示替换还在显示的旧提示
    private fun show(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        // Calls made before init are dropped rather than failing.
        if (message.isNullOrEmpty() || !this::app.isInitialized) return
        handler.post {
            toast?.cancel()
            toast = Toast.makeText(app, message, duration).apply { show() }
        }
    }

    @JvmStatic
    fun showNormal(message: String?) = show(message)

    /**
     * This overload reads app directly to resolve the string, so init must have run first.
     */
    @JvmStatic
    fun showNormal(@StringRes resId: Int) = show(app.getString(resId))

    @JvmStatic
    fun showFailed(message: String?) = show(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showSuccess(message: String?) = show(message)

    @JvmStatic
    fun showWarning(message: String?) = show(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showNormalDebug(message: String?) {
        // The debug check is made at call time, not when the toast is posted.
        if (RequestConfig.isDebug()) show(message)
    }

    @JvmStatic
    fun showFailedDebug(message: String?) {
        if (RequestConfig.isDebug()) show(message, Toast.LENGTH_LONG)
    }

    //不替换正在显示的提示，直接弹出系统 Toast
    @JvmStatic
    fun showSystemToastDebug(message: String?) {
        if (RequestConfig.isDebug() && !message.isNullOrEmpty() && this::app.isInitialized) {
            // Bypasses the toast field, so a later show call cannot cancel this toast.
            handler.post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showNormalCondition(debugMessage: String?, message: String?) =
        show(if (RequestConfig.isDebug()) debugMessage else message)

    @JvmStatic
    fun showFailedCondition(debugMessage: String?, message: String?) =
        show(if (RequestConfig.isDebug()) debugMessage else message, Toast.LENGTH_LONG)
}
