/*
 * Holds string names of ad scenes and sends one analytics event, ud_banner_show_style, which
 * records a banner's action code and style. The event goes through AppEventReporter with the value
 * from BaseApplication.RenriLix.PriceCoursePremature() in place of a caller's context, so callers
 * need none and there is no null check. Each call builds a new Bundle, and no state is kept
 * between calls.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;

/**
 * 横幅广告样式上报及广告场景
 */
public class BannerStyleReporter extends com.telsavio.telsavio.ad.report.FullScreenAdReporter {
    // 广告场景
    public static final String SCENE_COMMON = "ad_scenes_common";
    public static final String SCENE_SPIN = "ad_scenes_spin";
    public static final String SCENE_SPIN_REWARD = "ad_scenes_spin_reward";
    public static final String SCENE_CALL = "ad_scenes_call";
    public static final String SCENE_CALL_NATIVE = "ad_scenes_call_native";
    public static final String SCENE_SHORT_I = "ad_scenes_short_i";
    public static final String SCENE_SHORT_NATIVE = "ad_scenes_short_native";
    public static final String SCENE_FEED_REWARD = "ad_scenes_feed_reward";
    public static final String SCENE_LUCKY_CARD = "ad_scenes_lucky_card";
    public static final String SCENE_CAT_FEED = "ad_scenes_cat_feed";
    public static final String SCENE_PLAY_CLEAN = "ad_scenes_play_clean";
    /**
     * SCENE_GAME_REWARD_PREFIX also begins with this string, so a startsWith test against this
     * prefix matches reward game scenes too. Test the longer prefix first if the two must be told
     * apart.
     */
    public static final String SCENE_GAME_PREFIX = "ad_scenes_game_";
    public static final String SCENE_SHARE = "ad_scenes_share";
    public static final String SCENE_PLAY_CLEAN_REWARD = "ad_scenes_play_clean_reward";
    public static final String SCENE_GAME_REWARD_PREFIX = "ad_scenes_game_reward_";
    public static final String SCENE_VIDEO_REWARD = "ad_scenes_video_reward";

    /**
     * 上报横幅广告样式事件
     * @param action 动作
     * @param shouShiType 横幅样式
     */
    public static void reportBannerShowStyle(int action, String shouShiType) {
        Bundle value = new Bundle();
        // The keys "action" and "style" have no "ud_" prefix. They go through
        // MassScannerDiscounts, not the DordaTor call used by the other reporters.
        value.putInt("action", action);
        value.putString("style", shouShiType);
        AppEventReporter.logEvent(BaseApplication.RenriLix.PriceCoursePremature(),
                "ud_banner_show_style", value);
    }
}
