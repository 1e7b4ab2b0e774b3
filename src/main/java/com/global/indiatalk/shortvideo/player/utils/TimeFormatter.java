package com.global.indiatalk.shortvideo.player.utils;

import java.util.Locale;

/**
 * Player times as mm:ss, whole seconds truncated: 65.9 gives "01:05". Negative times show as
 * "00:00".
 */
public class TimeFormatter {

    public static String formatTime(float timeInSeconds) {
        int totalSeconds = Math.max(0, (int) timeInSeconds);
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
