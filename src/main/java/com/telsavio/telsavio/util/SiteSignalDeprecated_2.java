package com.telsavio.telsavio.util;

import android.util.Log;

/**
 * Debug log of the ad module.
 */
public class SiteSignalDeprecated_2 {
    public static void DorleNo(String tag, String msg) {
        Log.d(tag, msg);
    }
}
