/*
 * Logs a call-result analytics event whose bundle holds the given call id under the key defined in
 * the nested args class.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

/**
 * The class for call result reporter
 *
 *
 */
public class CallResultReporter {

    public static void sendCallResult(Context context, String callId) {
        // A null context drops the event without logging anything.
        if (context == null) {
            return;
        }

        Bundle resultBundle = new Bundle();
        // The call id goes in as given, even when it is null.
        resultBundle.putString(CallResultArgs.KEY_CALL_ID, callId);
        AppEventReporter.logEvent(context, "ud_call_result", resultBundle);
    }

    public static class CallResultArgs extends FenvoRo.Analytics.Param {

        /**
         * Required String
         */
        public static final String KEY_CALL_ID = "ud_call_id";
    }
}
