/*
 * Sends show, close and show-failure actions for an ad to the app's own ad server as signed
 * requests on PATH. The three public methods differ only in the action string they pass to a
 * shared sender. The sender fills a payload with the ad type, unit, scene, cache data and the
 * current time, then hands it to AdServerClient.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.telsavio.telsavio.init.ServerInfo;
import com.telsavio.telsavio.server.AdServerClient;

/**
 * 广告展示、关闭与展示失败上报到自有广告服务器（签名请求，路径 PATH）。Nothing is sent while no ad
 * server is configured (ServerInfo).
 */
public class AdServerReporter {

    /**
     * Path of the ad report request, relative to the ad server.
     */
    public static String PATH = "ad/report";

    /**
     * Action strings placed in the payload's action field.
     */
    public static final String ACTION_SHOW = "show";
    public static final String ACTION_CLOSE = "close";
    public static final String ACTION_FAIL = "fail";

    /**
     * Closed.
     */
    public static void reportClose(String adType, Context context, String adUnitId, String adUnitName,
                                            String adCacheId, String loadCacheId, String cacheTime, String adScenes) {
        send(context, adType, adUnitId, ACTION_CLOSE, adScenes, cacheTime, adCacheId);
    }

    /**
     * Shown.
     */
    public static void reportShow(String adType, Context context, String adUnitId, String adUnitName,
                                String adCacheId, String loadCacheId, String cacheTime, String adScenes) {
        send(context, adType, adUnitId, ACTION_SHOW, adScenes, cacheTime, adCacheId);
    }

    /**
     * Could not be shown.
     */
    public static void reportFail(String adType, Context context, String adUnitId, String adUnitName,
                                             String adCacheId, String loadCacheId, String cacheTime, String adScenes,
                                             int errorCode, String errorMsg) {
        // The error code becomes part of the action, so errorCode 3 sends "fail_3" and -1 sends
        // "fail_-1".
        send(context, adType, adUnitId, ACTION_FAIL + "_" + errorCode, adScenes, cacheTime, adCacheId);
    }

    private static void send(Context context, String adType, String adUnitId, String action, String adScenes,
                             String cacheTime, String adCacheId) {
        if (context == null || TextUtils.isEmpty(ServerInfo.getHost())) {
            return;
        }
        WelnoLor.AdReportPayload payload = new WelnoLor.AdReportPayload();
        payload.type = adType;
        payload.unitId = adUnitId;
        payload.action = action;
        payload.scenes = adScenes;
        // The show time is the wall-clock time in milliseconds when the request is built. This
        // holds for every action, including close and fail, not only the moment the ad appeared.
        payload.showTime = String.valueOf(System.currentTimeMillis());
        payload.cacheTime = cacheTime;
        payload.cacheId = adCacheId;
        // The completion callback is empty, so the result of the request, success or failure, is
        // not acted on.
        AdServerClient.getInstance().sendSignedRequest(context, PATH, payload, new OnTaskCompleteListener<Object>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<Object> task) {
            }
        });
    }
}
