/*
 * Logs a single int under ud_api_call_time to the same ud_2s_api event that ApiCallReport sends,
 * with no other parameters in the Bundle.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class CallTimeReport {

    public static final int CALL_TIME_MINUS_1 = -1;
    public static final int CALL_TIME_MINUS_2 = -2;

    public static class CallTimeKeys extends FenvoRo.Analytics.Param {
        static final String KEY_CALL_TIME = "ud_api_call_time";
    }


    public static void reportCallTime(@NonNull Context context, int time) {
        Bundle bundle = new Bundle();
        bundle.putInt(CallTimeKeys.KEY_CALL_TIME, time);
        AppEventReporter.logEvent(context, "ud_2s_api", bundle);
    }
}
