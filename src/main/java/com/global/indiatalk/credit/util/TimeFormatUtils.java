/*
 * Formats durations as clock strings and scales numeric timestamps to thirteen digits.
 */
package com.global.indiatalk.credit.util;

import java.util.Formatter;
import java.util.Locale;

/**
 * Utility for time format
 */
public class TimeFormatUtils {
    public static String formatSeconds(long seconds) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as 1:02:05;
        // 125 seconds has no hours and gives 02:05. Hours have no upper bound.
        long secondsLeft = seconds % 60;
        long minutes = (seconds / 60) % 60;
        long hours = seconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, secondsLeft).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, secondsLeft).toString();
        }
    }

    public static String formatMillis(long millis) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Milliseconds are truncated to whole seconds first, so 61999 becomes 61 seconds and
        // formats as 01:01.
        long seconds = millis / 1000;
        long secondsLeft = seconds % 60;
        long minutes = seconds / 60;
        minutes = minutes % 60;
        long hours = seconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, secondsLeft).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, secondsLeft).toString();
        }
    }

    public static long normalizeTimestamp(long timestamp) {
        try {
            // normalize to 13 characters
            String timestampStr = String.valueOf(timestamp);
            // Values with 13 or more characters keep their first 13 digits, so 1700000000123456
            // becomes 1700000000123. Shorter values are multiplied by a power of ten, so a
            // 10-digit value is multiplied by 1000.
            if (timestampStr.length() >= 13) {
                String substring = timestampStr.substring(0, 13);
                return Long.parseLong(substring);
            } else if (timestampStr.length() < 13) {
                // Math.pow returns a double, so the product is cast back to long; an input of 0
                // gives 0.
                return (long) (timestamp * Math.pow(10, 13 - timestampStr.length()));
            }
        } catch (Throwable e) {
            // Any exception is printed, and the original timestamp is returned unchanged.
            e.printStackTrace();
        }
        return timestamp;
    }
}
