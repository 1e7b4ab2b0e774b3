// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads.initialization;

/** Initialisation result; no adapters exist here, so it carries nothing. */
public interface InitializationStatus {
}
