/*
 * Concrete Admob interstitial platform whose type and unit id getters simply return the
 * platformType and unitId fields set through the PlatformAdBase setters.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

public class AdmobInterstitialPlatform extends BaseAdmobInterstitialPlatform {

    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }
}
