/*
 * Loads ads from each configured platform, collects the successes in a shared synchronized list
 * and hands out the best one on request. loadAd passes this manager to each platform as its load
 * listener, so results come back through PriceCoursePremature, which adds the ad to the cache and
 * forwards it with dispatchAdLoaded, while failures go straight to dispatchAdError. getCachedAd
 * prunes ads that report themselves unavailable, ranks the rest by AdObject.compareTo and passes
 * the winner to removeAd before returning it.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.PlatformAdBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 缓存型广告管理器：各平台加载到的广告放进缓存，展示时按权重取出最优的一个。
 * It is the load listener of its own platforms.
 */
public abstract class CachedAdManager extends BaseAdManager<com.telsavio.telsavio.ad.bean.AdObject>
        implements EraCarrierDistinguished.AdLoadListener {

    /**
     * Posts the delayed platform loads onto the main looper, so they start on the main thread
     * whichever thread called loadAd.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    CachedAdManager(int adsSceneType) {
        super(adsSceneType);
    }

    /**
     * Copies the config of one platform meta onto the platform.
     */
    protected PlatformAdBase RenreRia(PlatformAdBase adPlatform, GarvaRex.AdItem adPlatformMeta) {
        adPlatform.setUnitId(adPlatformMeta.getUnit());
        adPlatform.setPlatformType(adPlatformMeta.getName());
        adPlatform.setPlatformId(adPlatformMeta.getId());
        adPlatform.setLoadAdDelayTime(adPlatformMeta.getLoadDelaySec());
        adPlatform.setWeight(adPlatformMeta.getWeight());
        adPlatform.setShowDelayTime(adPlatformMeta.getShowDelayMinute());
        adPlatform.setPlatformCacheType(adPlatformMeta.getPlatformCacheType());
        return adPlatform;
    }

    /**
     * Starts a load on every platform (after its own delay) when canLoadAd allows it.
     */
    @Override
    public void loadAd(@NonNull final Context context) {
        if (!canLoadAd(context)) {
            return;
        }
        // Recorded when the round starts, not when the delayed platforms actually begin loading.
        lastLoadTime = System.currentTimeMillis();
        // Iterates a copy so the round is unaffected if adPlatforms changes while loads are being
        // started or posted.
        for (final PlatformAdBase platformAd : new ArrayList<>(adPlatforms)) {
            int delay = platformAd.getLoadAdDelayMillis();
            // A zero or negative delay starts the platform at once on the calling thread; for
            // example a delay of 2000 ms is posted and runs on the main thread two seconds later.
            if (delay <= 0) {
                platformAd.loadAd(context, this);
            } else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        platformAd.loadAd(context, CachedAdManager.this);
                    }
                }, delay);
            }
        }
    }

    /**
     * Takes the best available ad out of the cache (smallest weight, then oldest), dropping the
     * expired ones met on the way. Null when none is available.
     */
    @Override
    public com.telsavio.telsavio.ad.bean.AdObject getCachedAd(@NonNull Context context) {
        // A cache that is empty or was never created gives null without taking the lock.
        if (cachedAds == null || cachedAds.size() == 0) {
            return null;
        }
        com.telsavio.telsavio.ad.bean.AdObject best = null;
        synchronized (cachedAds) {
            Iterator<com.telsavio.telsavio.ad.bean.AdObject> iterator = cachedAds.iterator();
            List<com.telsavio.telsavio.ad.bean.AdObject> available = new ArrayList<>();
            while (iterator.hasNext()) {
                com.telsavio.telsavio.ad.bean.AdObject ad = iterator.next();
                // Unavailable ads are dropped with onRemove(context, false), marking them as not
                // used.
                if (!ad.isAdAvailable(context)) {
                    ad.onRemove(context, false);
                    iterator.remove();
                    continue;
                }
                available.add(ad);
            }
            if (available.isEmpty()) {
                return null;
            }
            // Sorting a separate list leaves the order of cachedAds unchanged; for example weights
            // 3 (older) and 1 (newer) give the weight-1 ad, and two weight-1 ads give the older
            // one.
            Collections.sort(available);
            best = available.get(0);
        }
        // Removal happens after the lock is released, with hasUsed true for the ad being handed
        // out.
        removeAd(context, best, true);
        return best;
    }

    /**
     * 广告加载成功：放入缓存并通知监听。
     */
    @Override
    public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adObj,
                                     String adPlatform, int priority) {
        if (adObj == null) {
            return;
        }
        // The list is created on the first success and is wrapped as synchronized so that
        // getCachedAd can lock on it.
        if (cachedAds == null) {
            cachedAds = Collections.synchronizedList(new ArrayList<com.telsavio.telsavio.ad.bean.AdObject>());
        }
        // A repeated callback with the same object does not add it twice, but listeners are still
        // notified below.
        if (!cachedAds.contains(adObj)) {
            cachedAds.add(adObj);
        }
        dispatchAdLoaded(context, adObj, adPlatform, priority);
    }

    /**
     * 广告加载失败：通知监听。
     */
    @Override
    public void IoAcceptSimplified(@NonNull Context context, String adPlatform, String adUnitId, int errorCode,
                                   String errorInfo, String domain) {
        dispatchAdError(context, adPlatform, adUnitId, errorCode, errorInfo, domain);
    }
}
