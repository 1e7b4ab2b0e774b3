// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.List;

/**
 * Native ad loader. loadAd() hands a placeholder NativeAd (fixed text, plain coloured icon and
 * image) to the native listener, then calls AdListener.onAdLoaded, on the main looper. The
 * placeholder's impression (recordImpression, from NativeAdView.setNativeAd) reports
 * AdListener.onAdImpression and a zero paid event.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Makes no request: on the next main-looper turn it delivers a locally built placeholder,
     * where the library fetches an ad from the server and can fail with no fill.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Only a null or empty unit id fails, with code 1; any other string gets the
                // placeholder, while the library rejects unknown ids.
                if (adUnitId == null || adUnitId.length() == 0) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit ID.",
                                "com.google.android.gms.ads", null, null));
                    }
                    return;
                }
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new PlaceholderNativeAd(adListener));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;
        private com.google.android.gms.ads.nativead.NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Kept but never read; the library applies these options to the loaded ad.
         */
        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class PlaceholderImage extends NativeAd.Image {
        private final Drawable drawable;

        PlaceholderImage(int color) {
            drawable = new ColorDrawable(color);
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    }

    private static final class PlaceholderMedia implements MediaContent {
        private Drawable mainImage;

        PlaceholderMedia(Drawable mainImage) {
            this.mainImage = mainImage;
        }

        @Override
        public float getAspectRatio() {
            // Fixed for every placeholder; the library reports the served media's ratio.
            return 1.91f;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }

        @Override
        public void setMainImage(Drawable drawable) {
            mainImage = drawable;
        }
    }

    private static final class PlaceholderNativeAd extends NativeAd {
        private final AdListener adListener;
        private final Image icon = new PlaceholderImage(Color.rgb(0x99, 0x99, 0x99));
        private final Image image = new PlaceholderImage(Color.rgb(0xDD, 0xDD, 0xDD));
        private final MediaContent mediaContent = new PlaceholderMedia(image.getDrawable());
        private final ResponseInfo responseInfo = ResponseInfo.newLocal();
        private OnPaidEventListener paidListener;
        private boolean impressionRecorded;

        PlaceholderNativeAd(AdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "Placeholder native ad";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public Image getIcon() {
            return icon;
        }

        @Override
        public List<Image> getImages() {
            return Collections.singletonList(image);
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return "Local";
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            paidListener = listener;
        }

        @Override
        public boolean recordImpression(Bundle bundle) {
            if (impressionRecorded) {
                return false;
            }
            impressionRecorded = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }
                    if (paidListener != null) {
                        // Always zero micros with UNKNOWN precision, where the library reports the
                        // impression's value.
                        paidListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
                    }
                }
            });
            return true;
        }

        @Override
        public void destroy() {
            paidListener = null;
        }
    }
}
