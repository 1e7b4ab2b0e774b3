/*
 * Interstitial platform that returns its inherited platformType and unitId fields; everything else
 * comes from TelsaVioPushPlatform.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class TelsaVioInterstitialPlatform extends TelsaVioPushPlatform {
    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

}
