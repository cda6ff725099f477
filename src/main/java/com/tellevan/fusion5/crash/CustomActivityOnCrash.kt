/*
 * install puts a CrashHandler in front of the previous default handler and registers a lifecycle
 * tracker. On a crash, the handler defers to the previous handler when it is disabled or when the
 * last crash was too recent. Otherwise it stores the crash time, logs, may start
 * restartActivityClass and then kills the process. The tracker supplies the started-activity count
 * and the activity log that the handler reads.
 */
package com.tellevan.fusion5.crash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.Log
import kotlin.system.exitProcess

/**
 * 未捕获异常处理：按 CaocConfig 记录崩溃并重启 restartActivity（新任务栈），然后结束当前进程
 */
object CustomActivityOnCrash {
    private const val TAG = "CustomActivityOnCrash"
    private const val PREFS = "custom_activity_on_crash"
    private const val KEY_LAST_CRASH = "last_crash_timestamp"

    /**
     * Replaced by CaocConfig.Builder.apply.
     */
    internal var config = CaocConfig()
    private val activityLog = ArrayDeque<String>()
    private var startedActivities = 0

    @JvmStatic
    fun install(context: Context) {
        val app = context.applicationContext as Application
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // A second install is ignored while this handler is still the default, so the callbacks
        // are not registered twice.
        if (previous is CrashHandler) return
        app.registerActivityLifecycleCallbacks(tracker)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(app, previous))
    }

    private class CrashHandler(val app: Application, val previous: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            // The first crash reads 0 and is never recent; with the 3000 ms default, a crash 2000
            // ms after the last one goes to the previous handler.
            val crashedRecently = now - prefs.getLong(KEY_LAST_CRASH, 0L) < config.minTimeBetweenCrashesMs
            if (!config.enabled || crashedRecently) {
                previous?.uncaughtException(thread, e)
                return
            }
            // commit writes synchronously, so the timestamp is on disk before the process is
            // killed.
            prefs.edit().putLong(KEY_LAST_CRASH, now).commit()
            if (config.showErrorDetails) Log.e(TAG, "App has crashed", e) else Log.e(TAG, "App has crashed: $e")
            if (config.trackActivities) Log.e(TAG, "Activity log:\n" + synchronized(activityLog) { activityLog.joinToString("\n") })
            val restart = config.restartActivityClass
            // No started activity means the app is in the background.
            val silent = startedActivities == 0 && config.backgroundMode == CaocConfig.BACKGROUND_MODE_SILENT
            if (restart != null && config.showRestartButton && !silent) {
                app.startActivity(Intent(app, restart).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            // The previous handler is not called on this path.
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        private fun log(activity: Activity, event: String) {
            if (!config.trackActivities) return
            synchronized(activityLog) {
                activityLog.addLast("${System.currentTimeMillis()}: ${activity.javaClass.simpleName} $event")
                // Keeps only the latest 50 events.
                if (activityLog.size > 50) activityLog.removeFirst()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
        override fun onActivityStarted(activity: Activity) {
            // Started minus stopped activities; it is zero while none is started.
            startedActivities++
            log(activity, "started")
        }
        override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
        override fun onActivityPaused(activity: Activity) = log(activity, "paused")
        override fun onActivityStopped(activity: Activity) {
            startedActivities--
            log(activity, "stopped")
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
    }
}
