/*
 * Package-private entry points that forward raising and restoring the music stream volume to
 * VolumeHelper's static methods, which share that class's saved state.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;

class VolumeSchedule {
    static long lastRaiseTime;
    static final long SHORT_DELAY_MS = 1_000;
    static final long LONG_DELAY_MS = 3_000;

    static void raiseVolume(Context context) {
        VolumeHelper.raiseVolume(context);
    }

    static void restoreVolume(Context context) {
        VolumeHelper.restoreVolume(context);
    }

}
