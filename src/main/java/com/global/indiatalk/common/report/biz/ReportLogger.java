/*
 * Logs authentication events as ud_auth. logAuth sends an action, an error code and a message,
 * while logAuthAction sends the action alone. Both check context for null at run time and return
 * without logging, because the annotation is not enforced by the language.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ReportLogger {

    public static final int VALUE_10 = 10;

    private static final String TAG = "AuthReportUtils";
    public static final int VALUE_20 = 20;
    public static final int VALUE_30 = 30;
    public static final int VALUE_40 = 40;
    public static final int VALUE_50 = 50;
    public static final int VALUE_60 = 60;
    public static final int VALUE_70 = 70;
    public static final int VALUE_21 = 21;
    public static final int VALUE_41 = 41;
    public static final int VALUE_61 = 61;
    public static final int VALUE_71 = 71;

    /**
     * Both methods write ACTION_KEY. logAuthAction leaves out the error code and message keys
     * rather than sending default values.
     */
    public static class AuthKeys extends FenvoRo.Analytics.Param {
        public static final String ACTION_KEY = "auth_action";
        public static final String ERROR_CODE_KEY = "auth_error_code";
        public static final String ERROR_MSG_KEY = "auth_error_msg";
    }

    /**
     * msg may be null; Bundle.putString stores a null value as is.
     */
    public static void logAuth(@NonNull int authAction, int errorCode, String msg, @NonNull Context context) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(AuthKeys.ACTION_KEY, authAction);
        bundle.putInt(AuthKeys.ERROR_CODE_KEY, errorCode);
        bundle.putString(AuthKeys.ERROR_MSG_KEY, msg);
        AppEventReporter.logEvent(context, "ud_auth", bundle);
    }

    public static void logAuthAction(@NonNull int authAction, @NonNull Context context) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(AuthKeys.ACTION_KEY, authAction);
        AppEventReporter.logEvent(context, "ud_auth", bundle);
    }

}
