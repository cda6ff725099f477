/*
 * Holds the system Vibrator on one eager instance. init takes the application context, so no
 * activity is held.
 */
package com.tellevan.fusion5.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 震动提示
 */
class VibratorPlayer private constructor() {
    private var vibrator: Vibrator? = null

    fun init(context: Context): VibratorPlayer {
        vibrator = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        return this
    }

    /**
     * 等待 delay 毫秒后震动 duration 毫秒；repeat 为 true 时循环直到下一次 play。未 init 或设备无震动时不处理
     */
    fun play(delay: Long, duration: Long, repeat: Boolean) {
        val v = vibrator ?: return
        if (!v.hasVibrator()) return
        v.cancel()
        // The pattern is off for delay, then on for duration. Repeat index 0 loops the whole
        // pattern and -1 plays it once. Example: play(200, 100, true) buzzes for 100 ms every 300
        // ms.
        v.vibrate(VibrationEffect.createWaveform(longArrayOf(delay, duration), if (repeat) 0 else -1))
    }

    companion object {
        private val sInstance = VibratorPlayer()

        @JvmStatic
        fun getInstance(): VibratorPlayer = sInstance
    }
}
