/*
 * Singleton manager for scene code 500000, which the base switch maps to the splash cloud list.
 * loadAd starts each platform at once or after its delay through mHandler. It stops when more than
 * two ads are cached or less than 1000 ms have passed since the last start. createAdPlatform
 * builds a TelsaVioAppOpenPlatform only for GarvaRex.SplashAd metas. prepareAd readies the picked
 * cached ad and stores the listener that getListener returns.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PreloadAdManager extends CachedAdManager {
    private static PreloadAdManager instance;

    public static PreloadAdManager getInstance() {
        if (instance == null) {
            instance = new PreloadAdManager();
        }
        return instance;
    }

    private PreloadAdManager() {
        super(500000);
    }

    @Override
    public void loadAd(final Context context) {

        if (adPlatforms == null || adPlatforms.size() == 0) {
            initAdPlatforms();
        }

        if (adPlatforms == null) {
            return;
        }
        // Loading continues while zero to two ads are cached and stops at three.
        if (cachedAds != null && cachedAds.size() > 2) {
            return;
        }

        long currentLoadTime = System.currentTimeMillis();
        long diffValue = currentLoadTime - lastLoadTime;
        // Example: lastLoadTime 5 000 and now 5 800 give 800 < 1000, so this returns. The time is
        // recorded before any platform starts, so calls in the next second are skipped even if
        // every load fails.
        if (diffValue < 1000L) {
            return;
        }

        lastLoadTime = System.currentTimeMillis();


        // Snapshot so a concurrent refresh of adPlatforms does not change this pass.
        List<com.telsavio.telsavio.ad.platform.PlatformAdBase> adPlatformList = new CopyOnWriteArrayList<>(adPlatforms);
        for (final com.telsavio.telsavio.ad.platform.PlatformAdBase platformAd : adPlatformList) {
            // A delay of 0 loads now and a positive delay is scheduled; a negative delay matches
            // neither branch, so that platform is not loaded in this pass.
            if (platformAd.getLoadAdDelayMillis() == 0) {
                platformAd.loadAd(context, this);
            } else if (platformAd.getLoadAdDelayMillis() > 0) {
                //延迟加载
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecks the limit because ads may have been cached while this task
                        // waited.
                        if (cachedAds != null && cachedAds.size() > 2) {
                            return;
                        }
                        platformAd.loadAd(context, PreloadAdManager.this);
                    }
                }, platformAd.getLoadAdDelayMillis());
            }
        }
    }

    private EraCarrierDistinguished.AdShowListener listener;

    public EraCarrierDistinguished.AdShowListener getListener() {
        return listener;
    }


    /**
     * The listener is stored only when a cached ad exists; otherwise the previous listener stays.
     * RefsAudiblePurchase runs only for TelsaVioSplashAd objects.
     */
    public void prepareAd(final EraCarrierDistinguished.AdShowListener adListener, Context context) {
        com.telsavio.telsavio.ad.bean.AdObject adCachedBean = getCachedAd(context);
        if (adCachedBean == null) {
            return;
        }
        if (adCachedBean instanceof OneIndentDaylight.TelsaVioSplashAd) {
            ((OneIndentDaylight.TelsaVioSplashAd) adCachedBean).RefsAudiblePurchase(context);
        }
        listener = adListener;
    }

    @Override
    public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject adObj, String adPlatform,
                                     int priority) {
        super.PriceCoursePremature(context, adObj, adPlatform, priority);
    }


    @Override
    public com.telsavio.telsavio.ad.platform.PlatformAdBase createAdPlatform(GarvaRex.AdItem adPlatformMeta) {
        // Unlike the other managers this does not call RenreRia. It copies meta fields itself,
        // including skip and countdown times; any meta that is not a SplashAd yields null.
        com.telsavio.telsavio.ad.platform.telsavio.TelsaVioAppOpenPlatform preloadAdPlatform = null;
        if (adPlatformMeta instanceof GarvaRex.SplashAd) {
            preloadAdPlatform = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioAppOpenPlatform();
        }
        if (preloadAdPlatform == null) {
            return null;
        }
        GarvaRex.SplashAd adMeta = (GarvaRex.SplashAd) adPlatformMeta;

        preloadAdPlatform.setUnitId(adMeta.getUnit());
        preloadAdPlatform.setPlatformType(adMeta.getName());

        preloadAdPlatform.setPlatformId(adMeta.getId());
        preloadAdPlatform.setLoadAdDelayTime(adMeta.getLoadDelaySec());
        preloadAdPlatform.setWeight(adMeta.getWeight());
        preloadAdPlatform.setShowDelayTime(adMeta.getShowDelayMinute());

        preloadAdPlatform.setSkipTime(adMeta.getSkipTime());
        preloadAdPlatform.setCountDownTime(adMeta.getCountDownTime());

        preloadAdPlatform.setPlatformCacheType(adMeta.getPlatformCacheType());
        return preloadAdPlatform;
    }


}
