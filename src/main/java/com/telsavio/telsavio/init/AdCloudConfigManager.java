/*
 * Holds the ad cloud configuration as a lazily created singleton, with one copy in memory and one
 * in YoloCache under a fixed key; getAdCloudConfig() falls back from memory to the cache and then
 * to a new default object.
 */
package com.telsavio.telsavio.init;

import com.bribeza.base.cache.YoloCache;

public class AdCloudConfigManager {
    private static final String CLOUD_CONFIG_KEY = "file_key_ad_cloud_config_bean";

    private GarvaRex.AdConfig adCloudConfig;

    private AdCloudConfigManager() {
    }

    /**
     * Beans that are null or have no common cloud part are ignored, so the previous config stays
     * in place.
     */
    public void setAdCloudConfig(GarvaRex.AdConfig adCloudConfigBean) {
        if (adCloudConfigBean != null && adCloudConfigBean.getCommonAdCloud() != null) {
            adCloudConfig = adCloudConfigBean;
            YoloCache.put(CLOUD_CONFIG_KEY, adCloudConfigBean, true);
        }
    }

    /**
     * Reads only the in-memory field, so it returns 3 until a config is set here or loaded by
     * getAdCloudConfig().
     */
    public int getCloudIntValue() {
        if (adCloudConfig == null) {
            return 3;
        }
        return adCloudConfig.getAdNativeMaxCacheCount();
    }


    public GarvaRex.AdConfig getAdCloudConfig() {
        if (adCloudConfig != null && adCloudConfig.getCommonAdCloud() != null) {
            return adCloudConfig;
        }
        try {
            adCloudConfig =
                    YoloCache.get(CLOUD_CONFIG_KEY, null, GarvaRex.AdConfig.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (adCloudConfig == null) {
            adCloudConfig = new GarvaRex.AdConfig();
        }
        return adCloudConfig;
    }

    public static AdCloudConfigManager getInstance() {
        return AdCloudConfigManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AdCloudConfigManager INSTANCE = new AdCloudConfigManager();
    }
}
