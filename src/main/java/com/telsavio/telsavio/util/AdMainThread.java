/*
 * Runs runnables on the main thread through a single Handler bound to the main Looper, created
 * when the class loads; post returns at once.
 */
package com.telsavio.telsavio.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread posting.
 */
public class AdMainThread {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }
}
