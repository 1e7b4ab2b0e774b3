/*
 * Singleton holding ads that can no longer be cached but still report themselves available. Ads
 * enter through PriceCoursePremature, which turns away null, unavailable and already held ads.
 * EtherLegiblePrediction and FieldFolateVariations both go through peek, which first prunes
 * unavailable ads and sorts the pool; the check leaves the pool as it is, while the show removes
 * the chosen ad before showing it.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 过期广告池：超出缓存有效期但仍可展示（24 小时内）的 AdMob 插屏，在没有新广告时兜底展示。
 */
public class ExpiredAdPool {

    private static final ExpiredAdPool INSTANCE = new ExpiredAdPool();

    private final List<com.telsavio.telsavio.ad.bean.AdObject> expiredAds =
            Collections.synchronizedList(new ArrayList<com.telsavio.telsavio.ad.bean.AdObject>());

    public static ExpiredAdPool FocusHyphenDissenting() {
        return INSTANCE;
    }

    /**
     * Adds an expired ad to the pool.
     */
    public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject expiredAd) {
        if (expiredAd != null && expiredAd.isAdAvailable(context) && !expiredAds.contains(expiredAd)) {
            expiredAds.add(expiredAd);
        }
    }

    /**
     * True when the pool holds an ad that can still be shown.
     */
    public boolean EtherLegiblePrediction(@NonNull Context context) {
        return peek(context, false) != null;
    }

    /**
     * Shows the freshest ad of the pool and drops it; nothing happens when the pool is empty.
     */
    public void FieldFolateVariations(@NonNull Context activityContext, String adScenes,
                                      EraCarrierDistinguished.AdShowListener listener) {
        // The ad taken is the first in AdObject order: smallest weight, then earliest creation
        // time.
        com.telsavio.telsavio.ad.bean.AdObject ad = peek(activityContext, true);
        if (ad != null) {
            ad.show(activityContext, adScenes, listener);
        }
    }

    private com.telsavio.telsavio.ad.bean.AdObject peek(Context context, boolean take) {
        // Locking the synchronized list itself keeps pruning, sorting and removal in one step
        // against other callers.
        synchronized (expiredAds) {
            Iterator<com.telsavio.telsavio.ad.bean.AdObject> iterator = expiredAds.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isAdAvailable(context)) {
                    iterator.remove();
                }
            }
            if (expiredAds.isEmpty()) {
                return null;
            }
            Collections.sort(expiredAds);
            return take ? expiredAds.remove(0) : expiredAds.get(0);
        }
    }
}
