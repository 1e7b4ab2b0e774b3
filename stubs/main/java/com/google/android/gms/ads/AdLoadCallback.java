// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads;

/** Load callback for full-screen formats. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
