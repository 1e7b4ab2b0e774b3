/*
 * Reports whether the current day of the year differs from the one last stored in YoloCache.
 * Whenever it differs, it stores the new day, so later calls on that same day return false.
 */
package com.global.indiatalk.common.util;

import com.bribeza.base.cache.YoloCache;

import java.util.Calendar;

/**
 * 缓存日历的天数。用于确定是否与上次日历中天数不同
 *
 * 目前提供了仅当第一次判断是当天的技术
 */
public class CalendarDayCache {
    public static final String LAST_CALENDAR_DAY_KEY = "sp_key_app_last_calendar_day";

    public static boolean isFirstCallToday() {
        int lastCalendarDay = YoloCache.getInt(LAST_CALENDAR_DAY_KEY, -1);
        // 当然是这年的第几天啊
        int currentCalendarDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastCalendarDay == -1 || lastCalendarDay != currentCalendarDay) {
            YoloCache.put(LAST_CALENDAR_DAY_KEY, currentCalendarDay);
            return true;
        } else {
            return false;
        }
    }
}
