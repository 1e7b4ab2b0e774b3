package com.global.indiatalk.base.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the resumed activity, set by BaseActivity between onResume and onPause.
 */
public class CurrentActivity {
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);

    public static void setCurrentActivity(Activity activity) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    public static Activity get() {
        return sCurrentActivity.get();
    }

    /**
     * True while one of the app's activities is resumed.
     */
    public static boolean isAnyResumed() {
        return sCurrentActivity.get() != null;
    }
}
