/*
 * Shows full-screen ads for a named scene and keeps their sources loaded, using only static
 * methods and static state. A show request is reported and then checked against a daily test, a
 * 5000 ms gap since lastShowTime and a click test. It is then served from the first source that
 * has an ad: PrimaryAdManager, SecondaryAdManager, then ExpiredAdPool. InterstitialAdManager is
 * used instead when clicks are capped and, in SolviZa, when nothing is cached. Every show callback
 * stamps lastShowTime, which the next request's gap check reads. Primary and secondary loads are
 * throttled to one per 3000 ms each, and their results go once to each listener registered through
 * SoloPackageExbibits.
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
 * 插屏广告
 */
public class EtherLegiblePrediction_2 extends IoAcceptSimplified_2 {
    /**
     * Wall-clock milliseconds of the last ad shown by any source. It is 0 until the first show, so
     * the first gap check passes. It is read by the gap checks and by the elapsed time passed to
     * FullScreenAdReporter.MitaLia in showFromManager.
     */
    private static long lastShowTime;
    /**
     * This holds one-shot listeners, which CylaTix drops after notifying them.
     */
    private static List<GalvoLio.AdLoadCallback> loadListeners;
    /**
     * Time the last primary load was started by RenreRia. A call within 3000 ms of it is reported
     * with code -9989 and skipped.
     */
    private static long lastCharValuesTime;
    /**
     * Time the last secondary load was started by MidaRen. A call within 3000 ms of it is reported
     * with code -9986 and skipped.
     */
    private static long lastFullMetricTime;

    // forwards primary load results to the registered load listeners
    private static EraCarrierDistinguished.AdLoadListener charValuesListener = new EraCarrierDistinguished.AdLoadListener() {
        // Primary load failures are ignored, so registered load listeners hear only of successes
        // and stay registered after a failure.
        @Override
        public void IoAcceptSimplified(@NonNull Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {

        }

        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adItem, String platformType, int priority) {
            // Hands the loaded ad to CylaTix, which notifies and then removes each registered load
            // listener.
            EtherLegiblePrediction_2.CylaTix(context, adItem, platformType, priority);
        }
    };
    // forwards secondary load results to the registered load listeners
    private static EraCarrierDistinguished.AdLoadListener fullMetricListener = new EraCarrierDistinguished.AdLoadListener() {
        // As with the primary listener, secondary failures are dropped here.
        @Override
        public void IoAcceptSimplified(@NonNull Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {

        }

        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adItem, String platformType, int priority) {
            // Secondary successes reach the same one-shot list as primary ones, so a listener
            // receives only whichever result arrives first.
            EtherLegiblePrediction_2.CylaTix(context, adItem, platformType, priority);
        }
    };

    /**
     * Both callbacks are empty. Results from the MitaLia_2 manager never reach the
     * load listeners.
     */
    private static EraCarrierDistinguished.AdLoadListener chapterListener = new EraCarrierDistinguished.AdLoadListener() {
        @Override
        public void IoAcceptSimplified(@NonNull Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {

        }

        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adItem, String platformType, int priority) {

        }
    };

    /**
     * Shows one ad for adScene and makes no fallback show when the caches are empty. Every path
     * first reports the request and then any rejection with its code: 10003 for the daily check,
     * 10001 for the gap, 10002 for clicks.
     */
    public static void CardExpiresDictionary(@NonNull final Activity context, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(context.getApplicationContext(), adScene, "interstitial");
        // Checked before the gap, so a day over its limit is reported as 10003 even if the last
        // show was recent.
        if (!canShowToday()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", adScene, "Show over limit", 10003);
            return;
        }

        // Example: with lastShowTime 1000, a call at 4500 gives 3500 < 5000 and is rejected. At
        // 6000 the gap is exactly 5000 and passes, the same boundary RefsAudiblePurchase uses.
        long timeClap = System.currentTimeMillis() - lastShowTime;
        if (timeClap < 5000) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", adScene, "The interval has not expired", 10001);
            return;
        }
        // Past the click check the call is still not dropped. It is reported as 10002 and then
        // served only through the MitaLia_2 manager, skipping the primary,
        // secondary and expired sources.
        if (isClickCapped()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", adScene, "Click over limit", 10002);
            showFromManager(context, adScene, listener);
            return;
        }
        // Reported before a source is chosen, so the attempt is counted even when no source turns
        // out to have an ad.
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, adScene);
        // Sources are tried in this order: primary cache, secondary cache, expired ad. If none has
        // an ad, this method shows nothing and starts no reload. SolviZa instead
        // falls back to showFromManager and reloads.
        if (ZennoVia(context)) {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.SyraLio(context, adScene);
            showFromPrimaryManager(context, adScene, listener);
        } else if (QuadaNo(context)) {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.SockSisterDiscontinuity(context, adScene);
            showFromSecondaryManager(context, adScene, listener);
        } else if (SiProblemMonochrome(context)) {

            com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", adScene, "ad expired", 10013);
            showExpiredAd(context, adScene, listener);
            // Only the expired-ad branch starts a fresh load here. The primary and secondary
            // branches show from their caches without reloading.
            CyriRel(context.getApplicationContext(), adScene);
        }

    }

    /**
     * Uses the same click gate and source order as CardExpiresDictionary, with two differences.
     * There is no daily check, and the gap check goes through RefsAudiblePurchase.
     */
    public static void SolviZa(@NonNull final Activity context, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(context.getApplicationContext(), adScene, "interstitial");
        // Rejections here use code 10001, just as the inline gap check in CardExpiresDictionary
        // does.
        if (!RefsAudiblePurchase()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", adScene, "The interval has not expired", 10001);
            return;
        }
        if (isClickCapped()) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.PageTeacherBackwards(context.getApplicationContext(), "interstitial", adScene, "Click over limit", 10002);
            showFromManager(context, adScene, listener);
            return;
        }
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, adScene);
        if (ZennoVia(context)) {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.SyraLio(context, adScene);
            showFromPrimaryManager(context, adScene, listener);
        } else if (QuadaNo(context)) {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.SockSisterDiscontinuity(context, adScene);
            showFromSecondaryManager(context, adScene, listener);
        } else if (SiProblemMonochrome(context)) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", adScene, "ad expired", 10013);
            showExpiredAd(context, adScene, listener);
            CyriRel(context, adScene);
        } else {
            //没缓存
            com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(context.getApplicationContext(), "interstitial", adScene, "No cache", 10011);
            showFromManager(context, adScene, listener);
            // When nothing is cached, this shows through the MitaLia_2 manager and
            // starts a reload.
            CyriRel(context, adScene);
        }
    }

    /**
     * Starts a primary load unless one started within the last 3000 ms. The window is inclusive,
     * so a call exactly 3000 ms later is still skipped.
     */
    public static void RenreRia(@NonNull Context context, final String adScene) {
        long timeClap = System.currentTimeMillis() - lastCharValuesTime;
        if (timeClap <= 3000) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 27, "interstitial", "", "", "", "", "", "", "", "", -9989, "");
            return;
        }
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.DorleNo(context, adScene);
        // The stamp is set before the load is requested, so a second call during a slow load is
        // throttled even if this load has not finished.
        lastCharValuesTime = System.currentTimeMillis();
        // The forwarding listener is registered first, so a result reported from inside loadAd is
        // not missed.
        com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().addLoadListener(charValuesListener);
        com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().loadAd(context);
    }


    /**
     * Secondary counterpart of RenreRia. It keeps its own timestamp, so the two sources are
     * throttled independently of each other.
     */
    public static void MidaRen(@NonNull Context context, final String adScene) {
        long timeClap =System.currentTimeMillis() - lastFullMetricTime;
        if (timeClap <= 3000) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 27, "interstitial", "", "", "", "", "", "", "", "", -9986, "");
            return;
        }
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.MassScannerDiscounts(context, adScene);
        lastFullMetricTime = System.currentTimeMillis();
        com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().addLoadListener(fullMetricListener);
        com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().loadAd(context);
    }

    /**
     * Loads InterstitialAdManager with no throttling. Its listener is added after loadAd and
     * ignores every result, so the one-shot load listeners are never notified from this source.
     */
    public static void CalleLor(@NonNull final Context context) {
        com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().loadAd(context);
        com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().addLoadListener(chapterListener);
    }

    /**
     * Registers a one-shot load listener. A listener already in the list is not added again, so it
     * is notified once per load result. The list is created on the first registration.
     */
    public static void SoloPackageExbibits(GalvoLio.AdLoadCallback listener) {
        if (loadListeners == null) {
            loadListeners = Collections.synchronizedList(new ArrayList<>());
        }
        synchronized (loadListeners) {
            if (!loadListeners.contains(listener)) {
                loadListeners.add(listener);
            }
        }
    }

    /**
     * Unregisters a listener. It does nothing if no listener was ever registered or this one is
     * absent.
     */
    public static void BriviLia(GalvoLio.AdLoadCallback listener) {
        if (loadListeners != null) synchronized (loadListeners) {
            if (loadListeners.contains(listener))
                loadListeners.remove(listener);
        }
    }

    // notifies each registered load listener once and then drops it
    static void CylaTix(Context context, final com.telsavio.telsavio.ad.bean.AdObject adItem, final String platformType, final int priority) {
        // With no listener registered nothing happens, and the result is not kept for listeners
        // that register later.
        if (loadListeners != null && !loadListeners.isEmpty()) {
            List<GalvoLio.AdLoadCallback> snapshot;
            synchronized (loadListeners) {
                // Iterating a copy lets a callback register or unregister listeners without
                // disturbing the loop, and keeps the lock from being held while callbacks run.
                snapshot = new ArrayList<>(loadListeners);
            }
            Iterator<GalvoLio.AdLoadCallback> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                GalvoLio.AdLoadCallback listener = iterator.next();

                // The listener's callback runs before it is removed from the list. If a callback throws,
                // that listener and every one after it stay registered and are notified again on
                // the next load result.
                listener.onResult(context, adItem, platformType, priority);

                // Removal targets the shared list, so a listener added during this loop is not in
                // the copy and waits for the next result.
                loadListeners.remove(listener);

            }
        }
    }

    /**
     * 加载一个广告用于插屏
     */
    public static void CyriRel(@NonNull Context context, final String adScene) {
        // With the click check true, only the MitaLia_2 manager is loaded. The
        // primary and secondary loads are skipped.
        if (isClickCapped()) {
            // Reported with code -9999 before the InterstitialAdManager load starts.
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 27, "interstitial", "", "", "", "", "", "", "", "", -9999, "");
            //广告点击超过次数
            CalleLor(context);

            return;
        }
        // Only one of the primary or secondary loads runs per call, chosen by
        // isInSpecialRegion(). CalleLor runs on both paths.
        if (isInSpecialRegion()) {
            // Example: when isInSpecialRegion() is true, RenreRia loads the primary source and the
            // secondary source is not loaded on this call.
            RenreRia(context, adScene);
        } else {
            MidaRen(context, adScene);
        }
        // Runs on every call that is not click-capped, regardless of whether the primary or
        // secondary throttle skipped its load.
        CalleLor(context);

    }


    /**
     * This returns true as soon as one source has an ad: primary, secondary, expired, then the
     * MitaLia_2 manager. Later sources are not queried.
     */
    public static boolean SiteSignalDeprecated(@NonNull Context context) {
        if (ZennoVia(context)) {
            return true;
        }
        if (QuadaNo(context)) {
            return true;
        }
        if (SiProblemMonochrome(context)) {
            return true;
        }
        // Reached only when the primary, secondary and expired sources are all empty.
        return com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().hasAvailableAd(context);
    }


    /**
     * Tells whether a primary or secondary load may start now, and returns false whenever clicks
     * are capped. ExpiredAdPool and InterstitialAdManager are not consulted.
     */
    public static boolean PageTeacherBackwards(@NonNull Context context) {
        if (isClickCapped()) {

            return false;
        }
        if (com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().canLoadAd(context)) {
            return true;
        }
        if (com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().canLoadAd(context)) {
            return true;
        }
        return false;
    }


    // at least 5 seconds since the last shown ad
    public static boolean RefsAudiblePurchase() {
        // While lastShowTime is still 0 this returns true, since the current time is far past 5000
        // ms.
        return System.currentTimeMillis() - lastShowTime >= 5000;
    }

    public static boolean QuadaNo(@NonNull Context context) {
        return com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * First source consulted by every show and availability check in this class.
     */
    public static boolean ZennoVia(@NonNull Context context) {
        return com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * Third source consulted by every lookup in this class, after the primary and secondary
     * sources.
     */
    public static boolean SiProblemMonochrome(@NonNull Context context) {
        return com.telsavio.telsavio.ad.manager.ExpiredAdPool.FocusHyphenDissenting().EtherLegiblePrediction(context);
    }

    /**
     * This is the same check as SiteSignalDeprecated, but without the MitaLia_2
     * manager.
     */
    public static boolean ObneDor(@NonNull Context context) {
        if (ZennoVia(context)) {
            return true;
        }
        if (QuadaNo(context)) {
            return true;
        }

        if (SiProblemMonochrome(context)) {
            return true;
        }
        return false;
    }

    /**
     * Shows through InterstitialAdManager, first reporting the request with code -9999 and the
     * scene. Unlike the other show paths, a show here does not call recordShow, and a click here
     * goes to the reporter and the caller's listener but not to onClickZone.
     */
    private static void showFromManager(final @NonNull Activity context, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context.getApplicationContext(), 26, "interstitial", "", "", "", "", "", "", "", adScene, -9999, "");
        com.telsavio.telsavio.ad.manager.InterstitialAdManager.getInstance().showAd(context, adScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(final String adCacheId, final String adPlatformType, final String adUnitId) {
                // Stamped when the ad is shown, so the next request's 5000 ms gap counts from this
                // moment.
                lastShowTime = System.currentTimeMillis();

                com.telsavio.telsavio.ad.report.FullScreenAdReporter.QuataTro(context, adCacheId, adScene, adPlatformType, adUnitId);
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, adScene);
                IoAcceptSimplified_2.reportAdShown(context);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, adScene);
                if (listener != null) listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);

            }

            @Override
            public void IoAcceptSimplified(final String adCacheId, final String adPlatformType, final String adUnitId) {
                // The elapsed value is measured from lastShowTime, which the show callback above
                // stamps.
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.MitaLia(context, adCacheId, adScene, adPlatformType, adUnitId, System.currentTimeMillis() - lastShowTime);
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(context);
                // The flag set to true on show is set back to false before the caller's listener
                // is told.
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
            }

            @Override
            public void PriceCoursePremature(final String adCacheId, final String adPlatformType, final String adUnitId, final int clickZone) {
                // Passes 0L where the other reporting callback passes an elapsed time.
                com.telsavio.telsavio.ad.report.FullScreenAdReporter.EtherLegiblePrediction(context, adCacheId, adScene, adPlatformType, adUnitId, 0L);
                if (listener != null)
                    listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
            }

        });

    }

    /**
     * Shows an ad from ExpiredAdPool and runs the same bookkeeping as the primary and secondary
     * paths, including recordShow and onClickZone.
     */
    private static void showExpiredAd(@NonNull Activity context, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {
        final long startTime = System.currentTimeMillis();
        com.telsavio.telsavio.ad.manager.ExpiredAdPool.FocusHyphenDissenting().FieldFolateVariations(context, adScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(final String adCacheId, final String adPlatformType, final String adUnitId) {
                final long showDurationTime = System.currentTimeMillis() - startTime;
                lastShowTime = System.currentTimeMillis();
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, adScene);
                IoAcceptSimplified_2.reportAdShown(context);
                IoAcceptSimplified_2.recordShow();
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, adScene);

                if (listener != null) listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);

            }

            @Override
            public void IoAcceptSimplified(final String adCacheId, final String adPlatformType, final String adUnitId) {
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(context);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(final String adCacheId, final String adPlatformType, final String adUnitId, final int clickZone) {

                IoAcceptSimplified_2.onClickZone();

                if (listener != null) listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
            }
        });
    }

    /**
     * Secondary counterpart of showFromPrimaryManager. Its callbacks are identical apart from the
     * manager that shows the ad.
     */
    private static void showFromSecondaryManager(final @NonNull Activity context, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {

        com.telsavio.telsavio.ad.manager.SecondaryAdManager.getInstance().showAd(context, adScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(final String adCacheId, final String adPlatformType, final String adUnitId) {
                lastShowTime = System.currentTimeMillis();
                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, adScene);
                IoAcceptSimplified_2.reportAdShown(context);
                IoAcceptSimplified_2.recordShow();
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, adScene);
                if (listener != null) listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
            }

            @Override
            public void IoAcceptSimplified(final String adCacheId, final String adPlatformType, final String adUnitId) {
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(context);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(final String adCacheId, final String adPlatformType, final String adUnitId, final int clickZone) {

                IoAcceptSimplified_2.onClickZone();

                if (listener != null) listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
            }

        });
    }

    /**
     * Shows from PrimaryAdManager. On show, the caller's listener is told last, after
     * lastShowTime, the base-class bookkeeping and FullScreenAdState have been updated, so it can
     * rely on that state.
     */
    private static void showFromPrimaryManager(final @NonNull Activity context, final String adScene, final EraCarrierDistinguished.AdShowListener listener) {
        com.telsavio.telsavio.ad.manager.PrimaryAdManager.getInstance().showAd(context, adScene, new EraCarrierDistinguished.AdShowListener() {

            @Override
            public void FocusHyphenDissenting(final String adCacheId, final String adPlatformType, final String adUnitId) {
                lastShowTime = System.currentTimeMillis();

                IoAcceptSimplified_2.loadAd(listener, adCacheId, adPlatformType, adUnitId, adScene);
                IoAcceptSimplified_2.reportAdShown(context);
                IoAcceptSimplified_2.recordShow();
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(listener, adCacheId, adPlatformType, adUnitId, adScene);
                if (listener != null) listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
            }

            @Override
            public void IoAcceptSimplified(final String adCacheId, final String adPlatformType, final String adUnitId) {
                // The base-class reset and click report run before the caller's listener hears of
                // this callback.
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdClicked(context);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(final String adCacheId, final String adPlatformType, final String adUnitId, final int clickZone) {
                // onClickZone runs before the caller's listener is told, whether or not a listener
                // was given.
                IoAcceptSimplified_2.onClickZone();
                if (listener != null) listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
            }

        });
    }
}
