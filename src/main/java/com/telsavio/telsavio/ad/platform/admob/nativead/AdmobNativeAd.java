/*
 * Wraps one loaded Google Mobile Ads NativeAd, records when it was stored so it can be judged
 * still usable, and shows it either inline in a caller's container or full screen through
 * NativeAdActivity. Inline rendering chooses a layout (a caller template, a layout configured in
 * AdStyleConfig, or the bundled admob_native_unified), fills it in bindNativeAdView, attaches a
 * paid-event listener for revenue reports, swaps the view into the container, and only then
 * notifies the show listener and the reporters. Full-screen showing hands the ad over through
 * static fields and the NativeAdShowListeners map keyed by unit id, so all instances share them
 * and a later show overwrites an earlier one. setAdObject has to run first, because every other
 * path reads mItem and the ids it stores.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;
import com.telsavio.telsavio.init.AdConfigStore;

import java.util.List;
import java.util.UUID;

/**
 * @desc: admob的原生广告
 */
public class AdmobNativeAd extends com.telsavio.telsavio.ad.bean.NativeAdObject<NativeAd> {

    // Ad handed over to NativeAdActivity for full-screen display
    public static NativeAd cachedNativeAd;

    /**
     * Id of the ad most recently sent to full-screen display; the inline render paths also pass
     * this shared value, not their own cache id, to SceneAdReporter.
     */
    public static String lastAdCacheId;
    public static String lastAdUnitId;
    public static String lastPlatformType;

    /**
     * Each call makes a new random cache id, so calling it twice on one instance gives two
     * different ids for the reporters to use.
     */
    @Override
    public void setAdObject(NativeAd item, String adUnitId, String adUnitType, int adObjectWeight) {
        mAdCacheId = UUID.randomUUID().toString();//设置ad对象唯一标识，配合广告的生命周期回调，可以做上报
        mItem = item;
        mAdUnitId = adUnitId;
        mAdUnitName = adUnitType;
        mWeight = adObjectWeight;
        // Start point for the freshness check in isAdAvailable.
        mCreateTime = System.currentTimeMillis();
    }
    /**
     * The ad is usable only while the base check passes, an ad object is stored, and its age is
     * within the configured cache time.
     */
    @Override
    public boolean isAdAvailable(Context context) {
        //自定义逻辑，判断广告是否过期，有效
        if (!super.isAdAvailable(context)) {
            return false;
        }
        if (mItem == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // The limit is compared with a millisecond difference and the bound is inclusive: with a
        // limit of 3,600,000, an ad 3,600,000 ms old is still available, while one 3,600,001 ms
        // old is not.
        if (now - mCreateTime <= AdConfigStore.getAdmobCacheAvailableTime()) {
            return true;
        }
        return false;
    }

    /**
     * Inline display using the configured or bundled layout; the context argument is not used.
     */
    @Override
    public void MitaLia(Context context, String loadId, ViewGroup viewGroup, EraCarrierDistinguished.AdShowListener adShowListener) {
        renderNativeAd(mItem, viewGroup, loadId, adShowListener);
    }

    /**
     * Inline display using the caller's layout; a templateId of zero or less falls back to the
     * same layouts MitaLia uses.
     */
    @Override
    public void JalviTec(@NonNull Context context, String loadId, ViewGroup viewGroup, @LayoutRes int templateId, EraCarrierDistinguished.AdShowListener adShowListener) {
        renderCustomNativeAd(mItem, viewGroup, templateId, loadId, adShowListener);
    }

    /**
     * Full-screen display; loadId is not passed on.
     */
    @Override
    public void show(Context context, String loadId, EraCarrierDistinguished.AdShowListener adFullScreenShowListener) {
        showNativeAd(context, adFullScreenShowListener);
    }

    private void showNativeAd(Context context, EraCarrierDistinguished.AdShowListener adFullScreenShowListener) {
        // With no ad stored, nothing is registered and no activity is started.
        if (mItem == null) return;
        // All handoff state is written before NativeAdActivity.start, so the statics hold this
        // ad's values when the activity starts.
        cachedNativeAd = ((NativeAd) mItem);
        NativeAdShowListeners.put(getAdUnitId(), adFullScreenShowListener);
        lastAdCacheId = getAdCacheId();
        lastPlatformType = getPlatformType();
        lastAdUnitId = getAdUnitId();
        NativeAdActivity.start(context);
    }

    /**
     * Clears the shared ad whatever unit it came from, and stores null under the unit's listener
     * key instead of removing the key.
     */
    public static void clearCachedAd(String adUnitId) {
        cachedNativeAd = null;
        NativeAdShowListeners.put(adUnitId, null);
    }

    @SuppressLint("ResourceType")
    private void renderCustomNativeAd(final NativeAd nativeAd, final ViewGroup nativeAdContainer,
                                      @LayoutRes int layoutId, final String loadId, final EraCarrierDistinguished.AdShowListener adFullScreenShowListener) {
        try {
            View adView = null;
            // A custom template may have a NativeAdView as its root or hold one with id
            // native_view_container; haveStyle true skips applyStyle, so the template keeps its
            // own look.
            if (layoutId > 0) {
                adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(
                        layoutId, null);
                NativeAdView adUnifiedView = (adView instanceof NativeAdView) ? (NativeAdView) adView
                        : (NativeAdView) adView.findViewById(R.id.native_view_container);
                bindNativeAdView(nativeAd, adUnifiedView,true);
            } else {
                // A value of -1 means no layout is configured.
                if (com.telsavio.telsavio.init.AdStyleConfig.getUnifiedNativeLayout() != -1) {
                    adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(
                            com.telsavio.telsavio.init.AdStyleConfig.getUnifiedNativeLayout(), null);
                    NativeAdView adUnifiedView = (adView instanceof NativeAdView) ? (NativeAdView) adView
                            : (NativeAdView) adView.findViewById(R.id.native_view_container);
                    bindNativeAdView(nativeAd, adUnifiedView,true);

                } else {
                    // The bundled layout's root is cast straight to NativeAdView and is the only
                    // case styled from AdStyleConfig.
                    adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(
                            R.layout.admob_native_unified, null);
                    NativeAdView adUnifiedView = (NativeAdView) adView;
                    bindNativeAdView(nativeAd, adUnifiedView,false);
                }
            }
            // Revenue reports use the container's context and mItem's response info, so they
            // describe the stored ad, not the nativeAd argument if the two ever differ.
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    com.telsavio.telsavio.ad.report.AdRevenueReporter.reportNativeRevenue("admob", nativeAdContainer.getContext(),
                            mAdUnitId, loadId, mAdUnitName, mAdCacheId, String.valueOf(getCacheTime()), adValue, mItem.getResponseInfo());
                }
            });
            // Emptying the container first leaves only this ad in it.
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);

            // Listener and reporters run only after the view is attached; a null listener throws
            // here, is caught below, and the reporters are skipped.
            adFullScreenShowListener.FocusHyphenDissenting(mAdCacheId, mAdUnitName, mAdUnitId);
            FullScreenAdReporter.QuataTro(nativeAdContainer.getContext(), mAdCacheId, loadId, mAdUnitName, mAdUnitId);
            com.telsavio.telsavio.ad.report.SceneAdReporter.QuataTro("admob", nativeAdContainer.getContext(), mAdUnitName, mAdUnitId, mAdCacheId, lastAdCacheId, "", loadId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as renderCustomNativeAd without the caller-template branch.
     */
    private void renderNativeAd(final NativeAd nativeAd, final ViewGroup nativeAdContainer,
                                final String loadId, final EraCarrierDistinguished.AdShowListener adFullScreenShowListener) {
        try {
            View adView = null;
            if (com.telsavio.telsavio.init.AdStyleConfig.getUnifiedNativeLayout() != -1) {
                adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(
                        com.telsavio.telsavio.init.AdStyleConfig.getUnifiedNativeLayout(), null);

                NativeAdView adUnifiedView = (adView instanceof NativeAdView) ? (NativeAdView) adView
                        : (NativeAdView) adView.findViewById(R.id.native_view_container);
                bindNativeAdView(nativeAd, adUnifiedView,true);

            } else {
                adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(
                        R.layout.admob_native_unified, null);

                NativeAdView adUnifiedView = (NativeAdView) adView;
                bindNativeAdView(nativeAd, adUnifiedView,false);
            }
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    com.telsavio.telsavio.ad.report.AdRevenueReporter.reportNativeRevenue("admob", nativeAdContainer.getContext(),
                            mAdUnitId, loadId, mAdUnitName, mAdCacheId, String.valueOf(getCacheTime()), adValue, mItem.getResponseInfo());
                }
            });
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);

            adFullScreenShowListener.FocusHyphenDissenting(mAdCacheId, mAdUnitName, mAdUnitId);
            FullScreenAdReporter.QuataTro(nativeAdContainer.getContext(), mAdCacheId, loadId, mAdUnitName, mAdUnitId);
            com.telsavio.telsavio.ad.report.SceneAdReporter.QuataTro("admob", nativeAdContainer.getContext(), mAdUnitName, mAdUnitId, mAdCacheId, lastAdCacheId, "", loadId);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    /**
     * Every layout must contain all eight asset ids used below, because the getters that follow
     * are dereferenced without null checks; a missing id throws, and the caller catches it.
     */
    private void bindNativeAdView(NativeAd nativeAd, NativeAdView adUnifiedView,boolean haveStyle) throws Exception {
        adUnifiedView.setHeadlineView(adUnifiedView.findViewById(R.id.ad_headline));
        adUnifiedView.setBodyView(adUnifiedView.findViewById(R.id.ad_body));
        adUnifiedView.setCallToActionView(adUnifiedView.findViewById(R.id.ad_call_to_action));
        adUnifiedView.setIconView(adUnifiedView.findViewById(R.id.ad_app_icon));
        adUnifiedView.setPriceView(adUnifiedView.findViewById(R.id.ad_price));
        adUnifiedView.setStarRatingView(adUnifiedView.findViewById(R.id.ad_stars));
        adUnifiedView.setAdvertiserView(adUnifiedView.findViewById(R.id.ad_advertiser));
        adUnifiedView.setStoreView(adUnifiedView.findViewById(R.id.ad_store));
        // Only the bundled layout gets colours and backgrounds from AdStyleConfig.
        if (!haveStyle) {
            applyStyle(adUnifiedView);
        }
        // An empty body is removed with GONE so its space collapses, whereas an empty headline
        // below uses INVISIBLE and keeps its space.
        if (TextUtils.isEmpty(nativeAd.getBody())) {
            adUnifiedView.getBodyView().setVisibility(View.GONE);
        } else {
            adUnifiedView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adUnifiedView.getBodyView()).setText(nativeAd.getBody());
        }

        if (TextUtils.isEmpty(nativeAd.getHeadline())) {
            adUnifiedView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adUnifiedView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adUnifiedView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // There is no else branch, so an empty call to action keeps whatever visibility and text
        // the inflated layout gave it.
        if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
            adUnifiedView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adUnifiedView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adUnifiedView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adUnifiedView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adUnifiedView.getIconView().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(nativeAd.getPrice())) {
            adUnifiedView.getPriceView().setVisibility(View.GONE);
        } else {
            adUnifiedView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adUnifiedView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (TextUtils.isEmpty(nativeAd.getStore())) {
            adUnifiedView.getStoreView().setVisibility(View.GONE);
        } else {
            adUnifiedView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adUnifiedView.getStoreView()).setText(nativeAd.getStore());
        }
        // A null or zero rating hides the bar; a rating of 4.5 is shown as 4.5 stars.
        if (nativeAd.getStarRating() == null || nativeAd.getStarRating() == 0) {
            adUnifiedView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adUnifiedView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adUnifiedView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adUnifiedView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adUnifiedView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adUnifiedView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        MediaView mediaView = (MediaView) adUnifiedView.findViewById(R.id.ad_media);
        ImageView mainImage = (ImageView) adUnifiedView.findViewById(R.id.ad_image);
        MediaContent mediaContent = nativeAd.getMediaContent();
        List<NativeAd.Image> images = nativeAd.getImages();
        // Picks the first image that NativeAdImages.isUnusable rejects not; for images [unusable,
        // usable, usable] the index becomes 1, and if all are unusable it stays 0, so the first
        // image is used anyway.
        if (images.size() > 0) {
            int imageIndex = 0;
            for (int i = 0; i < images.size(); i++) {
                if (!com.telsavio.telsavio.ad.ui.NativeAdImages.isUnusable(i,images.get(i))) {
                    imageIndex = i;
                    break;
                }
            }
            // The chosen drawable goes both into the ad_image view and into the media content as
            // its main image.
            mainImage.setImageDrawable(images.get(imageIndex).getDrawable());

            mediaContent.setMainImage(images.get(imageIndex).getDrawable());
        }
        mediaView.setMediaContent(mediaContent);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adUnifiedView.setMediaView(mediaView);
        // Called last, after every asset view and the media view are registered, so the ad is
        // attached to a fully populated view.
        adUnifiedView.setNativeAd(nativeAd);
    }

    /**
     * Each AdStyleConfig getter returns -1 for "leave the layout's value"; any other value is used
     * as a drawable or colour resource id.
     */
    private void applyStyle(NativeAdView adUnifiedView) {

        if (com.telsavio.telsavio.init.AdStyleConfig.getBackgroundDrawable() != -1) {
            adUnifiedView.setBackgroundResource(com.telsavio.telsavio.init.AdStyleConfig.getBackgroundDrawable());
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getButtonDrawable() != -1) {
            adUnifiedView.getCallToActionView().setBackgroundResource(com.telsavio.telsavio.init.AdStyleConfig.getButtonDrawable());
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getButtonTextColor() != -1) {
            ((TextView) adUnifiedView.getCallToActionView()).setTextColor(adUnifiedView.getContext().getResources().getColor(com.telsavio.telsavio.init.AdStyleConfig.getButtonTextColor()));
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getPriceTextColor() != -1) {
            ((TextView) adUnifiedView.getPriceView()).setTextColor(adUnifiedView.getContext().getResources().getColor(com.telsavio.telsavio.init.AdStyleConfig.getPriceTextColor()));
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getHeadlineTextColor() != -1) {
            ((TextView) adUnifiedView.getHeadlineView()).setTextColor(adUnifiedView.getContext().getResources().getColor(com.telsavio.telsavio.init.AdStyleConfig.getHeadlineTextColor()));
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getBodyTextColor() != -1) {
            ((TextView) adUnifiedView.getBodyView()).setTextColor(adUnifiedView.getContext().getResources().getColor(com.telsavio.telsavio.init.AdStyleConfig.getBodyTextColor()));
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getStoreTextColor() != -1) {
            ((TextView) adUnifiedView.getStoreView()).setTextColor(adUnifiedView.getContext().getResources().getColor(com.telsavio.telsavio.init.AdStyleConfig.getStoreTextColor()));
        }
        if (com.telsavio.telsavio.init.AdStyleConfig.getAdvertiserTextColor() != -1) {
            ((TextView) adUnifiedView.getAdvertiserView()).setTextColor(adUnifiedView.getContext().getResources().getColor(com.telsavio.telsavio.init.AdStyleConfig.getAdvertiserTextColor()));
        }
    }
}
