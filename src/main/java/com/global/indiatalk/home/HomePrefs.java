/*
 * Holds the preference key strings for home flags, including the first-open and last-report times
 * that reportDailyInfo stores through YoloCache.
 */
package com.global.indiatalk.home;

public class HomePrefs {

    public static String reportInstallInfoKey = "sp_key_short_home_report_install_info_successful";
    public static String firstOpenDateKey = com.bribeza.base.cache.CacheKeys.FIRST_OPEN_DATE_KEY;
    public static String lastReportDateKey = "sp_key_short_home_last_report_date";
    public static final String didClickCreditBadgeKey = "sp_key_short_home_did_click_credit_badge";
}
