/*
 * Registers for activity lifecycle events. On each resume and each later layout pass it walks the
 * view tree and replaces each click listener with a wrapper that drops repeats. It reads and
 * writes View's private listener fields by reflection, so it depends on those field names
 * existing.
 */
package com.tellevan.fusion5.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * 全局防重复点击：给每个页面里设置了点击监听的控件套一层，同一控件 500 毫秒内的重复点击被忽略
 * （tag 为 "NO_INTERCEPTION" 的控件除外，如变焦加减按钮）
 */
object GlobalClickCallbacks : Application.ActivityLifecycleCallbacks {
    private const val INTERVAL = 500L
    /**
     * Marks decor views that already have a layout listener. Weak keys let destroyed windows be
     * collected.
     */
    private val hooked = WeakHashMap<View, Unit>()

    private val listenerInfoField by lazy { View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true } }
    private val clickField by lazy {
        Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnClickListener").apply { isAccessible = true }
    }

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    private class OnceClick(val origin: View.OnClickListener) : View.OnClickListener {
        private var last = 0L
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Example: clicks at 1000 and 1300 ms drop the second one. A third at 1500 ms passes,
            // since 500 is not under INTERVAL. The clock lives in each wrapper, so it is kept per
            // view.
            if (now - last < INTERVAL) return
            last = now
            origin.onClick(v)
        }
    }

    //布局变化后新出现或重设的监听也会被套上
    override fun onActivityResumed(activity: Activity) {
        val decor = activity.window?.decorView ?: return
        wrap(decor)
        // put returns null only the first time, so each decor view gets one layout listener
        // however often the activity resumes.
        if (hooked.put(decor, Unit) == null) decor.viewTreeObserver.addOnGlobalLayoutListener { wrap(decor) }
    }

    private fun wrap(view: View) {
        try {
            if (view.hasOnClickListeners() && view.tag != "NO_INTERCEPTION") {
                val info = listenerInfoField.get(view)
                val listener = clickField.get(info) as? View.OnClickListener
                // Skipping OnceClick instances keeps repeated passes from wrapping a listener
                // twice.
                if (listener != null && listener !is OnceClick) clickField.set(info, OnceClick(listener))
            }
        } catch (e: Exception) {
            // Returning here also skips this view's children on this pass.
            return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) wrap(view.getChildAt(i))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
