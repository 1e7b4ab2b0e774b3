/*
 * Holds static resource ids for styling full-screen ad views: button and background drawables, a
 * content background, and text colours for button, advertiser, headline, body, price and store. It
 * also holds a separate non-full button drawable and two layout ids. Each starts at -1, the same
 * value as UNSET_VALUE, so readers can tell an id that was never supplied. setFullAdResources()
 * fills nine of them at once; the non-full button drawable and both layouts have their own
 * setters.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public class FullAdResources {

    @ColorRes
    private static int fullBtnTextColorRes = -1;

    @ColorRes
    private static int fullAdverstiserTextColorRes = -1;

    @ColorRes
    private static int fullHeadLineTextColorRes = -1;

    @ColorRes
    private static int fullBodyTextColorRes = -1;

    @ColorRes
    private static int fullPriceTextColorRes = -1;

    @ColorRes
    private static int fullStoreTextColorRes = -1;

    /**
     * Matches the -1 that every field here starts with, so a getter returning it means no value
     * was set.
     */
    public static final int UNSET_VALUE = -1;

    @DrawableRes
    private static int fullBtnDrawableRes = -1;

    @DrawableRes
    private static int btnDrawableRes = -1;

    @DrawableRes
    private static int fullBackDrawableRes = -1;

    @DrawableRes
    private static int fullContentBackDrawableRes = -1;

    @LayoutRes
    private static int telsavioFullLayoutView = -1;

    @LayoutRes
    private static int admobUnifiedFullView = -1;

    /**
     * Sets nine fields in one call and leaves btnDrawableRes and both layout ids untouched; each
     * colour must still be passed, and passing UNSET_VALUE keeps that one marked unset.
     */
    public static void setFullAdResources(@DrawableRes int backDrawableRes,
                                          @DrawableRes int btnDrawableRes,
                                          @ColorRes int btnTextColor,
                                          @ColorRes int adverstiserTextColor,
                                          @ColorRes int headLineTextColor,
                                          @ColorRes int bodyTextColor,
                                          @ColorRes int priceTextColor,
                                          @ColorRes int storeTextColor,
                                          @DrawableRes int contentBackDrawableRes) {
        // Parameter names drop the full prefix: backDrawableRes goes to fullBackDrawableRes and
        // btnDrawableRes to fullBtnDrawableRes, not to the btnDrawableRes field, which only
        // setBtnDrawableRes() changes.
        fullBackDrawableRes = backDrawableRes;
        fullBtnDrawableRes = btnDrawableRes;
        fullBtnTextColorRes = btnTextColor;
        fullAdverstiserTextColorRes = adverstiserTextColor;
        fullHeadLineTextColorRes = headLineTextColor;
        fullBodyTextColorRes = bodyTextColor;
        fullPriceTextColorRes = priceTextColor;
        fullStoreTextColorRes = storeTextColor;
        fullContentBackDrawableRes = contentBackDrawableRes;
    }

    @DrawableRes
    public static int getFullBackDrawableRes() {
        return fullBackDrawableRes;
    }

    @DrawableRes
    public static int getFullBtnDrawableRes() {
        return fullBtnDrawableRes;
    }

    @ColorRes
    public static int getFullAdverstiserTextColorRes() {
        return fullAdverstiserTextColorRes;
    }


    @DrawableRes
    public static int getBtnDrawableRes() {
        return btnDrawableRes;
    }

    @ColorRes
    public static int getFullHeadLineTextColorRes() {
        return fullHeadLineTextColorRes;
    }

    @ColorRes
    public static int getFullPriceTextColorRes() {
        return fullPriceTextColorRes;
    }


    /**
     * @param btnDrawableRes 非full广告按钮背景
     */
    public static void setBtnDrawableRes(@DrawableRes int btnDrawableRes) {
        // The class name qualifies the field because the parameter of the same name shadows it.
        FullAdResources.btnDrawableRes = btnDrawableRes;
    }

    @ColorRes
    public static int getFullStoreTextColorRes() {
        return fullStoreTextColorRes;
    }

    @LayoutRes
    public static int getAdmobUnifiedFullView() {
        return admobUnifiedFullView;
    }

    @ColorRes
    public static int getFullBtnTextColorRes() {
        return fullBtnTextColorRes;
    }

    /**
     * Overwrites the layout id with no check, so passing -1 returns it to the unset state.
     */
    public static void setAdmobUnifiedFullView(int admobUnifiedFullView) {
        FullAdResources.admobUnifiedFullView = admobUnifiedFullView;
    }

    public static int getTelsavioFullLayoutView() {
        return telsavioFullLayoutView;
    }

    public static void setTelsavioFullLayoutView(@LayoutRes int libFullLayoutView) {
        FullAdResources.telsavioFullLayoutView = libFullLayoutView;
    }

    @DrawableRes
    public static int getFullContentBackDrawableRes() {
        return fullContentBackDrawableRes;
    }

    @ColorRes
    public static int getFullBodyTextColorRes() {
        return fullBodyTextColorRes;
    }
}
