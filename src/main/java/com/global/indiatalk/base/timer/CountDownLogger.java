/*
 * Writes debug messages under the CountDown tag, but only when DEBUG is true, and DEBUG is false
 * here.
 */
package com.global.indiatalk.base.timer;

import android.util.Log;

class CountDownLogger {
    private static final boolean DEBUG = false;
    private static final String TAG = "CountDown";

    public static void log(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
