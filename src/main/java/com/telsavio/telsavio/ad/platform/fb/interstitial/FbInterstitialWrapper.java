/*
 * Holds one Facebook InterstitialAd with a loading flag and the time its load started. load sets
 * both and calls loadAd with a config whose listener clears the flag on onAdLoaded or onError and
 * forwards every callback to the caller's listener. isLoading treats a load older than
 * LOAD_TIMEOUT_MS as not loading, and isReady mirrors the SDK's loaded and not-invalidated checks.
 */
package com.telsavio.telsavio.ad.platform.fb.interstitial;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialWrapper {

    /**
     * Window in milliseconds (15 s) during which a started load counts as in progress.
     */
    public static final int LOAD_TIMEOUT_MS = 15000;

    //fb广告实体
    private InterstitialAd interstitialAd;
    //是否正在加载
    private boolean loading;
    //加载广告时间
    private long loadTime = 0;

    public FbInterstitialWrapper(InterstitialAd interstitialAd, boolean loading) {
        this.interstitialAd = interstitialAd;
        this.loading = loading;
    }

    /**
     * 加载广告
     */
    public void load(InterstitialAdListener interstitialAdListener) {
        // With no ad, the call does nothing and neither loading nor loadTime changes.
        if (interstitialAd == null) return;
        loading = true;
        loadTime = System.currentTimeMillis();
        final InterstitialAdListener listener = interstitialAdListener;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        if (listener != null) listener.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (listener != null) listener.onInterstitialDismissed(ad);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The flag is cleared before forwarding, so a listener that queries
                        // isLoading from its callback already sees false.
                        loading = false;
                        if (listener != null) listener.onError(ad, adError);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loading = false;
                        if (listener != null) listener.onAdLoaded(ad);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        if (listener != null) listener.onAdClicked(ad);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        if (listener != null) listener.onLoggingImpression(ad);
                    }
                })
                .build());
    }

    /**
     * 是否正在加载广告
     */
    public boolean isLoading() {
        // Example: if load was never called, loadTime is 0 and the elapsed time is huge, so the
        // result is false. If a load started at t and this runs at t + 16000, then 16000 > 15000
        // and the result is false even while loading is still true.
        boolean isOverTime = System.currentTimeMillis() - loadTime > LOAD_TIMEOUT_MS;
        if (isOverTime) {
            return false;
        }
        //在加载超时时间内，返回是否正在加载
        return loading;
    }

    /**
     * Unlike isLoading, this does not consult the loading flag; it depends only on the SDK ad's
     * state.
     */
    public boolean isReady() {
        if (interstitialAd == null) return false;
        if (!interstitialAd.isAdLoaded()) return false;
        if (interstitialAd.isAdInvalidated()) return false;
        return true;
    }
}
