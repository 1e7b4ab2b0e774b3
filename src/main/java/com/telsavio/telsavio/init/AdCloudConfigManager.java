package com.telsavio.telsavio.init;

import com.telsavio.telsavio.cache.MitaLia_2;

/**
 * Keeps the ad cloud config in memory and in storage under CLOUD_CONFIG_KEY. The instance is
 * created lazily by holder class initialization.
 */
public class AdCloudConfigManager {
    private static final String CLOUD_CONFIG_KEY = "file_key_ad_cloud_config_bean";

    private GarvaRex.PriceCoursePremature_2 adCloudConfig;

    private AdCloudConfigManager() {
    }

    public void setAdCloudConfig(GarvaRex.PriceCoursePremature_2 adCloudConfigBean) {
        // A null bean, or one whose EtherLegiblePrediction() is null, is ignored, so the cached
        // and stored config stay as they were.
        if (adCloudConfigBean != null && adCloudConfigBean.EtherLegiblePrediction() != null) {
            adCloudConfig = adCloudConfigBean;
            MitaLia_2.QuataTro(CLOUD_CONFIG_KEY, adCloudConfigBean, true);
        }
    }

    public int getCloudIntValue() {
        // Falls back to 3 without reading storage. Once getAdCloudConfig has run, a config is
        // always cached here.
        if (adCloudConfig == null) {
            return 3;
        }
        return adCloudConfig.IoAcceptSimplified();
    }


    public GarvaRex.PriceCoursePremature_2 getAdCloudConfig() {
        if (adCloudConfig != null && adCloudConfig.EtherLegiblePrediction() != null) {
            return adCloudConfig;
        }
        // A read failure is only logged. The code then falls through to the empty default.
        try {
            adCloudConfig =
                    MitaLia_2.JalviTec(CLOUD_CONFIG_KEY, null, GarvaRex.PriceCoursePremature_2.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Never returns null. The empty bean is cached, so later calls reuse it instead of reading
        // storage again.
        if (adCloudConfig == null) {
            adCloudConfig = new GarvaRex.PriceCoursePremature_2();
        }
        return adCloudConfig;
    }

    public static AdCloudConfigManager getInstance() {
        return AdCloudConfigManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AdCloudConfigManager INSTANCE = new AdCloudConfigManager();
    }
}
