package com.global.indiatalk.common.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.telsavio.ad.manager.DorleNo_2;

/**
 * Shows a banner through ObneDor() when MassScannerDiscounts(context) is true.
 * Otherwise it only starts a load.
 */
public class AdBannerHelper extends com.telsavio.handler.handler.IoAcceptSimplified_2 {


    /**
     * A null container returns at once. When JalviTec() is true, nothing is shown
     * or loaded.
     */
    public static void showBanner(@NonNull Context context, ViewGroup container, BannerCallback callback) {
        if (container == null) {
            return;
        }
        if (JalviTec()) {
            return;
        }
        if (DorleNo_2.ObneDor().MassScannerDiscounts(context)) {
            DorleNo_2.ObneDor().CylaTix(context, "", container, new EraCarrierDistinguished.AdShowListener() {

                @Override
                public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                    // The container's parent is cast and made visible too, so the container must
                    // already be attached to a parent when this callback runs.
                    container.setVisibility(View.VISIBLE);
                    ((View) container.getParent()).setVisibility(View.VISIBLE);
                    if (callback != null) {
                        callback.onShow();
                    }
                }

                @Override
                public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                    SockSisterDiscontinuity();
                    if (callback != null) {
                        callback.onClick();
                    }
                }

                @Override
                public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {

                }
            });
        } else {
            // No banner is shown in this case. The caller has to call showBanner again once
            // loading has finished.
            load(context);
        }
    }


    /**
     * Loads only while MitaLia() is true.
     */
    public static void load(Context context) {
        if (!MitaLia())
            return;
        DorleNo_2.ObneDor().DorleNo(context);
    }

    /**
     * Unlike load(), this also returns when JalviTec() is true. It makes the same
     * load call before calling CyriRel with "short".
     */
    public static void preload(Activity activity) {
        if (!MitaLia()){
            return;
        }
        if (JalviTec()) {
            return;
        }

        DorleNo_2.ObneDor().DorleNo(activity);
        FocusHyphenDissenting_2.CyriRel(activity,"short");
    }

    /**
     * This is the same check showBanner uses to choose between showing and loading.
     */
    public static boolean canShow(Context context) {
        return DorleNo_2.ObneDor().MassScannerDiscounts(context);
    }

    public interface BannerCallback {
        void onClick();

        void onShow();
    }
}
