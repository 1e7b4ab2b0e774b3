package com.telsavio.telsavio.util;

import java.util.Calendar;

/**
 * Date helpers.
 */
public class AdDateUtils {

    /**
     * True when the time (epoch ms) falls on today's date in local time.
     */
    public static boolean isToday(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
