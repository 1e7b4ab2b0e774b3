/*
 * Returns the inherited constants PriceCoursePremature and IoAcceptSimplified from the two
 * overridden string getters of BaseAdmobNativePlatform.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

/**
 * @desc: admob的原生广告配置
 */
public class AdmobNativeConfig extends BaseAdmobNativePlatform {

    @Override
    public String FieldFolateVariations() {
        return PriceCoursePremature;
    }

    @Override
    public String EtherLegiblePrediction() {
        return IoAcceptSimplified;
    }
}
