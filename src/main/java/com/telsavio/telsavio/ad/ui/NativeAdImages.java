package com.telsavio.telsavio.ad.ui;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad image checks.
 */
public class NativeAdImages {

    /**
     * True when the image at this index cannot be drawn, so the next one should be used.
     */
    public static boolean isUnusable(int index, NativeAd.Image image) {
        return image == null || image.getDrawable() == null;
    }
}
