/*
 * Loads an own-platform ad. It reports the request, asks a TelsaVioPushLoader for a creative of
 * this platform id, and on success wraps the returned TelsaVioPushBean into a TelsaVioPushAd that
 * goes to the load listener with this platform's weight. The request, loaded and load-failed steps
 * are each reported through AdActionReporter.FocusHyphenDissenting with codes 10, 11 and 12.
 * Subclasses supply the platform identity through the base class getters.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.PlatformAdBase;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.report.AdActionReporter;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;

/**
 * 自有广告平台：从自有广告服务器的素材里按平台挑出一个，包装成广告对象交给加载监听。
 */
public abstract class TelsaVioPushPlatform extends PlatformAdBase<OneIndentDaylight.TelsaVioPushAd> {

    /**
     * Scene of the latest successful load. It is kept so that RenreRia, which takes no scene
     * argument, can put the scene in the loaded report.
     */
    protected String mAdScenes = "";

    @Override
    public void loadAd(@NonNull final Context context, final EraCarrierDistinguished.AdLoadListener listener,
                       final String adScenes) {
        AdActionReporter.FocusHyphenDissenting(context, 10, "internal_ad", "telsavio", "telsavio", getUnitId(), getPlatformType(),
                "", "", "", adScenes, -9999, "");
        TelsaVioPushLoader loader = new TelsaVioPushLoader();
        // The callback is attached before load is called, so any result the loader delivers is
        // received.
        loader.setLoadListener(new TelsaVioLoadListener() {
            @Override
            public void onLoad(TelsaVioPushBean bean) {
                mAdScenes = adScenes;
                RenreRia(context, bean, listener);
            }

            @Override
            public void onLoadFailed() {
                // The error code -1 is negative, so AdActionReporter leaves the error code and
                // message out of this event; the listener still receives -1 and "no fill".
                AdActionReporter.FocusHyphenDissenting(context, 12, "internal_ad", "telsavio", "telsavio", getUnitId(),
                        getPlatformType(), "", "", "", adScenes, -1, "no fill");
                if (listener != null) {
                    listener.IoAcceptSimplified(context, getPlatformType(), getUnitId(), -1, "no fill", "telsavio");
                }
            }
        });
        loader.load(context, getPlatformId());
    }

    /**
     * Wraps the picked creative into an ad object and hands it to the listener.
     */
    protected void RenreRia(Context context, final TelsaVioPushBean item, EraCarrierDistinguished.AdLoadListener loadListener) {
        // A null creative ends the load here, with no loaded report and no listener call.
        if (item == null) {
            return;
        }
        OneIndentDaylight.TelsaVioPushAd adObject = new OneIndentDaylight.TelsaVioPushAd();
        adObject.setAdObject(item, getUnitId(), getPlatformType(), getWeight());
        adObject.setPlatformType(getPlatformType());
        adObject.setPlatformCacheType(getPlatformCacheType());
        adObject.setShowDelayTime(getShowDelayTime());
        adObject.setPlatformId(getPlatformId());
        AdActionReporter.FocusHyphenDissenting(context, 11, "internal_ad", "telsavio", "telsavio", getUnitId(), getPlatformType(),
                item.getCid(), adObject.getAdCacheId(), String.valueOf(adObject.getCacheTime()), mAdScenes, -9999, "");
        if (loadListener != null) {
            loadListener.PriceCoursePremature(context, adObject, getPlatformType(), getWeight());
        }
    }
}
