package com.global.indiatalk.base.util;

import android.util.Log;

/**
 * Log helper: debug, info and error lines; messages without a tag go under TAG.
 */
public class AppLog {

    private static final String TAG = "IndiaTalk";

    /**
     * Debug line.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Info line.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Debug line under the default tag.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Error line.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Error line with its throwable.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
