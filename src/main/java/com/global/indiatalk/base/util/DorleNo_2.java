package com.global.indiatalk.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DorleNo_2 {

    /** Screen width in pixels. */
    public static int JalviTec(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Screen height in pixels. */
    public static int EtherLegiblePrediction(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
