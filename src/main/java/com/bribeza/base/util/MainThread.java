package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main thread helper | 主线程工具.
 */
public class MainThread {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the runnable to the main thread; it always runs after the caller's current frame.
     */
    public static void post(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
