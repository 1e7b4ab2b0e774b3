package com.telsavio.telsavio.util;

import android.util.Log;

/**
 * Debug log of the ad module.
 */
public class AdLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
