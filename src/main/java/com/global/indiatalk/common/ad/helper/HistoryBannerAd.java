/*
 * Keeps one static AdMob banner for the record-detail scene, loading it with loadBanner and
 * attaching it through show. The AdView's Boolean tag marks an ad that is loaded and not yet
 * displayed; it is set on load and cleared on failure or impression. show either moves a ready
 * banner into the given layout or leaves a one-shot listener that calls show again when the load
 * finishes. Unlike SummaryBannerAd, destroy keeps a ready banner alive, so a later show can attach
 * it without a new request. getAdaptiveSize supplies the width-based size that both banner classes
 * use on tall screens.
 */
package com.global.indiatalk.common.ad.helper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.bribeza.base.app.BaseApplication;

import global.freecall.common.R;

import org.jetbrains.annotations.NotNull;

public class HistoryBannerAd extends com.telsavio.handler.handler.IoAcceptSimplified_2 {

    /**
     * Created with the application context on the first loadBanner and shared by every caller
     * until destroy clears it.
     */
    private static AdView adView;

    private static AdListener listener;

    /**
     * 0 means no impression since start or destroy, so show is not held back.
     */
    private static long lastImpressionTime = 0;

    public static void loadBanner(Activity activity) {
        if (adView == null) {
            adView = new AdView(activity.getApplicationContext());
            // The tag tells whether a loaded ad is ready to be shown
            adView.setTag(false);
            adView.setAdUnitId(activity.getString(R.string.history_banner_ad_unit_id));
            // Screens at least 1920 px high get the inline adaptive size, and smaller ones get
            // SMART_BANNER; unlike SummaryBannerAd, no style report is sent.
            if (ScreenUtils.getScreenHeight() >= 1920) {
                adView.setAdSize(getAdaptiveSize(activity));
            } else {
                adView.setAdSize(AdSize.SMART_BANNER);
            }

            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    // The context and unit id come from the application object at each paid event
                    // instead of being captured when the view is built.
                    BaseApplication.RenriLix baseApplication = BaseApplication.RenriLix;

                    AdRevenueReporter.reportBannerRevenue(baseApplication.PriceCoursePremature(), baseApplication.PriceCoursePremature().getString(R.string.history_banner_ad_unit_id), "ad_scenes_record_detail", "history_banner_ad_unit_id",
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
                    // The view's own context is the application context it was built with.
                    AdActionReporter.PriceCoursePremature(adView.getContext(),
                            41, "banner", "telsavio", "admob", BaseApplication.RenriLix.PriceCoursePremature().getString(R.string.history_banner_ad_unit_id),
                            "history_banner_ad_unit_id", "", "", "", "ad_scenes_record_detail", -9999, "");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    adView.setTag(false);
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    lastImpressionTime = System.currentTimeMillis();
                    // After an impression the ad is used up, so the next loadBanner requests a new
                    // one.
                    adView.setTag(false);

                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // The tag is set before forwarding because the listener from show calls show
                    // again, and show attaches only a view whose tag is true.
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

        // An in-flight load is not repeated; its result still reaches a pending listener.
        if (adView.isLoading()) {
            return;
        }

        if (((Boolean) adView.getTag())) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    // A banner that is loaded and not yet shown is kept
    public static void destroy() {
        // Only a view that is not ready is detached and destroyed. A ready one stays in adView and
        // in whatever layout holds it, while the listener and impression time are reset in every
        // case.
        if (adView != null && !(Boolean) adView.getTag()) {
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
        // Within 10 s of the last impression show does nothing; e.g. an impression at t=5,000 ms
        // blocks show until t=15,000 ms.
        if (System.currentTimeMillis() - lastImpressionTime < 10000) {
            return;
        }
        // The tag is set to a Boolean when the view is created, so this unboxing always finds a
        // value.
        if (adView != null && (boolean) adView.getTag()) {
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
                    // Re-enters show now that the tag is true; clearing the listener afterwards
                    // makes it fire once per load.
                    HistoryBannerAd.show(activity, bannerLayout);
                    listener = null;
                }
            };
            HistoryBannerAd.loadBanner(activity);
        }
    }

    /**
     * Converts the display width from pixels to dp and asks AdMob for an inline adaptive banner of
     * that width in the current orientation; e.g. 1080 px at density 2.625 gives 411 dp.
     */
    public static AdSize getAdaptiveSize(@NonNull Activity activity) {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 411.43 dp becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity.getBaseContext(), adWidth);
    }
}
