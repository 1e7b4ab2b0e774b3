/*
 * Keeps one process-wide AdMob banner for the summary screen in static fields, loading it through
 * loadBanner and attaching it to a caller's layout through show. The view's Boolean tag marks an
 * ad that is loaded and not yet displayed: onAdLoaded sets it, and a failure or an impression
 * clears it, so each displayed banner needs a new load before show can attach it again. When show
 * finds no ready ad, it leaves a one-shot listener that calls show again once the load succeeds.
 * destroy drops the view, so the next loadBanner builds a fresh one.
 */
package com.global.indiatalk.common.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.telsavio.telsavio.ad.report.AdRevenueReporter;
import com.telsavio.telsavio.ad.report.AdActionReporter;

import global.freecall.common.R;

import org.jetbrains.annotations.NotNull;

public class SummaryBannerAd extends com.telsavio.handler.handler.IoAcceptSimplified_2 {
    /**
     * Built with the application context so it can outlive the activity that first loads it; null
     * until the first loadBanner and again after destroy.
     */
    private static AdView adView;
    /**
     * Time of the last impression in milliseconds; 0 means none since start or since destroy, so
     * the first show is never held back.
     */
    private static long lastImpressionTime = 0;
    /**
     * Single pending callback that the banner's own listener forwards to; show sets it while
     * waiting for a load, and it is cleared after it fires or on destroy.
     */
    private static AdListener listener;

    public static void loadBanner(Activity activity) {
        if (adView == null) {
            adView = new AdView(activity.getApplicationContext());
            // The tag tells whether a loaded ad is ready to be shown
            adView.setTag(false);
            adView.setAdUnitId(activity.getString(R.string.banner_summary));
            // If the screen height is at least 1920, the size is the adaptive one. Otherwise
            // SMART_BANNER is used and the fallback is reported under "smart_banner".
            if (ScreenUtils.getScreenHeight() >= 1920) {
                adView.setAdSize(com.global.indiatalk.common.ad.helper.HistoryBannerAd.getAdaptiveSize(activity));
            } else {
                adView.setAdSize(AdSize.SMART_BANNER);
                com.global.indiatalk.common.report.biz.BannerStyleReporter.reportBannerShowStyle(0, "smart_banner");
            }
            // Captured once here, so the revenue and click reports below keep the context and unit
            // id from when the view was built.
            final Context appContext = activity.getApplicationContext();
            final String unitId = activity.getString(R.string.banner_summary);
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    AdRevenueReporter.reportBannerRevenue(appContext, unitId, "ad_scenes_call_result", "banner_summary",
                            "admob", adValue, adView.getResponseInfo());
                }
            });
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    AdActionReporter.PriceCoursePremature(appContext,
                            41, "banner", "telsavio", "admob", unitId,
                            "banner_summary", "", "", "", "ad_scenes_call_result", -9999, "");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A listener set by show has no failure override, so after a failed load it
                    // stays pending until a later load succeeds.
                    adView.setTag(false);
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    lastImpressionTime = System.currentTimeMillis();
                    // Once displayed, the ad counts as used: clearing the tag lets the next
                    // loadBanner call request a new one.
                    adView.setTag(false);
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The tag is set before forwarding because the listener from show calls show
                    // again, and show only attaches the view when this tag is true.
                    adView.setTag(true);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }

            });
        }

        // An in-flight request is not duplicated, and its result still reaches any listener
        // already set.
        if (adView.isLoading()) {
            return;
        }

        if (((Boolean) adView.getTag())) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public static void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public static void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public static void destroy() {
        if (adView != null) {
            // The view may still sit in a layout from an earlier show, so it is detached before
            // being destroyed.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
        listener = null;
        lastImpressionTime = 0;
    }

    public static void show(Activity activity, ViewGroup bannerLayout) {
        // Shows are held back for 10 s after an impression; e.g. an impression at t=1,000 ms
        // blocks show until t=11,000 ms.
        if (System.currentTimeMillis() - lastImpressionTime < 10000) {
            return;
        }
        // The banner is taken out of its old parent first, because a view can have only one
        // parent; the target layout is then emptied so the banner is its only child.
        if (adView != null && ((Boolean) adView.getTag())) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            bannerLayout.removeAllViews();
            bannerLayout.addView(adView);
        } else {
            // Show the banner once it has finished loading
            listener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The tag is true at this point, so this call attaches the banner unless the
                    // 10 s gap applies; the listener is cleared after the call, so it fires once
                    // per load.
                    SummaryBannerAd.show(activity, bannerLayout);
                    listener = null;
                }
            };
            SummaryBannerAd.loadBanner(activity);
        }
    }
}
