/*
 * Passes a fixed set of drawable, color, layout, mipmap and string resource ids to the static
 * setters of FullAdResources, SplashResources and AdStyleConfig. It reads no input and keeps no
 * state, so each call repeats the same settings; AdManager.loadAdConfig calls it before building
 * ad units.
 */
package com.global.indiatalk.common.ad;

import global.freecall.common.R;

public class AdStyles {

    public static void apply() {
        int admob_unified_full_view = R.drawable.full_screen_native_ads_bg;
        // ad_native_btn_bg is reused as the button drawable in setFullAdResources, in
        // setBtnDrawableRes and as the second argument of AdStyleConfig.configure.
        int admob_unified_vertical_view = R.drawable.ad_native_btn_bg;
        com.telsavio.telsavio.init.FullAdResources.setFullAdResources(
                admob_unified_full_view,
                admob_unified_vertical_view,
                R.color.white,
                R.color.materialGreen,
                R.color.textPrimary,
                R.color.text_color_B6B6B6,
                R.color.text_color_B6B6B6,
                R.color.button_color_84CA67,
                R.drawable.full_screen_native_ads_content_bg
        );
        com.telsavio.telsavio.init.SplashResources.setSplashResources(R.mipmap.indiacall_ic_launcher, R.string.app_name,
                R.color.textColorPrimary, R.color.colorPrimary, R.drawable.splash_ads_count_down_bg
                , R.color.textColorPrimary);
        com.telsavio.telsavio.init.FullAdResources.setBtnDrawableRes(admob_unified_vertical_view);
        com.telsavio.telsavio.init.FullAdResources.setAdmobUnifiedFullView(R.layout.custom_native_admob_unified_full_view);
        int admob_unified_view = R.drawable.native_ads_bg;
        com.telsavio.telsavio.init.AdStyleConfig.configure(admob_unified_view,
                admob_unified_vertical_view,
                R.color.white,
                R.color.materialGreen,
                R.color.abtalk_message_text_color,
                R.color.abtalk_message_text_color,
                R.color.text_color_949494,
                R.color.text_color_949494);

        // One layout, admob_web_full_view, is set as both the native and the unified native
        // layout.
        int admob_view = R.layout.admob_web_full_view;
        com.telsavio.telsavio.init.AdStyleConfig.setNativeAdLayout(admob_view);
        com.telsavio.telsavio.init.AdStyleConfig.setUnifiedNativeViewLayout(admob_view);

        // The root and app layouts are two distinct full-view layouts, the second of them
        // vertical.
        com.telsavio.telsavio.init.AdStyleConfig.setAdRootLayout(R.layout.admob_app_full_view);
        com.telsavio.telsavio.init.AdStyleConfig.setAppLayout(R.layout.admob_app_full_vertical_view);
    }
}
