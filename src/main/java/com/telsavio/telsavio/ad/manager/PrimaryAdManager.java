/*
 * Singleton cache manager, built with the value 140000, that turns configured ad items into native
 * platform loaders and shows cached native ad objects. createAdPlatform maps id 140001 to an
 * AdmobNativeLoader only when FocusHyphenDissenting accepts the item's unit, and maps 140002 to a
 * TelsaVioNativePlatform. Any other id yields null, and a created loader goes through RenreRia
 * together with its config. The cache size is read from the cloud ad config's native max cache
 * count. Both show methods take one object from getCachedAd and do nothing when it is null.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.telsavio.telsavio.ad.platform.PlatformAdBase;

/**
 * 一级广告管理器
 */
public class PrimaryAdManager extends CachedAdManager {

    private static PrimaryAdManager instance;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static PrimaryAdManager getInstance(){
        if (instance == null){
            instance = new PrimaryAdManager();
        }
        return instance;
    }

    /**
     * Gets an ad through JalviTec and casts it to the bean CachedAdManager. If
     * that returns null, nothing is shown and the listener is never called.
     */
    public void showNativeAd(Context context, String adScenes, ViewGroup adContainer, @LayoutRes int layoutId, EraCarrierDistinguished.AdShowListener listener){
        // The cast assumes every cached object here is a NativeAdObject; any other AdObject
        // subtype throws ClassCastException.
        com.telsavio.telsavio.ad.bean.NativeAdObject ad = (com.telsavio.telsavio.ad.bean.NativeAdObject) getCachedAd(context);
        if (ad != null) {
            ad.JalviTec(context, adScenes, adContainer, layoutId, listener);
        }
    }

    /**
     * Same flow as showNativeAd but with no layout id, handing the ad to MitaLia instead of
     * JalviTec; a null cached ad means the listener is never called.
     */
    public void showAd(Context context, String adScenes, ViewGroup adContainer, EraCarrierDistinguished.AdShowListener listener){
        com.telsavio.telsavio.ad.bean.NativeAdObject ad = (com.telsavio.telsavio.ad.bean.NativeAdObject) getCachedAd(context);
        if (ad != null) {
            ad.MitaLia(context, adScenes, adContainer, listener);
        }
    }

    @Override
    public PlatformAdBase createAdPlatform(GarvaRex.AdItem config) {
        PlatformAdBase adBase = null;
        // Example: id 140001 with a unit that FocusHyphenDissenting rejects leaves adBase null, so
        // the method returns null and RenreRia is not reached.
        switch (config.getId()){
            case 140001:
                if (com.telsavio.telsavio.util.IoAcceptSimplified_2.FocusHyphenDissenting(config.getUnit())){
                    adBase = new com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeLoader();
                }
                break;
            case 140002:
                adBase = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioNativePlatform();
                break;
        }
        if (adBase == null){
            return null;
        }
        return RenreRia(adBase, config);
    }

    /**
     * 一级广告管理器默认为 140000
     */
    public PrimaryAdManager() {
        super(140000);
    }

    @Override
    public int getCacheSize() {
        // Read from the cloud config on each call rather than stored in this manager.
        return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getAdNativeMaxCacheCount();
    }
}
