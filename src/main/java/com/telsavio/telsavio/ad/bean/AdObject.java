package com.telsavio.telsavio.ad.bean;

import android.content.Context;

import java.util.UUID;

/**
 * 一个已加载的广告对象：平台 SDK 的广告（mItem）与它的广告位、权重、创建时间和缓存 id。
 *
 * @param <L> show listener type
 * @param <T> SDK ad type
 */
public abstract class AdObject<L, T> implements Comparable<AdObject> {

    public String mAdUnitId;
    public String mAdUnitName;
    public int mWeight;
    public long mCreateTime;
    public T mItem;
    public String mAdCacheId = UUID.randomUUID().toString();

    private String platformType;
    private int platformId;
    private int platformCacheType;
    private double showDelayTime;

    public abstract void setAdObject(T item, String adUnitId, String adUnitName, int weight);

    public abstract void show(Context context, String adScenes, L listener);

    /**
     * Available while an SDK ad is held. Subclasses add their platform's own checks.
     */
    public boolean isAdAvailable(Context context) {
        return mItem != null;
    }

    /**
     * Called when the ad leaves the cache, shown (hasUsed) or dropped.
     */
    public void onRemove(Context context, boolean hasUsed) {
    }

    /**
     * Milliseconds since the ad was created.
     */
    public long getCacheTime() {
        return System.currentTimeMillis() - mCreateTime;
    }

    public int getCacheTimeWithInt() {
        return (int) Math.min(Integer.MAX_VALUE, getCacheTime());
    }

    /**
     * The smaller weight first (weight 1 is the high tier "_h", 3 the low tier "_l"); equal weights
     * keep the older ad first.
     */
    @Override
    public int compareTo(AdObject o) {
        if (mWeight != o.mWeight) {
            return mWeight < o.mWeight ? -1 : 1;
        }
        return Long.compare(mCreateTime, o.mCreateTime);
    }

    public String getAdCacheId() {
        return mAdCacheId;
    }

    public void setAdCacheId(String adCacheId) {
        mAdCacheId = adCacheId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitName() {
        return mAdUnitName;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public T getItem() {
        return mItem;
    }

    public void setItem(T item) {
        mItem = item;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getPlatformCacheType() {
        return platformCacheType;
    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public double getShowDelayTime() {
        return showDelayTime;
    }

    public void setShowDelayTime(double showDelayTime) {
        this.showDelayTime = showDelayTime;
    }
}
