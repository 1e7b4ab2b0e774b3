/*
 * Holds the ad settings that Gson fills from JSON, mapping each snake_case key to a field through
 * @SerializedName. Gson builds the object through the implicit no-argument constructor, so any key
 * missing from the JSON keeps its field initializer: 1000 and 3000 for the two timings, 2 for each
 * cache count, and null for every ad list. The list getters return the stored list itself rather
 * than a copy, so callers must handle null, and any change they make shows up in this config. Only
 * two of the three cache-count getters turn a zero into a usable value.
 */
package GarvaRex;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdConfig {
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;
    @SerializedName("common_ad_cloud")
    private ArrayList<AdItem> commonAdCloud = null;
    @SerializedName("extra_ad_cloud")
    private ArrayList<AdItem> extraAdCloud = null;
    @SerializedName("video_ad_cloud")
    private ArrayList<AdItem> videoAdCloud = null;
    @SerializedName("special_video_ad_cloud")
    private ArrayList<AdItem> specialVideoAdCloud = null;
    /**
     * The elements are SplashAd rather than AdItem, so Gson also reads each entry's skiptime and
     * countdowntime keys.
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAd> splashAdCloud = null;
    @SerializedName("native_ad_cloud")
    private ArrayList<AdItem> nativeAdCloud = null;
    @SerializedName("full_native_ad_cloud")
    private ArrayList<AdItem> fullNativeAdCloud = null;
    @SerializedName("encourage_ad_cloud")
    private ArrayList<AdItem> encourageAdCloud = null;
    @SerializedName("telsavio_push_ad_cloud")
    private ArrayList<AdItem> telsavioPushAdCloud = null;
    @SerializedName("native_telsavio_ad_cloud")
    private ArrayList<AdItem> nativeTelsavioAdCloud = null;
    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdItem> extraNativeAdCloud = null;
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;

    /**
     * The default of 2 applies only when the key is absent. An explicit 0 is later replaced by 3
     * in getAdMaxCacheCount.
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 2;
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    @SerializedName("reward_interstitial_ad_cloud")
    private ArrayList<AdItem> rewardInterstitialAdCloud = null;


    /**
     * Replaces 0 with 3 and writes it back into the field, so the change persists after the first
     * call. For example, "ad_native_max_cache_count": 0 reads as 3, while negative values pass
     * through unchanged.
     */
    public int getAdNativeMaxCacheCount() {
        if (adNativeMaxCacheCount == 0) {
            adNativeMaxCacheCount = 3;
        }
        return adNativeMaxCacheCount;
    }

    /**
     * Applies the same rule as the native count: a stored 0 becomes 3 and is kept, and any other
     * value is returned as it is.
     */
    public int getAdMaxCacheCount() {
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public void setVideoMaxCacheCount(int videoMaxCacheCount) {
        this.videoMaxCacheCount = videoMaxCacheCount;
    }

    public void setVideoAdCloud(ArrayList<AdItem> videoAdCloud) {
        this.videoAdCloud = videoAdCloud;
    }

    public void setSplashAdCloud(ArrayList<SplashAd> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    public void setExtraAdCloud(ArrayList<AdItem> extraAdCloud) {
        this.extraAdCloud = extraAdCloud;
    }

    public void setRewardInterstitialAdCloud(ArrayList<AdItem> rewardInterstitialAdCloud) {
        this.rewardInterstitialAdCloud = rewardInterstitialAdCloud;
    }

    /**
     * Storing 0 here still reads back as 3 through getAdNativeMaxCacheCount.
     */
    public void setAdNativeMaxCacheCount(int adNativeMaxCacheCount) {
        this.adNativeMaxCacheCount = adNativeMaxCacheCount;
    }

    /**
     * Returns the live list, or null when "common_ad_cloud" was absent.
     */
    public  ArrayList<AdItem> getCommonAdCloud() {
        return commonAdCloud;
    }

    public  ArrayList<AdItem> getExtraAdCloud() {
        return extraAdCloud;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public  ArrayList<AdItem> getSpecialVideoAdCloud() {
        return specialVideoAdCloud;
    }

    public void setShowFbLoadingTime(int showFBLoadingTime) {
        this.showFbLoadingTime = showFBLoadingTime;
    }

    public void setEncourageAdCloud(ArrayList<AdItem> encourageAdCloud) {
        this.encourageAdCloud = encourageAdCloud;
    }

    public void setExtraNativeAdCloud(ArrayList<AdItem> extraNativeAdCloud) {
        this.extraNativeAdCloud = extraNativeAdCloud;
    }

    public void setFullNativeAdCloud(ArrayList<AdItem> fullNativeAdCloud) {
        this.fullNativeAdCloud = fullNativeAdCloud;
    }

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    /**
     * Despite its parameter name, this setter assigns the common ad list.
     */
    public void setCommonAdCloud(ArrayList<AdItem> rewardCloud) {
        this.commonAdCloud = rewardCloud;
    }

    public void setNativeAdCloud(ArrayList<AdItem> nativeAdCloud) {
        this.nativeAdCloud = nativeAdCloud;
    }

    public ArrayList<AdItem> getNativeAdCloud() {
        return nativeAdCloud;
    }

    public ArrayList<AdItem> getNativeTelsavioAdCloud() {
        return nativeTelsavioAdCloud;
    }

    public ArrayList<AdItem> getVideoAdCloud() {
        return videoAdCloud;
    }

    public ArrayList<AdItem> getRewardInterstitialAdCloud() {
        return rewardInterstitialAdCloud;
    }

    public ArrayList<AdItem> getExtraNativeAdCloud() {
        return extraNativeAdCloud;
    }

    public void setAdMaxCacheCount(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    public ArrayList<AdItem> getTelsavioPushAdCloud() {
        return telsavioPushAdCloud;
    }

    /**
     * Unlike the other two cache counts, no substitution is made here, so a 0 from the JSON is
     * returned as 0.
     */
    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public ArrayList<SplashAd> getSplashAdCloud() {
        return splashAdCloud;
    }

    public ArrayList<AdItem> getFullNativeAdCloud() {
        return fullNativeAdCloud;
    }

    public ArrayList<AdItem> getEncourageAdCloud() {
        return encourageAdCloud;
    }

    public void setSpecialVideoAdCloud(ArrayList<AdItem> specialVideoAdCloud) {
        this.specialVideoAdCloud = specialVideoAdCloud;
    }

    public void setTelsavioPushAdCloud(ArrayList<AdItem> telsavioPushAdCloud) {
        this.telsavioPushAdCloud = telsavioPushAdCloud;
    }

    public void setNativeTelsavioAdCloud(ArrayList<AdItem> nativeTelsavioAdCloud) {
        this.nativeTelsavioAdCloud = nativeTelsavioAdCloud;
    }
}
