package com.telsavio.telsavio.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread posting.
 */
public class SyraLio_2 {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void PriceCoursePremature(Runnable runnable) {
        sHandler.post(runnable);
    }
}
