package com.telsavio.telsavio.ad.platform.fb.interstitial;

import EraCarrierDistinguished.AdLoadListener;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telsavio.telsavio.ad.platform.AdPlatform;
import com.telsavio.telsavio.ad.report.AdEventLogger;
import com.telsavio.telsavio.cache.CacheKeys;
import com.telsavio.telsavio.cache.CacheStore;

import java.util.UUID;

/**
 * Loads interstitials for one unit id through the ads SDK, only when the per-platform interval
 * allows it, and hands each loaded ad to the caller as an FbInterstitialAdObject.
 */
public class FbInterstitialPlatform extends AdPlatform {
    private static final String PLATFORM_TAG = "FbInterstitialPlatform";
    private Loader loader;

    public FbInterstitialPlatform() {
        this.loader = new Loader();
    }

    @Override
    public void load(@NonNull final Context context, final AdLoadListener adLoadListener, final String adScene) {
        //判断广告缓存时间
        boolean isCanLoadAd = shouldLoad();
        // Inside the interval no load starts and the listener is not called at all.
        if (!isCanLoadAd) {
            return;
        }
        if(null != loader){
            loader.load(context, adScene, adUnitId, adLoadListener);
        }
    }

    @Override
    public String getPlatformName() {
        return platformName;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    private class Loader{
        /**
         * Returns silently, with no listener call, when the unit id is empty, an ad for it is
         * already ready, or an earlier load is still inside its timeout.
         */
        private void load(final Context context, final String adScene, final String currentUnitId, @NonNull final AdLoadListener adLoadListener) {
            if (TextUtils.isEmpty(currentUnitId)) {
                return;
            }
            if (FbInterstitialCache.isLoaded(currentUnitId)) {
                new StringBuilder().append("fb is loaded==")
                        .append(getPlatformName()).append(" ;;").append(currentUnitId);
                return;
            }
            if (FbInterstitialCache.isLoading(currentUnitId)) {
                new StringBuilder().append("fb is loading==")
                        .append(getPlatformName()).append(" ;;").append(currentUnitId);
                //如果广告正在加载并且没有超时，就直接返回，防止多次加载
                return;
            }

            // One cache id ties the start, failure and success load events together. The success
            // event also carries the ad object's own, different cache id.
            final String cacheId = UUID.randomUUID().toString();
            // create replaces any older wrapper for this unit before loading, so the cache only
            // tracks the newest load.
            FbInterstitialCache.create(context, currentUnitId).load(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    //广告展示
                    new StringBuilder().append("fb Interstitial ad onInterstitialDisplayed ==")
                            .append(getPlatformName()).append(" ;;").append(currentUnitId);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    //广告关闭
                    new StringBuilder().append("fb Interstitial ad onInterstitialDismissed ==")
                            .append(getPlatformName()).append(" ;;").append(currentUnitId);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    new StringBuilder().append("fb loaded failed ==")
                            .append(getPlatformName()).append(" ;;").append(currentUnitId)
                            .append(";;errorCode=").append(adError.getErrorCode()).append(";;").append(adError.getErrorMessage());

                    if (adLoadListener != null) {
                        adLoadListener.onAdLoadFailed(context, getPlatformName(), getAdUnitId(), adError.getErrorCode(), adError.getErrorMessage(), "");
                    }

                    AdEventLogger.logLoadEvent(context, 12,
                            "interstitial", "telsavio", "facebook",
                            getAdUnitId(), getPlatformName(), cacheId, cacheId,
                            "", adScene, adError.getErrorCode(), adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    new StringBuilder().append("fb loaded successful ==").append(getPlatformName())
                            .append(" ;;").append(currentUnitId);

                    // The cast holds because this listener is only attached to an InterstitialAd
                    // load.
                    handleLoaded(context, adScene, (InterstitialAd)ad, cacheId, adLoadListener);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    new StringBuilder().append("fb Interstitial ad onAdClicked ==")
                            .append(getPlatformName()).append(" ;;").append(currentUnitId);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    new StringBuilder().append("fb Interstitial ad onLoggingImpression ==")
                            .append(getPlatformName()).append(" ;;").append(currentUnitId);
                }
            });
            // The start event is logged only after loadAd has been requested.
            AdEventLogger.logLoadEvent(context, 10, "interstitial",
                    "telsavio", "facebook", getAdUnitId(), getPlatformName(),
                    cacheId, cacheId, "", adScene, -9999, "");
            new StringBuilder().append("fb start load==").append(getPlatformName()).append(" ;;")
                    .append(currentUnitId);
        }
    }

    /**
     * Returns true when more than getShowDelayTime() minutes have passed since the time stored
     * under KEY_PREFIX plus the platform name. For example, a delay of 0.5 gives 30000 ms, and a
     * missing stored time reads as 0, so any current time passes.
     */
    private boolean shouldLoad() {
        //判断广告缓存时间
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }
        long adLastLoadTime = CacheStore.getLong(CacheKeys.KEY_PREFIX + getPlatformName(), 0);
        long adice = System.currentTimeMillis() - adLastLoadTime;
        // The cast truncates toward zero: 0.01 * 60 * 1000 = 600 ms.
        long cacheTime = (long) (getShowDelayTime() * 60 * 1000);
        if (adice > cacheTime) {
            return true;
        }
        return false;
    }

    private void handleLoaded(@NonNull Context context, String adScene, final InterstitialAd item,
                              String cacheId, AdLoadListener listener) {
        // A null ad ends here with neither a success event nor a listener call.
        if (null == item) {
            return;
        }
        // The new object copies this platform's unit id, platform name, weight, cache type, delay
        // and platform id. Its cache id is new and differs from the load cacheId.
        FbInterstitialAdObject imLoadedAdObject = new FbInterstitialAdObject();
        imLoadedAdObject.setAdObject(item, getAdUnitId(), getPlatformName(), getWeight());
        imLoadedAdObject.setPlatformCacheType(getPlatformCacheType());
        imLoadedAdObject.setShowDelayTime(getShowDelayTime());
        imLoadedAdObject.setPlatformId(getPlatformId());

        AdEventLogger.logLoadEvent(context, 11, "interstitial",
                "telsavio", "facebook", getAdUnitId(), getPlatformName(),
                cacheId, imLoadedAdObject.getAdCacheId(), String.valueOf(imLoadedAdObject.getCacheTime()),
                adScene, -9999, "");

        if (listener != null) {
            listener.onAdLoaded(context, imLoadedAdObject, getPlatformName(), getWeight());
        }
    }
}
