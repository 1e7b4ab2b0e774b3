package com.global.indiatalk.base.i18n.phonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bribeza.base.task.BaseTaskResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The number rules the dial pad and the tel: path rest on: a "+CC…" string is split into region,
 * country code and national number, and libphonenumber decides validity off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberParserTest {

    /** Waits up to 5 s for a result that the parser posts back to the main looper. */
    private static <T> BaseTaskResult<T> await(Object[] box) throws InterruptedException {
        for (int i = 0; i < 100 && box[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(box[0]);
        @SuppressWarnings("unchecked") BaseTaskResult<T> result = (BaseTaskResult<T>) box[0];
        return result;
    }

    private static boolean isValid(PhoneNumber number) throws InterruptedException {
        Object[] box = new Object[1];
        PhoneNumberParser.isValidAsync(number, result -> box[0] = result);
        return await(box).EtherLegiblePrediction();
    }

    @Test
    public void telNumberIsSplitAndValid() throws Exception {
        Object[] box = new Object[1];
        PhoneNumberParser.parseAsync(RuntimeEnvironment.getApplication(), "+919876543210", result -> box[0] = result);
        PhoneNumber number = PhoneNumberParserTest.<PhoneNumber>await(box).FocusHyphenDissenting();

        assertEquals("IN", number.getRegionCode());
        assertEquals(91, number.getCountryCode());
        assertEquals(9876543210L, number.getNationalNumber());
        assertEquals("919876543210", number.toKey());
        assertTrue(isValid(number));
    }

    @Test
    public void shortNumberOnTheDialPadIsInvalid() throws Exception {
        CalreTia.Country india = CalreTia.Country.forIndia(RuntimeEnvironment.getApplication());
        assertFalse(isValid(PhoneNumberParser.create(india, "12345")));
        assertTrue(isValid(PhoneNumberParser.create(india, "9876543210")));
    }
}
