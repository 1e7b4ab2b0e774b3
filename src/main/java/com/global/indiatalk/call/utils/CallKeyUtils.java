/*
 * Picks one of two values per callee, a credit-rate pair or an afford-minutes pair, and returns it
 * with its decimal string. The cached boolean sp_key_call_key_for_hd_line_switch, false when
 * unset, selects the high variant. A null CalleeInfo gives (0, "0").
 */
package com.global.indiatalk.call.utils;

import android.util.Pair;

import com.global.indiatalk.common.call.CalleeInfo;
import com.bribeza.base.cache.YoloCache;

public class CallKeyUtils {

    public static Pair<Long, String> getHdLineKey(CalleeInfo calleeInfo) {
        long line1;
        long line2;
        String line1Key = "0";
        String line2Key = "0";
        if (calleeInfo != null) {
            line1 = calleeInfo.getCreditRate();
            line2 = calleeInfo.getHighCreditRate();
            line1Key = String.valueOf(line1);
            line2Key = String.valueOf(line2);
            // Example: credit rate 5, high credit rate 8 and flag true give (8, "8"); with the
            // flag false they give (5, "5").
            if (YoloCache.getBoolean("sp_key_call_key_for_hd_line_switch", false)) {
                return new Pair<Long, String>(line2, line2Key);
            }
            return new Pair<Long, String>(line1, line1Key);
        } else {
            return new Pair<>(0L, "0");
        }
    }

    public static Pair<Long, String> getLineKey(CalleeInfo calleeInfo) {
        long line1;
        long line2;
        String line1Key = "0";
        String line2Key = "0";
        if (calleeInfo != null) {
            // Same choice as getHdLineKey, but over the afford-minutes getters.
            line1 = calleeInfo.getAffordMins();
            line2 = calleeInfo.getHighAffordMins();
            line1Key = String.valueOf(line1);
            line2Key = String.valueOf(line2);
            if (YoloCache.getBoolean("sp_key_call_key_for_hd_line_switch", false)) {
                return new Pair<Long, String>(line2, line2Key);
            }
            return new Pair<Long, String>(line1, line1Key);
        } else {
            return new Pair<>(0L, "0");
        }
    }
}
