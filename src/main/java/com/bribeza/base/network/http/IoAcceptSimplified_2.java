package com.bribeza.base.network.http;

import okhttp3.Dns;

/**
 * Settings of the HTTP client | HTTP 客户端配置. Timeouts are in milliseconds; null keeps
 * OkHttp's default.
 */
public class IoAcceptSimplified_2 {
    /**
     * Connect timeout.
     */
    public Long PriceCoursePremature;
    /**
     * Read timeout.
     */
    public Long IoAcceptSimplified;
    /**
     * Write timeout.
     */
    public Long FocusHyphenDissenting;
    /**
     * Name resolver; null uses the system one.
     */
    public Dns EtherLegiblePrediction;
}
