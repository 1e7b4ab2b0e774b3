/*
 * Checks the day-boundary helpers, date parsing and formatting in DateUtils, and the zoned clock.
 * Times are built by at() in the default time zone, so calendar days are compared as that zone
 * sees them.
 */
package com.global.indiatalk.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The once-a-day rules: a stored time resets the daily count only when now falls on a later
 * calendar day.
 */
public class DateUtilsTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds that Calendar.getInstance() would otherwise
        // carry over from now; months are zero-based, hence the Calendar constants.
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void laterDayCountsAsNewDayButSameDayDoesNot() {
        long lateEvening = at(2024, Calendar.DECEMBER, 31, 23, 59);
        // One minute before midnight to one minute after, across a year's end, already counts as a
        // later day.
        assertTrue(DateUtils.isDayAfter(lateEvening, at(2025, Calendar.JANUARY, 1, 0, 1)));
        assertFalse(DateUtils.isDayAfter(at(2024, Calendar.MARCH, 3, 0, 0), at(2024, Calendar.MARCH, 3, 23, 0)));
        // isDayBefore takes the later time first: here the second argument falls on the day before
        // the first.
        assertTrue(DateUtils.isDayBefore(at(2024, Calendar.MARCH, 4, 8, 0), at(2024, Calendar.MARCH, 3, 23, 0)));
    }

    @Test
    public void storedDateStringRoundTrips() {
        long parsed = DateUtils.parseTime("2024-03-03", DateUtils.DATE_FORMAT);
        assertEquals("2024-03-03", DateUtils.formatDate(new java.util.Date(parsed), "yyyy-MM-dd"));
        // A null string parses to 0 rather than throwing.
        assertEquals(0, DateUtils.parseTime(null, DateUtils.DATE_FORMAT));
    }

    @Test
    public void calleeClockUsesTheirTimeZone() {
        Calendar calendar = ZonedClock.now("Asia/Kolkata");
        assertEquals(TimeZone.getTimeZone("Asia/Kolkata"), calendar.getTimeZone());
    }
}
