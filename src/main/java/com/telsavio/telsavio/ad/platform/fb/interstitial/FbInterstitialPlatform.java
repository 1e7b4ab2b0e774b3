/*
 * Loads Facebook interstitials for one configured unit id and hands each loaded ad to a load
 * listener as an FbInterstitialAdObject. loadAd first passes through shouldLoad, a time gate based
 * on the last load time stored in YoloCache and on showDelayTime in minutes. The inner Loader then
 * skips an empty unit id, a unit whose ad is already ready, or one still loading within the
 * wrapper timeout. Otherwise it creates a fresh wrapper through FbInterstitialCache and starts
 * loading. Start, success and failure are reported with event codes 10, 11 and 12 under one random
 * cacheId per load attempt.
 */
package com.telsavio.telsavio.ad.platform.fb.interstitial;


import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telsavio.telsavio.ad.platform.PlatformAdBase;
import com.telsavio.telsavio.ad.report.AdActionReporter;
import com.telsavio.telsavio.cache.AdCacheKeys;
import com.bribeza.base.cache.YoloCache;

import java.util.UUID;

public class FbInterstitialPlatform extends PlatformAdBase {
    private static final String PLATFORM_TAG = "FbInterstitialPlatform";
    private Loader loader;

    public FbInterstitialPlatform() {
        this.loader = new Loader();
    }

    @Override
    public void loadAd(@NonNull final Context context, final EraCarrierDistinguished.AdLoadListener adLoadListener, final String adScene) {
        //判断广告缓存时间
        boolean isCanLoadAd = shouldLoad();
        if (!isCanLoadAd) {
            return;
        }
        if(null != loader){
            loader.load(context, adScene, unitId, adLoadListener);
        }
    }

    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    private class Loader{
        private void load(final Context context, final String adScene, final String currentUnitId, @NonNull final EraCarrierDistinguished.AdLoadListener adLoadListener) {
            if (TextUtils.isEmpty(currentUnitId)) {
                return;
            }
            // The ready check comes before the loading check, so a ready ad returns early and its
            // wrapper is not replaced.
            if (FbInterstitialCache.isLoaded(currentUnitId)) {
                new StringBuilder().append("fb is loaded==")
                        .append(getPlatformType()).append(" ;;").append(currentUnitId);
                return;
            }
            // isLoading turns false once 15 s have passed since the load started, so a stalled
            // load no longer blocks a new attempt here.
            if (FbInterstitialCache.isLoading(currentUnitId)) {
                new StringBuilder().append("fb is loading==")
                        .append(getPlatformType()).append(" ;;").append(currentUnitId);
                //如果广告正在加载并且没有超时，就直接返回，防止多次加载
                return;
            }

            // One cacheId ties the start, failure and success reports of this attempt together; on
            // success it is reported next to the ad object's own UUID.
            final String cacheId = UUID.randomUUID().toString();
            // create drops any earlier wrapper for this unit before load is started on the new
            // one.
            FbInterstitialCache.create(context, currentUnitId).load(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    //广告展示
                    new StringBuilder().append("fb Interstitial ad onInterstitialDisplayed ==")
                            .append(getPlatformType()).append(" ;;").append(currentUnitId);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    //广告关闭
                    new StringBuilder().append("fb Interstitial ad onInterstitialDismissed ==")
                            .append(getPlatformType()).append(" ;;").append(currentUnitId);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    new StringBuilder().append("fb loaded failed ==")
                            .append(getPlatformType()).append(" ;;").append(currentUnitId)
                            .append(";;errorCode=").append(adError.getErrorCode()).append(";;").append(adError.getErrorMessage());

                    if (adLoadListener != null) {
                        // getUnitId() equals currentUnitId here because loadAd passes unitId in;
                        // the last argument is an empty string.
                        adLoadListener.IoAcceptSimplified(context, getPlatformType(), getUnitId(), adError.getErrorCode(), adError.getErrorMessage(), "");
                    }

                    AdActionReporter.FocusHyphenDissenting(context, 12,
                            "interstitial", "telsavio", "facebook",
                            getUnitId(), getPlatformType(), cacheId, cacheId,
                            "", adScene, adError.getErrorCode(), adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    new StringBuilder().append("fb loaded successful ==").append(getPlatformType())
                            .append(" ;;").append(currentUnitId);

                    // The SDK ad is cast back to InterstitialAd; handleLoaded returns without
                    // notifying anyone if it is null.
                    handleLoaded(context, adScene, (InterstitialAd)ad, cacheId, adLoadListener);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    new StringBuilder().append("fb Interstitial ad onAdClicked ==")
                            .append(getPlatformType()).append(" ;;").append(currentUnitId);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    new StringBuilder().append("fb Interstitial ad onLoggingImpression ==")
                            .append(getPlatformType()).append(" ;;").append(currentUnitId);
                }
            });
            // Event code 10 marks the load request, with an empty cache-time field and the
            // no-error code -9999.
            AdActionReporter.FocusHyphenDissenting(context, 10, "interstitial",
                    "telsavio", "facebook", getUnitId(), getPlatformType(),
                    cacheId, cacheId, "", adScene, -9999, "");
            new StringBuilder().append("fb start load==").append(getPlatformType()).append(" ;;")
                    .append(currentUnitId);
        }
    }

    /**
     * Example: with showDelayTime 0.5, cacheTime is 0.5 × 60 × 1000 = 30000 ms, so a load is
     * allowed only if more than 30 s have passed since the stored time. With no stored value (0),
     * the elapsed time is the current epoch in milliseconds, so loading is allowed.
     */
    private boolean shouldLoad() {
        //判断广告缓存时间
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }
        long adLastLoadTime = YoloCache.getLong(AdCacheKeys.LAST_LOAD_TIME_PREFIX + getPlatformType(), 0);
        long adice = System.currentTimeMillis() - adLastLoadTime;
        // The cast truncates; at the 0.01 floor this gives 600 ms.
        long cacheTime = (long) (getShowDelayTime() * 60 * 1000);
        if (adice > cacheTime) {
            return true;
        }
        return false;
    }

    private void handleLoaded(@NonNull Context context, String adScene, final InterstitialAd item,
                              String cacheId, EraCarrierDistinguished.AdLoadListener listener) {
        if (null == item) {
            return;
        }
        // The object copies unit id, platform type, weight, cache type, show delay and platform id
        // from this platform, so its settings match the config that loaded it.
        FbInterstitialAdObject imLoadedAdObject = new FbInterstitialAdObject();
        imLoadedAdObject.setAdObject(item, getUnitId(), getPlatformType(), getWeight());
        imLoadedAdObject.setPlatformCacheType(getPlatformCacheType());
        imLoadedAdObject.setShowDelayTime(getShowDelayTime());
        imLoadedAdObject.setPlatformId(getPlatformId());

        // Event code 11 marks a successful load and includes the new object's cache time.
        AdActionReporter.FocusHyphenDissenting(context, 11, "interstitial",
                "telsavio", "facebook", getUnitId(), getPlatformType(),
                cacheId, imLoadedAdObject.getAdCacheId(), String.valueOf(imLoadedAdObject.getCacheTime()),
                adScene, -9999, "");

        if (listener != null) {
            listener.PriceCoursePremature(context, imLoadedAdObject, getPlatformType(), getWeight());
        }
    }
}
