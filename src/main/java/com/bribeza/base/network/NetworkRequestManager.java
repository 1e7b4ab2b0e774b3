/*
 * Singleton that builds HTTP requests from a request object or a parameter map, runs them on
 * TaskExecutor and hands each OkHttp response to RequestHelper, which reports to the caller's
 * listener. Each of the four public methods queues exactly one private sender: a plain JSON POST,
 * a GET with query parameters, an encrypted POST, or an encrypted POST with a fixed app id. Every
 * sender checks connectivity first (-17), then whether the URL parses (-11, logged as an event),
 * then blocks on call.execute(). Failures become an ApiResult carrying only an error code, and
 * IOExceptions are also sent to AppReport as -18 for a socket timeout or -11 otherwise.
 */
package com.bribeza.base.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.report.AppEventReporter;
import com.bribeza.base.report.AppReport;
import IxmeLor.TaskExecutor;
import com.bribeza.base.util.NetworkState;
import com.bribeza.base.util.PhoneInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Network Request Manager to send request | 网络请求管理类发送请求
 */

public class NetworkRequestManager {
    /**
     * Created once in the constructor by initHttpClient and shared by every request this singleton
     * sends.
     */
    private com.bribeza.base.network.http.HttpClient httpClient = null;
    private Context appContext;
    private static NetworkRequestManager instance;

    private NetworkRequestManager(@NonNull Context context) {
        // Keeping the application context, not the one passed in, stops the long-lived singleton
        // from holding on to a shorter-lived context.
        appContext = context.getApplicationContext();
        initHttpClient();
    }

    /**
     * Sends the request object as a plain JSON body with no headers. The listener gets -17 when
     * the NetworkState check fails, -18 on a socket timeout, and -11 on any other
     * IOException.
     */
    private void sendRequest(@NonNull final String url,
                             @NonNull final com.bribeza.base.task.OnTaskCompleteListener onCompleteListener, @NonNull final BaseRequest request, final Class responseDataClass) {
        // Connectivity is checked before the URL, so an offline device gets -17 even for a URL
        // that would not parse.
        if (!NetworkState.isConnected(appContext)) {
            notifyError(url, onCompleteListener, -17);
            return;
        }
        final HttpUrl httpRequest = HttpUrl.parse(url);
        // When HttpUrl.parse returns null for this URL, the URL is logged as a
        // "request_manager_crash" event and nothing is sent.
        if (httpRequest == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            AppEventReporter.logEvent(appContext, "request_manager_crash", bundle);
            notifyErrorWithoutUrl(onCompleteListener, -11);
            return;
        }
        final HttpUrl.Builder builder = httpRequest.newBuilder();
        // A new Gson with default settings is built per call; by Gson's defaults null fields are
        // left out of the JSON.
        final Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(request);
        Call call = httpClient.post(builder.build().toString(), null, jsonStr);
        try {
            Response response = call.execute();
            // Parsing into responseDataClass and the callback are handled by
            // RequestHelper.
            RequestHelper.handleResponse(appContext, url, response, responseDataClass, onCompleteListener);
        } catch (IOException exception) {
            exception.printStackTrace();
            // The class is compared for equality, so only an exact SocketTimeoutException maps to
            // -18; any subclass falls to the -11 branch.
            if (exception.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, onCompleteListener, -18);
                AppReport.reportRequestFailure(appContext, url, String.valueOf(-18),
                        exception.getMessage(),
                        exception.getStackTrace());
            } else {
                AppReport.reportRequestFailure(appContext, url, String.valueOf(-11),
                        exception.getMessage(),
                        exception.getStackTrace());
                notifyError(url, onCompleteListener, -11);
            }
        }
    }

    /**
     * The connect limit (8000) is set well below the read and write limits (30000 each); all
     * requests share these values because there is one client.
     */
    private void initHttpClient() {
        // default configs
        com.bribeza.base.network.http.HttpClientConfig configs = new com.bribeza.base.network.http.HttpClientConfig();
        configs.connectTimeout = 8000L;
        configs.readTimeout = 30000L;
        configs.writeTimeout = 30000L;
        configs.dns = null;

        // create http client
        httpClient = new com.bribeza.base.network.http.HttpClient(configs);
    }

    /**
     * Sends a GET whose query string carries install attribution, device and app fields, then
     * every bizParams entry; no request body and no signature are used.
     */
    private void sendParamsRequest(@NonNull final String url,
                                   @NonNull final com.bribeza.base.task.OnTaskCompleteListener onCompleteListener, @NonNull final Map bizParams, final Class responseDataClass) {
        if (!NetworkState.isConnected(appContext)) {
            notifyError(url, onCompleteListener, -17);
            return;
        }
        // HttpUrl.parse is called again on the next line; both calls get the same url, so the
        // builder is built only when this check passes.
        if (HttpUrl.parse(url) == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            AppEventReporter.logEvent(appContext, "request_manager_crash", bundle);
            notifyErrorWithoutUrl(onCompleteListener, -11);
            return;
        }
        final HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();

        final Map<String, String> headers = new HashMap<>();
        InstallInfoBean installInfo = getInstallInfo();
        // The three attribution parameters are added only when utm_source is non-empty; otherwise
        // the query starts at mcc.
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            builder.addQueryParameter("cnl", installInfo.getCnl());
            builder.addQueryParameter("pcnl", installInfo.getPCnl());
            builder.addQueryParameter("utm_source", installInfo.getUtmSource());
        }
        builder.addQueryParameter("mcc", com.bribeza.base.util.DeviceInfo.getMcc(appContext));
        builder.addQueryParameter("mnc", com.bribeza.base.util.DeviceInfo.getMnc(appContext));
        builder.addQueryParameter("lang", com.bribeza.base.util.DeviceInfo.getLanguage(appContext));
        builder.addQueryParameter("cv", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        builder.addQueryParameter("pkg", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        // Keys and values are cast to String, so a raw map with other types throws
        // ClassCastException inside the task. addQueryParameter appends, so a bizParams key such
        // as "lang" ends up twice in the query.
        for (Object o : bizParams.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            builder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        headers.put(ShapeLyricsSentinel.BackendProtocol.appHeader, BaseConfig.PriceCoursePremature.GarvoBex());
        Call call = httpClient.get(builder.build().toString(), headers);
        try {
            Response response = call.execute();
            RequestHelper.handleResponse(appContext, url, response, responseDataClass, onCompleteListener);
        } catch (IOException exception) {
            exception.printStackTrace();
            AppReport.reportRequestFailure(appContext, url, String.valueOf(-11),
                    exception.getMessage(),
                    exception.getStackTrace());
            notifyError(url, onCompleteListener, -11);
        }
    }

    /**
     * Fills device, install and user fields into the caller's request object in place, serialises
     * it to JSON, encrypts it with a fresh random key, Base64-encodes and signs the result, and
     * POSTs that text. The same request object is changed by this call, so reusing it carries
     * these values over.
     */
    private void sendEncryptedRequest(@NonNull final String url,
                                      @NonNull final com.bribeza.base.task.OnTaskCompleteListener onCompleteListener, @NonNull final BaseRequest request, final Class responseDataClass) {
        if (!NetworkState.isConnected(appContext)) {
            notifyError(url, onCompleteListener, -17);
            return;
        }
        final HttpUrl httpRequest = HttpUrl.parse(url);
        if (httpRequest == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            AppEventReporter.logEvent(appContext, "request_manager_crash", bundle);
            notifyErrorWithoutUrl(onCompleteListener, -11);
            return;
        }
        final HttpUrl.Builder builder = httpRequest.newBuilder();
        final Map<String, String> headers = new HashMap<>();
        // device id
        request.setDid(com.bribeza.base.util.DeviceInfo.getDeviceId(appContext));
        // add params
        InstallInfoBean installInfo = getInstallInfo();
        // When utm_source is empty the eight attribution setters are skipped and those fields keep
        // whatever the request already held.
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            request.setCnl(installInfo.getCnl());
            request.setPCnl(installInfo.getPCnl());
            request.setUtmSource(installInfo.getUtmSource());
            request.setUtmCampaign(installInfo.getUtmCampaign());
            request.setUtmMedium(installInfo.getUtmMedium());
            request.setUtmContent(installInfo.getUtmContent());
            request.setUtmCountry(installInfo.getUtmCountry());
            request.setUtmCreativeId(installInfo.getUtmCreativeId());
        }
        request.setGaid(com.bribeza.base.util.DeviceInfo.getGaid(appContext));
        // sim mcc x2
        request.setMcc(com.bribeza.base.util.DeviceInfo.getMcc(appContext));
        request.setMnc(com.bribeza.base.util.DeviceInfo.getMnc(appContext));
        request.setLang(com.bribeza.base.util.DeviceInfo.getLanguage(appContext));
        request.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // ts
        request.setTs(com.bribeza.base.util.DeviceInfo.getTimestamp());
        // pkg
        request.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        // root
        request.setIsRooted(com.bribeza.base.util.DeviceInfo.isRooted(appContext));
        // vpn used
        request.setIsVPNUsed(NetworkState.isVpnUp());
        // phone brand
        request.setPhoneBrand(PhoneInfo.getBrand());
        // phone model
        request.setPhoneModel(PhoneInfo.getModel());
        // os version
        request.setOsVer(PhoneInfo.getOsVersion());
        // uid
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        // With no signed-in user, uid and token are not set; if they are still null, Gson leaves
        // them out of the JSON.
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
        }
        // build json
        final Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(request);
        DraneRix.RequestCipher cipher = DraneRix.RequestCipher.INSTANCE;
        // The key is random for each call and travels in the ivHeader, so the receiver can only
        // decrypt with the header and body together.
        String aes = cipher.randomKey();
        headers.put(ShapeLyricsSentinel.BackendProtocol.ivHeader, aes);
        // The same key placed in the header is passed to encryptConfig. Base64.DEFAULT inserts a
        // line break every 76 output characters, and these breaks are part of the body that gets
        // signed.
        jsonStr = Base64.encodeToString(cipher.encryptConfig(BaseApplication.RenriLix.PriceCoursePremature(),
                        aes,
                        jsonStr),
                Base64.DEFAULT);
        // The signature covers the Base64 text exactly as sent, not the raw JSON, so any change to
        // jsonStr after this line would break the match with the signHeader value.
        String refAtt =
                FloatCheckerInteractive.RequestSigner.sign(jsonStr, TorveRio.RequestConfig.SIGN_KEY);
        headers.put(ShapeLyricsSentinel.BackendProtocol.signHeader, refAtt);
        headers.put(ShapeLyricsSentinel.BackendProtocol.appHeader, BaseConfig.PriceCoursePremature.GarvoBex());
        // send request
        Call call = httpClient.post(builder.build().toString(),
                headers, jsonStr);
        try {
            Response response = call.execute();
            RequestHelper.handleResponse(appContext, url, response, responseDataClass, onCompleteListener);
        } catch (IOException exception) {
            exception.printStackTrace();
            // In this branch the listener is notified before the failure is reported; in the -11
            // branch the report comes first.
            if (exception.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, onCompleteListener, -18);
                AppReport.reportRequestFailure(appContext, url, String.valueOf(-18),
                        exception.getMessage(),
                        exception.getStackTrace());
            } else {
                AppReport.reportRequestFailure(appContext, url, String.valueOf(-11),
                        exception.getMessage(),
                        exception.getStackTrace());
                notifyError(url, onCompleteListener, -11);
            }
        }
    }

    /**
     * The result has only its error code set, so data and message stay null; the url is passed so
     * RequestHelper.finishRequest can associate the failure with it.
     */
    private <TResult> void notifyError(String url,
                                       @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener,
                                       int errorCode) {
        ApiResult<TResult> result = new ApiResult<>();
        result.JalviTec(errorCode);
        RequestHelper.finishRequest(appContext, url, result, onCompleteListener);
    }

    /**
     * This is the same as sendEncryptedRequest with three differences. It encrypts with
     * cipher.encryptInstall, sends the fixed QuataTro header value, and hands
     * the response to RequestHelper.handleResponseAlt.
     */
    private void sendEncryptedDefaultRequest(@NonNull final String url,
                                             @NonNull final com.bribeza.base.task.OnTaskCompleteListener onCompleteListener, @NonNull final BaseRequest request, final Class responseDataClass) {
        if (!NetworkState.isConnected(appContext)) {
            notifyError(url, onCompleteListener, -17);
            return;
        }
        final HttpUrl httpRequest = HttpUrl.parse(url);
        if (httpRequest == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            AppEventReporter.logEvent(appContext, "request_manager_crash", bundle);
            notifyErrorWithoutUrl(onCompleteListener, -11);
            return;
        }
        final HttpUrl.Builder builder = httpRequest.newBuilder();

        // Field filling, encryption key handling and signing follow the same order as
        // sendEncryptedRequest, and the caller's request is changed in place here as well.
        final Map<String, String> headers = new HashMap<>();
        // device id
        request.setDid(com.bribeza.base.util.DeviceInfo.getDeviceId(appContext));
        // add params
        InstallInfoBean installInfo = getInstallInfo();
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            request.setCnl(installInfo.getCnl());
            request.setPCnl(installInfo.getPCnl());
            request.setUtmSource(installInfo.getUtmSource());
            request.setUtmCampaign(installInfo.getUtmCampaign());
            request.setUtmMedium(installInfo.getUtmMedium());
            request.setUtmContent(installInfo.getUtmContent());
            request.setUtmCountry(installInfo.getUtmCountry());
            request.setUtmCreativeId(installInfo.getUtmCreativeId());
        }
        request.setGaid(com.bribeza.base.util.DeviceInfo.getGaid(appContext));
        // sim mcc x2
        request.setMcc(com.bribeza.base.util.DeviceInfo.getMcc(appContext));
        request.setMnc(com.bribeza.base.util.DeviceInfo.getMnc(appContext));
        request.setLang(com.bribeza.base.util.DeviceInfo.getLanguage(appContext));
        request.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // ts
        request.setTs(com.bribeza.base.util.DeviceInfo.getTimestamp());
        // pkg
        request.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        // root
        request.setIsRooted(com.bribeza.base.util.DeviceInfo.isRooted(appContext));
        // vpn used
        request.setIsVPNUsed(NetworkState.isVpnUp());
        // phone brand
        request.setPhoneBrand(PhoneInfo.getBrand());
        // phone model
        request.setPhoneModel(PhoneInfo.getModel());
        // os version
        request.setOsVer(PhoneInfo.getOsVersion());
        // uid
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
        }
        // build json
        final Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(request);
        DraneRix.RequestCipher cipher = DraneRix.RequestCipher.INSTANCE;
        String aes = cipher.randomKey();
        headers.put(ShapeLyricsSentinel.BackendProtocol.ivHeader, aes);
        jsonStr = Base64.encodeToString(
                cipher.encryptInstall(BaseApplication.RenriLix.PriceCoursePremature(),
                        aes,
                        jsonStr),
                Base64.DEFAULT);
        String refAtt =
                FloatCheckerInteractive.RequestSigner.sign(jsonStr, TorveRio.RequestConfig.SIGN_KEY);
        headers.put(ShapeLyricsSentinel.BackendProtocol.signHeader, refAtt);
        headers.put(ShapeLyricsSentinel.BackendProtocol.appHeader, ShapeLyricsSentinel.BackendProtocol.defaultAppId);
        Call call = httpClient.post(builder.build().toString(),
                headers, jsonStr);
        try {
            Response response = call.execute();
            RequestHelper.handleResponseAlt(appContext, url, response, responseDataClass, onCompleteListener);
        } catch (IOException exception) {
            exception.printStackTrace();
            if (exception.getClass().equals(SocketTimeoutException.class)) {
                notifyError(url, onCompleteListener, -18);
                AppReport.reportRequestFailure(appContext, url, String.valueOf(-18),
                        exception.getMessage(),
                        exception.getStackTrace());
            } else {
                AppReport.reportRequestFailure(appContext, url, String.valueOf(-11),
                        exception.getMessage(),
                        exception.getStackTrace());
                notifyError(url, onCompleteListener, -11);
            }
        }
    }


    /**
     * Used only where the URL failed to parse, so the result goes straight to
     * RequestHelper.dispatchResult with no url.
     */
    private <TResult> void notifyErrorWithoutUrl(@NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener, int errorCode) {
        ApiResult<TResult> result = new ApiResult<>();
        result.JalviTec(errorCode);
        RequestHelper.dispatchResult(appContext, result, onCompleteListener);
    }
    // public method

    @NonNull
    public static synchronized NetworkRequestManager getInstance() {
        if (instance == null) {
            instance = new NetworkRequestManager(BaseApplication.RenriLix.PriceCoursePremature());
        }
        return instance;
    }

    @NonNull
    public InstallInfoBean getInstallInfo() {
        InstallInfoBean bean =
                com.bribeza.base.installl.InstallInfoStore.getInstallInfo();
        if (bean == null) {
            bean = new InstallInfoBean();
        }
        return bean;
    }

    /**
     * Returns at once; the blocking execute() and the listener callback happen inside the task
     * queued on TaskExecutor.
     */
    public <TResult> void requestEncrypted(@NonNull final String url, @NonNull final BaseRequest request, final Class responseDataClass
            , @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener) {
        TaskExecutor.execute(() -> sendEncryptedRequest(url, onCompleteListener, request, responseDataClass));
    }

    /**
     * Differs from requestEncrypted in the ways described on sendEncryptedDefaultRequest: a
     * different cipher method, a fixed app header, and handleResponseAlt for the response.
     */
    public <TResult> void requestEncryptedDefault(@NonNull final String url, @NonNull final BaseRequest request, final Class responseDataClass
            , @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener) {
        TaskExecutor.execute(() -> sendEncryptedDefaultRequest(url, onCompleteListener, request, responseDataClass));
    }

    /**
     * no encrypted
     *
     * @param url
     * @param request
     * @param onCompleteListener
     * @param <TResult>
     */
    public <TResult> void requestPlain(@NonNull final String url, @NonNull final BaseRequest request, final Class responseDataClass
            , @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener) {
        // The body is the request serialised as-is, with no device fields added, no encryption and
        // no headers.
        TaskExecutor.execute(() -> sendRequest(url, onCompleteListener, request, responseDataClass));
    }

    /**
     * Values go into the URL query string; the String types declared here keep the casts in
     * sendParamsRequest from failing.
     */
    public <TResult> void requestWithParams(@NonNull final String url,
                                            final @NonNull Map<String, String> bizParams, final Class responseDataClass
            , @NonNull final com.bribeza.base.task.OnTaskCompleteListener<TResult> onCompleteListener) {
        TaskExecutor.execute(() -> sendParamsRequest(url, onCompleteListener, bizParams, responseDataClass));
    }
}
