package com.bribeza.base.network.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP client of the base module | 基础模块的 HTTP 客户端. One OkHttpClient is built in the
 * constructor and shared by every request of this instance. The calls are returned unexecuted.
 */
public class HttpClient {

    /**
     * Media type of every POST body.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * TLS socket factory and trust manager of every client built after they are set; null keeps
     * the system ones. A run or a test against a local server with its own certificate sets them.
     */
    public static SSLSocketFactory sslSocketFactory;
    public static X509TrustManager trustManager;

    private final OkHttpClient client;

    public HttpClient(@Nullable HttpClientConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (config != null) {
            if (config.connectTimeout != null) {
                builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS);
            }
            if (config.readTimeout != null) {
                builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
            }
            if (config.writeTimeout != null) {
                builder.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
            }
            if (config.dns != null) {
                builder.dns(config.dns);
            }
        }
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        client = builder.build();
    }

    /**
     * POST of a JSON body; a null body is sent empty. Headers are added in the map's order.
     */
    public Call post(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String body) {
        Request.Builder requestBuilder = new Request.Builder().url(url)
                .post(RequestBody.create(body == null ? "" : body, JSON_MEDIA_TYPE));
        addHeaders(requestBuilder, headers);
        return client.newCall(requestBuilder.build());
    }

    /**
     * GET without a body.
     */
    public Call get(@NonNull String url, @Nullable Map<String, String> headers) {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        addHeaders(requestBuilder, headers);
        return client.newCall(requestBuilder.build());
    }

    private static void addHeaders(Request.Builder requestBuilder, @Nullable Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
