/*
 * Starts native ad loads for one unit through MassScannerDiscounts and turns each loaded NativeAd
 * into an AdmobNativeAd carrying this loader's unit id, platform type, weight, cache type, show
 * delay and platform id. The wrapper goes to the load listener first and is then reported through
 * AdActionReporter with its cache id.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * @desc: admob的原生的广告管理类
 */
public class AdmobNativeLoader extends BaseAdmobNativePlatform {

    @Override
    protected void ZennoVia(@NonNull Context context, String scenes, NativeAd nativeAd, EraCarrierDistinguished.AdLoadListener listener) {
        // A null ad is dropped: the listener is not called and nothing is reported.
        if (nativeAd == null) return;
        AdmobNativeAd ad = new AdmobNativeAd();
        ad.setAdObject(nativeAd, getUnitId(), getPlatformType(), getWeight());
        ad.setPlatformCacheType(getPlatformCacheType());
        ad.setShowDelayTime(getShowDelayTime());
        ad.setPlatformId(getPlatformId());
        if (listener != null) {
            listener.PriceCoursePremature(context, ad,getPlatformType(), getWeight());
        }
        // The response id stays empty when the ad has no response info.
        String responseId = "";
        if (nativeAd.getResponseInfo() != null) {
            responseId = nativeAd.getResponseInfo().getResponseId();
        }
        // Reports the same cache id that AdmobNativeAd later passes to its show and revenue
        // reporters.
        com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 11, "native_advanced", "telsavio", "admob", getUnitId(), getPlatformType(), responseId, ad.getAdCacheId(), String.valueOf(ad.getCacheTime()), scenes, -9999, "");

    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public String getPlatformType() {
        return platformType;
    }

    /**
     * Loading is handed to MassScannerDiscounts with this loader's unit id and the caller's load
     * id.
     */
    @Override
    public void loadAd(@NonNull Context context, EraCarrierDistinguished.AdLoadListener listener, String loadId) {
        MassScannerDiscounts.PriceCoursePremature(context, getUnitId(), loadId, listener, 2);
    }
}
