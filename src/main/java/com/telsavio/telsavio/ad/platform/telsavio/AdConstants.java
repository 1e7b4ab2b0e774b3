/*
 * Collects shared numbers and string suffixes for the ad code as public static fields.
 * TelsaVioPushManager appends LAST_SHOW_TIME_SUFFIX, SHOW_COUNT_SUFFIX and CLICK_COUNT_SUFFIX to
 * its per-ad storage keys, so those three values decide which stored records are read and written.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

/**
 * 广告常量管理类：统一定义广告相关的配置常量与缓存键后缀
 */

public class AdConstants {
    public static final int MODE_TWO = 2;

    public static final int VALUE_ONE = 1;

    public static final int VALUE_FOUR = 4;
    
    public static final int VALUE_THREE = 3;

    public static final int VALUE_TWO = 2;
    
    public static final double SMALL_RATIO = 0.01;
    
    /**
     * Given in milliseconds: 6000 is six seconds.
     */
    public static final int REQUEST_TIMEOUT_MS = 6000;
    
    public static final int COUNT_ONE = 1;

    public static final int COUNT_THREE = 3;

    public static final double RATIO_TWO = 2.0;

    public static final String OBSERVE_PACKAGE_INSTALL_SUFFIX = "observe_package_install_subfix";

    /**
     * These three suffixes end the per-ad storage keys built in TelsaVioPushManager, for example
     * prefix + "3_abc" + "_show_count". Renaming them resets stored times and counts.
     */
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    
    public static final String SHOW_COUNT_SUFFIX = "_show_count";
    
    public static final String CLICK_COUNT_SUFFIX = "_click_count";
    
    public static final String NATIVE_SUFFIX = "_native";
    public static final String SPLASH_SUFFIX = "_splash";
    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";

    /**
     * Declared static but not final, so any code can reassign it while the app runs.
     */
    public static String pushBeanKey = "key_push_bean";
}
