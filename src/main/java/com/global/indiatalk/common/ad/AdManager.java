/*
 * Sets up ad settings in two static steps. initialize stores fixed display flags in AdConfigStore
 * and an AdStyleConfig call made mostly of -1 values. loadAdConfig first applies AdStyles, then
 * builds a GarvaRex.AdConfig from the cloud config bean or, failing that, from AdUnitCatalog. It
 * hands that object to AdConfigStore with the publisher id string resource. Both steps call
 * AdStyleConfig.configure, so whichever step runs last makes the final call there.
 */
package com.global.indiatalk.common.ad;

import android.content.Context;

import com.telsavio.handler.ConnectState;
import com.telsavio.telsavio.init.AdConfigStore;
import com.bribeza.base.app.BaseApplication;

import global.freecall.common.R;

public class AdManager {

    /**
     * A null context is ignored. QuataTro is called here with -1 values and again with
     * resource ids in AdStyles.apply.
     */
    public static void initialize(Context context) {
        if (context == null) {
            return;
        }
        NearFitnessNanosecond.PriceCoursePremature_2.PriceCoursePremature(context, "", "");
        com.telsavio.telsavio.init.AdStyleConfig.configure(-1,
                R.drawable.ad_native_btn_bg,
                -1, -1, -1,
                -1, -1, -1);

        AdConfigStore.setDisplayChoices(1);
        AdConfigStore.setReportAdAvailable(true);
        AdConfigStore.setSisterAdAvailable(true);

    }

    public static void loadAdConfig() {
        AdStyles.apply();

        // Starts null: if the cloud lookup on the next line throws, the empty catch swallows it
        // and null reaches setAdConfig, while a later failure passes on the partly filled object.
        GarvaRex.AdConfig adUnits = null;
        try {
            RenveVex.AdConfig touchAdCloudConfigBean = com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getConfig().getTouchAdCloudConfigBean();
            adUnits = new GarvaRex.AdConfig();
            // The cloud bean is used only when it and its call ad list are both
            // non-null. Otherwise the built-in catalog is used.
            if (touchAdCloudConfigBean != null && touchAdCloudConfigBean.getCallAdCloud() != null) {
                adUnits.setVideoAdCloud(touchAdCloudConfigBean.getVideoAdCloud());
                adUnits.setEncourageAdCloud(touchAdCloudConfigBean.getEncourageAdCloud());
                adUnits.setNativeAdCloud(touchAdCloudConfigBean.getNativeAdCloud());
                adUnits.setSplashAdCloud(touchAdCloudConfigBean.getSplashAdCloud());
                adUnits.setCommonAdCloud(touchAdCloudConfigBean.getCreditAdCloud());
                adUnits.setExtraAdCloud(touchAdCloudConfigBean.getCallAdCloud());
                adUnits.setAdShowMinDelayTime(touchAdCloudConfigBean.getAdShowMinDelayTime());
                adUnits.setShowFbLoadingTime(touchAdCloudConfigBean.getShowFbLoadingTime());
                adUnits.setAdMaxCacheCount(touchAdCloudConfigBean.getAdMaxCacheCount());
            } else {
                // no cloud config, fall back to the built-in ad units
                AdUnitCatalog config = new AdUnitCatalog();
                // The fallback fills only the reward, interstitial and secondary interstitial
                // lists, the last of them empty on a new catalog, and leaves video, native and
                // splash unset.
                adUnits.setEncourageAdCloud(config.getRewardUnits());
                adUnits.setCommonAdCloud(config.getInterstitialUnits());
                adUnits.setExtraAdCloud(config.getSecondaryInterstitialUnits());
                adUnits.setAdShowMinDelayTime(10);
                adUnits.setShowFbLoadingTime(1500);
                adUnits.setAdMaxCacheCount(3);
            }
        } catch (Exception ignored) {
        }

        // Runs after the try whatever its outcome, so the store receives a value even when it is
        // null.
        AdConfigStore.setAdConfig(adUnits, BaseApplication.RenriLix.PriceCoursePremature().getResources().getString(R.string.admob_pub_id));
        // The country codes from CloudConfigManager go to ConnectState whether or not the ad
        // config came from the cloud.
        ConnectState.EtherLegiblePrediction(com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getCountryCodes());
    }


}
