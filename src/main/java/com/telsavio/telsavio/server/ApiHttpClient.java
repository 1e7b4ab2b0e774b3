/*
 * Builds one OkHttpClient in the constructor and uses it to create JSON POST and GET calls. Each
 * method returns a Call without running it, so the caller picks execute or enqueue and owns
 * cancellation. With a null config the client keeps OkHttp's default timeouts and DNS and gets no
 * logging interceptor. The static TLS fields are read only while the constructor runs, so they
 * must be set before a client is built to take effect.
 */
package com.telsavio.telsavio.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiHttpClient
{
    /**
     * Every POST sends this content type, including a POST with an empty body.
     */
    public static final MediaType
            JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * TLS socket factory and trust manager of every client built after they are set; null keeps
     * the system ones. A run or a test against a local server with its own certificate sets them.
     */
    public static javax.net.ssl.SSLSocketFactory sslSocketFactory;
    public static javax.net.ssl.X509TrustManager trustManager;

    private OkHttpClient client;
    /**
     * A null httpClientConfig is accepted and skips all of the customisation below.
     */
    public ApiHttpClient(AdHttpConfig httpClientConfig)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (httpClientConfig != null)
        {
            // Log output is discarded
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
            {
                @Override
                public void log(String message)
                {

                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // All three timeouts are read as milliseconds from the config. In OkHttp a value of 0
            // means no timeout.
            builder.addInterceptor(loggingInterceptor)
                    .connectTimeout(httpClientConfig.PriceCoursePremature, TimeUnit.MILLISECONDS)
                    .readTimeout(httpClientConfig.IoAcceptSimplified, TimeUnit.MILLISECONDS)
                    .writeTimeout(httpClientConfig.FocusHyphenDissenting, TimeUnit.MILLISECONDS);

            // The DNS resolver is optional; a null one keeps OkHttp's system resolver.
            Dns dns = httpClientConfig.EtherLegiblePrediction;
            if (dns != null)
            {
                builder.dns(dns);
            }
        }

        // Both TLS fields must be set; if only one is set, both are ignored and the default TLS
        // setup is used.
        if (sslSocketFactory != null && trustManager != null)
        {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        client = builder.build();
    }

    public Call post(@NonNull String url, @Nullable Map<String, String> headerMap, @Nullable byte[] requestBody)
    {
        // A null body becomes an empty byte array, so the request is still a POST and still
        // carries the JSON content type.
        Request.Builder requestBuilder = new Request.Builder().url(url).post(RequestBody.create(JSON_MEDIA_TYPE, requestBody == null ? new byte[]{} : requestBody));
        // addHeader appends a header and does not replace one, so if the builder already had a
        // header with the same name, both would be sent.
        if (headerMap != null && headerMap.size() > 0)
        {
            for (Map.Entry<String, String> stringEntry : headerMap.entrySet())
            {
                requestBuilder.addHeader(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        Request request = requestBuilder.build();

        return client.newCall(request);
    }

    /**
     * Does the same as the byte-array version, but the string is encoded as UTF-8 because of the
     * charset in JSON_MEDIA_TYPE.
     */
    public Call post(@NonNull String url, @Nullable Map<String, String> headerMap, @Nullable String requestBody)
    {
        Request.Builder requestBuilder = new Request.Builder().url(url).post(RequestBody.create(JSON_MEDIA_TYPE, requestBody == null ? "" : requestBody));
        if (headerMap != null && headerMap.size() > 0)
        {
            for (Map.Entry<String, String> stringEntry : headerMap.entrySet())
            {
                requestBuilder.addHeader(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        Request request = requestBuilder.build();

        return client.newCall(request);
    }


    /**
     * Neither parameter is annotated; a null or empty headerMap just adds no headers.
     */
    public Call get(String url, Map<String, String> headerMap)
    {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        if (headerMap != null && headerMap.size() > 0)
        {
            for (Map.Entry<String, String> stringEntry : headerMap.entrySet())
            {
                requestBuilder.addHeader(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        Request request = requestBuilder.build();

        return client.newCall(request);
    }

}
