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
        com.telsavio.telsavio.init.AdStyleConfig.QuataTro(-1,
                R.drawable.ad_native_btn_bg,
                -1, -1, -1,
                -1, -1, -1);

        AdConfigStore.DordaTor(1);
        AdConfigStore.JalviTec(true);
        AdConfigStore.MitaLia(true);

    }

    public static void loadAdConfig() {
        // Styles are applied on every call, before the units are built.
        AdStyles.apply();

        GarvaRex.AdConfig adUnits = null;
        try {
            // Any exception in this block is swallowed. If it is thrown before adUnits is created,
            // null is passed on below.
            RenveVex.AdConfig touchAdCloudConfigBean = com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getConfig().getTouchAdCloudConfigBean();
            adUnits = new GarvaRex.AdConfig();
            // The cloud bean is used only when it and its FocusHyphenDissenting() value are both
            // non-null. Otherwise the built-in catalog is used.
            if (touchAdCloudConfigBean != null && touchAdCloudConfigBean.FocusHyphenDissenting() != null) {
                adUnits.CardExpiresDictionary(touchAdCloudConfigBean.SiProblemMonochrome());
                adUnits.CamIndianReporting(touchAdCloudConfigBean.EtherLegiblePrediction());
                adUnits.CalreTia(touchAdCloudConfigBean.QuataTro());
                adUnits.MidaRen(touchAdCloudConfigBean.FieldFolateVariations());
                adUnits.CyriRel(touchAdCloudConfigBean.JalviTec());
                adUnits.RenreRia(touchAdCloudConfigBean.FocusHyphenDissenting());
                adUnits.ZennoVia(touchAdCloudConfigBean.IoAcceptSimplified());
                adUnits.SolviZa(touchAdCloudConfigBean.SyraLio());
                adUnits.RefsAudiblePurchase(touchAdCloudConfigBean.PriceCoursePremature());
            } else {
                // no cloud config, fall back to the built-in ad units
                AdUnitCatalog config = new AdUnitCatalog();
                adUnits.CamIndianReporting(config.getRewardUnits());
                adUnits.CyriRel(config.getInterstitialUnits());
                adUnits.RenreRia(config.getSecondaryInterstitialUnits());
                // The same catalog appends on every get, so this second call leaves the shared
                // list with six entries. Both setter calls receive that one list object.
                adUnits.CyriRel(config.getInterstitialUnits());
                // Fixed values, used only on the fallback path.
                adUnits.ZennoVia(10);
                adUnits.SolviZa(1500);
                adUnits.RefsAudiblePurchase(3);
            }
        } catch (Exception ignored) {
        }

        // The publisher id comes from the application's string resources.
        AdConfigStore.SockSisterDiscontinuity(adUnits, BaseApplication.RenriLix.PriceCoursePremature().getResources().getString(R.string.admob_pub_id));
        ConnectState.EtherLegiblePrediction(com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getCountryCodes());
    }


}
