package com.telsavio.telsavio.ad.bean;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 原生广告对象：除全屏展示外，还能渲染进调用方给出的容器。
 */
public abstract class NativeAdObject<T> extends AdObject<EraCarrierDistinguished.AdShowListener, T> {

    /**
     * Renders the ad into the container with the given layout.
     */
    public abstract void JalviTec(@NonNull Context context, String adScenes, ViewGroup container, @LayoutRes int layoutId,
                                  EraCarrierDistinguished.AdShowListener listener);

    /**
     * Renders the ad into the container with the platform's own layout.
     */
    public abstract void MitaLia(Context context, String adScenes, ViewGroup container,
                                 EraCarrierDistinguished.AdShowListener listener);
}
