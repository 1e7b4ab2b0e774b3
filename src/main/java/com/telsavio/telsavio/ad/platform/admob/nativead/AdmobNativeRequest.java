/*
 * Sends one AdMob native ad request per call for a platform and routes the result. A per-instance
 * loading flag blocks overlapping requests, and both callbacks clear it before doing anything
 * else. On success the raw NativeAd goes to the platform's ZennoVia, which the subclass
 * implements. On failure an action-12 report is sent and the listener's failure callback is
 * called.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * 发出一个 AdMob 原生广告请求；同一平台请求未返回前不重复请求。
 */
public class AdmobNativeRequest {

    /**
     * Supplies the platform type for reports and the ZennoVia target for loaded ads.
     */
    private final BaseAdmobNativePlatform platform;
    private boolean loading;

    AdmobNativeRequest(BaseAdmobNativePlatform platform) {
        this.platform = platform;
    }

    /**
     * Requests one native ad with the given media aspect ratio (NativeAdOptions); the loaded ad
     * goes to the platform's ZennoVia, a failure to the listener.
     */
    public void PriceCoursePremature(@NonNull final Context context, final String adUnitId, final String scenes,
                                     final EraCarrierDistinguished.AdLoadListener listener, int mediaAspectRatio) {
        // An empty unit id or a request already in flight returns silently, with no report and no
        // listener call.
        if (TextUtils.isEmpty(adUnitId) || loading) {
            return;
        }
        loading = true;
        // Native reports pass empty cache ids for the request.
        com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 10, "native_advanced", "telsavio", "admob",
                adUnitId, platform.getPlatformType(), "", "", "", scenes, -9999, "");
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        loading = false;
                        // The listener is not called here; on success it is reached only through
                        // ZennoVia.
                        platform.ZennoVia(context, scenes, nativeAd, listener);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loading = false;
                        com.telsavio.telsavio.ad.report.AdActionReporter.FocusHyphenDissenting(context, 12, "native_advanced", "telsavio",
                                "admob", adUnitId, platform.getPlatformType(), "", "", "", scenes, loadAdError.getCode(),
                                loadAdError.getMessage());
                        if (listener != null) {
                            listener.IoAcceptSimplified(context, platform.getPlatformType(), adUnitId, loadAdError.getCode(),
                                    loadAdError.getMessage(), loadAdError.getDomain());
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(mediaAspectRatio).build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
