package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.ad.platform.PlatformAdBase;

/**
 * AdMob 原生广告平台基类：请求由 MassScannerDiscounts 发出，加载到的 NativeAd 交给子类包装。
 */
public abstract class BaseAdmobNativePlatform extends PlatformAdBase<AdmobNativeAd> {

    protected final AdmobNativeRequest MassScannerDiscounts = new AdmobNativeRequest(this);

    /**
     * Called on the main thread with each loaded ad.
     */
    protected abstract void ZennoVia(@NonNull Context context, String scenes, NativeAd nativeAd,
                                     EraCarrierDistinguished.AdLoadListener listener);
}
