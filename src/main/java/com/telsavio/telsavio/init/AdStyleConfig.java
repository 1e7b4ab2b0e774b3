/*
 * Holds process-wide Android resource IDs for the layouts, drawables and text colors used to style
 * ads, in static fields that every caller shares without an instance. Each slot starts at NOT_SET
 * and changes only when its setter or configure assigns it. Getters return the stored value
 * unchanged, so a reader gets NOT_SET for any slot nobody filled and must check for it before
 * inflating or resolving it. configure fills the background, the button drawable and the six text
 * colors in one call. Layout slots have no bulk setter and are filled one at a time. The fields
 * are plain statics with no locking.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public class AdStyleConfig
{
    /**
     * Sentinel for a slot that was never assigned; -1 is not a resource ID, so a caller can tell
     * it apart from a real value. Passing -1 to any setter puts that slot back into the unset
     * state.
     */
    public static final int NOT_SET = -1;

    @LayoutRes
    private static int adRootLayout = NOT_SET;
    @LayoutRes
    private static int appLayout = NOT_SET;
    @LayoutRes
    private static int unifiedNativeLayout = NOT_SET;
    @LayoutRes
    private static int unifiedNativeViewLayout = NOT_SET;

    @LayoutRes
    private static int nativeAdLayout = NOT_SET;

    @DrawableRes
    private static int buttonDrawable = NOT_SET;
    @DrawableRes
    private static int backgroundDrawable = NOT_SET;

    @ColorRes
    private static int headlineTextColor = NOT_SET;
    @ColorRes
    private static int bodyTextColor = NOT_SET;
    @ColorRes
    private static int buttonTextColor = NOT_SET;
    @ColorRes
    private static int advertiserTextColor = NOT_SET;
    @ColorRes
    private static int priceTextColor = NOT_SET;
    @ColorRes
    private static int storeTextColor = NOT_SET;

    /**
     * The parameter order differs from the field order: background, button drawable, button text,
     * advertiser, headline, body, price, store. Every argument is a plain int, so two swapped
     * colors compile without error and only show up on screen. The layout slots are left as they
     * were.
     */
    public static void configure(@DrawableRes int nativeBackDrawableRes, @DrawableRes int nativeBtnDrawableRes, @ColorRes int nativeBtnTextColorRes,
                                 @ColorRes int nativeAdverstiserTextColorRes, @ColorRes int nativeHeadLineTextColorRes, @ColorRes int nativeBodyTextColorRes,
                                 @ColorRes int nativePriceTextColorRes, @ColorRes int nativeStoreTextColorRes) {
        AdStyleConfig.backgroundDrawable = nativeBackDrawableRes;
        AdStyleConfig.buttonDrawable = nativeBtnDrawableRes;
        AdStyleConfig.buttonTextColor = nativeBtnTextColorRes;
        AdStyleConfig.advertiserTextColor = nativeAdverstiserTextColorRes;
        AdStyleConfig.headlineTextColor = nativeHeadLineTextColorRes;
        AdStyleConfig.bodyTextColor = nativeBodyTextColorRes;
        AdStyleConfig.priceTextColor = nativePriceTextColorRes;
        AdStyleConfig.storeTextColor = nativeStoreTextColorRes;
    }

    /**
     * Like the other single setters, it stores whatever int it gets with no check. This lets a
     * caller change one style after configure without passing all eight values again.
     */
    public static void setButtonDrawable(int nativeBtnDrawableRes){
        AdStyleConfig.buttonDrawable = nativeBtnDrawableRes;
    }

    /**
     * Fills the slot that getNativeAdLayout returns. It is separate from the unified-native layout
     * slots.
     */
    public static void setNativeAdLayout(int admobWebFullViewVertical) {
        AdStyleConfig.nativeAdLayout = admobWebFullViewVertical;
    }

    @LayoutRes
    public static int getUnifiedNativeLayout() {
        return AdStyleConfig.unifiedNativeLayout;
    }

    @ColorRes
    public static int getAdvertiserTextColor() {
        return AdStyleConfig.advertiserTextColor;
    }

    @LayoutRes
    public static int getUnifiedNativeViewLayout() {
        return AdStyleConfig.unifiedNativeViewLayout;
    }

    @ColorRes
    public static int getPriceTextColor() {
        return priceTextColor;
    }

    public static void setBodyTextColor(int nativeBodyTextColorRes){
        AdStyleConfig.bodyTextColor = nativeBodyTextColorRes;
    }

    public static void setButtonTextColor(int nativeBtnTextColorRes){
        AdStyleConfig.buttonTextColor = nativeBtnTextColorRes;
    }
    public static void setHeadlineTextColor(int nativeHeadlineTextColorRes){
        AdStyleConfig.headlineTextColor = nativeHeadlineTextColorRes;
    }
    public static void setAdvertiserTextColor(int nativeAdvertiserTextColorRes){
        AdStyleConfig.advertiserTextColor = nativeAdvertiserTextColorRes;
    }

    /**
     * This getter and the adRootLayout and nativeAdLayout getters carry no resource annotation, so
     * lint does not check how their results are used.
     */
    public static int getAppLayout() {
        return AdStyleConfig.appLayout;
    }


    public static void setBackgroundDrawable(int nativeBackDrawableRes){
        AdStyleConfig.backgroundDrawable = nativeBackDrawableRes;
    }

    public static void setPriceTextColor(int nativePriceTextColorRes){
        AdStyleConfig.priceTextColor = nativePriceTextColorRes;
    }

    @DrawableRes
    public static int getButtonDrawable() {
        return AdStyleConfig.buttonDrawable;
    }

    @ColorRes
    public static int getButtonTextColor() {
        return AdStyleConfig.buttonTextColor;
    }

    public static void setAppLayout(int admobAppFullViewVertical) {
        AdStyleConfig.appLayout = admobAppFullViewVertical;
    }

    @ColorRes
    public static int getHeadlineTextColor() {
        return AdStyleConfig.headlineTextColor;
    }

    public static int getAdRootLayout() {
        return adRootLayout;
    }

    @DrawableRes
    public static int getBackgroundDrawable() {
        return AdStyleConfig.backgroundDrawable;
    }

    /**
     * Fills unifiedNativeLayout, read back by getUnifiedNativeLayout. The next setter fills a
     * different slot, unifiedNativeViewLayout, even though both take the same kind of argument.
     */
    public static void setUnifiedNativeLayout(int admobUnifiedNativeView) {
        AdStyleConfig.unifiedNativeLayout = admobUnifiedNativeView;
    }

    public static void setUnifiedNativeViewLayout(int admobUnifiedNativeView) {
        AdStyleConfig.unifiedNativeViewLayout = admobUnifiedNativeView;
    }

    /**
     * Stores the root layout returned by getAdRootLayout. Callers get NOT_SET until this runs.
     */
    public static void setAdRootLayout(int admobAppFullView) {
        AdStyleConfig.adRootLayout = admobAppFullView;
    }

    @ColorRes
    public static int getBodyTextColor() {
        return AdStyleConfig.bodyTextColor;
    }

    public static void setStoreTextColor(int nativeStoreTextColorRes){
        AdStyleConfig.storeTextColor = nativeStoreTextColorRes;
    }

    @ColorRes
    public static int getStoreTextColor(){
        return storeTextColor;
    }


    public static int getNativeAdLayout() {
        return AdStyleConfig.nativeAdLayout;
    }
}
