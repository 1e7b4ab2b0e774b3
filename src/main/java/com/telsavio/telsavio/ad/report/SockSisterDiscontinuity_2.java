package com.telsavio.telsavio.ad.report;

/**
 * Whether the sister-app ads may be reported (AdConfigStore.setSisterAdAvailable).
 */
public class SockSisterDiscontinuity_2 {
    public static boolean IoAcceptSimplified = true;
}
