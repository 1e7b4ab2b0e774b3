/*
 * Reports paid ad revenue to Firebase Analytics as an impression event. Four public methods, one
 * per ad format, fix the format name and forward to a shared builder. The builder converts the SDK
 * value from micros to currency units and adds the response id when one is given. Nothing is
 * logged when the context or value is null, or when FullScreenAdReporter.PriceCoursePremature is
 * off.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import PelraTro.AdEventNames;

/**
 * 广告收益（paid event）上报：金额按 SDK 的微单位换算成货币单位。
 */
public class AdRevenueReporter {

    /**
     * App-open ad revenue.
     */
    public static void reportAppOpenRevenue(String adSource, Context context, String adUnitId, String adScenes,
                                            String adUnitName, AdValue adValue, ResponseInfo responseInfo, String adCacheId) {
        // App-open revenue carries no cache time, so an empty string is sent for it.
        paid(context, AdEventNames.AdFormats.APP_OPEN, adSource, adUnitId, adScenes, adUnitName, adCacheId, "",
                adValue, responseInfo);
    }

    /**
     * Interstitial ad revenue.
     */
    public static void reportInterstitialRevenue(String adSource, Context context, String adUnitId, String adScenes, String adUnitName,
                                String adCacheId, String cacheTime, AdValue adValue, ResponseInfo responseInfo) {
        paid(context, AdEventNames.AdFormats.INTERSTITIAL, adSource, adUnitId, adScenes, adUnitName, adCacheId,
                cacheTime, adValue, responseInfo);
    }

    /**
     * Native ad revenue.
     */
    public static void reportNativeRevenue(String adSource, Context context, String adUnitId, String adScenes, String adUnitName,
                               String adCacheId, String cacheTime, AdValue adValue, ResponseInfo responseInfo) {
        paid(context, AdEventNames.AdFormats.NATIVE_ADVANCED, adSource, adUnitId, adScenes, adUnitName, adCacheId,
                cacheTime, adValue, responseInfo);
    }

    /**
     * Banner ad revenue.
     */
    public static void reportBannerRevenue(Context context, String adUnitId, String adScenes, String adUnitName,
                                             String adSource, AdValue adValue, ResponseInfo responseInfo) {
        // Banner revenue has neither a cache id nor a cache time, so both go out as empty strings.
        // The argument order here differs from the other methods, with the context first.
        paid(context, AdEventNames.AdFormats.BANNER, adSource, adUnitId, adScenes, adUnitName, "", "", adValue,
                responseInfo);
    }

    private static void paid(Context context, String adFormat, String adSource, String adUnitId, String adScenes,
                             String adUnitName, String adCacheId, String cacheTime, AdValue adValue,
                             ResponseInfo responseInfo) {
        // A null AdValue is dropped silently, since every revenue field comes from it.
        if (context == null || adValue == null || !FullScreenAdReporter.PriceCoursePremature) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_FORMAT, adFormat);
        bundle.putString(AdEventNames.ReportKeys.AD_SOURCE, adSource);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_ID, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_NAME, adUnitName);
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_ID, adCacheId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, cacheTime);
        bundle.putString(AdEventNames.ReportKeys.CURRENCY, adValue.getCurrencyCode());
        // getValueMicros returns a long in millionths of the currency unit. Dividing by 1000000.0
        // forces floating-point division, so 1,250,000 micros becomes 1.25 rather than the integer
        // 1.
        bundle.putDouble(AdEventNames.ReportKeys.VALUE, adValue.getValueMicros() / 1000000.0);
        // The precision type is sent as the SDK's integer constant.
        bundle.putInt(AdEventNames.ReportKeys.PRECISION, adValue.getPrecisionType());
        // Without a ResponseInfo the AD_ID key is simply absent.
        if (responseInfo != null) {
            bundle.putString(AdEventNames.ReportKeys.AD_ID, responseInfo.getResponseId());
        }
        // Revenue uses the same event name as the show events of AdActionReporter and
        // FullScreenAdReporter, but unlike them it carries no AD_ACTION key.
        FirebaseAnalytics.getInstance(context).logEvent(AdEventNames.ACTION_IMPRESSION, bundle);
    }
}
