// Stand-in for Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): not served by the Maven registry here; plain local placeholder, no network.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
