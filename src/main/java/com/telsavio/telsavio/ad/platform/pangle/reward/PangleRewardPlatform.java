package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.PlatformAdBase;

/**
 * Pangle rewarded platform. Its SDK is not part of this build, so every load ends as "no fill" through the
 * listener's failure path (and the load-failed report), and no ad is ever cached.
 */
public class PangleRewardPlatform extends PlatformAdBase {

    public static final int ERROR_NO_FILL = 3;

    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void loadAd(@NonNull Context context, EraCarrierDistinguished.AdLoadListener listener, String adScenes) {
        com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 12, "rewarded", "telsavio", "pangle",
                getUnitId(), getPlatformType(), "", "", "", adScenes, ERROR_NO_FILL, "no fill");
        if (listener != null) {
            listener.IoAcceptSimplified(context, getPlatformType(), getUnitId(), ERROR_NO_FILL, "no fill", "");
        }
    }
}
