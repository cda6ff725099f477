/*
 * Plays a raw sound resource through one MediaPlayer held in a static field, so only one clip
 * plays at a time and a new call normally cuts off the previous one. The player is released when
 * its clip completes or when the next call replaces it. Any exception during setup or playback is
 * swallowed.
 */
package com.tellevan.fusion5.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

public final class AudioUtil {

    private AudioUtil() {
    }

    /**
     * Lowest playback volume, as a fraction of full volume.
     */
    private static final float MIN_RATIO = 0.3f;

    private static MediaPlayer player;

    public static void playSound(Context context, @RawRes int id) {
        playSound(context, id, false);
    }

    public static void playSound(Context context, @RawRes int id, boolean ignoreWhenOtherPlaying) {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    // With ignoreWhenOtherPlaying set, a clip that is still playing wins and the
                    // new request is dropped.
                    if (ignoreWhenOtherPlaying) {
                        return;
                    }
                    player.stop();
                }
                player.release();
                player = null;
            }
            player = MediaPlayer.create(context, id);
            player.setOnCompletionListener(mp -> {
                if (player != null) {
                    player.release();
                    player = null;
                }
            });
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Volume follows the music stream's current level as a fraction of its maximum, with
            // MIN_RATIO as the floor: level 3 of 15 gives 0.2, which is raised to 0.3.
            float ratio = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
            if (ratio < MIN_RATIO) {
                ratio = MIN_RATIO;
            }
            player.setVolume(ratio, ratio);
            player.start();
        } catch (Exception ignored) {

        }
    }

}
