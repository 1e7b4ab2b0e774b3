/*
 * Wraps a loaded Google Mobile Ads InterstitialAd as an AdObject with its own availability check,
 * removal handling and show flow. setAdObject stamps the creation time that isAdAvailable compares
 * against the Admob cache limit from AdConfigStore. When the ad is removed unused, onRemove passes
 * an ExpiredAdmobInterstitialAd copy to ExpiredAdPool through PriceCoursePremature. show requires
 * an Activity, then attaches full-screen and paid-event callbacks. Those callbacks report to
 * FullScreenAdReporter, AdServerReporter and AdRevenueReporter and notify the listener. After
 * that, InterstitialAd.show is called.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.telsavio.telsavio.ad.report.SceneAdReporter;
import com.telsavio.telsavio.init.AdConfigStore;

import java.util.Objects;

public class AdmobInterstitialAd extends com.telsavio.telsavio.ad.bean.AdObject<EraCarrierDistinguished.AdShowListener, InterstitialAd> {
    /**
     * Set when the ad reaches full screen; on dismissal it is subtracted from the current time to
     * give the elapsed milliseconds.
     */
    private long showTime;

    @Override
    public void setAdObject(InterstitialAd item, String adUnitId, String adUnitName, int weight) {
        mAdUnitId = adUnitId;
        mAdUnitName = adUnitName;
        mWeight = weight;
        // Creation time in milliseconds used for aging; e.g. an ad set at 1,000 ms and checked at
        // 61,000 ms is 60,000 ms old, and it stays available only if that is within the configured
        // limit.
        mCreateTime = System.currentTimeMillis();
        mItem = item;
    }

    @Override
    public boolean isAdAvailable(Context context) {
        // The parent check runs first, and a false result there makes the ad unavailable
        // regardless of its age.
        if (!super.isAdAvailable(context)){
            return false;
        }
        if (this.mItem == null) {
            return false;
        }
        // In milliseconds: the ad stays usable while its age is at most
        // AdConfigStore.getAdmobCacheAvailableTime().
        return System.currentTimeMillis() - mCreateTime <= AdConfigStore.getAdmobCacheAvailableTime();
    }

    @Override
    public void onRemove(Context context, boolean hasUsed) {
        // Reported on every removal, before the used and null checks, so used ads and ads without
        // an item are reported too.
        SceneAdReporter.FieldFolateVariations(getAdUnitId(),mAdCacheId);
        // A shown ad is not copied; only an unused ad that still holds an item is moved on as an
        // expired copy.
        if (hasUsed) {
            return;
        }
        if (mItem == null) {
            return;
        }
        ExpiredAdmobInterstitialAd expiredAd = new ExpiredAdmobInterstitialAd();
        expiredAd.copyFrom(this);

        com.telsavio.telsavio.ad.manager.ExpiredAdPool.FocusHyphenDissenting().PriceCoursePremature(context, expiredAd);
    }

    @Override
    public void show(Context context, String adScenes, EraCarrierDistinguished.AdShowListener listener) {
        // Precondition: InterstitialAd.show needs an Activity, so any other Context throws
        // ClassCastException before any callback is attached.
        if (!(context instanceof Activity)) {
            throw new ClassCastException("Ad show must use activity context");
        }
        showInternal((Activity) context, adScenes, listener);
    }

    private void showInternal(final Activity context, final String adScenes, final EraCarrierDistinguished.AdShowListener listener) {
        Objects.requireNonNull(context);
        // With no loaded item nothing is shown and the listener receives no callback.
        if (mItem == null) {
            return;
        }

        // The callbacks are attached before show so no full-screen event is missed; they capture
        // this call's scene and listener, replacing those set by any earlier show.
        mItem.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                // Duration is the current time minus showTime; e.g. shown at 10,000 ms and
                // dismissed at 25,000 ms reports 15,000 ms.
                FullScreenAdReporter.MitaLia(context, mAdCacheId, adScenes, mAdUnitName, mAdUnitId, System.currentTimeMillis() - showTime);
                com.telsavio.telsavio.ad.report.AdServerReporter.reportClose("admob", context, mAdUnitId, mAdUnitName, mAdCacheId, getAdCacheId(), String.valueOf(getCacheTime()), adScenes);

                if (listener != null) {
                    listener.IoAcceptSimplified(mAdCacheId, mAdUnitName, mAdUnitId);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                // A show failure goes to both reporters with the SDK error code and message before
                // the listener is told.
                FullScreenAdReporter.PageTeacherBackwards(context, mAdCacheId, adScenes, mAdUnitName, mAdUnitId, getCacheTime(), adError.getCode(), adError.getMessage());
                com.telsavio.telsavio.ad.report.AdServerReporter.reportFail("admob", context, mAdUnitId, mAdUnitName, mAdCacheId, getAdCacheId(), String.valueOf(getCacheTime()), adScenes, adError.getCode(), adError.getMessage());

                if (listener != null) {
                    listener.EtherLegiblePrediction(mAdCacheId, mAdUnitName, mAdUnitId, adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                // showTime must be set here, before dismissal can occur, for the dismissal
                // duration to be measured from the moment the ad appeared.
                showTime = System.currentTimeMillis();
                FullScreenAdReporter.SiteSignalDeprecated(context, mAdCacheId, adScenes, mAdUnitName, mAdUnitId, getCacheTime());
                FullScreenAdReporter.SiProblemMonochrome();

                com.telsavio.telsavio.ad.report.AdServerReporter.reportShow("admob", context, mAdUnitId, mAdUnitName, mAdCacheId, getAdCacheId(), String.valueOf(getCacheTime()), adScenes);

                if (listener != null) {
                    listener.FocusHyphenDissenting(mAdCacheId, mAdUnitName, mAdUnitId);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }
        });

        // Each paid event reports its AdValue along with the loaded ad's response info, tagged
        // with this show's scene and unit.
        mItem.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {

                com.telsavio.telsavio.ad.report.AdRevenueReporter.reportInterstitialRevenue("admob", context, mAdUnitId,
                        adScenes, mAdUnitName, mAdCacheId, String.valueOf(getCacheTime()), adValue, mItem.getResponseInfo());

            }
        });

        // Exceptions and other Throwables from show are printed and not rethrown, so the caller of
        // show never sees them.
        try {
            mItem.show(context);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
