/*
 * Wraps one loaded Facebook InterstitialAd as a cacheable ad object that can be checked for
 * availability and shown. setAdObject stamps it with a fresh random cache id, unit id, name,
 * weight and creation time, and must run before the other methods because they all read mItem.
 * isAdAvailable adds the SDK's loaded and not-invalidated checks on top of the base class check.
 * show goes through showAd, which builds a load config carrying a listener and then calls show on
 * the SDK ad. That listener passes display, dismiss and click events to the caller's show listener
 * and reports them, plus errors, to AdActionReporter and FullScreenAdReporter.
 */
package com.telsavio.telsavio.ad.platform.fb.interstitial;


import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telsavio.telsavio.ad.bean.AdObject;
import com.telsavio.telsavio.ad.report.AdActionReporter;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;

import java.io.Serializable;
import java.util.UUID;

public class FbInterstitialAdObject extends AdObject<EraCarrierDistinguished.AdShowListener, InterstitialAd> implements Serializable {

    /**
     * Any Throwable from building the config or showing is caught and printed, so a failed show
     * gives the caller no callback at all; a null mItem lands here too.
     */
    private void showAd(final Context context,  final String adScene, final EraCarrierDistinguished.AdShowListener adShowListener) {
        try {
            mItem.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            new StringBuilder().append("fb Interstitial ad onInterstitialDisplayed ==")
                                    .append(mAdUnitName).append(" ;;").append(mAdUnitId);
                            // The show listener is optional; the reports below are sent whether or
                            // not it is null.
                            if (null != adShowListener) {
                                adShowListener.FocusHyphenDissenting(mAdCacheId, mAdUnitName, mAdUnitId);
                            }

                            // Event code 31 marks display; -9999 with an empty message is what
                            // this class passes as the error code when there is no error.
                            AdActionReporter.PriceCoursePremature(context, 31, "interstitial"
                                    , "telsavio", "facebook"
                                    , mAdUnitId, mAdUnitName, getAdCacheId(), getAdCacheId()
                                    , String.valueOf(getCacheTime()), adScene, -9999, "");

                            // The display report passes getCacheTime(), as the click report does,
                            // while the dismiss report passes 0L.
                            FullScreenAdReporter.SiteSignalDeprecated(context, getAdCacheId(),
                                    adScene, mAdUnitName, mAdUnitId, getCacheTime());
                            FullScreenAdReporter.SiProblemMonochrome();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            new StringBuilder().append("fb Interstitial ad onInterstitialDismissed ==")
                                    .append(mAdUnitName).append(" ;;").append(mAdUnitId);
                            //广告关闭
                            if (null != adShowListener) {
                                // Dismissal reaches the caller through IoAcceptSimplified, display
                                // through FocusHyphenDissenting and click through
                                // PriceCoursePremature, each with the same cache id, name and unit
                                // id.
                                adShowListener.IoAcceptSimplified(mAdCacheId, mAdUnitName, mAdUnitId);
                            }

                            // Event code 51 marks dismissal and uses 0 rather than -9999 in the
                            // error-code slot.
                            AdActionReporter.PriceCoursePremature(context, 51, "interstitial"
                                    , "telsavio", "facebook"
                                    , mAdUnitId, mAdUnitName, mAdCacheId, getAdCacheId()
                                    , String.valueOf(getCacheTime()), adScene, 0, "");

                            FullScreenAdReporter.MitaLia(context, mAdCacheId,
                                    adScene, mAdUnitName, mAdUnitId, 0L);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Event code 32 carries the SDK's error code and message; the caller's
                            // show listener is not told about errors.
                            AdActionReporter.PriceCoursePremature(context, 32, "interstitial"
                                    , "telsavio", "facebook"
                                    , mAdUnitId, mAdUnitName, mAdCacheId, getAdCacheId()
                                    , String.valueOf(getCacheTime()), adScene, adError.getErrorCode(), adError.getErrorMessage());

                            new StringBuilder().append("fb loaded failed ==").append(mAdUnitName)
                                    .append(" ;;").append(mAdUnitId).append(";;errorCode=").append(adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            new StringBuilder().append("fb loaded successful ==")
                                    .append(mAdUnitName).append(" ;;").append(mAdUnitId);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            //广告点击
                            new StringBuilder().append("fb Interstitial ad onAdClicked ==")
                                    .append(mAdUnitName).append(" ;;")
                                    .append(mAdUnitId);
                            if (null != adShowListener) {
                                // The last argument is a constant 0 for clicks.
                                adShowListener.PriceCoursePremature(mAdCacheId, mAdUnitName, mAdUnitId, 0);
                            }

                            // Event code 41 marks a click.
                            AdActionReporter.PriceCoursePremature(context, 41, "interstitial"
                                    , "telsavio", "facebook"
                                    , mAdUnitId, mAdUnitName, mAdCacheId, getAdCacheId()
                                    , String.valueOf(getCacheTime()), adScene, -9999, "");

                            FullScreenAdReporter.EtherLegiblePrediction(context, mAdCacheId,
                                    adScene, mAdUnitName, mAdUnitId, getCacheTime());
                                                    }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            new StringBuilder().append("fb Interstitial ad onLoggingImpression ==")
                                    .append(mAdUnitName).append(" ;;").append(mAdUnitId);
                        }
                    });
            // show is called on the SDK ad directly, with no availability check in this method, so
            // callers are expected to check isAdAvailable first.
            mItem.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdAvailable(final Context context) {
        // All three checks must pass, and they run in order: base class first, then SDK loaded,
        // then not invalidated.
        if (!super.isAdAvailable(context)) {
            return false;
        }
        if (!mItem.isAdLoaded()) {
            return false;
        }
        if (mItem.isAdInvalidated()) {
            return false;
        }

        return true;
    }

    @Override
    public void setAdObject(final InterstitialAd item, final String unitId, final String name, final int weight) {
        // Each call makes a new UUID, so wrapping the same SDK ad twice yields two different cache
        // ids.
        mAdCacheId = UUID.randomUUID().toString();
        mAdUnitId = unitId;
        mAdUnitName = name;
        mWeight = weight;
        // Creation time is wall-clock milliseconds at wrap time, not the moment the SDK finished
        // loading.
        mCreateTime = System.currentTimeMillis();
        mItem = item;
    }

    @Override
    public void show(final Context context, final String adScene, final EraCarrierDistinguished.AdShowListener adShowListener) {
        showAd(context, adScene, adShowListener);
    }
}
