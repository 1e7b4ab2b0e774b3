/*
 * Sets up an AdMob banner view and, when a check on its unit id passes, loads an ad into the given
 * container. Click and revenue callbacks are both tagged with the same unit id, unit name and
 * scene. Clicks go to AdActionReporter, and revenue goes through reportPaidEvent to
 * AdRevenueReporter.
 */
package com.global.indiatalk.common.ad.helper

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.telsavio.telsavio.ad.report.AdRevenueReporter
import com.telsavio.telsavio.ad.report.AdActionReporter
import com.telsavio.telsavio.util.IoAcceptSimplified_2
import com.bribeza.base.app.BaseApplication

object AdBannerHelper {

    /**
     * 上报广告收益回调
     */
    private fun reportPaidEvent(
        adUnitId:String,
        adScenes:String,
        adUnitName: String,
        adView: AdView,
        adValue: AdValue) {
        val context = BaseApplication.PriceCoursePremature()
        // The network name is fixed to "admob", and responseInfo is read when the revenue callback
        // fires.
        AdRevenueReporter.reportBannerRevenue(
            context,
            adUnitId,
            adScenes,
            adUnitName,
            "admob",
            adValue,
            adView.responseInfo
        )
    }

    /**
     * 加载横幅广告
     */
    fun loadBanner(
        adView: AdView, adContainer:ViewGroup,
        adSize: AdSize, adUnitId: String, adUnitName:String, adScenes:String) {
        adView.setAdSize(adSize)
        adView.setAdUnitId(adUnitId)
        // If this check fails, size and unit id stay set, but no listeners are attached, nothing
        // loads and the container is left unchanged.
        if (IoAcceptSimplified_2.FocusHyphenDissenting(adView.adUnitId)) {
            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    //广告点击事件
                    AdActionReporter.PriceCoursePremature(BaseApplication.PriceCoursePremature(),
                        41, "banner", "telsavio", "admob",
                        adUnitId, adUnitName, "", "", "", adScenes, -9999, "")
                }
            }
            val request: AdRequest = AdRequest.Builder().build()
            // The lambda holds adView, so reportPaidEvent gets that same view's responseInfo for
            // each paid event.
            adView.setOnPaidEventListener(OnPaidEventListener { reportPaidEvent(adUnitId, adScenes, adUnitName, adView, it) })
            adView.loadAd(request)
            (adView.parent as? ViewGroup)?.removeView(adView)
            // The view is first detached from any earlier parent, because addView throws if the
            // view already has one. Clearing the container then leaves this banner as its only
            // child.
            adContainer.removeAllViews()
            adContainer.addView(adView)
        }
    }

}
