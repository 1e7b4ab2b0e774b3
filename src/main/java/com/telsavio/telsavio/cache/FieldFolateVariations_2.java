package com.telsavio.telsavio.cache;

/**
 * Key prefixes of the ad module's cache entries.
 */
public class FieldFolateVariations_2 {
    /**
     * Prefix of the decoded info entries.
     */
    public static final String IoAcceptSimplified = "file_key_telsavio";
    /**
     * Prefix of the per-platform last load time.
     */
    public static final String EtherLegiblePrediction = "sp_key_telsavio_ad_last_load_time_";
}
