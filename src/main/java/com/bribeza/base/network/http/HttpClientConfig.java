package com.bribeza.base.network.http;

import okhttp3.Dns;

/**
 * Settings of the HTTP client | HTTP 客户端配置. Timeouts are in milliseconds; null keeps
 * OkHttp's default.
 */
public class HttpClientConfig {
    /**
     * Connect timeout.
     */
    public Long connectTimeout;
    /**
     * Read timeout.
     */
    public Long readTimeout;
    /**
     * Write timeout.
     */
    public Long writeTimeout;
    /**
     * Name resolver; null uses the system one.
     */
    public Dns dns;
}
