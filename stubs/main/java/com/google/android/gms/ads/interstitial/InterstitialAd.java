// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.UUID;

/**
 * Interstitial ad. load() hands a placeholder ad to the callback on the main looper. show() runs
 * the full-screen path on the main looper: showed, impression, paid event (zero), then dismissed at
 * once. An ad shows only once; a second show, or a show without an activity, reports
 * onAdFailedToShowFullScreenContent.
 */
public abstract class InterstitialAd {

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        // The context and request are ignored: every load with a non-empty unit ID yields a new
        // placeholder, where the SDK fetches an ad for the request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadCallback == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.length() == 0) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit ID.",
                            "com.google.android.gms.ads", null, null));
                    return;
                }
                loadCallback.onAdLoaded(new Placeholder(adUnitId));
            }
        });
    }

    private static final class Placeholder extends InterstitialAd {
        private final String adUnitId;
        /**
         * A random UUID per placeholder stands in for the response ID that the SDK takes from the
         * ad server's response.
         */
        private final ResponseInfo responseInfo = new ResponseInfo(UUID.randomUUID().toString());
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;
        private boolean shown;

        Placeholder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidListener = listener;
        }

        @Override
        public void show(final Activity activity) {
            final boolean again = shown;
            shown = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FullScreenContentCallback cb = callback;
                    if (again || activity == null) {
                        if (cb != null) {
                            cb.onAdFailedToShowFullScreenContent(new AdError(again ? 3 : 0,
                                    again ? "The ad has already been shown." : "Null activity.",
                                    "com.google.android.gms.ads"));
                        }
                        return;
                    }
                    if (cb != null) {
                        cb.onAdShowedFullScreenContent();
                        cb.onAdImpression();
                    }
                    if (paidListener != null) {
                        paidListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
                    }
                    if (cb != null) {
                        cb.onAdDismissedFullScreenContent();
                    }
                }
            });
        }
    }
}
