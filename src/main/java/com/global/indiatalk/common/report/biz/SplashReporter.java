/*
 * Logs the ud_splash_open event with no parameters.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 开屏上报
 */
public class SplashReporter {

    /**
     * 开屏启动埋点
     */
    public static void reportSplashOpen(@NonNull Context context) {
        // A null Bundle is passed here, whereas UacReporter's parameterless events pass an empty
        // one.
        AppEventReporter.logEvent(context, "ud_splash_open", null);
    }

}
