package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

public class ExpiredAdmobInterstitialAd extends AdmobInterstitialAd{


    public void copyFrom(AdmobInterstitialAd that){
        this.setAdCacheId(that.getAdCacheId());
        this.setAdUnitId(that.getAdUnitId());

        // Marks the copy as expired: "adb_i" inside the type becomes "adb_i_expired", and a null
        // or empty type becomes "expired".
        this.setPlatformType(!TextUtils.isEmpty(that.getPlatformType()) ? that.getPlatformType().replace("adb_i","adb_i_expired") : "expired");
        this.setWeight(that.mWeight);

        this.setCreateTime(that.mCreateTime);
        this.setItem(that.mItem);
        this.setShowDelayTime(that.getShowDelayTime());
        this.setPlatformId(that.getPlatformId());
        this.setPlatformCacheType(that.getPlatformCacheType());
    }

    /**
     * Does not call the parent check, so the AdConfigStore age limit is not applied. Only
     * a missing item, or a getCacheTimeWithInt value above 86,400,000 (24*60*60*1000), makes this
     * copy unavailable.
     */
    @Override
    public boolean isAdAvailable(Context context) {
        if (this.mItem == null){
            return false;
        }
        if (this.getCacheTimeWithInt() > 24 * 60 * 60 * 1000){
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(com.telsavio.telsavio.ad.bean.AdObject o) {
        // Equals getCacheTimeWithInt() minus o's value, so the entry with the smaller cache time
        // sorts first.
        return (o.getCacheTimeWithInt() - getCacheTimeWithInt()) * -1;
    }

}
