/*
 * Native platform variant that returns the inherited platformType and unitId and adds nothing else
 * to TelsaVioPushPlatform.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class TelsaVioNativePlatform extends TelsaVioPushPlatform {
    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

}
