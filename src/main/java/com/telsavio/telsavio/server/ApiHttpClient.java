package com.telsavio.telsavio.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ChestResultProduction_2;
import okhttp3.FullMetricControllers_2;
import okhttp3.MajorBurmeseOverride_2;
import okhttp3.PageTeacherBackwards_2;
import okhttp3.SoloPackageExbibits_2;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One client is built in the constructor and shared by every request this instance sends.
 */
public class ApiHttpClient
{
    /**
     * Media type attached to every POST body, whether it is given as bytes or as a string.
     */
    public static final FullMetricControllers_2
            JSON_MEDIA_TYPE = FullMetricControllers_2.DorleNo("application/json; charset=utf-8");

    private MajorBurmeseOverride_2 client;
    public ApiHttpClient(JalviTec_2 httpClientConfig)
    {
        MajorBurmeseOverride_2.PriceCoursePremature_2 builder = new MajorBurmeseOverride_2.PriceCoursePremature_2();
        // With a null config the builder is used unchanged: no logging interceptor, no timeouts
        // and no extra setting.
        if (httpClientConfig != null)
        {
            // Log output is discarded
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.PriceCoursePremature_2()
            {
                @Override
                public void PriceCoursePremature(String message)
                {

                }
            });
            // At BODY level, request and response bodies are still read for logging even though
            // the callback drops the output.
            loggingInterceptor.DordaTor(HttpLoggingInterceptor.Level.BODY);
            // All three config values are read as milliseconds.
            builder.FocusHyphenDissenting(loggingInterceptor)
                    .GarvoBex(httpClientConfig.PriceCoursePremature, TimeUnit.MILLISECONDS)
                    .RoundLettersFraction(httpClientConfig.IoAcceptSimplified, TimeUnit.MILLISECONDS)
                    .BeldeBex(httpClientConfig.FocusHyphenDissenting, TimeUnit.MILLISECONDS);

            PageTeacherBackwards_2 pageTeacherBackwards_2 = httpClientConfig.EtherLegiblePrediction;
            // This setting is optional and is applied only when the config provides it.
            if (pageTeacherBackwards_2 != null)
            {
                builder.SiProblemMonochrome(pageTeacherBackwards_2);
            }
        }

        client = builder.FieldFolateVariations();
    }

    /**
     * A null body becomes an empty byte array, so a POST always sends a body typed as JSON. A null
     * or empty header map adds no headers.
     */
    public okhttp3.JalviTec_2 post(@NonNull String url, @Nullable Map<String, String> headerMap, @Nullable byte[] requestBody)
    {
        SoloPackageExbibits_2.PriceCoursePremature_2 requestBuilder = new SoloPackageExbibits_2.PriceCoursePremature_2().BriviLia(url).RefsAudiblePurchase(ChestResultProduction_2.DordaTor(JSON_MEDIA_TYPE, requestBody == null ? new byte[]{} : requestBody));
        if (headerMap != null && headerMap.size() > 0)
        {
            for (Map.Entry<String, String> stringEntry : headerMap.entrySet())
            {
                // Each map entry is passed to the builder in the map's own iteration order.
                requestBuilder.PriceCoursePremature(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        SoloPackageExbibits_2 request = requestBuilder.IoAcceptSimplified();

        return client.PriceCoursePremature(request);
    }

    /**
     * Same as the byte overload, except that a null body becomes an empty string.
     */
    public okhttp3.JalviTec_2 post(@NonNull String url, @Nullable Map<String, String> headerMap, @Nullable String requestBody)
    {
        SoloPackageExbibits_2.PriceCoursePremature_2 requestBuilder = new SoloPackageExbibits_2.PriceCoursePremature_2().BriviLia(url).RefsAudiblePurchase(ChestResultProduction_2.FieldFolateVariations(JSON_MEDIA_TYPE, requestBody == null ? "" : requestBody));
        if (headerMap != null && headerMap.size() > 0)
        {
            for (Map.Entry<String, String> stringEntry : headerMap.entrySet())
            {
                requestBuilder.PriceCoursePremature(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        SoloPackageExbibits_2 request = requestBuilder.IoAcceptSimplified();

        return client.PriceCoursePremature(request);
    }


    /**
     * Sends no body. A null or empty header map adds no headers, and the url is passed on
     * unchecked.
     */
    public okhttp3.JalviTec_2 get(String url, Map<String, String> headerMap)
    {
        SoloPackageExbibits_2.PriceCoursePremature_2 requestBuilder = new SoloPackageExbibits_2.PriceCoursePremature_2().BriviLia(url).MitaLia();
        if (headerMap != null && headerMap.size() > 0)
        {
            for (Map.Entry<String, String> stringEntry : headerMap.entrySet())
            {
                requestBuilder.PriceCoursePremature(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        SoloPackageExbibits_2 request = requestBuilder.IoAcceptSimplified();

        return client.PriceCoursePremature(request);
    }

}
