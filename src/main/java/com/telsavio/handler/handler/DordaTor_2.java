package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.manager.NativeAdManager;

/**
 * Static entry point for native ads that the screens opened next will show: loads them ahead into
 * the native ad cache.
 */
public class DordaTor_2 extends IoAcceptSimplified_2 {

    public static void RefsAudiblePurchase(@NonNull Context context) {
        NativeAdManager.getInstance().loadAd(context);
    }
}
