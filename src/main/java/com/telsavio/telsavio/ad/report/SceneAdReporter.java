/*
 * Logs scene-level show requests, refused shows, app-open show events and native renders to
 * Firebase Analytics. It also keeps an in-memory map from ad unit id to the cache id of the ad
 * currently held for that unit. Every event goes through one private log method that stamps the
 * status code under AD_ACTION and skips the event when the context is null or
 * FullScreenAdReporter.PriceCoursePremature is off. The cache-id map is separate from the events:
 * callers record an id when an ad is cached, clear it when the ad leaves, and read it back with
 * getCacheId.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import PelraTro.AdEventNames;

/**
 * 场景展示请求与开屏广告的上报，并记录每个广告位当前缓存的广告 id。
 */
public class SceneAdReporter {

    /**
     * Accessed only through the synchronized static methods below, which lock the class, so
     * concurrent put, remove and get calls do not overlap.
     */
    private static final Map<String, String> sCacheIds = new HashMap<>();

    /**
     * A scene asks to show an ad of the given format.
     */
    public static void PriceCoursePremature(Context context, String adScenes, String adFormat) {
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        bundle.putString(AdEventNames.ReportKeys.AD_FORMAT, adFormat);
        // This Context overload logs a code-26 event; the two-String overload of the same name
        // records a cache id instead.
        log(context, AdEventNames.ACTION_INFO, AdEventNames.AdStatusCodes.CODE_26, bundle);
    }

    /**
     * The show was refused by a rule (interval, click or show limit, page).
     */
    public static void PageTeacherBackwards(Context context, String adFormat, String adScenes, String msg, int code) {
        refused(context, adFormat, adScenes, msg, code, AdEventNames.AdStatusCodes.CODE_27);
    }

    /**
     * No ad to show (no cache, expired).
     */
    public static void SiProblemMonochrome(Context context, String adFormat, String adScenes, String msg, int code) {
        refused(context, adFormat, adScenes, msg, code, AdEventNames.AdStatusCodes.CODE_28);
    }

    /**
     * The app came to the foreground on the given page.
     */
    public static void FocusHyphenDissenting(Context context, String page) {
        // The page name fills the scene field and the format is fixed to app open, so coming to
        // the foreground counts as a code-26 show request.
        PriceCoursePremature(context, page, AdEventNames.AdFormats.APP_OPEN);
    }

    /**
     * App-open ad shown.
     */
    public static void JalviTec(Context context, String adUnitId, String adUnitName, String page) {
        // The shown and dismissed events pass a null message, so appOpen leaves out both error
        // keys and the 0 code is never sent.
        appOpen(context, adUnitId, adUnitName, page, AdEventNames.AdStatusCodes.CODE_31, null, 0);
    }

    /**
     * App-open ad dismissed.
     */
    public static void IoAcceptSimplified(Context context, String adUnitId, String adUnitName, String page) {
        appOpen(context, adUnitId, adUnitName, page, AdEventNames.AdStatusCodes.CODE_51, null, 0);
    }

    /**
     * App-open ad failed to show.
     */
    public static void EtherLegiblePrediction(Context context, String adUnitId, String adUnitName, String page,
                                              String msg, int code) {
        appOpen(context, adUnitId, adUnitName, page, AdEventNames.AdStatusCodes.CODE_32, msg, code);
    }

    /**
     * Native ad rendered.
     */
    public static void QuataTro(String adSource, Context context, String adUnitName, String adUnitId, String adCacheId,
                                String lastAdCacheId, String cacheTime, String adScenes) {
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_SOURCE, adSource);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_NAME, adUnitName);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_ID, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_ID, adCacheId);
        // The previous cache id is sent in the AD_ID key.
        bundle.putString(AdEventNames.ReportKeys.AD_ID, lastAdCacheId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, cacheTime);
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        bundle.putString(AdEventNames.ReportKeys.AD_FORMAT, AdEventNames.AdFormats.NATIVE_ADVANCED);
        log(context, AdEventNames.ACTION_IMPRESSION, AdEventNames.AdStatusCodes.CODE_31, bundle);
    }

    /**
     * Records the cache id of the ad now held for the unit.
     */
    public static synchronized void PriceCoursePremature(String adUnitId, String adCacheId) {
        sCacheIds.put(adUnitId, adCacheId);
    }

    /**
     * The ad left the cache: forgets its id if it is still the one recorded for the unit.
     */
    public static synchronized void FieldFolateVariations(String adUnitId, String adCacheId) {
        // The entry is removed only while it still holds this ad's id. If unit U recorded "a" and
        // then "b", leaving with "a" keeps "b". A null adCacheId never removes anything.
        if (adCacheId != null && adCacheId.equals(sCacheIds.get(adUnitId))) {
            sCacheIds.remove(adUnitId);
        }
    }

    public static synchronized String getCacheId(String adUnitId) {
        // Returns null when nothing is recorded for the unit.
        return sCacheIds.get(adUnitId);
    }

    /**
     * Shared by both kinds of refusal, which differ only in the action code: 27 for a rule refusal
     * and 28 for no ad. The error fields are always included.
     */
    private static void refused(Context context, String adFormat, String adScenes, String msg, int code, int action) {
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_FORMAT, adFormat);
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        bundle.putString(AdEventNames.ReportKeys.AD_ERROR_CODE, String.valueOf(code));
        bundle.putString(AdEventNames.ReportKeys.AD_ERROR_MSG, msg);
        log(context, AdEventNames.ACTION_INFO, action, bundle);
    }

    private static void appOpen(Context context, String adUnitId, String adUnitName, String page, int action,
                                String msg, int code) {
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_FORMAT, AdEventNames.AdFormats.APP_OPEN);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_ID, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_NAME, adUnitName);
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, page);
        // A null msg marks a non-error event; when a message is present, the code is sent even if
        // it is 0.
        if (msg != null) {
            bundle.putString(AdEventNames.ReportKeys.AD_ERROR_CODE, String.valueOf(code));
            bundle.putString(AdEventNames.ReportKeys.AD_ERROR_MSG, msg);
        }
        log(context, AdEventNames.ACTION_IMPRESSION, action, bundle);
    }

    private static void log(Context context, String name, int action, Bundle bundle) {
        if (context == null || !FullScreenAdReporter.PriceCoursePremature) {
            return;
        }
        bundle.putString(AdEventNames.ReportKeys.AD_ACTION, String.valueOf(action));
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
