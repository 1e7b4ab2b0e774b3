// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads;

/** Full-screen ad show/dismiss callbacks; every method is an empty default. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
