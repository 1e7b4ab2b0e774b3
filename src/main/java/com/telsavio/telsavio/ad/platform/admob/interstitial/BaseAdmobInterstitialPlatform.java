/*
 * Loads one AdMob interstitial per call for the configured ad unit and wraps a success as an
 * AdmobInterstitialAd for the listener. A shared loader holds the in-flight flag and the cache id,
 * so a loadAd call made while a load is pending returns without sending a request. Each attempt is
 * reported with action 10, then 11 on success or 12 on failure, and all three reports carry the
 * same generated cache id.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsavio.telsavio.ad.platform.PlatformAdBase;

import java.util.UUID;

/**
 * AdMob 插屏平台：按广告位加载，同一广告位加载中（6 秒内）不重复请求，加载成功后交给监听一个 AdmobInterstitialAd。
 */
public abstract class BaseAdmobInterstitialPlatform extends PlatformAdBase<AdmobInterstitialAd> {

    private final AdmobInterstitialLoader loader = new AdmobInterstitialLoader();

    @Override
    public void loadAd(@NonNull final Context context, final EraCarrierDistinguished.AdLoadListener listener,
                       final String adScenes) {
        final String adUnitId = getUnitId();
        // An empty unit id or a pending load skips the call with no report and no listener
        // callback.
        if (TextUtils.isEmpty(adUnitId) || loader.isLoading()) {
            return;
        }
        // The same id goes to the loader, to every report and to the resulting ad, which ties the
        // request report to its outcome and to the cached ad.
        final String adCacheId = UUID.randomUUID().toString();
        loader.setAdCacheId(adCacheId);
        // The flag is set before the request, so a call that arrives while the load is running
        // sees it.
        loader.setLoading(true, System.currentTimeMillis());
        com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 10, "interstitial", "telsavio", "admob", adUnitId, getPlatformType(),
                adCacheId, adCacheId, "", adScenes, -9999, "");
        loader.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Both callbacks clear the flag before the listener runs, so a listener that calls
                // loadAd again can start a new request.
                loader.setLoading(false, 0L);
                loader.setInterstitialAd(interstitialAd);
                AdmobInterstitialAd ad = new AdmobInterstitialAd();
                // The platform weight passed here is what AdObject.compareTo later ranks this ad
                // by.
                ad.setAdObject(interstitialAd, adUnitId, getPlatformType(), getWeight());
                ad.setAdCacheId(adCacheId);
                ad.setPlatformType(getPlatformType());
                ad.setPlatformCacheType(getPlatformCacheType());
                ad.setShowDelayTime(getShowDelayTime());
                ad.setPlatformId(getPlatformId());
                com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(adUnitId, adCacheId);
                // Action 11 carries the ad's getCacheTime value as text.
                com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 11, "interstitial", "telsavio", "admob", adUnitId, getPlatformType(),
                        adCacheId, adCacheId, String.valueOf(ad.getCacheTime()), adScenes, -9999, "");
                if (listener != null) {
                    listener.PriceCoursePremature(context, ad, getPlatformType(), getWeight());
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loader.setLoading(false, 0L);
                com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 12, "interstitial", "telsavio", "admob", adUnitId, getPlatformType(),
                        adCacheId, adCacheId, "", adScenes, loadAdError.getCode(), loadAdError.getMessage());
                if (listener != null) {
                    // The error domain goes only to the listener; the report gets the code and the
                    // message.
                    listener.IoAcceptSimplified(context, getPlatformType(), adUnitId, loadAdError.getCode(),
                            loadAdError.getMessage(), loadAdError.getDomain());
                }
            }
        });
    }
}
