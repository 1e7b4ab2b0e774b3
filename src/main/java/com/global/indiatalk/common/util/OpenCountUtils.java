/*
 * Keeps an app-open counter in YoloCache, where reads default to 0. incrementOpenCount reads the
 * stored count and writes it back plus one. The one and two checks only compare the stored value
 * without changing it. saveVersionCode writes under a separate key and leaves the counter
 * untouched.
 */
package com.global.indiatalk.common.util;

import com.bribeza.base.cache.YoloCache;

/**
 * 通过缓存来标记从上次更新到现在的应用打开次数
 */
public class OpenCountUtils {

    private static final String OPEN_COUNT_KEY = "sp_key_app_open_count_old";

    /**
     * 是不是第二次打开
     */
    public static boolean isOpenCountTwo() {
        return getOpenCount() == 2;
    }

    /**
     * 是不是首次打开
     */
    public static boolean isOpenCountOne() {
        return getOpenCount() == 1;
    }

    /**
     * 获取上次更新到现在的打开次数
     * 这里不会自动更新
     */
    public static long getOpenCount() {
        return YoloCache.getLong(OPEN_COUNT_KEY, 0L);
    }

    /**
     * 打开次数加一
     */
    public static void incrementOpenCount() {
        YoloCache.put(OPEN_COUNT_KEY, getOpenCount() + 1L);
    }

    /**
     * Save current version code.
     */
    public static void saveVersionCode(int newVersionCode) {
        YoloCache.put("sp_key_base_app_version_code", newVersionCode);
    }
}
