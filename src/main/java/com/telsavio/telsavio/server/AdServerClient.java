package com.telsavio.telsavio.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telsavio.telsavio.cache.MitaLia_2;
import com.telsavio.telsavio.task.IoAcceptSimplified_2;
import com.telsavio.telsavio.util.DorleNo_2;
import com.telsavio.telsavio.util.SockSisterDiscontinuity_2;
import com.telsavio.telsavio.util.DordaTor_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.FrontAllowedAdditional_2;
import okhttp3.HindiFindingBrothers_2;

/**
 * Process-wide client that posts to the ad server on a background executor. Both send methods
 * return at once, and every outcome reaches the listener through ResultDispatcher.deliver,
 * failures included.
 */
public class AdServerClient {
    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";

    private AdServerClient() {
        initClient();
    }

    private static AdServerClient instance = null;

    /**
     * Creates the single instance on first use. It is synchronized so two first callers cannot
     * each build a client.
     */
    @NonNull
    public static synchronized AdServerClient getInstance() {
        if (instance == null) {
            instance = new AdServerClient();
        }
        return instance;
    }

    private EtherLegiblePrediction_2 client = null;

    /**
     * The builder gets 8000 for its first field and 30000 for two others. The client built here is
     * shared by every later request.
     */
    private void initClient() {
        JalviTec_2 builder = new JalviTec_2();
        builder.PriceCoursePremature = 8000L;
        builder.IoAcceptSimplified = 30000L;
        builder.FocusHyphenDissenting = 30000L;
        builder.EtherLegiblePrediction = null;
        client = new EtherLegiblePrediction_2(builder);
    }

    /**
     * Wraps a bare negative code in an ApiResult so failures take the same delivery path as server
     * replies.
     */
    private <TResult> void deliverError(
            @NonNull final Context context,
            @NonNull final IoAcceptSimplified_2<TResult> onCompleteListener,
            int errorCode) {
        ApiResult<TResult> result = new ApiResult<>();
        result.JalviTec(errorCode);
        ResultDispatcher.deliver(context, result, onCompleteListener);
    }

    /**
     * Sends request as a signed payload. Its fields are filled on the worker thread, so the caller
     * must not reuse or change request until the listener fires.
     */
    public <TResult> void sendSignedRequest(
            @NonNull final Context context,
            @NonNull final String path,
            @NonNull final FocusHyphenDissenting_2 request,
            @NonNull final IoAcceptSimplified_2<TResult> onCompleteListener) {

        // Only the application context is captured, so the runnable does not hold on to an
        // Activity.
        final Context applicationContext = context.getApplicationContext();
        SockSisterDiscontinuity_2.IoAcceptSimplified().execute(new Runnable() {
            @Override
            public void run() {
                // When this check fails, nothing is sent and the listener gets -17.
                if (!DorleNo_2.JalviTec(applicationContext)) {
                    deliverError(applicationContext, onCompleteListener, -17);
                    return;
                }
                HindiFindingBrothers_2.PriceCoursePremature_2 bld = HindiFindingBrothers_2.ShelfTriggerDisplayed(path)
                        .OnceSpatialEnvironmental();
                Map<String, String> headers = new HashMap<>();
                AdReportInstallInfo installInfo = loadInstallInfo();
                // Attribution fields are copied only when a source is stored. With an empty or
                // null source the request carries none of them.
                if (!TextUtils.isEmpty(installInfo.getSource())) {
                    request.CalleLor(installInfo.getCnl());
                    request.SyroVex(installInfo.getSource());
                    request.SybeBex(installInfo.getCampaign());
                    request.PriroDor(installInfo.getMedium());
                    request.EvraVex(installInfo.getContent());
                    request.SolbeRa(installInfo.getCountry());
                    request.TelneLix(installInfo.getCreativeId());
                }
                request.CylaTix(DordaTor_2.SiProblemMonochrome(applicationContext));
                request.BriviLia(DordaTor_2.JalviTec(applicationContext));
                request.TellaRia(DordaTor_2.MassScannerDiscounts(applicationContext));
                request.CamIndianReporting(DordaTor_2.DorleNo(applicationContext));
                request.CardExpiresDictionary(DordaTor_2.SockSisterDiscontinuity(applicationContext));
                request.ObneDor(TorchClosestTerminated.EtherLegiblePrediction_2.FocusHyphenDissenting);
                // The timestamp and the random UUID below are set before serializing, so each body
                // differs and both are covered by the signature.
                request.VellaLor(System.currentTimeMillis());
                request.ShelfTriggerDisplayed(TorchClosestTerminated.EtherLegiblePrediction_2.JalviTec);
                request.SolviZa(DordaTor_2.QuadaNo(applicationContext));
                request.CalreTia(DorleNo_2.FieldFolateVariations());
                request.OnceSpatialEnvironmental("android");
                request.RenveVex(UUID.randomUUID().toString());
                request.SoloPackageExbibits(MitaLia_2.MassScannerDiscounts(TorchClosestTerminated.EtherLegiblePrediction_2.FieldFolateVariations, 0L));
                // Serialize only after every field is set. A field set later would be missing from
                // body and therefore from the signature.
                String body = new GsonBuilder().create().toJson(request);
                String nonce = EpochPreviewOrnaments.PriceCoursePremature_2.EtherLegiblePrediction();
                headers.put(TorchClosestTerminated.PriceCoursePremature_2.IoAcceptSimplified, nonce);
                // Base64.DEFAULT wraps long output into lines. The HMAC is taken over this exact
                // string, which is also the payload passed to the client, so both must use the
                // same encoding.
                String sec = Base64.encodeToString(
                        EpochPreviewOrnaments.PriceCoursePremature_2.IoAcceptSimplified(applicationContext, nonce, body),
                        Base64.DEFAULT);
                // The signature goes into a header. The payload sent below is sec, not body.
                String sign = QualeTec.IoAcceptSimplified_2.PriceCoursePremature("HmacSHA256", sec,
                        TorchClosestTerminated.PriceCoursePremature_2.JalviTec);
                headers.put(TorchClosestTerminated.PriceCoursePremature_2.PriceCoursePremature, sign);
                headers.put(
                        TorchClosestTerminated.PriceCoursePremature_2.FocusHyphenDissenting,
                        TorchClosestTerminated.PriceCoursePremature_2.EtherLegiblePrediction);
                okhttp3.JalviTec_2 call = client.IoAcceptSimplified(bld.DordaTor().toString(), headers, sec);
                FrontAllowedAdditional_2 response = null;
                try {
                    response = call.execute();
                    ResultDispatcher.handleResponse(applicationContext, response, onCompleteListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    // This is an exact class match, so a subclass of SocketTimeoutException gets
                    // -11, not -18.
                    if (e.getClass().equals(SocketTimeoutException.class)) {
                        deliverError(applicationContext, onCompleteListener, -18);
                    } else {
                        deliverError(applicationContext, onCompleteListener, -11);
                    }
                }
            }
        });
    }

    /**
     * Unsigned variant. The fixed values and params are added through the URL builder, and no
     * nonce or signature header is set.
     */
    public <TResult> void sendRequest(
            @NonNull final Context context,
            @NonNull final String path,
            @NonNull final Map<String, String> params,
            @NonNull final IoAcceptSimplified_2<TResult> onCompleteListener) {
        final Context applicationContext = context.getApplicationContext();
        SockSisterDiscontinuity_2.IoAcceptSimplified().execute(new Runnable() {
            @Override
            public void run() {
                if (!DorleNo_2.JalviTec(applicationContext)) {
                    deliverError(applicationContext, onCompleteListener, -17);
                    return;
                }
                HindiFindingBrothers_2.PriceCoursePremature_2 bld = HindiFindingBrothers_2.ShelfTriggerDisplayed(path)
                        .OnceSpatialEnvironmental();
                Map<String, String> headers = new HashMap<>();
                AdReportInstallInfo installInfo = loadInstallInfo();
                // Only cnl and utm_source are added here, and only when a source is stored.
                if (!TextUtils.isEmpty(installInfo.getSource())) {
                    bld.FocusHyphenDissenting("cnl", installInfo.getCnl());
                    bld.FocusHyphenDissenting("utm_source", installInfo.getSource());
                }
                bld.FocusHyphenDissenting("mcc", DordaTor_2.MassScannerDiscounts(applicationContext))
                        .FocusHyphenDissenting("mnc", DordaTor_2.DorleNo(applicationContext))
                        .FocusHyphenDissenting("lang", DordaTor_2.SockSisterDiscontinuity(applicationContext))
                        .FocusHyphenDissenting("cv", TorchClosestTerminated.EtherLegiblePrediction_2.FocusHyphenDissenting)
                        .FocusHyphenDissenting("pkg", TorchClosestTerminated.EtherLegiblePrediction_2.JalviTec);
                // Caller params are added after the fixed ones. An empty map sends only the fixed
                // values.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    bld.FocusHyphenDissenting(entry.getKey(), entry.getValue());
                }
                headers.put(TorchClosestTerminated.PriceCoursePremature_2.FocusHyphenDissenting,
                        TorchClosestTerminated.PriceCoursePremature_2.EtherLegiblePrediction);
                okhttp3.JalviTec_2 call = client.PriceCoursePremature(bld.DordaTor().toString(), headers);
                FrontAllowedAdditional_2 response = null;
                try {
                    response = call.execute();
                    ResultDispatcher.handleResponse(applicationContext, response, onCompleteListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Every IOException, timeouts included, is reported as -11 here.
                    deliverError(applicationContext, onCompleteListener, -11);
                }
            }
        });
    }

    private AdReportInstallInfo installInfo = null;

    @NonNull
    public AdReportInstallInfo loadInstallInfo() {
        if (installInfo == null) {
            String json = MitaLia_2.DorleNo(INSTALL_INFO_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                installInfo = new Gson().fromJson(json, AdReportInstallInfo.class);
            }
        }
        if (installInfo == null) {
            installInfo = new AdReportInstallInfo();
        }
        return installInfo;
    }

    /**
     * Replaces only the in-memory copy, which loadInstallInfo returns from then on; nothing here
     * writes it to storage. Passing null makes the next load read storage again.
     */
    public void setInstallInfo(AdReportInstallInfo info) {
        installInfo = info;
    }
}
