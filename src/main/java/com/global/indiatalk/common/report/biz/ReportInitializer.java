package com.global.indiatalk.common.report.biz;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bribeza.base.report.AppEventReporter;

/**
 * Report set-up at app start: the device properties every later event carries, then the splash
 * open event.
 */
public class ReportInitializer {

    public static void init(@NonNull Context context) {
        AppEventReporter.setDeviceUserProperties(context);
        SplashReporter.reportSplashOpen(context);
    }
}
