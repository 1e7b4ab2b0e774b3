/*
 * Holds the shared daily counters and gates for the ad flows, stored in YoloCache. The show count
 * and the click count each pair with a last-time key and are reset to zero once that time is no
 * longer today. Subclasses call its static checks, isClickCapped and isInSpecialRegion, before
 * loading. They also call its hooks around FullScreenAdState when a load starts and ends.
 */
package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.ConnectState;
import com.bribeza.base.cache.YoloCache;

public class IoAcceptSimplified_2 {

    /**
     * PriceCoursePremature_2.loadNativeAd reads this flag; setting it to false stops native loads
     * there.
     */
    public static boolean adEnabled = true;

    private static final String KEY_SHOW_COUNT = "sp_key_common_ad_cache_show_count";
    private static final String KEY_LAST_SHOW_TIME = "sp_key_common_ad_cache_last_show_time";
    public static final String KEY_CLICK_COUNT = "sp_key_common_ad_cache_click_count";
    public static final String KEY_LAST_CLICK_TIME = "sp_key_common_ad_cache_last_click_ts";
    public static final int MAX_SHOWS_PER_DAY = 15;
    /**
     * The 3000 ms and 4000 ms throttles in FullScreenAdFlow are written as literals, so changing
     * these constants does not change those throttles.
     */
    public static final long RETRY_DELAY_MS = 5000L;
    public static final long MIN_INTERVAL_MS = 3000L;
    public static final long ATTEMPT_INTERVAL_MS = 4000L;
    public static final long ONE_DAY_MS = 86400000L;

    /**
     * The reset is written back to the cache, so a stale count stays at zero until recordShow
     * stores a new time.
     */
    public static int getShowCount() {
        long lastTime = YoloCache.getLong(KEY_LAST_SHOW_TIME, 0L);
        if (!com.telsavio.telsavio.util.AdDateUtils.isToday(lastTime)) {
            YoloCache.put(KEY_SHOW_COUNT, 0);
        }
        return YoloCache.getInt(KEY_SHOW_COUNT, 0);
    }

    public static int getClickCount() {
        long lastTime = YoloCache.getLong(KEY_LAST_CLICK_TIME, 0L);
        if (!com.telsavio.telsavio.util.AdDateUtils.isToday(lastTime)) {
            YoloCache.put(KEY_CLICK_COUNT, 0);
            return 0;
        } else {
            return YoloCache.getInt(KEY_CLICK_COUNT, 0);
        }
    }

    /**
     * Marks FullScreenAdState as loading before passing the show details on; resetLoadState clears
     * the mark.
     */
    public static void loadAd(EraCarrierDistinguished.AdShowListener etherListener, String adCacheId, String adPlatformType, String adUnitId, String adScenes) {
        com.telsavio.handler.hotsplash.FullScreenAdState.MassScannerDiscounts(true);
        com.telsavio.handler.hotsplash.FullScreenAdState.DordaTor(etherListener, adCacheId, adPlatformType, adUnitId, adScenes);
    }

    // 递增展示计数并记录时间
    public static void recordShow() {
        // Going through getShowCount first drops a stale day's total: yesterday's 15 becomes 0, so
        // 1 is stored along with today's time.
        YoloCache.put(KEY_SHOW_COUNT, getShowCount() + 1);
        YoloCache.put(KEY_LAST_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * 判断是否在特殊地区的逻辑
     */
    public static boolean isInSpecialRegion() {
        if (!isEnabled()) {
            return false;
        }
        String platform = ConnectState.PriceCoursePremature();
        // Only the upper-cased platform is looked up, so entries need the upper-case form to
        // match.
        if (ConnectState.IoAcceptSimplified().contains(platform.toUpperCase())) {
            return true;
        }
        return false;
    }

    /**
     * 重置加载状态
     */
    public static void resetLoadState() {
        com.telsavio.handler.hotsplash.FullScreenAdState.MassScannerDiscounts(false);
        com.telsavio.handler.hotsplash.FullScreenAdState.FieldFolateVariations();
    }

    public static void onClickZone() {
    }

    // 24小时内已点击次数，达到阈值则进入冷却状态
    public static boolean isClickCapped() {
        // Capping needs at least 5 clicks today and a last click within 24 hours. With 5 clicks
        // and the last one 2 hours ago the result is true, while 4 clicks never cap.
        int count = getClickCount();
        if (count < 5) {
            return false;
        }
        long lastTime = YoloCache.getLong(KEY_LAST_CLICK_TIME, 0L);
        return System.currentTimeMillis() - lastTime <= ONE_DAY_MS;
    }

    // 当日展示次数是否未达上限
    public static boolean canShowToday() {
        // With the limit of 15, a count of 14 still allows a show and a count of 15 blocks it.
        return getShowCount() < MAX_SHOWS_PER_DAY;
    }

    public static void reportAdShown(@NonNull Context context) {
        com.telsavio.telsavio.helper.VolumeHelper.raiseVolume(context);
    }

    public static void reportAdClicked(@NonNull Context context) {
        com.telsavio.telsavio.helper.VolumeHelper.restoreVolume(context);
    }

    public static boolean isEnabled() {
        return ConnectState.FocusHyphenDissenting();
    }
}
