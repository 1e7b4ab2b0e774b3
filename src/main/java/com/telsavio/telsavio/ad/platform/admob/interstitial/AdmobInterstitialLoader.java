/*
 * Holds per-loader state around a Google Mobile Ads interstitial load: a loading flag with the
 * time it was set, the loaded InterstitialAd and a cache id. load only forwards to
 * InterstitialAd.load. The caller must record the result with setInterstitialAd and manage the
 * flag through setLoading.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitialLoader{

    private InterstitialAd interstitialAd;

    private boolean loading = false;
    private long loadTime = 0L;
    private String adCacheId;

    public boolean isLoading(){
        // The loading flag expires after 6000 ms: e.g. setLoading(true, t) read at t+7000 reports
        // false even if it was never cleared, so a load that never reset the flag stops counting
        // as in progress.
        if (System.currentTimeMillis() - loadTime > 6000L) return false;
        return loading;
    }
    /**
     * millis is expected to be the current time in milliseconds, since isLoading compares it with
     * System.currentTimeMillis().
     */
    public void setLoading(boolean set,long millis){
        loading = set;
        loadTime = millis;
    }

    public void load(@NonNull final Context context,@NonNull final String adUnitId,
                     @NonNull final AdRequest adRequest, InterstitialAdLoadCallback loadCallback){
        InterstitialAd.load(context,adUnitId,adRequest,loadCallback);
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public boolean hasInterstitialAd(){
        return interstitialAd != null;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public void setAdCacheId(String loadId) {
        this.adCacheId = loadId;
    }
}
