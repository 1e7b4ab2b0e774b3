/*
 * Calendar-based date helpers that work in the device's default time zone. Millisecond timestamps
 * are compared by loading each into a Calendar and matching year plus day of year or month. String
 * dates are parsed with SimpleDateFormat and give 0 or false on a ParseException. The relative
 * checks measure against System.currentTimeMillis, and minusOneDay and plusOneDay change the
 * Calendar they receive in place, which isYesterday and the print demo rely on.
 */
package com.global.indiatalk.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 86,400,000 milliseconds in a day, which fits in an int; daysSince divides by it to count
     * whole elapsed days.
     */
    private static final int DAY_MILLISECOND = 24 * 60 * 60 * 1000;

    /**
     * 新建立 Calendar Object
     */
    public static Calendar createCalendar(int year, int month, int date) {
        Calendar instance = Calendar.getInstance();
        // Takes a one-based month and converts it to Calendar's zero-based MONTH, so 1 means
        // January; the time of day stays at the moment getInstance was called.
        instance.set(year, month - 1, date);
        return instance;
    }

    /**
     * 打印指定日期
     */
    public static void printDate(Calendar instance) {
        int year = instance.get(Calendar.YEAR);
        // Adds one back because Calendar.MONTH is zero-based; no field is zero-padded, so January
        // 5 prints as 2014-1-5.
        int month = instance.get(Calendar.MONTH) + 1;
        int date = instance.get(Calendar.DATE);
        System.out.println(year + "-" + month + "-" + date);
    }

    private static Calendar minusOneDay(Calendar calendar) {
        int doy = calendar.get(Calendar.DAY_OF_YEAR);
        // Relies on the lenient default Calendar to roll across boundaries: day of year 1 minus
        // one becomes the last day of the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, doy - 1);
        return calendar;
    }

    private static Calendar plusOneDay(Calendar calendar) {
        int doy = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.set(Calendar.DAY_OF_YEAR, doy + 1);
        return calendar;
    }

    /**
     * 在一个指定日的前一天；后一天
     */
    public static void printAdjacentDays() {
        // 指定日期
        Calendar calendar = DateUtils.createCalendar(2014, 1, 1);
        System.out.print("当前时间:");
        DateUtils.printDate(calendar);

        // 显示前一天
        calendar = DateUtils.createCalendar(2014, 1, 1);
        // A fresh calendar is needed here because minusOneDay mutates its argument, and reusing
        // the earlier one would shift an already shifted date.
        DateUtils.minusOneDay(calendar);
        System.out.print("前一天:");
        DateUtils.printDate(calendar);

        // 显示后一天
        calendar = DateUtils.createCalendar(2014, 1, 1);
        DateUtils.plusOneDay(calendar);
        System.out.print("后一天:");
        DateUtils.printDate(calendar);
    }

    /**
     * 判断是不是同一天
     */
    public static boolean isSameDay(long timestamp, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        // One Calendar is reused for both timestamps, so its fields are read before it is reset;
        // the year check keeps equal day numbers in different years apart.
        int day = calendar1.get(Calendar.DAY_OF_YEAR);
        int year = calendar1.get(Calendar.YEAR);
        calendar1.setTimeInMillis(timestamp2);
        int day2 = calendar1.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar1.get(Calendar.YEAR);
        return day == day2 && year == year2;
    }

    /**
     * 判断是否在一个月
     */
    public static boolean isSameMonth(long timestamp, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        int month = calendar1.get(Calendar.MONTH);
        int year = calendar1.get(Calendar.YEAR);
        calendar1.setTimeInMillis(timestamp2);
        int month2 = calendar1.get(Calendar.MONTH);
        int year2 = calendar1.get(Calendar.YEAR);
        return month == month2 && year == year2;
    }

    /**
     * 判断是不是昨天
     */
    public static boolean isYesterday(long timestamp) {
        // 昨天时间
        Calendar calendar1 = Calendar.getInstance();
        // 减去一天
        minusOneDay(calendar1);
        // 判断是否同一天
        return isSameDay(timestamp, calendar1.getTimeInMillis());
    }

    /**
     * 判断是不是今天
     */
    public static boolean isToday(long timestamp) {
        return isSameDay(timestamp, System.currentTimeMillis());
    }

    /**
     * 判断是不是在时间范围内
     * 注意：该方法只于当前时间进行判断
     *
     * @param duration  时间范围
     * @param timestamp 起始时间
     */
    public static boolean isWithinDuration(long duration, long timestamp) {
        // True when fewer than duration milliseconds have passed since timestamp; a timestamp in
        // the future gives a negative difference and so also returns true.
        return System.currentTimeMillis() - timestamp < duration;
    }

    /**
     * 判断是否是一天以前的日期
     *
     * @param timestamp     对照的日期
     * @param timestamp2    需要判断的日期
     */
    public static boolean isDayBefore(long timestamp, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        int doy = calendar1.get(Calendar.DAY_OF_YEAR);
        int y = calendar1.get(Calendar.YEAR);

        calendar1.setTimeInMillis(timestamp2);
        int doy2 = calendar1.get(Calendar.DAY_OF_YEAR);
        int y2 = calendar1.get(Calendar.YEAR);
        // An earlier year is enough to count as before; otherwise the years must match and the day
        // of year must be smaller, so the same day returns false.
        if (y2 < y)
            return true;
        return y2 == y && doy2 < doy;
    }

    /**
     * 判断是否是一天以后的日期
     *
     * @param timestamp     对照的日期
     * @param timestamp2    需要判断的日期
     */
    public static boolean isDayAfter(long timestamp, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        int doy = calendar1.get(Calendar.DAY_OF_YEAR);
        int y = calendar1.get(Calendar.YEAR);

        calendar1.setTimeInMillis(timestamp2);
        int doy2 = calendar1.get(Calendar.DAY_OF_YEAR);
        int y2 = calendar1.get(Calendar.YEAR);
        // Mirror of isDayBefore: a later year, or the same year with a later day of year, means
        // timestamp2 falls after timestamp.
        if (y2 > y)
            return true;
        return y2 == y && doy2 > doy;
    }

    public static boolean isWithinTimeToLive(long cacheTime, long timeToLive) {
        return System.currentTimeMillis() - cacheTime < timeToLive;
    }

    public static long daysSince(String dateStr) {
        long cacheTime = parseTime(dateStr, DATE_FORMAT);
        // Zero from parseTime covers an empty or unparseable string and is passed straight
        // through.
        if (cacheTime == 0) {
            return 0;
        } else {
            long timeSpan = System.currentTimeMillis() - cacheTime;
            if (timeSpan < 0) {
                return 0;
            }

            // Counts the start day itself: with the date parsed at local midnight, 58 hours later
            // gives dayCount 2 and a result of 3, while anything under one day gives 1.
            long dayCount = timeSpan / DAY_MILLISECOND;
            if (dayCount >= 1) {
                return dayCount + 1;
            } else {
                return 1;
            }
        }
    }

    public static long parseTime(String dateStr, String pattern) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }

        // A new formatter is built on each call with Locale.US, so parsing does not depend on the
        // device language; the parsed time uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isBetweenDays(String start, String end) {
        // Both bounds are exclusive, so the current time must be strictly after start and strictly
        // before end.
        SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd");
        Date beginTimeDate = null;
        Date endTimeDate = null;
        try {
            beginTimeDate = formatter.parse(start);
            endTimeDate = formatter.parse(end);
            if (System.currentTimeMillis() > beginTimeDate.getTime() && endTimeDate.getTime() > System.currentTimeMillis()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static String formatDate(Date date, String dateFormatType) {
        if (date == null || TextUtils.isEmpty(dateFormatType)) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormatType, Locale.US);
        return formatter.format(date);
    }
}
