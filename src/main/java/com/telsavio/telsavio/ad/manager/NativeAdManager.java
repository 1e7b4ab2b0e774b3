/*
 * Singleton manager for native ads, scene code 400000, which the base switch maps to the native
 * cloud list. Its cache limit comes from the native-specific config count. showNativeAd and
 * renderNativeAd both take an ad from getCachedAd and cast it to NativeAdObject. The first passes
 * a layout id to JalviTec; the second calls MitaLia without one.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class NativeAdManager extends CachedAdManager {

    /**
     * Public, unlike the other managers' constructors, so instances besides the singleton can be
     * created.
     */
    public NativeAdManager() {
        super(400000);
    }

    private static NativeAdManager instance;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }


    @Override
    public int getCacheSize() {
        // Used by the inherited isCacheFull in place of the shared maximum count.
        return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getAdNativeMaxCacheCount();
    }

    /**
     * Unknown platform types give null, which the platform-list builders skip. 400002 is built
     * only when the utility check on the meta's key passes. The result goes through
     * RenreRia together with its meta.
     */
    @Override
    public com.telsavio.telsavio.ad.platform.PlatformAdBase createAdPlatform(GarvaRex.AdItem adPlatformMeta) {
        com.telsavio.telsavio.ad.platform.PlatformAdBase nativeAdPlatform = null;
        switch (adPlatformMeta.getId()) {
            case 400001:
                nativeAdPlatform = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioNativePlatform();
                break;
            case 400002:
                if(com.telsavio.telsavio.util.IoAcceptSimplified_2.FocusHyphenDissenting(adPlatformMeta.getUnit())) {
                    nativeAdPlatform = new com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeLoader();
                }
                break;
            default:
                break;
        }
        if (nativeAdPlatform == null) {
            return null;
        }
        return RenreRia(nativeAdPlatform, adPlatformMeta);
    }


    public void showNativeAd(Context context, String adWhat, ViewGroup adViewContainer,
                             @LayoutRes int renderViewLayoutId, EraCarrierDistinguished.AdShowListener listener) {
        // The cast requires the cache to hold only NativeAdObject instances; any other type would
        // throw ClassCastException here.
        com.telsavio.telsavio.ad.bean.NativeAdObject nativeObj = (com.telsavio.telsavio.ad.bean.NativeAdObject) getCachedAd(context);
        if (nativeObj != null) {
            nativeObj.JalviTec(context, adWhat, adViewContainer, renderViewLayoutId, listener);
        }
    }

    /**
     * Same lookup as showNativeAd, without a layout resource. Nothing happens when no cached ad is
     * available.
     */
    public void renderNativeAd(Context context, String adWhat, ViewGroup adViewContainer,
                               EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.bean.NativeAdObject nativeObj = (com.telsavio.telsavio.ad.bean.NativeAdObject) getCachedAd(context);
        if (nativeObj != null) {
            nativeObj.MitaLia(context, adWhat, adViewContainer, listener);
        }
    }


}
