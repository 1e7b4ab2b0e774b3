/*
 * Checks that CallKeyUtils reads the HD-line switch stored in YoloCache under
 * sp_key_call_key_for_hd_line_switch. With the switch off, getHdLineKey and getLineKey give
 * credit_rate and afford_mins (3 and 40). With it on, they give high_credit_rate and
 * high_afford_mins (7 and 17), each as a Pair of the number and its text.
 */
package com.global.indiatalk.call.utils;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.common.call.CalleeInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HD-line switch of the confirm dialog picks which rate and minutes the call shows. */
@RunWith(RobolectricTestRunner.class)
public class CallKeyUtilsTest {

    @Test
    public void hdSwitchPicksTheHighLineRateAndMinutes() {
        // YoloCache must be initialised before the switch can be put.
        YoloCache.init(RuntimeEnvironment.getApplication());
        // As call/callee_rate answers it.
        CalleeInfo info = new Gson().fromJson("{\"credit_rate\":3,\"high_credit_rate\":7,"
                + "\"afford_mins\":40,\"high_afford_mins\":17}", CalleeInfo.class);

        YoloCache.put("sp_key_call_key_for_hd_line_switch", false);
        assertEquals(Pair.create(3L, "3"), CallKeyUtils.getHdLineKey(info));
        assertEquals(Pair.create(40L, "40"), CallKeyUtils.getLineKey(info));

        YoloCache.put("sp_key_call_key_for_hd_line_switch", true);
        assertEquals(Pair.create(7L, "7"), CallKeyUtils.getHdLineKey(info));
        assertEquals(Pair.create(17L, "17"), CallKeyUtils.getLineKey(info));

        // A null CalleeInfo gives 0 and "0" rather than an exception, whatever the switch holds.
        assertEquals(Pair.create(0L, "0"), CallKeyUtils.getHdLineKey(null));
    }
}
