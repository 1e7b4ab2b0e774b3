/*
 * Logs full-screen ad show, click, close, show-failure and reward events, plus the scene funnel
 * steps, to Firebase Analytics. Ad events start from a common bundle of cache id, scene, unit name
 * and unit id, then add their own fields. They pass through one private log method that stamps the
 * status code under AD_ACTION and drops the event when the context is null or PriceCoursePremature
 * is off. Show and click can each log a second event under an app-chosen name, and close can log a
 * lifetime-value event carrying the count of shows recorded so far. PriceCoursePremature is also
 * read by the other reporters in this package.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import PelraTro.AdEventNames;

/**
 * 全屏广告的展示、点击、关闭、失败、奖励上报，以及场景漏斗（进入场景、命中缓存、发起加载）上报。
 * The app's own event names for show, click and LTV are set through AdConfigStore.setReportKeys.
 */
public class FullScreenAdReporter {

    /**
     * Reporting on/off (AdConfigStore.setReportAdAvailable).
     */
    public static boolean PriceCoursePremature = true;
    /**
     * App event name logged for every show; empty = none.
     */
    public static String SiteSignalDeprecated = "";
    /**
     * App event name logged for every click; empty = none.
     */
    public static String PageTeacherBackwards = "";
    /**
     * App event name logged once per show for lifetime value; empty = none.
     */
    public static String SiProblemMonochrome = "";

    /**
     * Funnel step names, sent in the AD_SOURCE key of a code-25 info event rather than as separate
     * event names.
     */
    private static final String STEP_SCENE = "scene";
    private static final String STEP_CACHE_FULLSCREEN = "cache_fullscreen";
    private static final String STEP_CACHE_INTERSTITIAL = "cache_interstitial";
    private static final String STEP_LOAD = "load";
    private static final String STEP_PRELOAD = "preload";

    /**
     * Shown.
     */
    public static void SiteSignalDeprecated(Context context, String adCacheId, String adScenes, String adUnitName,
                                            String adUnitId, long cacheTime) {
        Bundle bundle = adBundle(adCacheId, adScenes, adUnitName, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, String.valueOf(cacheTime));
        log(context, AdEventNames.ACTION_IMPRESSION, AdEventNames.AdStatusCodes.CODE_31, bundle);
        // The app event gets a fresh bundle, so it carries the four common keys and the action
        // code but not the cache time.
        if (!TextUtils.isEmpty(SiteSignalDeprecated)) {
            log(context, SiteSignalDeprecated, AdEventNames.AdStatusCodes.CODE_31, adBundle(adCacheId, adScenes, adUnitName, adUnitId));
        }
    }

    /**
     * Shown by the fallback manager.
     */
    public static void QuataTro(Context context, String adCacheId, String adScenes, String adPlatformType, String adUnitId) {
        // The platform type is reported in the unit-name slot, and the cache time as 0.
        SiteSignalDeprecated(context, adCacheId, adScenes, adPlatformType, adUnitId, 0L);
    }

    /**
     * One more show for the lifetime value event.
     */
    public static void SiProblemMonochrome() {
        // Only this call raises the count; reporting a show does not, so callers must call it for
        // each show they want counted.
        sShowCount++;
    }

    /**
     * The count lives in memory only and starts from 0 in each process.
     */
    private static int sShowCount = 0;

    public static int getShowCount() {
        return sShowCount;
    }

    /**
     * Closed after showTime ms on screen.
     */
    public static void MitaLia(Context context, String adCacheId, String adScenes, String adUnitName, String adUnitId,
                               long showTime) {
        Bundle bundle = adBundle(adCacheId, adScenes, adUnitName, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_SHOW_TIME, String.valueOf(showTime));
        log(context, AdEventNames.ACTION_IMPRESSION, AdEventNames.AdStatusCodes.CODE_51, bundle);
        // The lifetime-value event bypasses log, so it checks the same context and switch
        // conditions itself and carries no AD_ACTION key. Its VALUE is the current show count, for
        // example 4 after four SiProblemMonochrome() calls. It fires on every close, not on every
        // show.
        if (!TextUtils.isEmpty(SiProblemMonochrome) && context != null && PriceCoursePremature) {
            Bundle ltv = new Bundle();
            ltv.putLong(AdEventNames.ReportKeys.VALUE, sShowCount);
            FirebaseAnalytics.getInstance(context).logEvent(SiProblemMonochrome, ltv);
        }
    }

    /**
     * Clicked.
     */
    public static void EtherLegiblePrediction(Context context, String adCacheId, String adScenes, String adUnitName,
                                              String adUnitId, long cacheTime) {
        Bundle bundle = adBundle(adCacheId, adScenes, adUnitName, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, String.valueOf(cacheTime));
        log(context, AdEventNames.ACTION_IMPRESSION, AdEventNames.AdStatusCodes.CODE_41, bundle);
        // As with shows, the app click event gets only the common keys and the action code.
        if (!TextUtils.isEmpty(PageTeacherBackwards)) {
            log(context, PageTeacherBackwards, AdEventNames.AdStatusCodes.CODE_41, adBundle(adCacheId, adScenes, adUnitName, adUnitId));
        }
    }

    /**
     * Could not be shown.
     */
    public static void PageTeacherBackwards(Context context, String adCacheId, String adScenes, String adUnitName,
                                            String adUnitId, long cacheTime, int errorCode, String errorMsg) {
        Bundle bundle = adBundle(adCacheId, adScenes, adUnitName, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, String.valueOf(cacheTime));
        // Unlike AdActionReporter, this method always sends the error code and message, whatever
        // the sign of errorCode.
        bundle.putString(AdEventNames.ReportKeys.AD_ERROR_CODE, String.valueOf(errorCode));
        bundle.putString(AdEventNames.ReportKeys.AD_ERROR_MSG, errorMsg);
        log(context, AdEventNames.ACTION_IMPRESSION, AdEventNames.AdStatusCodes.CODE_32, bundle);
    }

    /**
     * Rewarded video watched to the end.
     */
    public static void RefsAudiblePurchase(Context context, String adCacheId, String adScenes, String adUnitName,
                                           String adUnitId, long cacheTime) {
        Bundle bundle = adBundle(adCacheId, adScenes, adUnitName, adUnitId);
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_TIME, String.valueOf(cacheTime));
        // Reward completion has no app-named companion event.
        log(context, AdEventNames.ACTION_IMPRESSION, AdEventNames.AdStatusCodes.CODE_61, bundle);
    }

    /**
     * A scene asked for an ad.
     */
    public static void GarvoBex(Context context, String adScenes) {
        step(context, adScenes, STEP_SCENE);
    }

    /**
     * The scene is served from the full-screen cache.
     */
    public static void SyraLio(Context context, String adScenes) {
        step(context, adScenes, STEP_CACHE_FULLSCREEN);
    }

    /**
     * The scene is served from the interstitial cache.
     */
    public static void SockSisterDiscontinuity(Context context, String adScenes) {
        step(context, adScenes, STEP_CACHE_INTERSTITIAL);
    }

    /**
     * A load was started for the scene.
     */
    public static void DorleNo(Context context, String adScenes) {
        step(context, adScenes, STEP_LOAD);
    }

    /**
     * A preload was started for the scene.
     */
    public static void MassScannerDiscounts(Context context, String adScenes) {
        step(context, adScenes, STEP_PRELOAD);
    }

    /**
     * Every step logs the same info event with code 25; the step name and the scene are its only
     * fields.
     */
    private static void step(Context context, String adScenes, String step) {
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        bundle.putString(AdEventNames.ReportKeys.AD_SOURCE, step);
        log(context, AdEventNames.ACTION_INFO, AdEventNames.AdStatusCodes.CODE_25, bundle);
    }

    /**
     * A new bundle is returned on each call because log adds a key to the bundle it is given.
     */
    private static Bundle adBundle(String adCacheId, String adScenes, String adUnitName, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString(AdEventNames.ReportKeys.AD_CACHE_ID, adCacheId);
        bundle.putString(AdEventNames.ReportKeys.AD_SCENES, adScenes);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_NAME, adUnitName);
        bundle.putString(AdEventNames.ReportKeys.AD_UNIT_ID, adUnitId);
        return bundle;
    }

    private static void log(Context context, String name, int code, Bundle bundle) {
        if (context == null || !PriceCoursePremature) {
            return;
        }
        // The code is added last, so it replaces any AD_ACTION value a caller may have put in the
        // bundle.
        bundle.putString(AdEventNames.ReportKeys.AD_ACTION, String.valueOf(code));
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
