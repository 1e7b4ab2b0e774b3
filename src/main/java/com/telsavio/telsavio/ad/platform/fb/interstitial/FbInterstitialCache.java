/*
 * Static registry of FbInterstitialWrapper instances keyed by unit id, answering whether a unit's
 * ad is loaded or still loading. The map is created lazily on the first create call. create
 * replaces any wrapper already stored for that unit with a new, not-yet-loading one around a fresh
 * InterstitialAd. Lookups against a missing map or an unknown id return false.
 */
package com.telsavio.telsavio.ad.platform.fb.interstitial;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class FbInterstitialCache {
    private static Map<String, FbInterstitialWrapper> wrappers;

    //广告是否已加载
    public static boolean isLoaded(String unitId) {
        FbInterstitialWrapper wrapper = get(unitId);
        if (null == wrapper) {
            return false;
        }
        return wrapper.isReady();
    }

    /**
     * 创建广告wrapper
     */
    public static FbInterstitialWrapper create(Context context, String unitId) {
        if (wrappers == null) {
            wrappers = new HashMap<>();
        } else {
            // The old wrapper for this unit is only removed from the map; nothing else is done
            // with it here.
            wrappers.remove(unitId);
        }

        FbInterstitialWrapper wrapper = newWrapper(context, unitId);
        wrappers.put(unitId, wrapper);
        return wrapper;
    }

    private static FbInterstitialWrapper get(String unitId) {
        if (wrappers == null) return null;
        return wrappers.get(unitId);
    }

    /**
     * 创建FbInterstitialWrapper
     */
    private static FbInterstitialWrapper newWrapper(Context context, String unitId){
        // The wrapper starts with loading false, so isLoading stays false until load is called on
        // it.
        return new FbInterstitialWrapper(new InterstitialAd(context, unitId), false);
    }

    /**
     * 判断广告是否正在加载
     */
    public static boolean isLoading(String unitId) {
        FbInterstitialWrapper wrapper = get(unitId);
        if (null == wrapper) {
            return false;
        }

        return wrapper.isLoading();
    }
}
