/*
 * Singleton cache manager, built with the value 200000, that maps configured ad item ids to
 * platform loaders. Ids 200002, 200005, 200006 and 200009 always create FbInterstitialPlatform,
 * TelsaVioInterstitialPlatform, IsInterstitialPlatform and AdxInterstitialPlatform respectively.
 * Ids 200001 and 200011 create an Admob interstitial platform or an AdmobNativeLoader only when
 * FocusHyphenDissenting accepts the unit. Each created loader is passed with its config through
 * RenreRia.
 */
package com.telsavio.telsavio.ad.manager;

import com.telsavio.telsavio.ad.platform.PlatformAdBase;
import com.telsavio.telsavio.ad.platform.admob.interstitial.AdmobInterstitialPlatform;

public class SecondaryAdManager extends CachedAdManager {

    private static SecondaryAdManager instance;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized SecondaryAdManager getInstance(){
        if (instance == null){
            instance = new SecondaryAdManager();
        }
        return instance;
    }

    @Override
    public PlatformAdBase createAdPlatform(GarvaRex.AdItem config) {
        PlatformAdBase adBase = null;
        switch (config.getId()){
            case 200002:
                adBase = new com.telsavio.telsavio.ad.platform.fb.interstitial.FbInterstitialPlatform();
                break;
            case 200005:
                adBase = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioInterstitialPlatform();
                break;
            case 200001:
                if (com.telsavio.telsavio.util.IoAcceptSimplified_2.FocusHyphenDissenting(config.getUnit())){
                    adBase = new AdmobInterstitialPlatform();
                }
                break;
            case 200011:
                if (com.telsavio.telsavio.util.IoAcceptSimplified_2.FocusHyphenDissenting(config.getUnit())){
                    adBase = new com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeLoader();
                }
                break;
            case 200006:
                adBase = new com.telsavio.telsavio.ad.platform.is.intersitial.IsInterstitialPlatform();
                break;
            case 200009:
                adBase = new com.telsavio.telsavio.ad.platform.adx.interstitial.AdxInterstitialPlatform();
                break;
        }
        // Null here covers both an id outside the switch and a rejected Admob unit, such as 200011
        // whose unit fails the check; callers get null and RenreRia is skipped.
        if (adBase == null) return null;
        return RenreRia(adBase,config);
    }

    /**
     * 二级广告管理器默认为 200000
     */
    public SecondaryAdManager() {
        super(200000);
    }
}
