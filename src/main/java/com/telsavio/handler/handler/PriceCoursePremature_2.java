/*
 * Loads native ads into a caller's container through one of three managers chosen by the parent
 * class's checks: JalviTec_2, the manager package's IoAcceptSimplified_2, or DordaTor_2's cached
 * ad. loadNativeAd reports each request, applies the enable flag and a 500 ms throttle, and then
 * loadNativeAdInternal picks the path. On the manager and cached paths, showWhenReady also waits
 * for the next successful load and reruns the request. Each path keeps its own static timestamp,
 * and the cached path also yields to the other two within 500 ms. When an ad shows, the container
 * and its parent are made visible and the caller's listener is told.
 */
package com.telsavio.handler.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PriceCoursePremature_2 extends DordaTor_2 {
    public static final long CHECK_INTERVAL_MS = 500L;
    public static final long REQUEST_INTERVAL_MS = 500L;
    private static long lastManagerTime;
    private static long lastHallTime;
    private static long lastLoadTime;

    /**
     * Registers a one-shot load listener with the manager that matches the region at call time. On
     * the first successful load it forwards to the caller's listener, or reruns loadNativeAd when
     * that listener is null. It then unregisters itself via this, which here is the anonymous
     * listener. Failed loads leave it registered.
     */
    private static void showWhenReady(@androidx.annotation.NonNull final Context context, final ViewGroup container, final String adScenes, EraCarrierDistinguished.AdLoadListener listener, FullScreenAdFlow nativeListener) {
        if (IoAcceptSimplified_2.isInSpecialRegion()) {
            com.telsavio.handler.manager.JalviTec_2.BriviLia().SiteSignalDeprecated(new EraCarrierDistinguished.AdLoadListener() {
                @Override
                public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject object, String platformType, int priority) {
                    if (listener != null) {
                        listener.PriceCoursePremature(context, object, platformType, priority);
                    } else {
                        // The rerun goes through loadNativeAd, so it is reported again and dropped
                        // if it falls within 500 ms of the last request.
                        loadNativeAd(context, container, adScenes, null, nativeListener);
                    }
                    com.telsavio.handler.manager.JalviTec_2.BriviLia().PageTeacherBackwards(this);
                }

                @Override
                public void IoAcceptSimplified(Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {
                }
            });
        } else {
            com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().SiteSignalDeprecated(new EraCarrierDistinguished.AdLoadListener() {
                @Override
                public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject object, String platformType, int priority) {

                    if (listener != null) {
                        listener.PriceCoursePremature(context, object, platformType, priority);
                    } else {
                        loadNativeAd(context, container, adScenes, null, nativeListener);
                    }
                    com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().PageTeacherBackwards(this);
                }

                @Override
                public void IoAcceptSimplified(Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {

                }
            });
        }
    }

    /**
     * Every call is reported first, and each rejection then gets its own event code. Throttle
     * example: a request passes at t=1000; one at t=1300 is rejected and leaves lastLoadTime at
     * 1000, so one at t=1600 passes.
     */
    public static void loadNativeAd(@androidx.annotation.NonNull final Context context, final ViewGroup adViewContainer, final String adScenes, EraCarrierDistinguished.AdLoadListener loadListener, final FullScreenAdFlow nativeAdsListener) {
        com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 30, "native_express", "", "", "", "", "", "", "", adScenes, -9999, "");
        if (!IoAcceptSimplified_2.adEnabled) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 28, "native_express", "", "", "", "", "", "", "", adScenes, -9885, "");
            return;
        }
        if (System.currentTimeMillis() - lastLoadTime < REQUEST_INTERVAL_MS) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 29, "native_express", "", "", "", "", "", "", "", adScenes, -9999, "");
            return;
        } else {
            lastLoadTime = System.currentTimeMillis();
        }
        loadNativeAdInternal(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
    }

    protected static void loadNativeAdInternal(@androidx.annotation.NonNull final Context context, final ViewGroup adViewContainer, final String adScenes, EraCarrierDistinguished.AdLoadListener loadListener, final FullScreenAdFlow nativeAdsListener) {
        // A null container returns without any report, unlike the other rejections.
        if (adViewContainer == null) {
            return;
        }
        if (IoAcceptSimplified_2.isClickCapped()) {
            com.telsavio.telsavio.ad.report.AdActionReporter.PriceCoursePremature(context, 28, "native_express", "", "", "", "", "", "", "", adScenes, -9999, "");
            return;
        }
        //手动统计广告请求
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(context, adScenes);
        // Only the first path shows without also registering a load waiter. The other two call
        // showWhenReady, so a later successful load can trigger another request for the same
        // container.
        if (PageTeacherBackwards(context)) {
            showHallNativeAd(context, adViewContainer, adScenes, nativeAdsListener);
        } else if (SiProblemMonochrome(context)) {
            showManagerNativeAd(context, adViewContainer, adScenes, nativeAdsListener);
            ZennoVia(context);
            showWhenReady(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
        } else {
            QuadaNo(context);
            showCachedNativeAd(context, adScenes, adViewContainer, nativeAdsListener);
            showWhenReady(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
        }
    }

    private static void showHallNativeAd(@NonNull final Context context, final ViewGroup container, final String adScenes, final FullScreenAdFlow nativeListener) {
        // This 500 ms gate is separate from lastLoadTime, so a request that passed loadNativeAd
        // can still be dropped here.
        if (System.currentTimeMillis() - lastHallTime < REQUEST_INTERVAL_MS) {
            return;
        }
        lastHallTime = System.currentTimeMillis();
        com.telsavio.handler.manager.JalviTec_2.BriviLia().SoloPackageExbibits(context, adScenes, container, new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                // getParent() is cast to View, so the container must be attached to a View parent
                // when the ad shows.
                container.setVisibility(View.VISIBLE);
                ((View) container.getParent()).setVisibility(View.VISIBLE);
                if (nativeListener != null) {
                    nativeListener.onShow();
                }
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                // Clicks reach the caller's listener after onClickZone.
                IoAcceptSimplified_2.onClickZone();
                if (nativeListener != null) {
                    nativeListener.PriceCoursePremature();
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

            }
        });
    }

    private static void showManagerNativeAd(@NonNull final Context context, final ViewGroup container, final String adScenes, final FullScreenAdFlow nativeListener) {
        // Same 500 ms rule as the hall path but kept in lastManagerTime, so the two paths do not
        // throttle each other.
        if (System.currentTimeMillis() - lastManagerTime < REQUEST_INTERVAL_MS) {
            return;
        }
        lastManagerTime = System.currentTimeMillis();
        com.telsavio.handler.manager.IoAcceptSimplified_2.BriviLia().SoloPackageExbibits(context, adScenes, container, new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                container.setVisibility(View.VISIBLE);
                ((View) container.getParent()).setVisibility(View.VISIBLE);
                if (nativeListener != null) {
                    nativeListener.onShow();
                }
                // Unlike the hall path, a manager show also triggers
                // DordaTor_2.QuadaNo.
                DordaTor_2.QuadaNo(context);
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                IoAcceptSimplified_2.onClickZone();
                if (nativeListener != null) {
                    nativeListener.PriceCoursePremature();
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

            }
        });
    }

    private static void showCachedNativeAd(final Context context, String adScenes, final ViewGroup container, final FullScreenAdFlow nativeListener) {
        // Skipped when the hall or manager path ran within 500 ms; for example, a manager show at
        // t=5000 blocks this path until t=5500. This method records no time of its own, so
        // repeated cached shows are not throttled here.
        if (System.currentTimeMillis() - lastHallTime < REQUEST_INTERVAL_MS
                || System.currentTimeMillis() - lastManagerTime < REQUEST_INTERVAL_MS) {
            return;
        }
        // Proceeds only when DordaTor_2's MassScannerDiscounts returns true for this context.
        if (!com.telsavio.handler.manager.DordaTor_2.CylaTix().MassScannerDiscounts(context)) {
            return;
        }
        com.telsavio.handler.manager.DordaTor_2.CylaTix().SoloPackageExbibits(context, adScenes, container, new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                container.setVisibility(View.VISIBLE);
                ((View) container.getParent()).setVisibility(View.VISIBLE);
                if (nativeListener != null) {
                    nativeListener.onShow();
                }
                // After a cached show, DorleNo is called on the same manager with the same
                // context.
                com.telsavio.handler.manager.DordaTor_2.CylaTix().DorleNo(context);
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {

            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

            }
        });
    }


    /**
     * Passes a null load listener, so a later load picked up by showWhenReady reruns loadNativeAd
     * for the same container instead of going to a caller.
     */
    public static void loadNative(@androidx.annotation.NonNull final Context context, final ViewGroup adViewContainer, final String adScenes, final FullScreenAdFlow nativeAdsListener) {
        loadNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
    }
}
