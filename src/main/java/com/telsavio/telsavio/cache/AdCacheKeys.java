package com.telsavio.telsavio.cache;

/**
 * Key prefixes of the ad module's cache entries.
 */
public class AdCacheKeys {
    /**
     * Prefix of the decoded info entries.
     */
    public static final String INFO_PREFIX = "file_key_telsavio";
    /**
     * Prefix of the per-platform last load time.
     */
    public static final String LAST_LOAD_TIME_PREFIX = "sp_key_telsavio_ad_last_load_time_";
}
