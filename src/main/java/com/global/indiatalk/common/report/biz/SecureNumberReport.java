/*
 * Reports steps of buying a secure number as the ud_buy_sec_num event. logSecureNumber sends
 * action, set, set type, number and region code. logSecureNumberSimple sends the same fields
 * without the set type, so ud_buy_sec_num_set_type is absent rather than zero in those events.
 * Both return without logging when context is null.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

public class SecureNumberReport {

    /**
     * Keys for the single ud_buy_sec_num event. KEY_SET holds a string, while KEY_SET_TYPE holds
     * an int.
     */
    public static class SecureNumberKeys extends FenvoRo.Analytics.Param {
        public static final String KEY_ACTION = "ud_buy_sec_num_action";
        public static final String KEY_SET = "ud_buy_sec_num_set";
        public static final String KEY_SET_TYPE = "ud_buy_sec_num_set_type";
        public static final String KEY_NUMBER = "ud_buy_sec_num_number";
        public static final String KEY_REGION_CODE = "ud_buy_sec_num_region_code";
    }

    public static class Action {
        public static final int VALUE_0 = 0;
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;

        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
    }
    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    /**
     * The string arguments go into the Bundle unchanged, including null.
     */
    public static void logSecureNumber(Context context, int action, String set, int setType, String number, String regionCode) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(SecureNumberKeys.KEY_ACTION, action);
        bundle.putString(SecureNumberKeys.KEY_SET, set);
        bundle.putInt(SecureNumberKeys.KEY_SET_TYPE, setType);
        bundle.putString(SecureNumberKeys.KEY_NUMBER, number);
        bundle.putString(SecureNumberKeys.KEY_REGION_CODE, regionCode);
        AppEventReporter.logEvent(context, "ud_buy_sec_num", bundle);
    }
    /**
     * Use this method when no set type applies. Passing 0 to logSecureNumber instead would make
     * those events read as set type 0.
     */
    public static void logSecureNumberSimple(Context context,
                                             int action,
                                             String set,
                                             String number,
                                             String regionCode) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(SecureNumberKeys.KEY_ACTION, action);
        bundle.putString(SecureNumberKeys.KEY_SET, set);
        bundle.putString(SecureNumberKeys.KEY_NUMBER, number);
        bundle.putString(SecureNumberKeys.KEY_REGION_CODE, regionCode);
        AppEventReporter.logEvent(context, "ud_buy_sec_num", bundle);
    }

}
