/*
 * Turns one push bean into a splash ad object for the app-open slot. It copies this platform's
 * type, cache type, show delay and id onto that object, reports the load through AdActionReporter
 * and passes the object to the load listener. Skip and countdown times are read only when RenreRia
 * builds the object, so they must be set before loading to take effect.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.report.AdActionReporter;

public class TelsaVioAppOpenPlatform extends TelsaVioPushPlatform {

    /**
     * Both stay 0 until a setter runs; they become the last two arguments of SiteSignalDeprecated.
     */
    private int countDownTime;
    private int skipTime;


    @Override
    protected void RenreRia(Context context, final TelsaVioPushBean item, EraCarrierDistinguished.AdLoadListener loadListener) {
        // A null bean ends the call without touching the listener, so the caller hears neither
        // success nor failure.
        if(item == null){
            return;
        }
        // 开屏广告对象携带跳过时间与倒计时时间
        OneIndentDaylight.TelsaVioSplashAd adObject = new OneIndentDaylight.TelsaVioSplashAd();
        adObject.SiteSignalDeprecated(item, getUnitId(), getPlatformType(), getWeight(), getSkipTime(), getCountDownTime());

        adObject.setPlatformType(getPlatformType());
        adObject.setPlatformCacheType(getPlatformCacheType());
        adObject.setShowDelayTime(getShowDelayTime());
        adObject.setPlatformId(getPlatformId());

        // The report reads the cache id and cache time from adObject, so it has to come after the
        // object is built.
        AdActionReporter.FocusHyphenDissenting(
                context,
                11,
                "app_open",
                "telsavio",
                "telsavio",
                getUnitId(),
                getPlatformType(),
                item.getCid(),
                adObject.getAdCacheId(),
                String.valueOf(adObject.getCacheTime()),
                mAdScenes,
                -9999,
                "");
        if(loadListener != null) {
            loadListener.PriceCoursePremature(context, adObject, getPlatformType(), getWeight());
        }
    }

    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }



}
