/*
 * Counts ad shows and clicks in YoloCache and resets each count when AdDateUtils.isToday rejects
 * the stored time of its last event. recordShow and recordClick raise a count and stamp the time,
 * and canShowAd and isRecentlyClicked use the counts as limits.
 */
package com.global.indiatalk.common.ad.helper;

import android.content.Context;

import com.telsavio.telsavio.helper.VolumeHelper;
import com.telsavio.telsavio.util.AdDateUtils;
import com.bribeza.base.cache.YoloCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Show and click counters, stored through YoloCache under the keys below, each paired
 * with the time of its last event.
 */
public class AdCacheStats {

    private static final String SHOW_COUNT_KEY = "sp_key_common_ad_cache_show_count";

    private static final String LAST_SHOW_TIME_KEY = "sp_key_common_ad_cache_last_show_time";

    public static final String CLICK_COUNT_KEY = "sp_key_common_ad_cache_click_count";

    public static final String LAST_CLICK_TIME_KEY = "sp_key_common_ad_cache_last_click_ts";

    static final long MILLIS_PER_SECOND = 1000;

    public static final long DEFAULT_DELAY_MS = 6000;

    static final long SHORT_DELAY_MS = 3000;

    public static final long REFRESH_INTERVAL_MS = 3000;

    public static final long RETRY_INTERVAL_MS = 3000;

    public static final int MAX_SHOW_COUNT = 15;

    public static boolean enabled = true;

    public static boolean canShowAd() {
        // The limit is 15 shows: a count of 14 gives true, and 15 gives false.
        return getShowCount() < MAX_SHOW_COUNT;
    }

    // The show count is reset when the last show lies outside the current period
    public static int getShowCount() {
        // Reading the count can write to the cache: a stale count is zeroed before it is returned,
        // so the first recordShow after a day change stores 1.
        if (!AdDateUtils.isToday(YoloCache.getLong(LAST_SHOW_TIME_KEY, 0L))) {
            YoloCache.put(SHOW_COUNT_KEY, 0);
        }
        return YoloCache.getInt(SHOW_COUNT_KEY, 0);
    }


    public static int getClickCount() {
        if (!AdDateUtils.isToday(YoloCache.getLong(LAST_CLICK_TIME_KEY, 0L))) {
            YoloCache.put(CLICK_COUNT_KEY, 0);
            // Unlike getShowCount, this returns 0 directly after the reset instead of reading the
            // cache again.
            return 0;
        }
        return YoloCache.getInt(CLICK_COUNT_KEY, 0);
    }

    public static void recordShow() {
        YoloCache.put(SHOW_COUNT_KEY, getShowCount() + 1);
        YoloCache.put(LAST_SHOW_TIME_KEY, System.currentTimeMillis());
    }

    public static void clearShowStats() {

    }

    public static void resetShows(Context context) {
        // Only raises the volume through VolumeHelper; no show counter is touched.
        VolumeHelper.raiseVolume(context);

    }

    public static void clearClickStats() {

    }

    public static void resetClicks(Context context) {
        // Only restores the volume through VolumeHelper; no click counter is touched.
        VolumeHelper.restoreVolume(context);
    }

    public static void recordClick() {
        YoloCache.put(CLICK_COUNT_KEY, getClickCount()+1);
        YoloCache.put(LAST_CLICK_TIME_KEY, System.currentTimeMillis());
    }

    public static boolean isRecentlyClicked() {
        // Needs at least five clicks today and a last click no more than 86,400,000 ms (24 h) ago;
        // with 4 clicks the result is false whatever the times.
        if (getClickCount() < 5) {
            return false;
        }
        long lastClickTime = YoloCache.getLong(LAST_CLICK_TIME_KEY, 0L);
        return System.currentTimeMillis() - lastClickTime <= 24 * 60 * 60 * 1000;
    }

    static long lastCheckTime = 0L;

    private static List<String> allowedCountries = new ArrayList<>();

    static {

        // Country codes are held lowercased, so the list holds "us".
        allowedCountries.add("US".toLowerCase());
    }


}
