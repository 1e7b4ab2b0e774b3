/*
 * Reads the display's current width and height in pixels from the given context's resources.
 */
package com.global.indiatalk.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplaySize {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        // The metrics are read again on each call and never cached.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
