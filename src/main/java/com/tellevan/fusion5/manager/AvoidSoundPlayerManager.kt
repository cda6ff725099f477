/*
 * Plays looping obstacle-avoidance beeps from one SoundPool, chosen by a warning level. The
 * samples load at construction; playSoundByLevel pauses earlier streams when the level changes,
 * starts a looping stream and records the level, while other levels pause everything.
 */
package com.tellevan.fusion5.manager

import android.content.Context
import android.media.SoundPool
import com.tellevan.fusion5.R
import com.tellevan.fusion5.util.SingletonHolder

class AvoidSoundPlayerManager private constructor(context: Context) {
    private var mAvoidSoundPool: SoundPool? = SoundPool.Builder().build() // 避障声音
    private var sound1: Int = mAvoidSoundPool!!.load(context, R.raw.uxsdk_radar_beep_1000, 0)
    private var sound2: Int = mAvoidSoundPool!!.load(context, R.raw.uxsdk_radar_beep_500, 0)
    private var sound3: Int = mAvoidSoundPool!!.load(context, R.raw.uxsdk_radar_beep_250, 0)
    /**
     * -1 means no level has played yet, so the first pauseSound call skips pausing.
     */
    private var lastLevel = -1

    /**
     * Maps 1, 2 or 3 to a loaded sample and anything else to sound1; loop -1 repeats forever.
     * Returns -1 when the pool is null.
     */
    fun playSound(sound: Int): Int =
        mAvoidSoundPool?.play(
            when (sound) {
                1 -> sound1
                2 -> sound2
                3 -> sound3
                else -> sound1
            }, 1f, 1f, 1, -1, 1f
        ) ?: -1

    fun pauseSound(currentLevel: Int){
        // A repeated level does not pause the streams already running.
        if (lastLevel <= 0 || lastLevel == currentLevel) return

        mAvoidSoundPool?.let { pool ->
            pool.autoPause()
        }
    }

    fun playSoundByLevel(level: Int) {
        when(level){
            2 -> {
                pauseSound(2)
                playSound(sound1)
                lastLevel = 2
            }
            3 -> {
                pauseSound(3)
                playSound(sound3)
                lastLevel = 3
            }else -> {
                stopAllSound()
            }
        }
    }

    fun stopAllSound(){
        // autoPause pauses every active stream; lastLevel keeps its value.
        mAvoidSoundPool?.autoPause()
    }

    fun release() {
        mAvoidSoundPool?.release()
    }

    companion object : SingletonHolder<AvoidSoundPlayerManager, Context>(::AvoidSoundPlayerManager)
}
