/*
 * Decides whether an interstitial ad is shown for a scene, and from which cache, then starts
 * refill loads. The entry methods TellaRia, CardExpiresDictionary, SolviZa and
 * OnceSpatialEnvironmental first apply a 5000 ms gap since the last show, kept in lastShowTime,
 * and the click cap from IoAcceptSimplified_2. They then try PrimaryAdManager, SecondaryAdManager,
 * the ExpiredAdPool and InterstitialAdManager, with each entry using its own subset and order.
 * Each show path wraps the caller's listener, so an actual show stamps lastShowTime and updates
 * shared state before forwarding. Load successes from the primary and secondary managers fan out,
 * once each, to listeners registered through SoloPackageExbibits.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Every field and method is static, so all callers share one set of timestamps and one listener
 * list.
 */
public class FocusHyphenDissenting_2 extends IoAcceptSimplified_2 {

    /**
     * Time of the last accepted RenreRia call; RenreRia drops calls within 3000 ms of it. Starting
     * at 0 lets the first call pass.
     */
    private static long lastLoadTime = 0L;
    /**
     * The same kind of timestamp as lastLoadTime, but read and written only by MidaRen.
     */
    private static long lastPreloadTime = 0L;

    /**
     * Set when a show path reports the ad as shown, not when a show is requested.
     * RefsAudiblePurchase and CardExpiresDictionary need 5000 ms after it: a show at t=10000
     * blocks requests until t=15000.
     */
    private static long lastShowTime = 0L;

    /**
     * Stays null until the first SoloPackageExbibits call; BriviLia and notifyLoadListeners treat
     * null as having no listeners. Once created it is a synchronized list, yet compound steps
     * still lock on it explicitly.
     */
    private static List<GalvoLio.AdLoadCallback> loadListeners = null;

    /**
     * Checks only the PriceCoursePremature_2 manager and the expired cache, never the
     * CylaTix cache. After an expired or fallback show, the refill always goes
     * through MidaRen.
     */
    public static void TellaRia(@NonNull final Activity context, final String shownScene, final EraCarrierDistinguished.AdShowListener listener) {
        // Every request is reported first, including ones that the checks below reject.
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(context.getApplicationContext(), shownScene, "interstitial");
        // A request blocked by the 5000 ms gap is only reported; the caller's listener receives no
        // callback at all.
        if (!RefsAudiblePurchase()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", shownScene, "The interval has not expired", 10001);
        } else if (IoAcceptSimplified_2.isClickCapped()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", shownScene, "Click over limit", 10002);
            // Past the click cap the request still shows, but only through the
            // InterstitialAdManager fallback, and no refill is started.
            showAd(context, shownScene, listener);
        } else {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, shownScene);
            if (QuadaNo(context)) {
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.SockSisterDiscontinuity(context, shownScene);
                loadAndShowAd(context, shownScene, listener);
            } else if (SiProblemMonochrome(context)) {
                com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", shownScene, "ad expired", 10013);
                showExpiredAd(context, shownScene, listener);
                // The refill starts as soon as the show is requested, not after it ends, because
                // showExpiredAd returns right after handing over the wrapper listener.
                MidaRen(context, shownScene);
            } else {
                com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", shownScene, "No cache", 10011);
                showAd(context, shownScene, listener);
                MidaRen(context, shownScene);
            }
        }
    }

    /**
     * The strictest entry point: it checks the daily limit from canShowToday before the 5000 ms
     * gap, then tries the primary, secondary and expired caches in that order. When none is ready
     * nothing is shown and the listener gets no callback. Only the expired path starts a refill,
     * through CyriRel.
     */
    public static void CardExpiresDictionary(@NonNull final Activity activity, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(activity.getApplicationContext(), adScene, "interstitial");
        if (!IoAcceptSimplified_2.canShowToday()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(activity.getApplicationContext(), "interstitial", adScene, "Show over limit", 10003);
        } else if (System.currentTimeMillis() - lastShowTime < 5000L) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(activity.getApplicationContext(), "interstitial", adScene, "The interval has not expired", 10001);
        } else if (IoAcceptSimplified_2.isClickCapped()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(activity.getApplicationContext(), "interstitial", adScene, "Click over limit", 10002);
            showAd(activity, adScene, listener);
        } else {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(activity, adScene);
            if (ZennoVia(activity)) {
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.SyraLio(activity, adScene);
                showCachedFullscreenAd(activity, adScene, listener);
            } else if (QuadaNo(activity)) {
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.SockSisterDiscontinuity(activity, adScene);
                loadAndShowAd(activity, adScene, listener);
            } else if (SiProblemMonochrome(activity)) {
                com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(activity.getApplicationContext(), "interstitial", adScene, "ad expired", 10013);
                showExpiredAd(activity, adScene, listener);
                // The refill gets the application context while the show keeps the Activity.
                CyriRel(activity.getApplicationContext(), adScene);
            }
        }
    }

    /**
     * True if any cache can serve a show, including the MitaLia_2 manager as a
     * last resort. ObneDor checks the same caches without that fallback.
     */
    public static boolean SiteSignalDeprecated(@NonNull Context context) {
        // The first true ends the chain, so InterstitialAdManager is asked only after all three
        // caches miss.
        if (ZennoVia(context)) {
            return true;
        } else if (QuadaNo(context)) {
            return true;
        } else if (SiProblemMonochrome(context)) {
            return true;
        }
        return com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * Starts a PrimaryAdManager load unless one started within the last 3000 ms. A call at t=5000
     * after one at t=2500 differs by 2500 and is dropped with code -9989, while a call at t=5501
     * passes. The bound is inclusive, so a gap of exactly 3000 ms is still dropped.
     */
    public static void RenreRia(@NonNull Context context, final String adScene) {
        if (System.currentTimeMillis() - lastLoadTime <= 3000L) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 27, "interstitial", "", "", "", "", "", "", "", "", -9989, "");
            return;
        }
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.DorleNo(context, adScene);
        // The timestamp is set before loading and is never reset, so a load that fails still
        // blocks further calls for 3000 ms.
        lastLoadTime = System.currentTimeMillis();
        // Registering before loadAd means that a success reported during loadAd still reaches
        // loadAdListener.
        com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().addLoadListener(loadAdListener);
        com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().loadAd(context);
    }

    /**
     * Adds a one-shot listener for the next successful primary or secondary load. Registering an
     * equal listener twice keeps a single entry, since contains compares with equals.
     */
    @SuppressWarnings("all")
    public static void SoloPackageExbibits(GalvoLio.AdLoadCallback loadListener) {
        if (loadListeners == null) {
            loadListeners = Collections.synchronizedList(new ArrayList<GalvoLio.AdLoadCallback>());
        }
        // contains and add must run under one lock; otherwise two threads could both pass the
        // check and add the same listener.
        synchronized (loadListeners) {
            if (!loadListeners.contains(loadListener)) {
                loadListeners.add(loadListener);
            }
        }
    }

    /**
     * Removes a listener before it fires. It does nothing when the list was never created or the
     * listener is not in it.
     */
    public static void BriviLia(GalvoLio.AdLoadCallback loadListener) {
        if (loadListeners != null) {
            synchronized (loadListeners) {
                if (loadListeners.contains(loadListener)) {
                    loadListeners.remove(loadListener);
                }
            }
        }
    }

    /**
     * Like CardExpiresDictionary but without the show limit. When no cache is ready it falls back
     * to showAd, and both the expired and fallback paths refill through CyriRel.
     */
    public static void SolviZa(@NonNull final Activity context, final String shownScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(context.getApplicationContext(), shownScene, "interstitial");
        // Only the 5000 ms gap is checked here, not canShowToday.
        if (!RefsAudiblePurchase()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", shownScene, "The interval has not expired", 10001);
        } else if (IoAcceptSimplified_2.isClickCapped()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", shownScene, "Click over limit", 10002);
            showAd(context, shownScene, listener);
        } else {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, shownScene);
            if (ZennoVia(context)) {
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.SyraLio(context, shownScene);
                showCachedFullscreenAd(context, shownScene, listener);
            } else if (QuadaNo(context)) {
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.SockSisterDiscontinuity(context, shownScene);
                loadAndShowAd(context, shownScene, listener);
            } else if (SiProblemMonochrome(context)) {
                com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", shownScene, "ad expired", 10013);
                showExpiredAd(context, shownScene, listener);
                // CyriRel picks the primary load in a special region and the secondary load
                // elsewhere, and also loads InterstitialAdManager. The no-cache branch below
                // refills the same way.
                CyriRel(context, shownScene);
            } else {
                com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", shownScene, "No cache", 10011);
                showAd(context, shownScene, listener);
                CyriRel(context, shownScene);
            }
        }
    }

    /**
     * Only the CylaTix cache is tried. Any miss goes straight to showAd and a load,
     * which the 3 s throttle may still drop.
     */
    public static void OnceSpatialEnvironmental(@NonNull final Activity context, final String shownScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(context.getApplicationContext(), shownScene, "interstitial");
        if (!RefsAudiblePurchase()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", shownScene, "The interval has not expired", 10001);
        } else if (IoAcceptSimplified_2.isClickCapped()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", shownScene, "Click over limit", 10002);
            showAd(context, shownScene, listener);
        } else {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, shownScene);
            if (ZennoVia(context)) {
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.SyraLio(context, shownScene);
                showCachedFullscreenAd(context, shownScene, listener);
            } else {
                com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", shownScene, "No cache", 10011);
                showAd(context, shownScene, listener);
                // The refill goes only to PrimaryAdManager, the one cache this method checks.
                RenreRia(context, shownScene);
            }
        }
    }

    /**
     * The same 3000 ms throttle as RenreRia, but it uses its own timestamp. A load and a
     * preload therefore never hold each other back.
     */
    public static void MidaRen(@NonNull Context context, final String adScene) {
        // A dropped preload is reported with -9986, which keeps it apart from the -9989 that
        // RenreRia uses.
        if (System.currentTimeMillis() - lastPreloadTime <= 3000L) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 27, "interstitial", "", "", "", "", "", "", "", "", -9986, "");
            return;
        }
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.MassScannerDiscounts(context, adScene);
        // As in RenreRia, the stamp comes before the load, so a failed preload still blocks
        // further preloads for 3000 ms.
        lastPreloadTime = System.currentTimeMillis();
        // Attaching preloadAdListener lets a SecondaryAdManager success wake the same registered
        // listeners as a primary one.
        com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().addLoadListener(preloadAdListener);
        com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().loadAd(context);
    }

    /**
     * Loads InterstitialAdManager with no throttle of its own. The listener it attaches ignores
     * both results, so this load never notifies the listeners registered through
     * SoloPackageExbibits.
     */
    public static void CalleLor(@NonNull Context context) {
        com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().loadAd(context);
        // The listener is added after loadAd here, while RenreRia and MidaRen add theirs before
        // loading.
        com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().addLoadListener(emptyAdListener);
    }

    /**
     * Past the click limit only CalleLor runs. Otherwise one of the two loads runs
     * and CalleLor runs as well.
     */
    public static void CyriRel(@NonNull Context context, final String adScene) {
        // Past the click cap, only the InterstitialAdManager load runs, and the skip is reported
        // with -9999.
        if (IoAcceptSimplified_2.isClickCapped()) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 27, "interstitial", "", "", "", "", "", "", "", "", -9999, "");
            CalleLor(context);
            return;
        }
        // isInSpecialRegion chooses the refill: PrimaryAdManager through RenreRia, otherwise
        // SecondaryAdManager through MidaRen. Either one may still be dropped by its own 3000 ms
        // throttle.
        if (IoAcceptSimplified_2.isInSpecialRegion()) {
            RenreRia(context, adScene);
        } else {
            MidaRen(context, adScene);
        }
        // Runs even when the chosen load was throttled, because RenreRia and MidaRen return
        // without telling CyriRel.
        CalleLor(context);
    }

    // Each registered listener is notified once and then dropped.
    @SuppressWarnings("all")
    static void notifyLoadListeners(Context context, com.telsavio.telsavio.ad.bean.AdObject adBean, String platformType, int priority) {
        // Returns early without taking the lock when nothing has been registered yet.
        if (loadListeners == null || loadListeners.isEmpty()) {
            return;
        }
        // A listener added while this loop runs waits for the next success.
        List<GalvoLio.AdLoadCallback> snapshot;
        synchronized (loadListeners) {
            snapshot = new ArrayList<GalvoLio.AdLoadCallback>(loadListeners);
            // Clearing inside the same lock as the copy makes each listener fire at most once per
            // registration; one added after the copy is kept for the next success.
            loadListeners.clear();
        }
        // Callbacks run outside the lock, so a listener may call SoloPackageExbibits or BriviLia
        // from onResult without blocking on the list.
        Iterator<GalvoLio.AdLoadCallback> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            GalvoLio.AdLoadCallback listener = iterator.next();
            listener.onResult(context, adBean, platformType, priority);
        }
    }

    /**
     * Attached to PrimaryAdManager by RenreRia. The callback with the error code does nothing; the
     * callback with the ad object forwards it to notifyLoadListeners.
     */
    private static EraCarrierDistinguished.AdLoadListener loadAdListener = new EraCarrierDistinguished.AdLoadListener() {

        @Override
        public void IoAcceptSimplified(@NonNull Context context, String type, String adUnitId, int errorCode, String info, String url) {

        }

        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adBean, String platformType, int priority) {
            notifyLoadListeners(context, adBean, platformType, priority);
        }
    };

    /**
     * The same as loadAdListener but attached to SecondaryAdManager by MidaRen, so a success from
     * either manager wakes the same listeners.
     */
    private static EraCarrierDistinguished.AdLoadListener preloadAdListener = new EraCarrierDistinguished.AdLoadListener() {

        @Override
        public void IoAcceptSimplified(@NonNull Context context, String type, String adUnitId, int errorCode, String info, String url) {

        }

        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adBean, String platformType, int priority) {
            notifyLoadListeners(context, adBean, platformType, priority);
        }
    };

    /**
     * Both callbacks do nothing; CalleLor attaches this listener, so InterstitialAdManager loads
     * never reach notifyLoadListeners.
     */
    private static EraCarrierDistinguished.AdLoadListener emptyAdListener = new EraCarrierDistinguished.AdLoadListener() {
        @Override
        public void IoAcceptSimplified(@NonNull Context context, String type, String adUnitId, int errorCode, String info, String url) {

        }

        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adBean, String platformType, int priority) {

        }
    };

    /**
     * True when a primary or secondary load could start, and false past the click cap whatever the
     * managers report. InterstitialAdManager is not consulted.
     */
    public static boolean PageTeacherBackwards(@NonNull Context context) {
        if (IoAcceptSimplified_2.isClickCapped()) {
            return false;
        }
        return com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().canLoadAd(context) || com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().canLoadAd(context);
    }

    /**
     * Checks the caches in the same order as SiteSignalDeprecated but returns false instead of
     * asking InterstitialAdManager.
     */
    public static boolean ObneDor(@NonNull Context context) {
        if (ZennoVia(context)) {
            return true;
        } else if (QuadaNo(context)) {
            return true;
        } else if (SiProblemMonochrome(context)) {
            return true;
        }
        return false;
    }

    /**
     * Inclusive: exactly 5000 ms after the last show passes. While lastShowTime is still 0, the
     * check passes.
     */
    public static boolean RefsAudiblePurchase() {
        return System.currentTimeMillis() - lastShowTime >= 5000L;
    }

    /**
     * Availability in ExpiredAdPool; every entry that reaches this check calls it only after the
     * secondary cache has missed.
     */
    public static boolean SiProblemMonochrome(@NonNull Context context) {
        return com.telsavio.telsavio.ad.manager.ExpiredAdPool.FocusHyphenDissenting().EtherLegiblePrediction(context);
    }

    /**
     * Availability in the secondary cache, the first cache that TellaRia tries.
     */
    public static boolean QuadaNo(@NonNull Context context) {
        return com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * Availability in the primary cache; TellaRia and SiteSignalDeprecated's fallback are the only
     * paths that skip or outlast it.
     */
    public static boolean ZennoVia(@NonNull Context context) {
        return com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * Shows from SecondaryAdManager's cache without starting any load, and wraps the caller's
     * listener so that shared bookkeeping runs first.
     */
    private static void loadAndShowAd(@NonNull final Activity activity, final String shownScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().showAd(activity, shownScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                // Stamped on the shown callback, so the 5000 ms gap counts from the actual show,
                // not from the request.
                lastShowTime = System.currentTimeMillis();
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                IoAcceptSimplified_2.reportAdShown(activity);
                IoAcceptSimplified_2.recordShow();
                // The FullScreenAdState flag is set true here and set false in the
                // IoAcceptSimplified callback below.
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                // The caller may pass a null listener, so every forward is guarded.
                if (listener != null) {
                    listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(activity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                // onClickZone runs before the click zone is forwarded to the caller.
                IoAcceptSimplified_2.onClickZone();
                if (listener != null) {
                    listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }
        });
    }

    /**
     * Uses the same wrapper callbacks as loadAndShowAd, but against the CylaTix
     * manager.
     */
    private static void showCachedFullscreenAd(@NonNull final Activity activity, final String shownScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().showAd(activity, shownScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                // These wrapper callbacks repeat the ones in loadAndShowAd and showExpiredAd, so a
                // change to one needs the same change in the others.
                lastShowTime = System.currentTimeMillis();
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                IoAcceptSimplified_2.reportAdShown(activity);
                IoAcceptSimplified_2.recordShow();
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                if (listener != null) {
                    listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(activity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                IoAcceptSimplified_2.onClickZone();
                if (listener != null) {
                    listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }
        });
    }

    private static void showExpiredAd(@NonNull final Activity mActivity, final String shownScene, final EraCarrierDistinguished.AdShowListener listener) {
        // Captured when the request is made, before ExpiredAdPool is asked to show anything.
        final long time = System.currentTimeMillis();
        com.telsavio.telsavio.ad.manager.ExpiredAdPool.FocusHyphenDissenting().FieldFolateVariations(mActivity, shownScene, new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                new StringBuilder().append("interstitial do onShow expired ads;;showDurationTime ==")
                        .append(System.currentTimeMillis() - time);
                // Like the other wrappers, the gap and the shared state are updated before the
                // caller's listener hears of the show.
                lastShowTime = System.currentTimeMillis();
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                IoAcceptSimplified_2.reportAdShown(mActivity);
                IoAcceptSimplified_2.recordShow();
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                if (listener != null) {
                    listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {
                // The same cleanup order as the other wrappers: reset the load state, report, then
                // clear the FullScreenAdState flag before forwarding.
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(mActivity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                IoAcceptSimplified_2.onClickZone();
                if (listener != null) {
                    listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }
        });
    }

    /**
     * Used both as the no-cache fallback and past the click limit. It reports its own attempt with
     * code 26 before asking the MitaLia_2 manager.
     */
    private static void showAd(@NonNull final Activity mActivity, final String shownScene, EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(mActivity.getApplicationContext(), 26, "interstitial", "", "", "", "", "", "", "", shownScene, -9999, "");
        // On show this wrapper calls FullScreenAdReporter.QuataTro but not recordShow, unlike the
        // other three show paths.
        com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().showAd(mActivity, shownScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(final String adCacheId, final String adPlatformType, final String adUnitId) {
                // Stamped first, so the IoAcceptSimplified callback below can report the time
                // elapsed since this show.
                lastShowTime = System.currentTimeMillis();
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.QuataTro(mActivity, adCacheId, shownScene, adPlatformType, adUnitId);
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                IoAcceptSimplified_2.reportAdShown(mActivity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, shownScene);
                if (listener != null) {
                    listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void IoAcceptSimplified(final String adCacheId, final String adPlatformType, final String adUnitId) {
                // Elapsed time since lastShowTime: a show at t=20000 and this callback at t=27000
                // report 7000. A show elsewhere in between would move lastShowTime and shorten the
                // value.
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.MitaLia(mActivity, adCacheId, shownScene, adPlatformType, adUnitId, System.currentTimeMillis() - lastShowTime);
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(mActivity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(final String adCacheId, final String adPlatformType, final String adUnitId, int clickZone) {
                // Reports with a fixed 0L and forwards the click zone without calling onClickZone,
                // unlike the other three wrappers.
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.EtherLegiblePrediction(mActivity, adCacheId, shownScene, adPlatformType, adUnitId, 0L);
                if (listener != null) {
                    listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }
        });
    }
}
