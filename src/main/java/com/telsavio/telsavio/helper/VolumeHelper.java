package com.telsavio.telsavio.helper;

import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;

/**
 * Lowers the music stream to a time-of-day target and later puts back the level read before. All
 * state is static, so every caller shares one raise/restore cycle.
 */
public class VolumeHelper {
    /**
     * -1 means no restore has run yet, so the guard in raiseVolume does not apply.
     */
    private static int savedVolume = -1;
    private static int targetVolume = -1;
    private static int currentVolume = -1;

    /**
     * Sets the music stream to a time-of-day based target volume when the current
     * volume is at or above that target, unless the volume changed since the last restore.
     *
     * @param context
     */
    public static void raiseVolume(Context context) {
        //返回一个AudioManager对象，通过此对象可以访问声音和铃声模式。
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //获取STREAM_MUSIC（music）类型的当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //返回STREAM_MUSIC音频流的最大音量。
        targetVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / volumeStepDivisor();

        // Once a restore has recorded a level, raising is skipped if the stream no longer matches
        // that level.
        if (currentVolume != savedVolume && savedVolume != -1) {
            // Someone changed volume maybe.
            return;
        }

        // This only ever lowers the volume. With max 15 and divisor 2 the target is 7, so a level
        // of 7 or more is set to 7.
        if (currentVolume < targetVolume) {
            // Already below the target.
            return;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Restore the volume that were saved before
     * @param context
     */
    public static void restoreVolume(Context context) {
        // Until raiseVolume has run, targetVolume is -1, so this returns without changing the
        // volume.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // This also covers the case where the user moved the level off the target after
        // raiseVolume.
        if (targetVolume != savedVolume) {
            // Volume was changed since it was set
            return;
        }

        // currentVolume holds the level read in the last raiseVolume call, not the one read just
        // above.
        savedVolume = currentVolume;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Returns 2 from 08:00 to 21:59 and 4 otherwise, in device local time. With integer division,
     * max 15 gives 7 by day and 3 at night.
     */
    public static int volumeStepDivisor() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hour < 22 && hour >= 8) {
            return 2;
        } else {
            return 4;
        }
    }

}
