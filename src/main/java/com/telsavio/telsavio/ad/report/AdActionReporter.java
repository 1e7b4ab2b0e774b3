/*
 * Sends ad load and show events to Firebase Analytics. Both public entry points take the same
 * parameters and differ only in how they choose the event name. They then share one builder that
 * copies the fields into a Bundle under the AdEventNames keys. Logging stops whenever the context
 * is null or FullScreenAdReporter.PriceCoursePremature is off, so that one switch silences this
 * class together with the other reporters.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import PelraTro.AdEventNames;

/**
 * 广告事件上报：请求（10/11/12）记为 ud_ad_action_request，展示、点击、关闭、奖励（3x/4x/5x/6x）记为
 * ud_ad_action_impression，其余流程码（2x）记为 ud_ad_action_info。
 */
public class AdActionReporter {

    /**
     * Show-side event (impression, click, close, reward, or a flow step).
     */
    public static void PriceCoursePremature(Context context, int code, String adFormat, String adSource, String adPlatform,
                                            String adUnitId, String adUnitName, String adId, String adCacheId,
                                            String adCacheTime, String adScenes, int errorCode, String errorMsg) {
        // Codes below 30 go to the info event and all others to the impression event; for example
        // 25 logs ACTION_INFO, while 31 or 61 logs ACTION_IMPRESSION.
        String name = code < 30 ? AdEventNames.ACTION_INFO : AdEventNames.ACTION_IMPRESSION;
        log(context, name, code, adFormat, adSource, adPlatform, adUnitId, adUnitName, adId, adCacheId,
                adCacheTime, adScenes, errorCode, errorMsg);
    }

    /**
     * Load-side event (request, loaded, load failed).
     */
    public static void FocusHyphenDissenting(Context context, int code, String adFormat, String adSource, String adPlatform,
                                             String adUnitId, String adUnitName, String adId, String adCacheId,
                                             String adCacheTime, String adScenes, int errorCode, String errorMsg) {
        // The name is fixed to the request event whatever the code, so 10, 11 and 12 share one
        // event and are told apart only by the AD_ACTION value.
        log(context, AdEventNames.ACTION_REQUEST, code, adFormat, adSource, adPlatform, adUnitId, adUnitName, adId,
                adCacheId, adCacheTime, adScenes, errorCode, errorMsg);
    }

    private static void log(Context context, String name, int code, String adFormat, String adSource, String adPlatform,
                            String adUnitId, String adUnitName, String adId, String adCacheId, String adCacheTime,
                            String adScenes, int errorCode, String errorMsg) {
        if (context == null || !FullScreenAdReporter.PriceCoursePremature) {
            return;
        }
        Bundle bundle = new Bundle();
        // The numeric code is sent as a string.
        bundle.putString(AdEventNames.ReportKeys.AD_ACTION, String.valueOf(code));
        bundle.putString(AdEventNames.ReportKeys.AD_FORMAT, adFormat);
        bundle.putString(AdEventNames.ReportKeys.AD_SOURCE, adSource);
        bundle.putString(AdEventNames.ReportKeys.AD_PLATFORM, adPlatform);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_ID, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_NAME, adUnitName);
        bundle.putString(AdEventNames.ReportKeys.AD_ID, adId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_ID, adCacheId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, adCacheTime);
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        // -9999 (and the other negative markers) mean "no error"
        if (errorCode >= 0) {
            // An error code of 0 counts as an error and is sent; only negative codes drop the code
            // and the message, even when the message is not empty.
            bundle.putString(AdEventNames.ReportKeys.AD_ERROR_CODE, String.valueOf(errorCode));
            bundle.putString(AdEventNames.ReportKeys.AD_ERROR_MSG, errorMsg);
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
