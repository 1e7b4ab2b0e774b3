package com.telsavio.telsavio.server;

import okhttp3.Dns;

/**
 * Settings of the ad server HTTP client. Timeouts are in milliseconds.
 */
public class AdHttpConfig {
    /**
     * Connect timeout.
     */
    public long PriceCoursePremature;
    /**
     * Read timeout.
     */
    public long IoAcceptSimplified;
    /**
     * Write timeout.
     */
    public long FocusHyphenDissenting;
    /**
     * Name resolver; null uses the system one.
     */
    public Dns EtherLegiblePrediction;
}
