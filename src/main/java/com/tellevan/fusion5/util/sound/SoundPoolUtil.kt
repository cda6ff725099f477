/*
 * Loads beep samples into one SoundPool and tracks one looping stream. The one-shot sound 1 can
 * play alongside that loop, while levels 2 to 4 replace each other through stopAllSound.
 */
package com.tellevan.fusion5.util.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.tellevan.fusion5.R

/**
 * 提示音：1 返航点刷新（播一次）；2 预警、3 危险、4 紧急避障（循环播放，间隔越来越短，直到换级或 stopAllSound）
 */
class SoundPoolUtil private constructor() {
    private var soundPool: SoundPool? = null
    private val soundIds = HashMap<Int, Int>()
    private var loopSound = 0
    private var loopStreamId = 0

    fun init(context: Context) {
        // Repeat init calls keep the first pool and the samples it loaded.
        if (soundPool != null) return
        val pool = SoundPool.Builder().setMaxStreams(2)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
            .build()
        soundIds[1] = pool.load(context, R.raw.uxsdk_radar_beep_1000, 1)
        // Levels 1 and 2 share one sample. Loads finish asynchronously.
        soundIds[2] = soundIds[1]!!
        soundIds[3] = pool.load(context, R.raw.uxsdk_radar_beep_500, 1)
        soundIds[4] = pool.load(context, R.raw.uxsdk_radar_beep_250, 1)
        soundPool = pool
    }

    //同一循环提示音正在播放时不重复开始
    fun playSound(sound: Int) {
        val pool = soundPool ?: return
        val id = soundIds[sound] ?: return
        if (sound == 1) {
            pool.play(id, 1f, 1f, 1, 0, 1f)
            return
        }
        // Example: 2 then 3 stops the level-2 loop and starts level 3. Asking for 3 again returns
        // here.
        if (sound == loopSound) return
        stopAllSound()
        loopStreamId = pool.play(id, 1f, 1f, 1, -1, 1f)
        loopSound = sound
    }

    fun stopAllSound() {
        if (loopStreamId != 0) soundPool?.stop(loopStreamId)
        loopStreamId = 0
        // Resetting loopSound lets the same level start again after a stop.
        loopSound = 0
    }

    companion object {
        private val sInstance = SoundPoolUtil()

        @JvmStatic
        fun getInstance(): SoundPoolUtil = sInstance
    }
}
