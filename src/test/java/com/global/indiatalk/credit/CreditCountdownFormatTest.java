package com.global.indiatalk.credit;

import static org.junit.Assert.assertEquals;

import com.global.indiatalk.credit.util.TimeFormatUtils;

import org.junit.Test;

/**
 * The box cards show the wait before the next opening through TimeFormatUtils.formatSeconds.
 */
public class CreditCountdownFormatTest {

    @Test
    public void boxWaitShowsHoursOnlyFromOneHour() {
        assertEquals("59:59", TimeFormatUtils.formatSeconds(3599));
        assertEquals("1:00:00", TimeFormatUtils.formatSeconds(3600));
        assertEquals("25:00:05", TimeFormatUtils.formatSeconds(90005));
    }
}
