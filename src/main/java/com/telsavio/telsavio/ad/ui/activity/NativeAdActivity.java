/*
 * Shows the native ad that AdmobNativeAd leaves in its static fields (cachedNativeAd,
 * lastAdCacheId, lastAdUnitId, lastPlatformType), so those must be set before start is called.
 * onCreate copies the ids, inflates the full-screen layout, binds the ad's assets into its
 * NativeAdView, and then calls FocusHyphenDissenting on the listener registered for the unit in
 * NativeAdShowListeners. Taps on the call-to-action view report PriceCoursePremature to the same
 * listener. Leaving the screen reports IoAcceptSimplified and clears the cached ad for that unit.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAd;
import com.telsavio.telsavio.ad.platform.admob.nativead.NativeAdShowListeners;
import com.telsavio.telsavio.init.FullAdResources;

/**
 * 全屏展示 AdmobNativeAd 交出的原生广告；返回键关闭。
 */
public class NativeAdActivity extends Activity {

    /**
     * Kept per instance so the click and destroy callbacks report the ids read at creation, even
     * if AdmobNativeAd's static fields are overwritten later.
     */
    private String mAdCacheId;
    private String mAdUnitId;
    private String mPlatformType;

    public static void start(Context context) {
        Intent intent = new Intent(context, NativeAdActivity.class);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAd nativeAd = AdmobNativeAd.cachedNativeAd;
        // With no cached ad there is nothing to bind. The activity finishes before the ids are
        // set, so onDestroy sees a null mAdUnitId and neither reports nor clears anything.
        if (nativeAd == null) {
            finish();
            return;
        }
        mAdCacheId = AdmobNativeAd.lastAdCacheId;
        mAdUnitId = AdmobNativeAd.lastAdUnitId;
        mPlatformType = AdmobNativeAd.lastPlatformType;
        // A layout from FullAdResources wins unless it equals UNSET_VALUE. Whichever layout is
        // used must contain every id that bind looks up, because those views are used without null
        // checks.
        int layoutId = FullAdResources.getAdmobUnifiedFullView() != FullAdResources.UNSET_VALUE
                ? FullAdResources.getAdmobUnifiedFullView() : R.layout.custom_native_admob_unified_full_view;
        View root = LayoutInflater.from(this).inflate(layoutId, null);
        // Either the root is the NativeAdView or the native_view_container inside it is; the cast
        // needs that view to be a NativeAdView.
        NativeAdView adView = root instanceof NativeAdView ? (NativeAdView) root
                : (NativeAdView) root.findViewById(R.id.native_view_container);
        bind(nativeAd, adView);
        setContentView(root);
        // The listener is told only after the content view is set, so it fires once the ad is
        // actually on screen.
        EraCarrierDistinguished.AdShowListener listener = NativeAdShowListeners.get(mAdUnitId);
        if (listener != null) {
            listener.FocusHyphenDissenting(mAdCacheId, mPlatformType, mAdUnitId);
        }
    }

    /**
     * Each asset view is registered with the NativeAdView before setNativeAd is called last, so
     * the ad is attached with all its asset views in place.
     */
    private void bind(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView action = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        MediaView media = adView.findViewById(R.id.ad_media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        adView.setIconView(icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        // A null or empty body hides the view instead of leaving a blank gap.
        body.setVisibility(TextUtils.isEmpty(nativeAd.getBody()) ? View.GONE : View.VISIBLE);
        action.setText(nativeAd.getCallToAction());
        // An ad without an icon hides the icon view; otherwise the icon's drawable is shown.
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EraCarrierDistinguished.AdShowListener listener = NativeAdShowListeners.get(mAdUnitId);
                if (listener != null) {
                    // The last argument is always 0 for clicks from this screen.
                    listener.PriceCoursePremature(mAdCacheId, mPlatformType, mAdUnitId, 0);
                }
            }
        });
        // The media content is set on the MediaView before that view is registered with the
        // NativeAdView.
        media.setMediaContent(nativeAd.getMediaContent());
        adView.setMediaView(media);
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is only being recreated, for example on rotation.
        // In that case the cached ad is kept so the new instance can bind it again, and the close
        // is reported only when the screen really goes away.
        if (isFinishing() && mAdUnitId != null) {
            EraCarrierDistinguished.AdShowListener listener = NativeAdShowListeners.get(mAdUnitId);
            if (listener != null) {
                listener.IoAcceptSimplified(mAdCacheId, mPlatformType, mAdUnitId);
            }
            AdmobNativeAd.clearCachedAd(mAdUnitId);
        }
    }
}
