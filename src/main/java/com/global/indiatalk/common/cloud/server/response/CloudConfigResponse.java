/*
 * Holds the server's cloud config as a cache bean, with each JSON key bound to a field through
 * Gson's @SerializedName. Some getters supply fallbacks when the payload lacks a value. Three list
 * getters create the list on first access and store it in the field, so repeated calls return the
 * same mutable instance. Two numeric getters treat 0 as unset. The other getters and setters pass
 * fields through unchanged, so those values can be null or 0.
 */
package com.global.indiatalk.common.cloud.server.response;

import RenveVex.AdConfig;
import VellaLor.GameInfo;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.global.indiatalk.base.cache.BaseCacheBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CloudConfigResponse extends BaseCacheBean {
    /**
     * Equals 3,600,000 ms. getCloudUpdateDelayMs falls back to this when the stored delay is 0.
     */
    private static final long CLOUD_UPDATE_TIME_INTERVAL_IN_MS = 60 * 60 * 1000; // 1 小时

    @SerializedName("link_url")
    private String mUpdateLinkUrl;

    @SerializedName("spin_credit_conf")
    private List<Integer> mSpinCreditConf = null;

    @SerializedName("force_update_desc")
    private List<String> mForceUpdateDescList;

    @SerializedName("suggest_update_desc")
    private List<String> mSuggestUpdateDescList;

    @SerializedName("force_update")
    private int mForceVersion;

    @SerializedName("suggest_update")
    private int mSuggestVersion;

    @SerializedName("update_title")
    private String mUpdateTitle;

    @SerializedName("cloud_update_delay")
    private long mCloudUpdateDelayMs;

    @SerializedName("credit_play")
    private String mCreditPlay;

    @SerializedName("credit_feed")
    private String mCreditFeed;

    @SerializedName("credit_clean")
    private String mCreditClean;

    @SerializedName("credit_invite_limit")
    private long mCreditInviteLimit;

    @SerializedName("point_task_info")
    private List<Pair<Integer, Integer>> mPointTaskInfo;

    @SerializedName("game_list_entrance")
    private List<GameInfo> mGameEntranceBeans;

    @SerializedName("hot_regions")
    private List<String> mHotRegionCodes;

    @SerializedName("ad_config")
    private AdConfig mAbTalkAdCloudConfigBean;

    @SerializedName("sipservers")
    private List<String> mSipServers;

    @SerializedName("purchase_show_web")
    private boolean isPurchaseShowWeb;

    public List<GameInfo> getGameEntranceBeans() {
        // A null field, whether never supplied or set to null, becomes an empty list kept in the
        // field, so entries a caller adds stay in this bean.
        if (mGameEntranceBeans == null) {
            mGameEntranceBeans = new ArrayList<>();
        }
        return mGameEntranceBeans;
    }

    @NonNull
    public List<String> getHotRegionCodes() {
        // Lazy creation is what keeps the @NonNull promise even when the key is missing from the
        // payload.
        if (mHotRegionCodes == null) {
            mHotRegionCodes = new ArrayList<>();
        }
        return mHotRegionCodes;
    }

    public List<Pair<Integer, Integer>> getPointTaskInfo() {
        // Only null triggers the four default pairs. An empty list from the server is returned as
        // is, unlike in getSpinCreditConf.
        if (mPointTaskInfo == null) {
            mPointTaskInfo = new ArrayList<>();
            mPointTaskInfo.add(new Pair<>(3, 100));
            mPointTaskInfo.add(new Pair<>(20, 200));
            mPointTaskInfo.add(new Pair<>(35, 500));
            mPointTaskInfo.add(new Pair<>(40, 700));
        }
        return mPointTaskInfo;
    }

    public List<Integer> getSpinCreditConf() {
        // Both null and empty lists are replaced, so an empty server list still yields the
        // defaults. The eight values, including 0 and -9999, are stored in this fixed order.
        if (mSpinCreditConf == null || mSpinCreditConf.size() == 0) {
            mSpinCreditConf = new ArrayList<>();
            mSpinCreditConf.add(80);
            mSpinCreditConf.add(100);
            mSpinCreditConf.add(0);
            mSpinCreditConf.add(150);
            mSpinCreditConf.add(50);
            mSpinCreditConf.add(-9999);
            mSpinCreditConf.add(200);
            mSpinCreditConf.add(999);
        }
        return mSpinCreditConf;
    }

    public long getCloudUpdateDelayMs() {
        // A payload of 0 or a missing key gives 3,600,000, while 300000 gives 300000. A negative
        // value passes through unchanged.
        return mCloudUpdateDelayMs == 0 ? CLOUD_UPDATE_TIME_INTERVAL_IN_MS : mCloudUpdateDelayMs;
    }

    public String getCreditClean() {
        return mCreditClean;
    }

    public String getCreditFeed() {
        return mCreditFeed;
    }

    public long getCreditInviteLimit() {
        // Uses the same 0-as-unset rule, with a fallback of 50 * 1000 = 50,000.
        return mCreditInviteLimit == 0 ? 50 * 1000 : mCreditInviteLimit;
    }

    public String getCreditPlay() {
        return mCreditPlay;
    }

    public List<String> getForceUpdateDescList() {
        // No default is applied, so this is null when the key is absent.
        return mForceUpdateDescList;
    }

    public int getForceVersion() {
        return mForceVersion;
    }

    public List<String> getSipServers() {
        // Returns null when the payload has no sipservers key.
        return mSipServers;
    }

    public List<String> getSuggestUpdateDescList() {
        return mSuggestUpdateDescList;
    }

    public int getSuggestVersion() {
        return mSuggestVersion;
    }

    /**
     * Returns the value mapped from the ad_config key.
     */
    public AdConfig getTouchAdCloudConfigBean() {
        return mAbTalkAdCloudConfigBean;
    }

    public String getUpdateLinkUrl() {
        return mUpdateLinkUrl;
    }

    public String getUpdateTitle() {
        return mUpdateTitle;
    }

    public boolean isPurchaseShowWeb() {
        return isPurchaseShowWeb;
    }

    /**
     * Setting 0 makes the getter report the one-hour fallback instead.
     */
    public void setCloudUpdateDelayMs(long cloudUpdateDelayMs) {
        mCloudUpdateDelayMs = cloudUpdateDelayMs;
    }

    public void setCreditClean(String creditClean) {
        mCreditClean = creditClean;
    }

    public void setCreditFeed(String creditFeed) {
        mCreditFeed = creditFeed;
    }

    public void setCreditInviteLimit(long creditInviteLimit) {
        mCreditInviteLimit = creditInviteLimit;
    }

    public void setCreditPlay(String creditPlay) {
        mCreditPlay = creditPlay;
    }

    public void setForceUpdateDescList(List<String> forceUpdateDescList) {
        mForceUpdateDescList = forceUpdateDescList;
    }

    public void setForceVersion(int forceVersion) {
        mForceVersion = forceVersion;
    }

    public void setGameEntranceBeans(List<GameInfo> gameEntranceBeans) {
        mGameEntranceBeans = gameEntranceBeans;
    }

    /**
     * The annotation is not enforced here. If null is passed, the next getHotRegionCodes call
     * replaces it with an empty list.
     */
    public void setHotRegionCodes(@NonNull List<String> hotRegionCodes) {
        mHotRegionCodes = hotRegionCodes;
    }

    public void setPurchaseShowWeb(boolean purchaseShowWeb) {
        isPurchaseShowWeb = purchaseShowWeb;
    }

    public void setSipServers(List<String> sipServers) {
        mSipServers = sipServers;
    }

    /**
     * Setting null or an empty list makes the next getSpinCreditConf call restore the eight
     * defaults.
     */
    public void setSpinCreditConf(List<Integer> spinCreditConf) {
        mSpinCreditConf = spinCreditConf;
    }

    public void setSuggestUpdateDescList(List<String> suggestUpdateDescList) {
        mSuggestUpdateDescList = suggestUpdateDescList;
    }

    public void setSuggestVersion(int suggestVersion) {
        mSuggestVersion = suggestVersion;
    }

    public void setTouchAdCloudConfigBean(AdConfig abTalkAdCloudConfigBean) {
        mAbTalkAdCloudConfigBean = abTalkAdCloudConfigBean;
    }

    public void setUpdateLinkUrl(String updateLinkUrl) {
        mUpdateLinkUrl = updateLinkUrl;
    }

    public void setUpdateTitle(String updateTitle) {
        mUpdateTitle = updateTitle;
    }
}
