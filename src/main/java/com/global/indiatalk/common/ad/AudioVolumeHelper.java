/*
 * Lowers the music stream to a step and later restores it, through static fields shared by
 * adjustVolume and restoreVolume. adjustVolume records the current volume and sets the stream to
 * the maximum divided by an hour-based divisor. restoreVolume puts the recorded volume back only
 * if the stream still sits at that step. Exceptions, such as one from a null context, are caught
 * and printed.
 */
package com.global.indiatalk.common.ad;

import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;

public class AudioVolumeHelper {

    private static int currentVolume = -1;
    private static int volumeStep = -1;
    private static int savedVolume = -1;

    public static void adjustVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Integer division: a maximum of 15 gives a step of 5 by day and 3 at night.
            volumeStep = maxVolume / getVolumeDivisor();
            // savedVolume is -1 until restoreVolume first runs; after that, a current volume that
            // differs from it skips the adjustment.
            if (currentVolume != savedVolume && savedVolume != -1) {
                // user has changed the volume
                return;
            }
            if (currentVolume < volumeStep) {
                // user use the volume smaller than we need, don't disturb the user keep it.
                return;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeStep, AudioManager.FLAG_PLAY_SOUND);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void restoreVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Before any adjustVolume call volumeStep is -1, which no stream volume equals, so
            // this returns. With step 5 and a recorded volume of 12, a reading of 5 matches and
            // the stream is set back to 12.
            if (volumeStep != savedVolume) {
                // volume changed since it was adjusted, don't restore
                return;
            }
            savedVolume = currentVolume;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static int getVolumeDivisor() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 22 through 7 in the default calendar's local time give 5, all others 3.
        return (hourOfDay >= 22 || hourOfDay < 8) ? 5 : 3;
    }
}
