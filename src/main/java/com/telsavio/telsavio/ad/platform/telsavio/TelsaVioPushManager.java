/*
 * Keeps the in-house push ads in memory in one shared instance and records, per platform id and ad
 * id, the last show time and the show and click counts in YoloCache. Beans come from updateConfig
 * or from a remote fetch, which also caches its response under CONFIG_CACHE_KEY. When memory is
 * empty they can also come from that cache. Sense configs map a platform id to ad ids and weights
 * for getBeansForPlatform, and isAllowed combines the stored time and counts to decide whether an
 * ad may still be used.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.ad.report.AdActionReporter;
import com.telsavio.telsavio.cache.AdCacheKeys;
import com.bribeza.base.cache.YoloCache;
import com.telsavio.telsavio.server.CreativesResponse;
import com.telsavio.telsavio.util.ImagePreloader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelsaVioPushManager {
    private static final String CONFIG_CACHE_KEY = "file_key_telsavio_push_local_config" ;
    /**
     * Created in the constructor and wrapped by Collections.synchronizedList; loadBeans hands out
     * this list itself, not a copy.
     */
    private List<TelsaVioPushBean> pushBeans;
    private List<TelsavioSenseConfigBean> senseConfigs;
    /**
     * Set by fetchRemoteConfig and cleared in its onComplete; while it is set, further calls to
     * fetchRemoteConfig return at once.
     */
    private boolean isFetching;
    private EraCarrierDistinguished.AdShowListener showListener;


    /**
     * Stores the current time first, then raises the show count by one; isAllowed reads both
     * values.
     */
    public void recordShow(String key) {
        saveLastShowTime(key);
        incrementCount(key, AdConstants.SHOW_COUNT_SUFFIX);
    }

    /**
     * A key that was never shown reads 0 as its last time and passes any small delay. With
     * delayMinutes 1.5 the wait is 90,000 ms, and the check needs strictly more than that.
     */
    public boolean isDelayPassed(String key, double delayMinutes) {
        long lastTime = YoloCache.getLong(AdCacheKeys.LAST_LOAD_TIME_PREFIX + key + AdConstants.LAST_SHOW_TIME_SUFFIX, 0L);
        long delayMs = (long) (delayMinutes * 60_000);
        return System.currentTimeMillis() - lastTime > delayMs;
    }
    public int getShowCount(String key) {
        return YoloCache.getInt(AdCacheKeys.LAST_LOAD_TIME_PREFIX + key + AdConstants.SHOW_COUNT_SUFFIX, 0);
    }
    private int getClickCount(String key) {
        return YoloCache.getInt(AdCacheKeys.LAST_LOAD_TIME_PREFIX + key + AdConstants.CLICK_COUNT_SUFFIX, 0);
    }

    /**
     * Raises the stored click count for the key by one, the same way recordShow raises the show
     * count.
     */
    public void prepareClickKey(String key) {
        incrementCount(key, AdConstants.CLICK_COUNT_SUFFIX);
    }

    /**
     * Joins the platform id and ad id with an underscore: 3 and "abc" give "3_abc".
     */
    public String buildKey(int platformId, String adId) {
        return platformId + "_" + adId;
    }

    public static synchronized TelsaVioPushManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public void updateConfig(GarvaRex.TelsaVioConfig telsavioPushConfigBean) {
        // The list is cleared and refilled in place, so code already holding it sees the new
        // beans; sense configs below are handled the same way.
        synchronized (pushBeans) {
            if(pushBeans != null) {
                pushBeans.clear();
            }else{
                pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
            }
            if(telsavioPushConfigBean != null && telsavioPushConfigBean.getPushConfig() != null) {
                pushBeans.addAll(telsavioPushConfigBean.getPushConfig());
            }
        }

        synchronized (senseConfigs) {
            if(senseConfigs != null) {
                senseConfigs.clear();
            }else {
                senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
            }
            if(telsavioPushConfigBean != null && telsavioPushConfigBean.getSenseConfig() != null) {
                senseConfigs.addAll(telsavioPushConfigBean.getSenseConfig());
            }
        }
    }

    /**
     * Walks the platform configs in order and, for each one, every bean whose cid equals its ad
     * id. The result therefore follows config order, and a bean matched by two configs appears
     * twice. The config weight is written onto the shared bean object itself.
     */
    public List<TelsaVioPushBean> getBeansForPlatform(int platformId) {
        List<TelsaVioPlatformConfig> platformConfigs = findPlatformConfigs(platformId);
        if(platformConfigs == null || platformConfigs.size() == 0){
            return null;
        }
        List<TelsaVioPushBean> pushBeans2 = new ArrayList<>();
        synchronized (pushBeans) {
            if (pushBeans == null || pushBeans.size() == 0) {
                return null;
            }
            for (int i = 0; i < platformConfigs.size(); i++) {
                for(int j = 0; j < pushBeans.size(); j++) {
                    TelsaVioPushBean telsaVioPushBean = pushBeans.get(j);
                    if(platformConfigs.get(i).getAdId().equals(telsaVioPushBean.getCid())) {
                        telsaVioPushBean.setWeight(platformConfigs.get(i).getWeight());
                        pushBeans2.add(telsaVioPushBean);
                    }
                }
            }
        }
        return pushBeans2;
    }

    /**
     * Returns the configs of the first sense entry with this platform id, or null when no entry
     * matches.
     */
    private List<TelsaVioPlatformConfig> findPlatformConfigs(int platformId) {
        synchronized (senseConfigs) {
            if(senseConfigs == null){
                return null;
            }
            List<TelsaVioPlatformConfig> platformConfigs = null;
            for(TelsavioSenseConfigBean senseConfig : senseConfigs) {
                if(senseConfig.getPlatformId() == platformId) {
                    platformConfigs = senseConfig.getPlafromConfigs();
                    break;
                }
            }
            return platformConfigs;
        }
    }

    /**
     * Reads, adds one and writes back, taking a missing count as 0: a key at 2 becomes 3.
     */
    private void incrementCount(String key, String suffix) {
        String countKey = AdCacheKeys.LAST_LOAD_TIME_PREFIX + key + suffix;
        YoloCache.put(countKey, YoloCache.getInt(countKey, 0) + 1);
    }

    private void saveLastShowTime(String key) {
        YoloCache.put(AdCacheKeys.LAST_LOAD_TIME_PREFIX + key + AdConstants.LAST_SHOW_TIME_SUFFIX, System.currentTimeMillis());
    }


    private TelsaVioPushManager() {
        pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
        senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
    }

    /**
     * Asks the ad server for creatives with count "10". A good result replaces the in-memory beans
     * and is cached for loadBeans to fall back on.
     */
    public void fetchRemoteConfig(Context context) {
        if (isFetching) return;
        isFetching = true;
        AdActionReporter.FocusHyphenDissenting(
                context,
                10,
                "internal_ad",
                "telsavio",
                "telsavio",
                "",
                "",
                "",
                "",
                "",
                "",
                -9999,
                "");
        Map<String, String> params = new HashMap<>();
        params.put("count", "10");
        com.telsavio.telsavio.server.AdServerClient.getInstance().sendRequest(context, TorchClosestTerminated.AdServerProtocol.creativesPath, params,
                new com.bribeza.base.task.OnTaskCompleteListener<CreativesResponse>() {
                    @Override
                    public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<CreativesResponse> task) {
                        // Cleared before the result is checked, so a failed response still lets
                        // the next fetch run.
                        isFetching = false;
                        // Success needs EtherLegiblePrediction() to be true and a non-empty
                        // creatives list in FocusHyphenDissenting(). An empty list goes to the
                        // else branch and leaves pushBeans unchanged.
                        if(task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null && task.FocusHyphenDissenting().creatives != null && task.FocusHyphenDissenting().creatives.size() > 0) {
                            AdActionReporter.FocusHyphenDissenting(
                                    context,
                                    11,
                                    "internal_ad",
                                    "telsavio",
                                    "telsavio",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    -9999,
                                    "");
                            CreativesResponse pushConfig = task.FocusHyphenDissenting();
                            // Clearing and then adding keeps the same list object that loadBeans
                            // hands out, so callers holding it see the new creatives.
                            pushBeans.clear();
                            pushBeans.addAll(pushConfig.creatives);
                            // 缓存配置到本地
                            YoloCache.put(
                                    CONFIG_CACHE_KEY,
                                    task.FocusHyphenDissenting(),
                                    true
                            );
                        }else{
                            AdActionReporter.FocusHyphenDissenting(
                                    context,
                                    12,
                                    "internal_ad",
                                    "telsavio",
                                    "telsavio",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    task.PriceCoursePremature(),
                                    task.IoAcceptSimplified());
                        }
                    }
                });
    }

    /**
     * Returns the live list when it has beans. Otherwise it starts a fetch, fills the list from
     * the cached response if that response has creatives, and returns the list, which may still be
     * empty.
     */
    public List<TelsaVioPushBean> loadBeans(Context context) {
        if(pushBeans != null && pushBeans.size() > 0){
            return pushBeans;
        }
        fetchRemoteConfig(context);
        CreativesResponse pushConfig = YoloCache.get(CONFIG_CACHE_KEY, null, CreativesResponse.class);
        if(pushConfig != null && pushConfig.creatives != null && pushConfig.creatives.size() > 0) {
            pushBeans.addAll(pushConfig.creatives);
        }
        return pushBeans;
    }

    /**
     * Checks three things in order: the delay since the last show, then the show count, then the
     * click count, each against its limit. With maxShowCount 2 and one recorded show, 1 < 2
     * passes; after a second show, the check fails.
     */
    public boolean isAllowed(int platformId, String cid, double delayMinutes, int maxShowCount, int maxClickCount) {
        String key = buildKey(platformId, cid);
        if (!isDelayPassed(key, delayMinutes)) {
            return false;
        }
        int showCount = getShowCount(key);
        if (showCount >= maxShowCount) {
            return false;
        }
        int clickCount = getClickCount(key);
        if(clickCount >= maxClickCount){
            return false;
        }
        return true;
    }


    public void preloadLogos(Context context) {
        if(pushBeans == null || pushBeans.size() == 0) {
            return;
        }
        // Iterates over a copy so the loop never walks the shared list while other code changes
        // it.
        for(TelsaVioPushBean pushBean : new ArrayList<>(pushBeans)) {
            ImagePreloader.preload(context, pushBean.getLogoUrl(), true);
        }
    }


    public void setShowListener(EraCarrierDistinguished.AdShowListener listener) {
        this.showListener = listener;
    }

    public EraCarrierDistinguished.AdShowListener getShowListener() {
        return showListener;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first used, which happens in getInstance.
     */
    private static class InstanceHolder {
        private static final TelsaVioPushManager INSTANCE = new TelsaVioPushManager();
    }
}
