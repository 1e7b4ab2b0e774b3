/*
 * Wraps one loaded Facebook RewardedVideoAd as a cacheable ad object: FbRewardPlatform fills it
 * through setAdObject after a load succeeds, and show later plays it. Availability combines the
 * base class check with the SDK's loaded and not-invalidated flags. Showing builds a listener that
 * passes click, impression, completion and close on to the caller's RewardAdShowListener. Each of
 * these events is also reported through AdActionReporter with a numeric code, the unit ids, the
 * cache id and the cache age. The isRewarded flag is the only state these callbacks share:
 * impression clears it, completion sets it and close reads it.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import EraCarrierDistinguished.RewardAdShowListener;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.telsavio.telsavio.ad.report.AdActionReporter;

import java.io.Serializable;
import java.util.UUID;

public class FbRewardAdObject extends com.telsavio.telsavio.ad.bean.AdObject<RewardAdShowListener, RewardedVideoAd> implements Serializable {

    /**
     * Starts false, and only the completion and impression callbacks change it, so a close can
     * tell whether the current showing reached completion.
     */
    private  boolean isRewarded=false;

    /**
     * Returns true only when the base check passes and the held SDK ad is loaded and not
     * invalidated, stopping at the first failed step; mItem must already be set by setAdObject.
     */
    @Override
    public boolean isAdAvailable(Context context) {
        if (!super.isAdAvailable(context))
            return false;

        if (!mItem.isAdLoaded())
            return false;
        return !mItem.isAdInvalidated();
    }

    /**
     * Each call draws a fresh random UUID as the cache id, so two objects wrapping the same unit
     * get different ids. It also stamps mCreateTime with the current wall-clock milliseconds. The
     * platformId argument is stored as mAdUnitName; FbRewardPlatform passes its platform type
     * there.
     */
    @Override
    public void setAdObject(RewardedVideoAd rewardedProgressDialog, String adUnitId, String platformId, int weight) {

        mAdCacheId = UUID.randomUUID().toString();

        mAdUnitId = adUnitId;
        mAdUnitName = platformId;
        mWeight = weight;
        mCreateTime = System.currentTimeMillis();
        mItem = rewardedProgressDialog;
    }

    @Override
    public void show(final Context context, final String positionId, final RewardAdShowListener listener) {
        loadAndShow(context, positionId, listener);
    }


    /**
     * Any Throwable from the SDK calls is caught and only printed, including the one thrown when
     * mItem is null, so a failed show returns normally and the caller's listener gets no call.
     */
    private void loadAndShow(final Context context, final String positionId, final RewardAdShowListener listener) {
        try {

            mItem.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Errors at show time go only to the reporter, with code 32 and the SDK's
                    // error code and message; the caller's listener is not told.
                    AdActionReporter.PriceCoursePremature(context, 32, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                            mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId,
                            adError.getErrorCode(), adError.getErrorMessage());
                }


                @Override
                public void onAdClicked(Ad ad) {
                    if (listener != null) {
                        // The click goes to the listener before the report with code 41, and is
                        // passed a trailing 0.
                        listener.PriceCoursePremature(mAdCacheId,mAdUnitName,mAdUnitId,0);
                    }
                    AdActionReporter.PriceCoursePremature(context, 41, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                            mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId, -9999, "");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Reset on every impression, so a true value left from an earlier showing of
                    // this object cannot suppress the close report.
                    isRewarded=false;
                    if (listener != null) {
                        listener.FocusHyphenDissenting(mAdCacheId,mAdUnitName,mAdUnitId);
                    }
                    // Each impression sends two reports, codes 31 and 60. The values -9999 and ""
                    // fill the positions where onError passes the SDK error code and message.
                    AdActionReporter.PriceCoursePremature(context, 31, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                            mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId, -9999, "");
                    AdActionReporter.PriceCoursePremature(context, 60, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                            mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId, -9999, "");
                }

                @Override
                public void onRewardedVideoClosed() {
                    if (listener != null) {
                        listener.IoAcceptSimplified(mAdCacheId,mAdUnitName,mAdUnitId);
                    }
                    // closed before the video was completed: no reward granted
                    if(!isRewarded){
                        AdActionReporter.PriceCoursePremature(context, 62, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                                mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId, -9999, "");
                    }
                    // Code 51 is reported on every close, after the optional 62, whether or not
                    // the video was completed.
                    AdActionReporter.PriceCoursePremature(context, 51, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                            mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId, -9999, "");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Completion is passed to FullScreenAdReporter first, and then the flag is
                    // set, the listener is called and code 61 is reported.
                    FullScreenAdReporter.RefsAudiblePurchase(context,FbRewardAdObject.this.mAdCacheId,positionId,FbRewardAdObject.this.mAdUnitName,FbRewardAdObject.this.mAdUnitId,getCacheTime());
                    // Must be true before this showing's close callback arrives; otherwise the
                    // close reports code 62.
                    isRewarded=true;
                    if (listener != null) {
                        listener.JalviTec(mAdCacheId,FbRewardAdObject.this.mAdUnitName,FbRewardAdObject.this.mAdUnitId);
                    }
                    AdActionReporter.PriceCoursePremature(context, 61, "rewarded", "telsavio", "facebook", mAdUnitId, mAdUnitName,
                            mAdCacheId, mAdCacheId, String.valueOf(getCacheTime()), positionId, -9999, "");

                }

                // Left empty because this object is built by FbRewardPlatform only after its load
                // has already succeeded.
                @Override
                public void onAdLoaded(Ad ad) {
                }



            });

            mItem.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
