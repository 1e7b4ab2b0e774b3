package com.telsavio.telsavio.ad.report;

/**
 * Whether the sister-app ads may be reported (AdConfigStore.setSisterAdAvailable).
 */
public class SisterAdReport {
    public static boolean enabled = true;
}
