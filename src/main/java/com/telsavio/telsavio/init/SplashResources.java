/*
 * Holds the splash page's logo, app name, name colour, bottom background, skip button background
 * and bottom button text colour as static resource ids. All six start at UNSET_VALUE, and
 * setSplashResources() replaces them together, so callers can compare a getter's result with -1 to
 * detect an unset id.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class SplashResources {
    /**
     * Sentinel for ids never supplied; every field here is initialised to it.
     */
    public static final int UNSET_VALUE = -1;
    private static int appLogoRes = UNSET_VALUE;
    @StringRes
    private static int appNameRes = UNSET_VALUE;
    @ColorRes
    private static int appNameTextcolorRes = UNSET_VALUE;
    @DrawableRes
    private static int splashSkipBtnRes = UNSET_VALUE;
    @DrawableRes
    private static int splashBottomBackRes = UNSET_VALUE;

    @ColorRes
    private static int splashBottomBtnTextcolorRes = UNSET_VALUE;

    /**
     * @param appLogo         app icon res
     * @param appName         app name
     * @param appNameTextcolor app name text color
     * @param bottomBackRes   splash page bottom background
     * @param skipBtnRes      splash page bottom button background
     * @param bottomBtnTextcolor splash page bottom button text color
     */
    public static void setSplashResources(int appLogo, @StringRes int appName,@ColorRes int appNameTextcolor,
                                          @DrawableRes int bottomBackRes, @DrawableRes int skipBtnRes, @ColorRes int bottomBtnTextcolor) {
        // No value is validated, so passing UNSET_VALUE for one argument leaves that id marked
        // unset.
        SplashResources.appLogoRes = appLogo;
        SplashResources.appNameRes = appName;
        SplashResources.appNameTextcolorRes = appNameTextcolor;
        // Argument order differs from field declaration order: the bottom background comes before
        // the skip button, so swapping them in a call silently exchanges the two drawables.
        SplashResources.splashBottomBackRes = bottomBackRes;
        SplashResources.splashSkipBtnRes = skipBtnRes;
        SplashResources.splashBottomBtnTextcolorRes = bottomBtnTextcolor;
    }



    @DrawableRes
    public static int getSplashBottomBackRes() {
        return splashBottomBackRes;
    }

    public static int getSplashBottomBtnTextcolorRes() {
        return splashBottomBtnTextcolorRes;
    }

    @ColorRes
    public static int getAppNameTextcolorRes() {
        return appNameTextcolorRes;
    }

    @StringRes
    public static int getAppNameRes() {
        return appNameRes;
    }

    public static int getAppLogoRes() {
        return appLogoRes;
    }

    public static int getSplashSkipBtnRes() {
        return splashSkipBtnRes;
    }
}
