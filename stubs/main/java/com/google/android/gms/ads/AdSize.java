// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Banner size in dp. FULL_WIDTH / AUTO_HEIGHT mark sizes resolved against the screen. */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    /** Full screen width, height picked from the screen height (32, 50 or 90 dp). */
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (width == FULL_WIDTH) {
            return dm.widthPixels;
        }
        return Math.round(width * dm.density);
    }

    public int getHeightInPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.round(resolveHeightDp(dm) * dm.density);
    }

    private int resolveHeightDp(DisplayMetrics dm) {
        if (height > 0) {
            return height;
        }
        float screenHeightDp = dm.heightPixels / dm.density;
        if (screenHeightDp <= 400) {
            return 32;
        }
        if (screenHeightDp <= 720) {
            return 50;
        }
        return 90;
    }

    /** Inline adaptive banner of the given width (dp); the height is left to the ad (AUTO_HEIGHT). */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, AUTO_HEIGHT);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return (width == FULL_WIDTH ? "FULL_WIDTH" : String.valueOf(width)) + "x"
                + (height == AUTO_HEIGHT ? "AUTO_HEIGHT" : String.valueOf(height)) + "_as";
    }
}
