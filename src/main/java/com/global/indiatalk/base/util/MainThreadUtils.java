/*
 * Routes Runnables to the main thread through MainHandler.get(): runOnMainThread runs the task
 * inline when the caller's looper is the main looper and posts it otherwise, while postDelayed
 * always posts.
 */
package com.global.indiatalk.base.util;

import android.os.Looper;

public class MainThreadUtils {
    public static void runOnMainThread(final Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MainHandler.get().post(runnable);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainHandler.get()
            .postDelayed(runnable, delayMillis);
    }
}
