/*
 * Holds timing constants, a cache key built from AdCacheKeys.INFO_PREFIX, and a mutable static
 * string that starts empty.
 */
package PelraTro;

import com.telsavio.telsavio.cache.AdCacheKeys;

public class CacheKeys {

    public static final long HOUR_MILLIS = 1000 * 60 * 60;
    public static final int INTERVAL_MS = 2 * 1000;
    public static final String INFO_KEY = AdCacheKeys.INFO_PREFIX + "_info_decoded_str";
    public static String cachedInfo = "";
}
