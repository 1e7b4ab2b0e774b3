/*
 * Static setup point for the ad library: it keeps process-wide settings such as the cache
 * lifetime, ad availability, GAID and display choices, and writes others into static fields of the
 * reporting, app info and server protocol classes. setAdConfig() hands the cloud config to
 * AdCloudConfigManager and stores a converted pub id.
 */
package com.telsavio.telsavio.init;

import TorchClosestTerminated.AdAppInfo;

import android.text.TextUtils;

import androidx.annotation.RawRes;
import androidx.lifecycle.MutableLiveData;

import com.telsavio.telsavio.ad.report.SisterAdReport;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.bribeza.base.cache.YoloCache;

public class AdConfigStore {

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final long DEFAULT_CACHE_AVAILABLE_TIME = 60 * 60 * 1000;

    private static long admobCacheAvailableTime = DEFAULT_CACHE_AVAILABLE_TIME;

    private static MutableLiveData<GarvaRex.AdConfig> adConfigLiveData;

    public static long getAdmobCacheAvailableTime() {
        // Any value below 1, such as 0 or a negative number from the setter, is replaced by the
        // one-hour default and stored.
        if (admobCacheAvailableTime < 1) {
            admobCacheAvailableTime = DEFAULT_CACHE_AVAILABLE_TIME;
        }
        return admobCacheAvailableTime;
    }

    public static void setAdmobCacheAvailableTime(long sAdmobCacheAvailableTime) {
        admobCacheAvailableTime = sAdmobCacheAvailableTime;
    }

    /**
     * Stays true until setAdAvailable() is called.
     */
    private static boolean adAvailable = true;

    public static String admobPubIdValue = "";

    public static void setReportKeys(String adShowKey, String adClickKey, String adLtvKey) {
        FullScreenAdReporter.SiteSignalDeprecated = adShowKey;
        FullScreenAdReporter.PageTeacherBackwards = adClickKey;
        FullScreenAdReporter.SiProblemMonochrome = adLtvKey;
    }

    public static void setReportAdAvailable(boolean reportAdAvailable) {
        FullScreenAdReporter.PriceCoursePremature = reportAdAvailable;
    }

    public static MutableLiveData<GarvaRex.AdConfig> getAdConfigLiveData() {
        // Created on the first call; every later call returns that same instance.
        if (adConfigLiveData == null) {
            adConfigLiveData = new MutableLiveData<>();
        }
        return adConfigLiveData;
    }

    public static String getGaid() {
        // Reads YoloCache only while the field is null or empty, so an empty cached value is read
        // again on each call.
        if (TextUtils.isEmpty(gaid)) {
            gaid = YoloCache.getString(
                    "base_storage_common_gaid", "");
        }
        return gaid;
    }
    private static String gaid;

    public static void setGaid(String mGaid) {
        gaid = mGaid;
    }


    /**
     * Channel, name, package and version fields are always overwritten, while the HMAC key, token
     * and raw resource change only when given non-empty or non-zero, so earlier values are kept
     * otherwise.
     */
    public static void setAppInfo(String channel, String appName, String appPkgName,
                                  String versionName, int versionCode, String hMacKey, String tokenValue, @RawRes int rawRes) {
        AdAppInfo.channel = channel;
        AdAppInfo.appName = appName;
        AdAppInfo.packageName = appPkgName;
        AdAppInfo.versionName = versionName;
        AdAppInfo.versionCode = versionCode;
        if (!TextUtils.isEmpty(hMacKey)) {
            TorchClosestTerminated.AdServerProtocol.hmacKey = hMacKey;
        }

        if (!TextUtils.isEmpty(tokenValue)) {
            TorchClosestTerminated.AdServerProtocol.token = tokenValue;
        }

        if (rawRes != 0) {
            TorchClosestTerminated.AdServerProtocol.keyResource = rawRes;
        }
    }

    public static void setAdConfig(GarvaRex.AdConfig adConfigBean, String admobPubId) {
        // The id is checked before anything is stored, so an empty id leaves both the cloud config
        // and the pub id unchanged.
        if (TextUtils.isEmpty(admobPubId)) {
            throw new IllegalStateException("Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }
        AdCloudConfigManager.getInstance().setAdCloudConfig(adConfigBean);
        // The stored value is the result of IoAcceptSimplified_2.PriceCoursePremature, not the id
        // as passed in.
        admobPubIdValue = com.telsavio.telsavio.util.IoAcceptSimplified_2.PriceCoursePremature(admobPubId);
    }

    public static void setDisplayChoices(int displayChoices) {
        AdConfigStore.displayChoices = displayChoices;
    }

    public static int displayChoices;

    public static void reportInstall(com.telsavio.telsavio.server.AdReportInstallInfo installBean) {
        com.telsavio.telsavio.server.AdServerClient.getInstance().setInstallInfo(installBean);
    }

    public static boolean isAdAvailable() {
        return adAvailable;
    }

    public static void ensurePushConfig(GarvaRex.TelsaVioConfig telsavioPushConfigBean) {
        if (telsavioPushConfigBean == null) {
            new GarvaRex.TelsaVioConfig();
        }
    }

    public static void setAdAvailable(boolean available) {
        adAvailable = available;
    }

    public static String getAdmobPubIdValue() {
        return admobPubIdValue;
    }


    public static void setSisterAdAvailable(boolean available) {
        SisterAdReport.enabled = available;
    }
}
