/*
 * Keeps the status bar colour, toolbar background and toolbar text colour as static resource ids,
 * with defaults used until setBarColors() replaces all three in one call.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.telsavio.telsavio.R;

public class BarColorConfig {
    @ColorRes
    private static int statusBarColor = R.color.text_gray;
    @DrawableRes
    private static int toolBarColor = R.color.white;
    @ColorRes
    private static int toolBarTextColor = R.color.black;

    /**
     * No argument is checked, so a zero or invalid id is stored as given and returned by the
     * getters.
     */
    public static void setBarColors(@ColorRes int sStatusBarColor, @DrawableRes int sToolBarColor, @ColorRes int sToolBarTextColor) {
        statusBarColor = sStatusBarColor;
        toolBarColor = sToolBarColor;
        toolBarTextColor = sToolBarTextColor;
    }

    @ColorRes
    public static int getToolBarTextColor() {
        return toolBarTextColor;
    }

    @DrawableRes
    public static int getToolBarColor() {
        return toolBarColor;
    }

    @ColorRes
    public static int getStatusBarColor() {
        return statusBarColor;
    }
}
