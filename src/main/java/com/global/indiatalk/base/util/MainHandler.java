package com.global.indiatalk.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, shared by everything that posts work to the UI thread.
 */
public class MainHandler {
    private static volatile Handler sMainHandler;

    public static Handler get() {
        if (sMainHandler == null) {
            synchronized (MainHandler.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }
}
