/*
 * Keeps the shared state for one ad scene: platform loaders built from cloud config for the scene
 * code given to the constructor, a cache of loaded ad objects, and a set of load listeners.
 * Subclasses supply createAdPlatform, loadAd and getCachedAd. canLoadAd gates a load on the global
 * availability flag, a platform list, at least 500 ms since lastLoadTime and the cache limit, and
 * drops expired ads while it counts. Load results go to every listener through dispatchAdLoaded
 * and dispatchAdError. refreshAdPlatforms later swaps in a new platform list and keeps the
 * instances whose unit id is unchanged.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAdManager<T extends com.telsavio.telsavio.ad.bean.AdObject> {
    /**
     * May stay null until a subclass fills it, so readers check for null or empty first; pruning
     * and removal lock on this list itself.
     */
    public List<com.telsavio.telsavio.ad.bean.AdObject> cachedAds;//已缓存广告
    /**
     * Epoch milliseconds of the last load start; canLoadAd only reads it, so the 500 ms spacing
     * depends on the loading code setting it, as PreloadAdManager does. It starts at 0, so the
     * first check passes.
     */
    long lastLoadTime;
    /**
     * Created lazily by addLoadListener as a synchronized list, so it is null until the first
     * listener is added.
     */
    public List<EraCarrierDistinguished.AdLoadListener> loadListeners;//广告的加载状态监听
    List<com.telsavio.telsavio.ad.platform.PlatformAdBase> adPlatforms;//平台
    private int adSceneType;

    /**
     * initAdPlatforms runs inside this constructor, so a subclass's createAdPlatform executes
     * before that subclass's own field initializers and constructor body.
     */
    BaseAdManager(int adsSceneType) {
        this.adSceneType = adsSceneType;
        initAdPlatforms();
    }

    //=================================获取广告===============================//

    /**
     * 是否缓存满了
     */
    private boolean isCacheFull(Context context) {
        // Besides answering, this prunes the cache: each unavailable ad gets onRemove(context,
        // false) and leaves the list. Only available ads with platform cache type 100001 count
        // toward the limit.
        if (cachedAds == null || cachedAds.size() == 0) {
            return false;
        }
        synchronized (cachedAds) {
            Iterator<com.telsavio.telsavio.ad.bean.AdObject> iterator = cachedAds.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                com.telsavio.telsavio.ad.bean.AdObject currentAd = iterator.next();
                if (!currentAd.isAdAvailable(context)) {
                    currentAd.onRemove(context, false);
                    iterator.remove();
                    continue;
                }
                if (currentAd.getPlatformCacheType() != 100001) {
                    //非常驻缓存大小
                    continue;
                }
                count++;
            }
            // Example: cache size 2, three available ads, one with type 100001 and two with
            // another type, gives count 1, so the cache is not full.
            return count >= getCacheSize();
        }
    }

    /**
     * 对展示对象进行展示
     *
     * @param activityContext 广告的页面上下文
     */
    public void showAd(@NonNull Context activityContext, String adWhat, EraCarrierDistinguished.AdShowListener listener) {
        // When the global flag is off or no cached ad is available, this returns without calling
        // the listener.
        if (!com.telsavio.telsavio.init.AdConfigStore.isAdAvailable()) {
            return;
        }
        T adCachedBean = getCachedAd(activityContext);
        if (adCachedBean != null) {
            adCachedBean.show(activityContext, adWhat, listener);
        }
    }


    void dispatchAdLoaded(Context context, com.telsavio.telsavio.ad.bean.AdObject adObj, String adPlatform,
                          int priority) {
        if (loadListeners == null) {
            return;
        }
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // does not disturb the loop.
        List<EraCarrierDistinguished.AdLoadListener> listenerList = new CopyOnWriteArrayList<>(loadListeners);
        for (EraCarrierDistinguished.AdLoadListener listener : listenerList) {
            listener.PriceCoursePremature(context, adObj, adPlatform, priority);
        }
    }

    void dispatchAdError(Context context, String adPlatform, String adPlatformId, int errorCode,
                         String errorInfo, String domain) {
        if (loadListeners == null) {
            return;
        }
        List<EraCarrierDistinguished.AdLoadListener> listenerList = new CopyOnWriteArrayList<>(loadListeners);
        for (EraCarrierDistinguished.AdLoadListener listener : listenerList) {
            listener.IoAcceptSimplified(context, adPlatform, adPlatformId, errorCode, errorInfo,
                    domain);
        }
    }

    /**
     * Subclasses return null when nothing can be shown; every caller here checks for null.
     */
    abstract public T getCachedAd(@NonNull Context context);


    //=================================移除广告===============================//


    public void removeAd(Context context, com.telsavio.telsavio.ad.bean.AdObject adObj, boolean isUseToShow) {
        // onRemove runs before the list removal with isUseToShow passed through. It runs whenever
        // the cache is non-empty, even if adObj is not in it.
        if (cachedAds != null && cachedAds.size() != 0) {
            synchronized (cachedAds) {
                if (cachedAds.size() > 0) {
                    adObj.onRemove(context, isUseToShow);
                    cachedAds.remove(adObj);
                }
            }
        }
    }

    /**
     * Unavailable ads found before the first available one are removed with onRemove(false). The
     * walk stops at the first available ad, so later entries are not checked. Unlike isCacheFull
     * it takes no lock.
     */
    public boolean hasAvailableAd(@NonNull Context context) {
        if (cachedAds == null || cachedAds.size() == 0) {
            return false;
        }
        Iterator<com.telsavio.telsavio.ad.bean.AdObject> iterator = cachedAds.iterator();
        while (iterator.hasNext()) {
            com.telsavio.telsavio.ad.bean.AdObject currentAd = iterator.next();
            if (!currentAd.isAdAvailable(context)) {
                currentAd.onRemove(context, false);
                iterator.remove();
                continue;
            }
            return true;
        }
        return false;
    }

    abstract public void loadAd(@NonNull Context context);

    /**
     * Checks run in order: global flag, platform list, time spacing, then cache fullness, which
     * also prunes expired ads. Example: lastLoadTime 10 000 and now 10 300 give a difference of
     * 300 < 500, so it refuses. This method does not update lastLoadTime.
     */
    public boolean canLoadAd(Context context) {
        if (!com.telsavio.telsavio.init.AdConfigStore.isAdAvailable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName()).append(" oadAd not Available").append(" with TelsavioLibSdk.isAdAvailable is false");
            return false;
        }

        if (adPlatforms == null || adPlatforms.size() == 0) {
            // Retries the build when the config was missing at construction time and has arrived
            // since.
            initAdPlatforms();
        }

        if (adPlatforms == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName()).append(" oadAd not Available").append(" with AdPlatformList is null");
            return false;
        }

        long currentLoadTime = System.currentTimeMillis();
        long dirValue = currentLoadTime - lastLoadTime;
        if (dirValue < 500L) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName()).append(" loadAd not Available").append(" with request ad frequently");
            return false;
        }

        if (isCacheFull(context)) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName()).append(" oadAd not Available").append(" isOutCacheSize");
            return false;
        }
        return true;
    }


    /**
     * Duplicates are ignored. The lazy creation happens before the lock is taken.
     */
    public void addLoadListener(EraCarrierDistinguished.AdLoadListener loadListener) {
        if (loadListeners == null) {
            loadListeners = Collections.synchronizedList(new ArrayList<>());
        }
        synchronized (loadListeners) {
            if (loadListeners.contains(loadListener)) {
                return;
            }
            loadListeners.add(loadListener);
        }
    }


    public void removeLoadListener(EraCarrierDistinguished.AdLoadListener loadListener) {
        if (loadListeners == null) {
            return;
        }
        synchronized (loadListeners) {
            if (loadListeners.contains(loadListener)) {
                loadListeners.remove(loadListener);
            }
        }
    }

    /**
     * Returns null for a meta this scene does not support; both list builders skip null results.
     */
    public abstract com.telsavio.telsavio.ad.platform.PlatformAdBase createAdPlatform(GarvaRex.AdItem adPlatformMeta);


    /**
     * Limit used by isCacheFull; NativeAdManager overrides it with a native-specific count.
     */
    public int getCacheSize() {
        return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getAdMaxCacheCount();
    }

    /**
     * Returns null when the cloud config is absent or the scene code matches no case. Most cases
     * return the config's own list.
     */
    public List<GarvaRex.AdItem> getAdPlatformMetas(int adsSceneType) {
        if (com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig() == null) {
            return null;
        }
        switch (adsSceneType) {
            case 100000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getCommonAdCloud();
            case 110000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getVideoAdCloud();
            case 140000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getFullNativeAdCloud();
            case 150000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getSpecialVideoAdCloud();
            case 200000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getExtraAdCloud();
            case 300000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getEncourageAdCloud();
            case 400000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getNativeAdCloud();
            case 500000:
                List<? extends GarvaRex.AdItem> splashAds = com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getSplashAdCloud();
                // The splash getter yields List<? extends AdItem>, which cannot be returned as
                // List<AdItem> directly, so it is copied into a new list.
                return splashAds == null ? null : new ArrayList<GarvaRex.AdItem>(splashAds);
            case 700000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getExtraNativeAdCloud();
            case 900000:
                return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getRewardInterstitialAdCloud();
            default:
                return null;
        }
    }

    /**
     * An absent or empty config list leaves the current platforms untouched. For each old
     * platform, the first new one with an equal unit id is replaced by the old instance, which
     * moves to the end. Example: old [A(u1), B(u2)] and new [A'(u1), C(u3)] become [C, A] with
     * sameCount 1, which is neither list's size, so the list is replaced.
     */
    public void refreshAdPlatforms() {
        List<GarvaRex.AdItem> list = getAdPlatformMetas(adSceneType);
        if (list == null || list.size() == 0) {
            return;
        }
        ArrayList<com.telsavio.telsavio.ad.platform.PlatformAdBase> newAdPlatformList = new ArrayList<>();
        for (GarvaRex.AdItem adPlatformMeta : list) {
            com.telsavio.telsavio.ad.platform.PlatformAdBase adPlatform1 = createAdPlatform(adPlatformMeta);
            if (adPlatform1 != null && !newAdPlatformList.contains(adPlatform1)) {
                newAdPlatformList.add(adPlatform1);
            }
        }
        // keep existing platform instances whose key matches a new one
        int sameCount = 0;
        for (com.telsavio.telsavio.ad.platform.PlatformAdBase oldPlatform : adPlatforms) {
            for (com.telsavio.telsavio.ad.platform.PlatformAdBase newPlatform : newAdPlatformList) {
                if (newPlatform.getUnitId().equals(oldPlatform.getUnitId())) {
                    // The break right after this removal is required: continuing the for-each over
                    // a modified ArrayList would throw ConcurrentModificationException.
                    newAdPlatformList.remove(newPlatform);
                    newAdPlatformList.add(oldPlatform);
                    sameCount++;
                    break;
                }
            }
        }
        // Every old platform matched and the sizes are equal, so the existing list is kept as is.
        if (sameCount == newAdPlatformList.size() && sameCount == adPlatforms.size()) {
            return;
        }
        // Contents are replaced in place, so anything holding the adPlatforms reference sees the
        // new platforms.
        adPlatforms.clear();
        adPlatforms.addAll(newAdPlatformList);
    }

    /**
     * Does nothing when platforms already exist. Otherwise adPlatforms is assigned a fresh list
     * before the config lookup, so it is non-null afterwards even when the config is missing.
     * contains relies on PlatformAdBase equality to drop duplicates.
     */
    public void initAdPlatforms() {
        if (adPlatforms != null && adPlatforms.size() != 0) {
            return;
        }
        adPlatforms = new CopyOnWriteArrayList<>();
        //初始化Ad
        List<GarvaRex.AdItem> list = getAdPlatformMetas(adSceneType);
        if (list == null || list.size() == 0) {
            return;
        }
        for (GarvaRex.AdItem adPlatformMeta : list) {
            com.telsavio.telsavio.ad.platform.PlatformAdBase adPlatform1 = createAdPlatform(adPlatformMeta);
            if (adPlatform1 != null && !adPlatforms.contains(adPlatform1)) {
                adPlatforms.add(adPlatform1);
            }
        }
    }
}
