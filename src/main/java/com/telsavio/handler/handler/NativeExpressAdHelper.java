/*
 * Decides whether and from where to show a native express ad in a caller's container, and lines up
 * the next ads. loadNativeAd sends report 30, stops when DorleNo is false or when less than 200 ms
 * have passed since the last accepted request, and otherwise passes on to loadNativeAdInternal.
 * That method tries the JalviTec_2 manager first, then the IoAcceptSimplified_2 manager, and
 * otherwise the DordaTor_2 manager while registering a load listener. Static timestamps, shared by
 * every caller in the process, allow one show per 15 s per source and one preload per 3 s per
 * target. Show callbacks reveal the container and its parent and start another preload; load
 * callbacks notify the caller or retry through loadNativeAd.
 */
package com.telsavio.handler.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.AdObject;

/**
 * Every member is static, so all state lives in the five timestamp fields below.
 */
public class NativeExpressAdHelper extends IoAcceptSimplified_2 {

    /**
     * Zero means no show yet, so the first 15 s check always passes because the current time is
     * far past 15 000 ms.
     */
    private static long lastPrimaryShowTime = 0;
    private static long lastSecondaryShowTime = 0;
    /**
     * preloadAd and preloadAdFallback keep separate stamps, so each target has its own 3 s window.
     */
    private static long lastPreloadTime = 0;
    private static long lastFallbackPreloadTime = 0;
    /**
     * Set only when a request passes the DorleNo and 200 ms checks, so rejected calls do not push
     * the window forward.
     */
    private static long lastLoadTime = 0;

    /**
     * Minimum gap between shows from one source; divided by 5 it also gives the 3000 ms preload
     * gap.
     */
    public static final long SHOW_INTERVAL_MS = 15 * 1000;
    /**
     * Minimum gap in ms between accepted loadNativeAd requests.
     */
    public static final long REQUEST_INTERVAL = 200;

    /**
     * Hooks fired from the show callbacks; passing null skips them.
     */
    public interface NativeAdsListener {
        void onShow();
        void onClick();
    }

    /**
     * With a null load listener, a finished load later retries through loadNativeAd instead of
     * calling back a caller listener.
     */
    public static void loadNativeAdWithListener(@NonNull Context context, final ViewGroup adViewContainer,
                                                final String adScenes, final NativeAdsListener nativeAdsListener) {
        loadNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
    }

    public static void loadNativeAd(@NonNull Context context, final ViewGroup adViewContainer,
                                    final String adScenes, final EraCarrierDistinguished.AdLoadListener loadListener, final NativeAdsListener nativeAdsListener) {

        // Sent before any check, so rejected requests are counted too.
        com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 30,
                "native_express", "", "", "", "", "", "", "", adScenes, -9999, "");

        if (!DorleNo) {

            // Report 28 is also sent when JalviTec() is true in
            // loadNativeAdInternal. Only the -9885 value tells this case apart.
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 28,
                    "native_express", "", "", "", "", "", "", "", adScenes, -9885, "");

            return;
        }

        // Example: last accepted request at 1000 ms and this one at 1150 ms gives 150 < 200, so
        // report 29 is sent and nothing loads; at 1200 ms the gap equals 200 and the request
        // passes.
        if (System.currentTimeMillis() - lastLoadTime < REQUEST_INTERVAL) {

            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 29,
                    "native_express", "", "", "", "", "", "", "", adScenes, -9999, "");

            return;
        }

        // Stamped before the internal call, so a request that then stops on a null container still
        // starts a new 200 ms window.
        lastLoadTime = System.currentTimeMillis();

        loadNativeAdInternal(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
    }

    protected static void loadNativeAdInternal(@NonNull Context context, final ViewGroup adViewContainer,
                                               final String adScenes, final EraCarrierDistinguished.AdLoadListener loadListener, final NativeAdsListener nativeAdsListener) {

        // With no container nothing is reported, shown or preloaded.
        if (adViewContainer == null) return;

        // When JalviTec() is true, only report 28 is sent and no source is tried.
        boolean isShow = JalviTec();

        if (isShow) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 28,
                    "native_express", "", "", "", "", "", "", "", adScenes, -9999, "");
        } else {
            com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, adScenes);

            // Sources are tried in order; the availability checks recheck JalviTec(), which is
            // already false on this path.
            if (isPrimaryAvailable(context)) {
                showPrimaryAd(context,adViewContainer, adScenes, nativeAdsListener);
            } else if (isSecondaryAvailable(context)) {
                // After a secondary show, the JalviTec_2 manager is asked to preload and a load
                // listener is registered on it, so a finished load there reaches the caller or a
                // retry.
                showSecondaryAd(context, adViewContainer, adScenes, nativeAdsListener);

                preloadAd(context);
                loadFromManager(context,adViewContainer, adScenes, loadListener, nativeAdsListener);
            } else {
                // Neither manager has an ad: a preload starts, the DordaTor_2 source is tried if
                // both 15 s windows allow, and a load listener is registered on a manager chosen
                // by PriceCoursePremature().
                preloadAny(context);

                showFromPackage(context, adScenes, adViewContainer, nativeAdsListener);

                loadWithCallback(context, adViewContainer, adScenes, loadListener,  nativeAdsListener);
            }
        }
    }

    /**
     * The inherited PriceCoursePremature() picks the target: true goes to the JalviTec_2 manager,
     * false to the IoAcceptSimplified_2 manager.
     */
    protected static void preloadAny(@NonNull Context context) {
        if (PriceCoursePremature()) {
            preloadAd(context);
        } else {
            preloadAdFallback(context);
        }
    }

    protected static void preloadAd(@NonNull Context context) {

        if (!DorleNo) return;

        // Uses <=, so exactly 3000 ms after the last preload still skips; 3001 ms passes.
        if (System.currentTimeMillis() - lastPreloadTime <= SHOW_INTERVAL_MS / 5) return;

        if (JalviTec()) return;

        // Rechecked because loadNativeAdInternal calls preloadAd directly after a secondary show,
        // not only through preloadAny.
        if (!PriceCoursePremature()) return;

        com.telsavio.handler.manager.JalviTec_2.BriviLia().DorleNo(context);

        // Stamped only after the manager call, so an early return leaves the 3 s window unchanged.
        lastPreloadTime = System.currentTimeMillis();
    }

    /**
     * Same checks as preloadAd except PriceCoursePremature(), since preloadAny reaches this method
     * only when that returns false.
     */
    private static void preloadAdFallback(@NonNull Context context) {
        if (!DorleNo) return;

        if (System.currentTimeMillis() - lastFallbackPreloadTime <= SHOW_INTERVAL_MS / 5) return;

        if (JalviTec()) return;

        com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().DorleNo(context);
        lastFallbackPreloadTime = System.currentTimeMillis();
    }

    private static void showSecondaryAd(@NonNull final Context context, final ViewGroup adViewContainer,
                                        final String adScenes, final NativeAdsListener nativeAdsListener) {

        // Example: last secondary show at 10 000 ms and now 20 000 ms gives 10 000 < 15 000, so
        // the call returns without showing anything.
        long duration = System.currentTimeMillis() - lastSecondaryShowTime;

        if (duration < SHOW_INTERVAL_MS) {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("normal native show ad is so frequently...;;")
                    .append("duration = ").append(duration).append(";;")
                    .append("mLastShowNormalTime=").append(lastSecondaryShowTime);

            return;
        }

        // Stamped before the manager is asked, so the 15 s window starts even if no ad ends up
        // displayed.
        lastSecondaryShowTime = System.currentTimeMillis();

        // FocusHyphenDissenting handles a display and PriceCoursePremature a click. A display
        // makes the container and its parent visible, which needs the parent to be a View, then
        // starts the next preload.
        EraCarrierDistinguished.AdShowListener showListener = new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                adViewContainer.setVisibility(View.VISIBLE);
                ((View) adViewContainer.getParent()).setVisibility(View.VISIBLE);
                if (nativeAdsListener != null) nativeAdsListener.onShow();
                preloadAny(context);
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                // The inherited SockSisterDiscontinuity() runs before the caller's onClick.
                SockSisterDiscontinuity();
                if (nativeAdsListener != null) nativeAdsListener.onClick();
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

            }
        };

        // A positive value is passed through to CylaTix. Zero or a negative value
        // selects SoloPackageExbibits without it.
        if (com.telsavio.handler.JalviTec_2.JalviTec > 0) {
            com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().CylaTix(context,adScenes, adViewContainer, com.telsavio.handler.JalviTec_2.JalviTec, showListener);
        } else {
            com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().SoloPackageExbibits(context,adScenes, adViewContainer, showListener);
        }
    }

    private static void showPrimaryAd(@NonNull final Context context, final ViewGroup adViewContainer,
                                      final String adScenes, final NativeAdsListener nativeAdsListener) {

        // Unlike showSecondaryAd, a call within 15 s simply returns.
        if (System.currentTimeMillis() - lastPrimaryShowTime < SHOW_INTERVAL_MS) return;

        lastPrimaryShowTime = System.currentTimeMillis();

        EraCarrierDistinguished.AdShowListener showListener = new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                adViewContainer.setVisibility(View.VISIBLE);
                ((View) adViewContainer.getParent()).setVisibility(View.VISIBLE);
                if (nativeAdsListener != null) nativeAdsListener.onShow();
                preloadAny(context);
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                SockSisterDiscontinuity();
                if (nativeAdsListener != null) nativeAdsListener.onClick();
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

            }
        };

        // Same choice as in showSecondaryAd, made against the JalviTec_2 manager.
        if (com.telsavio.handler.JalviTec_2.JalviTec > 0) {
            com.telsavio.handler.manager.JalviTec_2.BriviLia().CylaTix(context,adScenes, adViewContainer, com.telsavio.handler.JalviTec_2.JalviTec, showListener);
        } else {
            com.telsavio.handler.manager.JalviTec_2.BriviLia().SoloPackageExbibits(context,adScenes, adViewContainer, showListener);
        }

    }

    /**
     * Shows from the DordaTor_2 manager only when 15 s have passed since both the last primary and
     * the last secondary show and its MassScannerDiscounts(context) is true. Neither timestamp is
     * updated here, so these gates count only shows made by showPrimaryAd and showSecondaryAd.
     */
    private static void showFromPackage(@NonNull final Context context, final String adScenes, final ViewGroup adViewContainer,
                                        final NativeAdsListener nativeAdsListener) {
        if (System.currentTimeMillis() - lastPrimaryShowTime < SHOW_INTERVAL_MS) return;

        if (System.currentTimeMillis() - lastSecondaryShowTime < SHOW_INTERVAL_MS) return;

        if (com.telsavio.handler.manager.DordaTor_2.CylaTix().MassScannerDiscounts(context)) {

            com.telsavio.handler.manager.DordaTor_2.CylaTix().SoloPackageExbibits(context, adScenes, adViewContainer,
                    new EraCarrierDistinguished.AdShowListener() {
                        @Override
                        public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                            adViewContainer.setVisibility(View.VISIBLE);
                            ((View) adViewContainer.getParent()).setVisibility(View.VISIBLE);
                            if (nativeAdsListener != null) nativeAdsListener.onShow();
                            // After a display, the next ad is requested from the DordaTor_2
                            // manager instead of through preloadAny.
                            com.telsavio.handler.manager.DordaTor_2.CylaTix().DorleNo(context);
                        }

                        @Override
                        public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId,
                                                         int clickZone) {
                        }

                        @Override
                        public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

                        }
                    });
        }
    }

    /**
     * Registers a load listener on the JalviTec_2 manager through SiteSignalDeprecated. On a
     * finished load it forwards to loadListener when one was given, otherwise retries, and then
     * passes itself to PageTeacherBackwards. Load failures are ignored.
     */
    private static void loadFromManager(@NonNull final Context context,final ViewGroup adViewContainer,
                                        final String adScenes, final EraCarrierDistinguished.AdLoadListener loadListener,
                                        final NativeAdsListener nativeAdsListener) {

        EraCarrierDistinguished.AdLoadListener realListener = new EraCarrierDistinguished.AdLoadListener() {
            @Override
            public void PriceCoursePremature(@NonNull Context context, AdObject ad, String adPlatformType, int index) {

                if (loadListener != null) {
                    loadListener.PriceCoursePremature(context, ad, adPlatformType, index);
                } else {
                    // The retry goes through loadNativeAd, not loadNativeAdInternal, so the
                    // DorleNo check and the 200 ms request gate apply to it. A second
                    // arrival within 200 ms is only reported with code 29.
                    loadNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
                }

                com.telsavio.handler.manager.JalviTec_2.BriviLia().PageTeacherBackwards(this);
            }

            @Override
            public void IoAcceptSimplified(@NonNull Context context, String adPlatformType, String adType,
                                                   int errorCode, String errorDomain, String errorMsg) {
            }
        };

        com.telsavio.handler.manager.JalviTec_2.BriviLia().SiteSignalDeprecated(realListener);
    }

    /**
     * Picks the manager by PriceCoursePremature() as preloadAny does: true reuses loadFromManager
     * on JalviTec_2, false registers an equivalent listener on IoAcceptSimplified_2.
     */
    private static void loadWithCallback(@NonNull final Context context, final ViewGroup adViewContainer,
                                         final String adScenes, final EraCarrierDistinguished.AdLoadListener loadListener,
                                         final NativeAdsListener nativeAdsListener) {

        if (PriceCoursePremature()) {
            loadFromManager(context, adViewContainer, adScenes, loadListener, nativeAdsListener);

        } else {
            com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().SiteSignalDeprecated(new EraCarrierDistinguished.AdLoadListener() {
                @Override
                public void PriceCoursePremature(@NonNull Context context, AdObject ad, String adPlatformType,
                                                   int index) {

                    if (loadListener != null) {
                        loadListener.PriceCoursePremature(context, ad, adPlatformType, index);
                    } else {
                        // With no caller listener, the retry goes through the same DorleNo and 200
                        // ms checks as in loadFromManager.
                        loadNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
                    }

                    com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().PageTeacherBackwards(this);
                }

                @Override
                public void IoAcceptSimplified(@NonNull Context context, String adPlatformType, String adType,
                                                       int errorCode, String errorDomain, String errorMsg) {
                }
            });
        }
    }

    /**
     * False whenever JalviTec() is true, without asking the manager; otherwise the JalviTec_2
     * manager's MassScannerDiscounts(context) decides.
     */
    public static boolean isPrimaryAvailable(@NonNull Context context) {
        if (JalviTec()) return false;
        return com.telsavio.handler.manager.JalviTec_2.BriviLia().MassScannerDiscounts(context);
    }

    /**
     * Same rule as isPrimaryAvailable, asked of the IoAcceptSimplified_2 manager.
     */
    public static boolean isSecondaryAvailable(@NonNull Context context) {
        if (JalviTec()) return false;
        return com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().MassScannerDiscounts(context);
    }

    /**
     * The secondary manager is asked only when the primary check returns false.
     */
    public static boolean isAnyAvailable(@NonNull Context context) {
        if (isPrimaryAvailable(context)) return true;
        return isSecondaryAvailable(context);
    }

    /**
     * Unlike the show callbacks, which ask one target, this asks both the DordaTor_2 manager and
     * the preloadAny target.
     */
    public static void refreshAndPreload(Context context) {
        // This skips the REQUEST_INTERVAL gate, but preloadAny still applies the 3 s preload
        // limits and the DorleNo check.
        com.telsavio.handler.manager.DordaTor_2.CylaTix().DorleNo(context);
        preloadAny(context);
    }
}
