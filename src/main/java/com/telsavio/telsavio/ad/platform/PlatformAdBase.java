/*
 * Abstract base for each ad platform loader, holding the per-unit settings a manager assigns
 * through setters: platform type, unit id, platform id, cache type, weight, load delay and show
 * delay. Subclasses supply getPlatformType, getUnitId and the three-argument loadAd. Every other
 * load variant funnels into that method, passing an empty scene string when none is given. The
 * load delay is stored in seconds and read back in milliseconds.
 */
package com.telsavio.telsavio.ad.platform;

import EraCarrierDistinguished.AdRequestListener;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 各个平台广告的基类
 */
public abstract class PlatformAdBase<T extends com.telsavio.telsavio.ad.bean.AdObject> {

    // 平台类型
    protected String platformType;
    // 单个广告位的标识
    protected String unitId;
    // 广告平台标识
    protected int platformId;
    // 广告缓存方式
    private int platformCacheType;
    // 该广告位的缓存时间
    protected long cacheTime;
    // 广告调用延迟时间，默认 0(单位秒)
    private int loadAdDelayTime;
    // 广告展示延迟时间，默认 0
    private double showDelayTime;
    // 权重
    protected int weight;

    public void setShowDelayTime(double showDelayTime) {
        this.showDelayTime = showDelayTime;
    }

    public double getShowDelayTime() {
        return showDelayTime;
    }

    public abstract String getPlatformType();

    public abstract String getUnitId();

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param listener 回调函数
     * @param adScenes 广告位置，event
     */
    public abstract void loadAd(@NonNull final Context context,
                                final EraCarrierDistinguished.AdLoadListener listener,
                                String adScenes);

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param listener 回调函数
     */
    public void loadAd(@NonNull final Context context,
                       final EraCarrierDistinguished.AdLoadListener listener) {

        // Delegates with an empty scene string, so subclasses see "" rather than null when no
        // scene is given.
        this.loadAd(context, listener, "");
    }

    public void setLoadAdDelayTime(int loadAdDelayTime) {
        this.loadAdDelayTime = loadAdDelayTime;
    }

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param listener 回调函数
     * @param adScenes 广告位置，event
     */
    public void loadAdWithScenes(@NonNull final Context context,
                                 final EraCarrierDistinguished.AdLoadListener listener,
                                 String adScenes) {
        // Behaves exactly like the three-argument loadAd and adds nothing of its own.
        this.loadAd(context, listener, adScenes);
    }

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param listener 回调函数
     */
    public void loadAdNoScenes(@NonNull final Context context,
                               final EraCarrierDistinguished.AdLoadListener listener) {
        // Same result as the two-argument loadAd.
        this.loadAd(context, listener, "");
    }

    public int getLoadAdDelayMillis() {
        // Converts the stored seconds to milliseconds, e.g. a delay of 3 gives 3000; the int
        // multiplication overflows for delays above about 2,147,483 seconds.
        return loadAdDelayTime * 1000;
    }

    public void setRequestListener(AdRequestListener listener) {

    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getPlatformCacheType() {
        return platformCacheType;
    }

    public int getWeight() {
        return weight;
    }
}
