/*
 * A plain settings object that CustomActivityOnCrash reads; Builder fills a fresh instance, and
 * apply installs that instance as the active config.
 */
package com.tellevan.fusion5.crash

import android.app.Activity

/**
 * 崩溃处理配置（CustomActivityOnCrash 读取），由 Builder 生成并 apply()
 */
class CaocConfig {
    //崩溃时应用在后台的处理：BACKGROUND_MODE_SILENT 只结束进程，BACKGROUND_MODE_SHOW_CUSTOM 也重启页面
    var backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM
    var enabled = true
    //日志里输出完整的崩溃堆栈
    var showErrorDetails = true
    //崩溃后重启 restartActivity；否则只结束进程
    var showRestartButton = true
    //记录最近的页面生命周期，崩溃时一并输出
    var trackActivities = false
    //距上次崩溃不到这么久时不再重启，交给系统处理，避免崩溃重启循环
    var minTimeBetweenCrashesMs = 3000
    /**
     * Null means no page is started after a crash.
     */
    var restartActivityClass: Class<out Activity>? = null

    /**
     * The constructor is private, so builders come only from create().
     */
    class Builder private constructor() {
        private val config = CaocConfig()

        /**
         * Each setter returns the builder so that calls can be chained.
         */
        fun backgroundMode(mode: Int) = also { config.backgroundMode = mode }
        fun enabled(enabled: Boolean) = also { config.enabled = enabled }
        fun showErrorDetails(show: Boolean) = also { config.showErrorDetails = show }
        fun showRestartButton(show: Boolean) = also { config.showRestartButton = show }
        fun trackActivities(track: Boolean) = also { config.trackActivities = track }
        fun minTimeBetweenCrashesMs(ms: Int) = also { config.minTimeBetweenCrashesMs = ms }
        fun restartActivity(activity: Class<out Activity>) = also { config.restartActivityClass = activity }

        /**
         * The builder keeps its reference, so setters called after apply still change the active
         * config.
         */
        fun apply() {
            CustomActivityOnCrash.config = config
        }

        companion object {
            @JvmStatic
            fun create(): Builder = Builder()
        }
    }

    companion object {
        /**
         * Silent mode skips the restart only when no activity is started at the time of the crash.
         */
        const val BACKGROUND_MODE_SILENT = 0
        const val BACKGROUND_MODE_SHOW_CUSTOM = 1
    }
}
