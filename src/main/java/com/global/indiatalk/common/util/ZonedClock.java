package com.global.indiatalk.common.util;

import java.util.Calendar;
import java.util.TimeZone;

public class ZonedClock {

    /**
     * The current time in the given time zone (an ID such as "Asia/Kolkata" or "GMT+05:30");
     * an unknown zone gives GMT.
     */
    public static Calendar now(String timeZone) {
        return Calendar.getInstance(TimeZone.getTimeZone(timeZone));
    }
}
