/*
 * Fixed names for cached entries and storage areas. DefaultCacheStore routes keys starting with
 * "sp" to PelvaLor.PrefsStore and keys starting with "file" to MilesFoldingInterjection.FileStore.
 */
package com.bribeza.base.cache;

public class CacheKeys {

    public static final String HOME_KEY_PREFIX = "sp_key_home_";
    public static final String BASE_STORAGE_PREFIX = "base_storage_";
    public static final String BASE_STORAGE_COMMON = "base_storage_common";
    public static final String BASE_STORAGE_GAID = "base_storage_common_gaid";
    public static final String INSTALL_INFO_FILE_KEY = "file_key_install_info";
    public static final String TELSAVIO_INSTALL_INFO_FILE_KEY = "file_key_install_info_for_telsavio";
    public static final String INSTALL_FILE_KEY_PREFIX = "file_key_install_";
    /**
     * These are non-final, so they can be reassigned at run time; each literal repeats
     * HOME_KEY_PREFIX plus a suffix.
     */
    public static String FIRST_OPEN_DATE_KEY = "sp_key_home_first_open_date";
    public static String FIRST_OPEN_TS_KEY = "sp_key_home_first_open_ts";
    public static String OPEN_APP_COUNT_KEY = "sp_key_home_open_app_count";
    public static String HAS_REPORT_INSTALL_INFO_KEY = "sp_key_home_has_report_install_info";
    public static String REPORT_INSTALL_INFO_SUCCESSFUL_KEY = "sp_key_home_report_install_info_successful";
    public static String REPORT_INSTALL_CALL_SUCCESSFUL_KEY = "sp_key_home_report_install_call_successful";
    public static String DID_REPORT_24H_RETENTION_KEY = "sp_key_home_did_report_24h_retention";
    public static String IMG_CACHE_KEY = "sp_key_common_img_cache_";
    /**
     * Evaluated at class initialisation to "sp_key_common_img_cache_app_version_code".
     */
    public static final String APP_VERSION_CODE_KEY = IMG_CACHE_KEY + "app_version_code";


    /**
     * Prepends BASE_STORAGE_PREFIX with no checks; for example, "common" gives
     * "base_storage_common", the same as BASE_STORAGE_COMMON.
     */
    public static String buildStorageName(String prefix) {
        return BASE_STORAGE_PREFIX + prefix;
    }
}
