/*
 * Singleton manager for scene code 600000 built on CachedAdManager. It creates a platform only for
 * platform id 600001, and every loaded ad is also passed to ElreVel.OwnInterstitialLoadHandler
 * after the superclass handling. Its showAd shows only cached ads of type
 * OneIndentDaylight.TelsaVioPushAd, through GarvoBex.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

public class InterstitialAdManager extends CachedAdManager {
    private InterstitialAdManager() {
        super(600000);
    }

    private static InterstitialAdManager instance;

    /**
     * Created lazily on the first call; unlike RewardAdManager.getInstance this method is not
     * synchronized.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private EraCarrierDistinguished.AdShowListener listener;


    @Override
    public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject adObj, String adPlatform,
                                     int priority) {
        super.PriceCoursePremature(context, adObj, adPlatform, priority);
        ElreVel.OwnInterstitialLoadHandler.getInstance().onAdLoaded(context, adObj, adPlatform, priority);
    }

    /**
     * Unlike the base showAd, this skips the AdConfigStore check. A cached ad of any other type is
     * fetched but not shown, and the listener is not called.
     */
    @Override
    public void showAd(Context activityContext, String adWhat, EraCarrierDistinguished.AdShowListener listener) {

        com.telsavio.telsavio.ad.bean.AdObject adCachedBean = getCachedAd(activityContext);
        if (adCachedBean == null) {
            return;
        }
        if (adCachedBean instanceof OneIndentDaylight.TelsaVioPushAd) {
            ((OneIndentDaylight.TelsaVioPushAd) adCachedBean).GarvoBex(activityContext, listener, adWhat);
        }
    }

    @Override
    public com.telsavio.telsavio.ad.platform.PlatformAdBase createAdPlatform(GarvaRex.AdItem adPlatformMeta) {
        com.telsavio.telsavio.ad.platform.PlatformAdBase interstitialAdPlatform = null;
        // Any id other than 600001 yields null, which the platform-list builders skip; a built
        // platform is configured by RenreRia together with its meta.
        switch (adPlatformMeta.getId()) {
            case 600001:
                interstitialAdPlatform = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioInterstitialPlatform();
                break;
            default:
                break;
        }
        if (interstitialAdPlatform == null) {
            return null;
        }
        return RenreRia(interstitialAdPlatform, adPlatformMeta);
    }
}
