/*
 * Holds the ad settings that Gson fills from the JSON keys named in @SerializedName: per-placement
 * lists of ad platform entries, push and display configs, and timing and cache limits. Keys absent
 * from the JSON leave the field initializers in place, so lists stay null and the numbers keep
 * their defaults. Getters hand out the stored lists themselves, and setters replace them with the
 * caller's reference. getAdMaxCacheCount is the only accessor that rewrites its field, turning a
 * stored 0 into 3.
 */
package RenveVex;

import GarvaRex.SplashAd;
import GarvaRex.AdItem;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置
 */

public class AdConfig {
    /**
     * Defaults to 1000 when the key is absent; its getter and setter pass the value through as
     * given.
     */
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;
    //积分墙平台配置
    @SerializedName("credit_ad_cloud")
    private ArrayList<AdItem> creditAdCloud = null;
    //通话引导页广告平台配置
    @SerializedName("call_ad_cloud")
    private ArrayList<AdItem> callAdCloud = null;
    //视频广告平台配置
    @SerializedName("video_ad_cloud")
    private ArrayList<AdItem> videoAdCloud = null;
    //特殊视频广告平台配置
    @SerializedName("special_video_ad_cloud")
    private ArrayList<AdItem> specialVideoAdCloud = null;
    //迅DX推送广告平台配置
    @SerializedName("telsavio_push_ad_cloud")
    private ArrayList<AdItem> telsavioPushAdCloud = null;
    //游戏视频广告平台配置
    @SerializedName("game_video_ad_cloud")
    private ArrayList<AdItem> gameVideoAdCloud = null;
    //动画视频广告平台配置
    @SerializedName("spin_video_ad_cloud")
    private ArrayList<AdItem> spinVideoAdCloud = null;
    //游戏界面插屏广告平台配置
    @SerializedName("game_ad_cloud")
    private ArrayList<AdItem> gameAdCloud = null;
    //动画界面插屏广告平台配置
    @SerializedName("spin_ad_cloud")
    private ArrayList<AdItem> spinAdCloud = null;
    //开屏广告平台配置
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAd> splashAdCloud = null;
    //基础功能原生广告平台配置
    @SerializedName("native_ad_cloud")
    private ArrayList<AdItem> nativeAdCloud = null;
    //各个特殊原生广告平台配置
    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdItem> extraNativeAdCloud = null;
    //短视频原生广告平台配置
    @SerializedName("short_video_ad_cloud")
    private ArrayList<AdItem> shortVideoAdCloud = null;
    //短视频插屏广告平台配置
    @SerializedName("short_ad_i_cloud")
    private ArrayList<AdItem> shortAdCloud = null;
    //鼓励下载平台配置
    @SerializedName("encourage_ad_cloud")
    private ArrayList<AdItem> encourageAdCloud = null;
    //迅DX推送配置
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;
    //迅DX正常展示广告配置
    @SerializedName("telsavio_show_config")
    private List<TelsaVioPushBean> telsavioShowConfig = null;
    //fb广告启动加载时间 默认3s
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;
    //各缓池 插屏广告等默认2
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    // 播放视频广告等默认2
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    /**
     * A stored 0, whether from an explicit 0 in the JSON or from setAdMaxCacheCount(0), is
     * replaced by 3 and written back, so every later read returns 3. Because the initializer is 2,
     * an absent key gives 2 while an explicit 0 gives 3. Negative values are not guarded and pass
     * through unchanged.
     */
    public int getAdMaxCacheCount() {
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public void setCreditAdCloud(ArrayList<AdItem> creditAdCloud) {
        this.creditAdCloud = creditAdCloud;
    }

    public void setShortAdCloud(ArrayList<AdItem> shortAdCloud) {
        this.shortAdCloud = shortAdCloud;
    }

    public void setGameVideoAdCloud(ArrayList<AdItem> gameVideoAdCloud) {
        this.gameVideoAdCloud = gameVideoAdCloud;
    }

    /**
     * Neither this setter nor getAdShowMinDelayTime clamps or converts the value.
     */
    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public void setExtraNativeAdCloud(ArrayList<AdItem> extraNativeAdCloud) {
        this.extraNativeAdCloud = extraNativeAdCloud;
    }

    public void setAppPushConfig(List<TelsaVioPushBean> appPushConfig) {
        this.appPushConfig = appPushConfig;
    }

    /**
     * Reads telsavioShowConfig ("telsavio_show_config") under a different name. setShowConfigBeans
     * writes the same field.
     */
    public List<TelsaVioPushBean> getShowConfigBeans() {
        return telsavioShowConfig;
    }

    public ArrayList<AdItem> getVideoAdCloud() {
        return videoAdCloud;
    }

    public ArrayList<AdItem> getCallAdCloud() {
        return callAdCloud;
    }

    /**
     * Returns 3000 when the key was absent; no lower bound is applied, so 0 or a negative value
     * reaches the caller as is.
     */
    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public void setShowFbLoadingTime(int showFbLoadingTime) {
        this.showFbLoadingTime = showFbLoadingTime;
    }

    public void setShortVideoAdCloud(ArrayList<AdItem> shortVideoAdCloud) {
        this.shortVideoAdCloud = shortVideoAdCloud;
    }

    /**
     * Accepts any int; a 0 stored here is later turned into 3 by getAdMaxCacheCount.
     */
    public void setAdMaxCacheCount(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    public void setCallAdCloud(ArrayList<AdItem> callAdCloud) {
        this.callAdCloud = callAdCloud;
    }

    public void setVideoAdCloud(ArrayList<AdItem> videoAdCloud) {
        this.videoAdCloud = videoAdCloud;
    }

    /**
     * Has the same element type as getShowConfigBeans but reads the separate app_push_config list.
     */
    public List<TelsaVioPushBean> getAppPushConfig() {
        return appPushConfig;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public ArrayList<AdItem> getTelsavioPushAdCloud() {
        return telsavioPushAdCloud;
    }

    public ArrayList<AdItem> getGameAdCloud() {
        return gameAdCloud;
    }

    public void setTelsavioPushAdCloud(ArrayList<AdItem> telsavioPushAdCloud) {
        this.telsavioPushAdCloud = telsavioPushAdCloud;
    }

    /**
     * Stores any int; unlike the ad pool count, no zero fallback is applied when this value is
     * read.
     */
    public void setVideoMaxCacheCount(int videoMaxCacheCount) {
        this.videoMaxCacheCount = videoMaxCacheCount;
    }

    public void setEncourageAdCloud(ArrayList<AdItem> encourageAdCloud) {
        this.encourageAdCloud = encourageAdCloud;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getSplashAdCloud.
     */
    public void setSplashAdCloud(ArrayList<SplashAd> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    public void setNativeAdCloud(ArrayList<AdItem> nativeAdCloud) {
        this.nativeAdCloud = nativeAdCloud;
    }

    public void setSpinVideoAdCloud(ArrayList<AdItem> spinVideoAdCloud) {
        this.spinVideoAdCloud = spinVideoAdCloud;
    }

    public void setSpinAdCloud(ArrayList<AdItem> spinAdCloud) {
        this.spinAdCloud = spinAdCloud;
    }

    public void setGameAdCloud(ArrayList<AdItem> gameAdCloud) {
        this.gameAdCloud = gameAdCloud;
    }

    public void setSpecialVideoAdCloud(ArrayList<AdItem> specialVideoAdCloud) {
        this.specialVideoAdCloud = specialVideoAdCloud;
    }

    public void setShowConfigBeans(List<TelsaVioPushBean> telsaVioConfigBeans) {
        this.telsavioShowConfig = telsaVioConfigBeans;
    }

    public ArrayList<AdItem> getSpecialVideoAdCloud() {
        return specialVideoAdCloud;
    }

    public ArrayList<AdItem> getGameVideoAdCloud() {
        return gameVideoAdCloud;
    }

    public ArrayList<AdItem> getSpinVideoAdCloud() {
        return spinVideoAdCloud;
    }

    public ArrayList<AdItem> getSpinAdCloud() {
        return spinAdCloud;
    }

    /**
     * This is the only list whose elements are SplashAd rather than
     * AdItem.
     */
    public ArrayList<SplashAd> getSplashAdCloud() {
        return splashAdCloud;
    }

    public ArrayList<AdItem> getNativeAdCloud() {
        return nativeAdCloud;
    }

    public ArrayList<AdItem> getExtraNativeAdCloud() {
        return extraNativeAdCloud;
    }

    public ArrayList<AdItem> getShortVideoAdCloud() {
        return shortVideoAdCloud;
    }

    /**
     * Backs the short_ad_i_cloud key, whose name differs from the field and accessor names.
     */
    public ArrayList<AdItem> getShortAdCloud() {
        return shortAdCloud;
    }

    public ArrayList<AdItem> getEncourageAdCloud() {
        return encourageAdCloud;
    }

    public ArrayList<AdItem> getCreditAdCloud() {
        return creditAdCloud;
    }

    /**
     * Returns the stored value unchanged, so a 0 from the JSON or from the setter stays 0.
     */
    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }
}
