// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner view. loadAd() fills the view with a plain coloured placeholder of the ad size and reports
 * onAdLoaded on the main looper; the impression (and a zero paid event) follows once the view is
 * attached to a window. A click on the placeholder reports onAdClicked and onAdOpened.
 */
public final class AdView extends FrameLayout {
    private static final String ADS_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loading;
    private boolean impressionPending;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readXmlAttributes(attrs);
    }

    /** Best effort: picks up ads:adSize / ads:adUnitId written as plain strings in a layout. */
    private void readXmlAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        try {
            String size = attrs.getAttributeValue(ADS_NAMESPACE, "adSize");
            if (size != null) {
                adSize = parseSize(size);
            }
            String unit = attrs.getAttributeValue(ADS_NAMESPACE, "adUnitId");
            // A resource reference such as @string is skipped, so such a layout leaves the unit id
            // unset and loading fails with code 1; the library resolves the reference.
            if (unit != null && !unit.startsWith("@")) {
                adUnitId = unit;
            }
        } catch (RuntimeException ignored) {
            // Attributes are optional for the placeholder.
        }
    }

    private static AdSize parseSize(String value) {
        String v = value.trim();
        if ("BANNER".equals(v)) {
            return AdSize.BANNER;
        }
        if ("SMART_BANNER".equals(v)) {
            return AdSize.SMART_BANNER;
        }
        String[] parts = v.split(",");
        if (parts.length == 2) {
            try {
                int w = "FULL_WIDTH".equals(parts[0].trim()) ? AdSize.FULL_WIDTH : Integer.parseInt(parts[0].trim());
                int h = "AUTO_HEIGHT".equals(parts[1].trim()) ? AdSize.AUTO_HEIGHT : Integer.parseInt(parts[1].trim());
                return new AdSize(w, h);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    /** As in the SDK, the size can be set only once. */
    public void setAdSize(AdSize adSize) {
        if (this.adSize != null && !this.adSize.equals(adSize)) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /** As in the SDK, the ad unit id can be set only once. */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * No request is made; after one main-looper turn a grey placeholder view stands in for the
     * served banner.
     */
    public void loadAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        loading = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finishLoad();
            }
        });
    }

    private void finishLoad() {
        loading = false;
        if (destroyed) {
            return;
        }
        // The library throws IllegalStateException from loadAd without a unit id; here the failure
        // arrives through onAdFailedToLoad instead.
        if (adUnitId == null || adUnitId.length() == 0) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: missing ad unit ID.",
                        "com.google.android.gms.ads", null, null));
            }
            return;
        }
        // Where the library throws IllegalStateException for a missing size, the stub falls back
        // to SMART_BANNER.
        if (adSize == null) {
            adSize = AdSize.SMART_BANNER;
        }
        responseInfo = ResponseInfo.newLocal();
        showPlaceholder();
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        impressionPending = true;
        if (isAttachedToWindow()) {
            postImpression();
        }
    }

    private void showPlaceholder() {
        removeAllViews();
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(PLACEHOLDER_COLOR);
        placeholder.setContentDescription("Test ad");
        placeholder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            }
        });
        int width = adSize.getWidth() == AdSize.FULL_WIDTH
                ? LayoutParams.MATCH_PARENT : adSize.getWidthInPixels(getContext());
        addView(placeholder, new LayoutParams(width, adSize.getHeightInPixels(getContext()), Gravity.CENTER));
    }

    private void postImpression() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!impressionPending || destroyed) {
                    return;
                }
                impressionPending = false;
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (impressionPending) {
            postImpression();
        }
    }

    /**
     * Empty here; the library pauses the banner's refresh and web content.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        loading = false;
        impressionPending = false;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
        adListener = null;
        onPaidEventListener = null;
    }
}
