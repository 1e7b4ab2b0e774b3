/*
 * Cache manager that takes its cache limit from the cloud config's video max cache count; all
 * loading and caching is inherited.
 */
package com.telsavio.telsavio.ad.manager;

/**
 * 激励视频广告管理器的基类：缓存上限取视频广告的配置。
 */
public abstract class BaseRewardAdManager extends CachedAdManager {

    BaseRewardAdManager(int adsSceneType) {
        super(adsSceneType);
    }

    @Override
    public int getCacheSize() {
        return com.telsavio.telsavio.init.AdCloudConfigManager.getInstance().getAdCloudConfig().getVideoMaxCacheCount();
    }
}
