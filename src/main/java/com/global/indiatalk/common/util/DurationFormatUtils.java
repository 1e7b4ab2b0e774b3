/*
 * Turns second or millisecond counts into display strings or numbers for clocks, minutes, hours
 * and days. formatDuration, formatClockClamped and the short case of formatDurationCompact all end
 * in formatClock, which clamps negatives to zero and pads each field to two digits without
 * wrapping hours at a day. Partial minutes are rounded up through integer remainders, while
 * splitMinutesHoursDays truncates and picks its unit by thresholds. Every method is static and
 * keeps no state.
 */
package com.global.indiatalk.common.util;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Formatter;
import java.util.Locale;

/**
 * 时长格式化工具
 */

public class DurationFormatUtils {

    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_DAY = 86400; // SECONDS_PER_HOUR * 24
    public static final long MILLIS_PER_DAY = 86400000; // MILLIS_PER_HOUR * 24
    public static final int MILLIS_PER_HOUR = 3600000; // MILLIS_PER_MINUTE * 60
    public static final int MILLIS_PER_MINUTE = 60000; // MILLIS_PER_SECOND * 60
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int SECOND_IN_MILLIS = 1000;

    /**
     * 格式化秒值为 00:00:00
     */
    public static String formatDuration(int durationInSeconds) {
        return formatClock(durationInSeconds);
    }

    /**
     * format 大于 24 小时的时长，把它转换成天数（向上取整）
     * 例如：106700 = 2 Days
     */
    private static String formatDurationCompact(int durationInSeconds) {
        // A duration of exactly one day still shows as a clock, 24:00:00.
        if (durationInSeconds < SECONDS_PER_DAY || durationInSeconds == SECONDS_PER_DAY) {
            return formatClock(durationInSeconds);
        }

        long days = durationInSeconds / SECONDS_PER_DAY;
        int secondsLeft = durationInSeconds % SECONDS_PER_DAY;

        int hours = secondsLeft / SECONDS_PER_HOUR;
        secondsLeft %= SECONDS_PER_HOUR;
        int minutes = secondsLeft / SECONDS_PER_MINUTE;

        // Adds one to the whole days, so 90000 seconds (one day and one hour) gives 2 Days.
        return String.valueOf(days + 1) + " Days";
    }

    /**
     * format 小时，取整后附加单位，大于 1 时单位加 s
     * <p/>
     * 152360 = 42 + unit + s
     */
    public static String formatHoursWithUnit(int durationInSeconds, String unit) {
        double floatHour = durationInSeconds / (double) SECONDS_PER_HOUR;
        int hour;
        if (durationInSeconds % SECONDS_PER_HOUR > 0) {
            // Rounding up to one decimal and then casting to int drops the fraction, so 5400
            // seconds (1.5 hours) gives 1 with the singular unit.
            hour = (int) roundUpOneDecimal(floatHour);
        } else {
            hour = (int) floatHour;
        }
        // Only values above 1 get the plural s, so 0 and 1 keep the bare unit.
        return hour + ((hour > 1) ? (unit + "s") : (unit));
    }

    /**
     * format 小时，向上取整
     * <p/>
     * 9323 = 3
     */
    public static String formatCeilHours(int durationInSeconds) {
        return String.valueOf((int) Math.ceil(durationInSeconds / (double) SECONDS_PER_HOUR));
    }

    /**
     * 格式化为时钟 00:00:00，负数按 0 处理
     */
    @Nullable
    public static String formatClockClamped(int durationInSeconds) {
        if (durationInSeconds < 0) {
            durationInSeconds = 0;
        }

        // Both branches reach formatClock, because formatDuration delegates to it; longer
        // durations show hours past 24, so 90000 gives 25:00:00.
        if (durationInSeconds <= SECONDS_PER_DAY) {
            return formatClock(durationInSeconds);
        }

        return formatDuration(durationInSeconds);
    }

    /**
     * 格式化为:00:00:00
     */
    @Nullable
    public static String formatClock(int durationInSeconds) {
        if (durationInSeconds < 0) {
            durationInSeconds = 0;
        }

        // Hours are padded to at least two digits but never capped, so 3725 gives 01:02:05 and
        // 360000 gives 100:00:00.
        int couldHours = durationInSeconds / SECONDS_PER_HOUR;
        String hourString = couldHours < 10 ? "0" + String.valueOf(couldHours) : String.valueOf(couldHours);

        durationInSeconds = durationInSeconds % SECONDS_PER_HOUR;

        int couldMinute = durationInSeconds / SECONDS_PER_MINUTE;
        String minuteString = couldMinute < 10 ? "0" + String.valueOf(couldMinute) : String.valueOf(couldMinute);

        int couldSecond = durationInSeconds % SECONDS_PER_MINUTE;
        String secondString = couldSecond < 10 ? "0" + String.valueOf(couldSecond) : String.valueOf(couldSecond);
        return hourString + ":" + minuteString + ":" + secondString;
    }

    /**
     * 以 3600 为一个小时，和其余的分钟秒
     * format: 01  :  00  :  20
     */
    @Nullable
    public static String formatClockSpaced(int durationInSeconds) {
        // Zero returns null instead of a zero clock; other values give fields separated by two
        // spaces on each side of the colon.
        if (durationInSeconds == 0) {
            return null;
        }

        int couldHours = durationInSeconds / SECONDS_PER_HOUR;
        String hourString = couldHours < 10 ? "0" + String.valueOf(couldHours) : String.valueOf(couldHours);

        durationInSeconds = durationInSeconds % SECONDS_PER_HOUR;
        int couldMinute = durationInSeconds / SECONDS_PER_MINUTE;
        String minuteString = couldMinute < 10 ? "0" + String.valueOf(couldMinute) : String.valueOf(couldMinute);

        int couldSecond = durationInSeconds % SECONDS_PER_MINUTE;
        couldSecond = couldSecond % SECONDS_PER_MINUTE;
        String secondString = couldSecond < 10 ? "0" + String.valueOf(couldSecond) : String.valueOf(couldSecond);
        // 01  :  00  :  20
        return hourString + "  :  " + minuteString + "  :  " + secondString;
    }

    /**
     * 52 秒 -> 1 mins
     */
    public static String formatMinutesCeil(int durationInSeconds) {
        long minute = durationInSeconds / SECONDS_PER_MINUTE;
        // Any leftover second adds a minute: 52 gives 1 mins, and 120 gives 2 mins.
        if (durationInSeconds % SECONDS_PER_MINUTE > 0) {
            return (minute + 1) + " mins";
        } else {
            return minute + " mins";
        }
    }

    /**
     * Same calculation as formatMinutesCeil, written with a literal 60.
     */
    public static String formatMinutesCeilSecond(int durationInSeconds) {
        long minute = durationInSeconds / 60;
        if (durationInSeconds % 60 > 0) {
            return (minute + 1) + " mins";
        } else {
            return minute + " mins";
        }
    }

    public static String formatHoursDecimal(int durationInSeconds) {
        double h = durationInSeconds / (double) (SECONDS_PER_HOUR);
        // A remainder means a fractional hour rounded up to one decimal, so 3601 gives 1.1 and
        // 5400 gives 1.5; whole hours print without a decimal, so 7200 gives 2.
        if (durationInSeconds % SECONDS_PER_HOUR > 0) {
            return String.valueOf(roundUpOneDecimal(h));
        } else {
            return String.valueOf((int) h);
        }

    }

    public static int toMinutesCeil(long millis) {
        if (millis == 0) {
            return 0;
        }

        // Any leftover millisecond adds one minute. 60000 gives 1 and 1 gives 1.
        return (int) (millis / MILLIS_PER_MINUTE + (millis % MILLIS_PER_MINUTE != 0 ? 1 : 0));
    }

    public static Pair<Integer, String> splitMinutesHoursDays(int seconds) {
        int max = 120;
        // Every step truncates: 7260 seconds is 121 minutes, which exceeds 120 and becomes 2
        // Hours; 90000 seconds is 25 hours, which exceeds 24 and becomes 1 days.
        int minutes = seconds / 60;
        // 大于2个小时显示小时
        if (minutes <= max) {
            return new Pair<Integer, String>(minutes, "mins");
        } else {
            // 如果大于24个小时显示天数
            int hours = minutes / 60;
            int maxHours = 24;
            if (hours <= maxHours) {
                return new Pair<Integer, String>(hours, "Hours");
            } else {
                int days = hours / 24;
                return new Pair<>(days, "days");
            }
        }
    }

    public static double roundUpOneDecimal(double num) {
        // BigDecimal.valueOf(double) uses the shortest decimal string, so 0.1 stays 0.1 when
        // rounded UP.
        BigDecimal big = BigDecimal.valueOf(num);
        // RoundingMode.UP rounds away from zero, so 1.21 becomes 1.3 and -1.21 becomes -1.3.
        return big.setScale(1, RoundingMode.UP).doubleValue();
    }

    // formats time as mm:ss or hh:mm:ss
    public static String formatElapsed(long elapsedTimeSec) {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());

        long seconds = elapsedTimeSec % 60;
        long minutes = (elapsedTimeSec / 60) % 60;
        long hours = elapsedTimeSec / 3600;
        // The Formatter writes into this builder, so clearing it keeps the output to the single
        // formatted string.
        builder.setLength(0);
        // Hours appear only when nonzero and are not padded: 3725 gives 1:02:05, and 125 gives
        // 02:05.
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
