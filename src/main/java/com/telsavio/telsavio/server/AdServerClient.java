/*
 * Sends requests to the ad server on a background executor and hands each outcome to a listener
 * through ResultDispatcher. sendSignedRequest fills an AdRequestPayload with install attribution
 * and device values, then serializes it to JSON and encrypts it under a fresh nonce. It
 * Base64-encodes the result, signs that text with HMAC-SHA256 and POSTs it. sendRequest instead
 * puts a smaller set of those values into the query string of a GET. Both resolve relative paths
 * against ServerInfo through resolveUrl and turn early failures into negative codes via
 * deliverError. One lazily built instance owns the HTTP client and an in-memory copy of the
 * install info read from YoloCache.
 */
package com.telsavio.telsavio.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.cache.YoloCache;
import com.telsavio.telsavio.util.AdNetworkState;
import com.telsavio.telsavio.util.AdExecutor;
import com.telsavio.telsavio.util.AdDeviceInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class AdServerClient {
    /**
     * loadInstallInfo reads the install info JSON from YoloCache under this key. setInstallInfo
     * replaces only the in-memory copy, and nothing in this class writes under the key.
     */
    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";

    /**
     * Private, so getInstance is the only way to get an instance, and the HTTP client is built
     * once with it.
     */
    private AdServerClient() {
        initClient();
    }

    private static AdServerClient instance = null;

    /**
     * Synchronized so that concurrent first calls from several threads still create just one
     * instance.
     */
    @NonNull
    public static synchronized AdServerClient getInstance() {
        if (instance == null) {
            instance = new AdServerClient();
        }
        return instance;
    }

    private ApiHttpClient client = null;

    /**
     * All AdHttpConfig fields are set before ApiHttpClient is constructed, since the client
     * receives the config at construction.
     */
    private void initClient() {
        AdHttpConfig builder = new AdHttpConfig();
        builder.PriceCoursePremature = 8000L;
        builder.IoAcceptSimplified = 30000L;
        builder.FocusHyphenDissenting = 30000L;
        builder.EtherLegiblePrediction = null;
        client = new ApiHttpClient(builder);
    }

    /**
     * The result carries only the error code; data and message stay null and loaded stays false.
     * Posting it through ResultDispatcher.deliver means failures reach the listener on the same
     * path as server responses.
     */
    private <TResult> void deliverError(
            @NonNull final Context context,
            @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener,
            int errorCode) {
        ApiResult<TResult> result = new ApiResult<>();
        result.JalviTec(errorCode);
        ResultDispatcher.deliver(context, result, onCompleteListener);
    }

    /**
     * Returns at once; all work, including the blocking call.execute, runs on AdExecutor. The
     * request object is filled in place, so a caller that reuses it sees the fields set here.
     */
    public <TResult> void sendSignedRequest(
            @NonNull final Context context,
            @NonNull final String path,
            @NonNull final AdRequestPayload request,
            @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener) {

        // The application context is captured instead of the passed one, so the queued task keeps
        // no caller-scoped context alive.
        final Context applicationContext = context.getApplicationContext();
        AdExecutor.get().execute(new Runnable() {
            @Override
            public void run() {
                // -17 is the no-network code; deliver shows the no-network toast before calling
                // the listener.
                if (!AdNetworkState.isConnected(applicationContext)) {
                    deliverError(applicationContext, onCompleteListener, -17);
                    return;
                }
                String fullUrl = resolveUrl(path);
                // resolveUrl gives null when ServerInfo has no host, and HttpUrl.parse gives null
                // for text it cannot parse; both cases end in -11.
                HttpUrl url = fullUrl == null ? null : HttpUrl.parse(fullUrl);
                if (url == null) {
                    deliverError(applicationContext, onCompleteListener, -11);
                    return;
                }
                HttpUrl.Builder bld = url.newBuilder();
                Map<String, String> headers = new HashMap<>();
                AdReportInstallInfo installInfo = loadInstallInfo();
                // Attribution is copied only when a source was recorded; otherwise the channel and
                // utm fields keep whatever the caller set.
                if (!TextUtils.isEmpty(installInfo.getSource())) {
                    request.setChannel(installInfo.getCnl());
                    request.setUtmSource(installInfo.getSource());
                    request.setUtmCampaign(installInfo.getCampaign());
                    request.setUtmMedium(installInfo.getMedium());
                    request.setUtmContent(installInfo.getContent());
                    request.setUtmCountry(installInfo.getCountry());
                    request.setUtmCreative(installInfo.getCreativeId());
                }
                request.setDeviceId(AdDeviceInfo.getDeviceId(applicationContext));
                request.setGaid(AdDeviceInfo.getGaid(applicationContext));
                request.setMcc(AdDeviceInfo.getMcc(applicationContext));
                request.setMnc(AdDeviceInfo.getMnc(applicationContext));
                request.setLang(AdDeviceInfo.getLanguage(applicationContext));
                request.setAppVersion(TorchClosestTerminated.AdAppInfo.versionName);
                // The timestamp and the random rid are made fresh on each call, so two sends of
                // the same payload never carry identical values.
                request.setTimestamp(System.currentTimeMillis());
                request.setPkg(TorchClosestTerminated.AdAppInfo.packageName);
                request.setRooted(AdDeviceInfo.isRooted(applicationContext));
                request.setVpnUsed(AdNetworkState.isVpnUp());
                request.setOs("android");
                request.setRid(UUID.randomUUID().toString());
                // Reads 0 when no first-open time has been stored.
                request.setFirstOpenTs(YoloCache.getLong(TorchClosestTerminated.AdAppInfo.firstOpenTimeKey, 0L));
                String body = new GsonBuilder().create().toJson(request);
                // The nonce is made first because it is both sent in a header and used as input to
                // encryption, so the server receives the value needed to decrypt.
                String nonce = LantaLia.AdBodyCipher.newNonce();
                headers.put(TorchClosestTerminated.AdServerProtocol.nonceHeader, nonce);
                String sec = Base64.encodeToString(
                        LantaLia.AdBodyCipher.encrypt(applicationContext, nonce, body),
                        Base64.DEFAULT);
                // The signature is computed over the Base64 text, not the raw JSON, and that same
                // text becomes the POST body, so it covers exactly the bytes sent. Base64.DEFAULT
                // inserts line breaks, and those are part of the signed text.
                String sign = QualeTec.HmacSigner.hmacHex("HmacSHA256", sec,
                        TorchClosestTerminated.AdServerProtocol.hmacKey);
                headers.put(TorchClosestTerminated.AdServerProtocol.signHeader, sign);
                headers.put(
                        TorchClosestTerminated.AdServerProtocol.tokenHeader,
                        TorchClosestTerminated.AdServerProtocol.token);
                Call call = client.post(bld.build().toString(), headers, sec);
                Response response = null;
                try {
                    response = call.execute();
                    ResultDispatcher.handleResponse(applicationContext, response, onCompleteListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only an exact SocketTimeoutException maps to -18; any other IOException,
                    // including a subclass of it, maps to -11.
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
     * Unlike sendSignedRequest, this sends a GET with no body and no nonce or signature, only the
     * token header. Of the attribution values, it adds only cnl and utm_source.
     */
    public <TResult> void sendRequest(
            @NonNull final Context context,
            @NonNull final String path,
            @NonNull final Map<String, String> params,
            @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener) {
        final Context applicationContext = context.getApplicationContext();
        AdExecutor.get().execute(new Runnable() {
            @Override
            public void run() {
                if (!AdNetworkState.isConnected(applicationContext)) {
                    deliverError(applicationContext, onCompleteListener, -17);
                    return;
                }
                String fullUrl = resolveUrl(path);
                HttpUrl url = fullUrl == null ? null : HttpUrl.parse(fullUrl);
                if (url == null) {
                    deliverError(applicationContext, onCompleteListener, -11);
                    return;
                }
                HttpUrl.Builder bld = url.newBuilder();
                Map<String, String> headers = new HashMap<>();
                AdReportInstallInfo installInfo = loadInstallInfo();
                if (!TextUtils.isEmpty(installInfo.getSource())) {
                    bld.addQueryParameter("cnl", installInfo.getCnl());
                    bld.addQueryParameter("utm_source", installInfo.getSource());
                }
                bld.addQueryParameter("mcc", AdDeviceInfo.getMcc(applicationContext))
                        .addQueryParameter("mnc", AdDeviceInfo.getMnc(applicationContext))
                        .addQueryParameter("lang", AdDeviceInfo.getLanguage(applicationContext))
                        .addQueryParameter("cv", TorchClosestTerminated.AdAppInfo.versionName)
                        .addQueryParameter("pkg", TorchClosestTerminated.AdAppInfo.packageName);
                // Caller parameters come after the fixed ones. addQueryParameter appends, so a key
                // such as pkg in params appears twice instead of replacing the fixed value.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    bld.addQueryParameter(entry.getKey(), entry.getValue());
                }
                headers.put(TorchClosestTerminated.AdServerProtocol.tokenHeader,
                        TorchClosestTerminated.AdServerProtocol.token);
                Call call = client.get(bld.build().toString(), headers);
                Response response = null;
                try {
                    response = call.execute();
                    ResultDispatcher.handleResponse(applicationContext, response, onCompleteListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    deliverError(applicationContext, onCompleteListener, -11);
                }
            }
        });
    }

    /**
     * A full URL is used as it is; a path is taken relative to the ad server of ServerInfo
     * (https, or http with an explicit port other than 443).
     */
    static String resolveUrl(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        String host = com.telsavio.telsavio.init.ServerInfo.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        int port = com.telsavio.telsavio.init.ServerInfo.getPort();
        StringBuilder sb = new StringBuilder(port > 0 && port != 443 ? "http://" : "https://").append(host);
        if (port > 0 && port != 443) {
            sb.append(':').append(port);
        }
        String pathInfo = com.telsavio.telsavio.init.ServerInfo.getPathInfo();
        if (!TextUtils.isEmpty(pathInfo)) {
            // Strips all leading and trailing slashes, so exactly one separator joins the parts;
            // inner slashes are kept.
            sb.append('/').append(pathInfo.replaceAll("^/+|/+$", ""));
        }
        // A null path still appends "/", so the URL ends with a slash.
        sb.append('/').append(path == null ? "" : path.replaceAll("^/+", ""));
        return sb.toString();
    }

    /**
     * Once non-null, this copy is returned on every later call without re-reading YoloCache.
     */
    private AdReportInstallInfo installInfo = null;

    @NonNull
    public AdReportInstallInfo loadInstallInfo() {
        if (installInfo == null) {
            String json = YoloCache.getString(INSTALL_INFO_KEY, "");
            // An empty stored string, or JSON that Gson reads as null, falls through to a default
            // instance. That instance is then cached, so the cache is not read again.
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
     * Passing null clears the in-memory copy, so the next loadInstallInfo reads YoloCache again.
     */
    public void setInstallInfo(AdReportInstallInfo info) {
        installInfo = info;
    }
}
