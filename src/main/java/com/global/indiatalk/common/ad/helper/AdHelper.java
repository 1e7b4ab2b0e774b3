package com.global.indiatalk.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad of the short-video ad pages, loaded from AdMob by its unit id.
 */
public class AdHelper {

    public interface AdListener {
        void onAdLoaded();

        void onShow();
    }

    /**
     * Initialises the ads SDK for the screen; a second initialisation does nothing.
     */
    public static void init(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext(), initializationStatus -> {
        });
    }

    /**
     * Requests one native ad; the listener hears when it has loaded and when it was shown.
     */
    public static void loadAd(Context context, String adUnitId, final AdListener listener) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (listener != null) {
                            listener.onShow();
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
