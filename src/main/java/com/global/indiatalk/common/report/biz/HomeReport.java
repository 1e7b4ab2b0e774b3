package com.global.indiatalk.common.report.biz;

import android.content.Context;

import androidx.annotation.NonNull;

public class HomeReport {

    /**
     * Both events pass a null bundle, so they carry only the event name.
     */
    public static void reportHomeOpen(@NonNull Context context) {
        ReportDispatcher.Sender.send(context, "ud_home_open", null);
    }

    public static void reportHomeShown(@NonNull Context context) {
        ReportDispatcher.Sender.send(context, "ud_home_shown", null);
    }
}
