/*
 * Logs two events without parameters, ud_home_open and ud_home_shown, passing null in place of a
 * Bundle.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;

import androidx.annotation.NonNull;

public class HomeReport {

    public static void reportHomeOpen(@NonNull Context context) {
        AppEventReporter.logEvent(context, "ud_home_open", null);
    }

    public static void reportHomeShown(@NonNull Context context) {
        AppEventReporter.logEvent(context, "ud_home_shown", null);
    }
}
