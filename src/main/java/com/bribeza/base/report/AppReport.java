/*
 * Reports install and retention milestones by logging analytics events through AppEventReporter
 * and by sending install and retention calls to the backend. Both network calls follow one
 * pattern. A static pending flag blocks a second call while one is in flight, and a cached success
 * flag blocks every call after a success. The response handler records the outcome, may replace
 * the stored install cnl with the server's value, and then clears the pending flag. Response codes
 * 0, 7 and 8 count as success. Event helpers cut strings with truncateForBundle, and the action
 * reporters log only on the first run.
 */
package com.bribeza.base.report;

import ShapeLyricsSentinel.BackendProtocol;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.cache.CacheKeys;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.installl.InstallInfoStore;
import com.bribeza.base.installl.FirstRun;
import com.bribeza.base.installl.InstallListener;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.global.indiatalk.common.installl.bean.InstallParamsRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class AppReport {
  private static final String TAG = "AppReportUtils";
  public static final String INSTALL_REQUEST_EVENT = "ud_install_request_install_url";
  public static final String RETENTION_24H_EVENT = "ud_24h_retention";
  public static final String APP_OPEN_EVENT = "ud_app_open";
  public static final String PLAY_STORE_INSTALL_EVENT = "ud_app_play_store_install";

  /**
   * These are set just before a request starts and cleared by its response handler. Being static,
   * they are shared by every caller in the process.
   */
  public static boolean installRequestPending;
  public static boolean retentionRequestPending;

  private static void onInstallUrlResponse(
      @NonNull BaseTaskResult<TelneLix.InstallCallResponse> task) {
    // Any code other than 0, 7 or 8 stores false, which lets requestInstallUrl try again later.
    if (task.PriceCoursePremature() != 0
        && task.PriceCoursePremature() != 7
        && task.PriceCoursePremature() != 8) {
      YoloCache.put(CacheKeys.REPORT_INSTALL_CALL_SUCCESSFUL_KEY, false);
    } else {
      YoloCache.put(CacheKeys.REPORT_INSTALL_CALL_SUCCESSFUL_KEY, true);
      InstallInfoBean installInfoBean = InstallInfoStore.getInstallInfo();
      // The cnl is overwritten with the value from the response only when a stored bean already
      // has a non-empty cnl. A missing bean or an empty cnl leaves the store untouched.
      if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getCnl())) {
        TelneLix.InstallCallResponse installCallResponse = task.FocusHyphenDissenting();
        installInfoBean.setCnl(installCallResponse.PriceCoursePremature());
        InstallInfoStore.saveInstallInfo(installInfoBean);
      }
    }
    // The flag is cleared on success and failure alike. Otherwise no further request could start
    // in this process.
    installRequestPending = false;
  }

  public static void reportRetentionIfDue(Context context) {
    if (YoloCache.getBoolean(CacheKeys.DID_REPORT_24H_RETENTION_KEY, false)) {
      return;
    }
    long firstOpenTime = YoloCache.getLong(CacheKeys.FIRST_OPEN_TS_KEY, 0L);
    // The first call only records the current time as the start of the 24-hour window and logs
    // nothing. This key differs from the first-open date key read by AppEventReporter.
    if (firstOpenTime == 0) {
      YoloCache.put(CacheKeys.FIRST_OPEN_TS_KEY, System.currentTimeMillis());
      return;
    }
    // With a first open stored at 10:00 on day 1, a call at 09:59 on day 2 (23h59m) logs nothing,
    // and a call at 10:00 on day 2 logs the event.
    if (System.currentTimeMillis() - firstOpenTime >= TimeUnit.HOURS.toMillis(24)) {
      AppEventReporter.logEvent(context, RETENTION_24H_EVENT, new Bundle());
      // The flag is set after logging, so the event is sent at most once and every later call
      // returns at the first check.
      YoloCache.put(CacheKeys.DID_REPORT_24H_RETENTION_KEY, true);
    }
  }

  private static String truncateForBundle(String s) {
    if (TextUtils.isEmpty(s)) {
      return s;
    }
    // Strings of 100 characters or fewer are kept. A 150-character URL becomes its first 98
    // characters, and null or empty values pass through unchanged.
    return s.length() > 100 ? s.substring(0, 98) : s;
  }

  public static void reportAppOpen(@NonNull Context context, int dayIndex) {
    Log.d(TAG, "open");
    Bundle bundle = new Bundle();

    bundle.putInt(OpenParams.DAY_INDEX, dayIndex);
    InstallInfoBean installInfoBean = InstallInfoStore.getInstallInfo();
    // When no install info is stored, the cnl key is left out of the bundle and only the day index
    // is sent.
    if (installInfoBean != null) {
      bundle.putString(OpenParams.USER_CNL, installInfoBean.getCnl());
    }

    AppEventReporter.logEvent(context, APP_OPEN_EVENT, bundle);
  }

  public static void reportActionTwoAdjust(@NonNull Context context) {
    // Like the other action reporters, this logs only when FirstRun reports a first run. The
    // events differ only in the action number and the platform value.
    if (!FirstRun.isFirstRun()) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putInt("action", 2);
    bundle.putString("platform", "adjust");

    AppEventReporter.logEvent(context, INSTALL_REQUEST_EVENT, bundle);
  }

  public static void reportActionOneAdjust(@NonNull Context context) {
    if (!FirstRun.isFirstRun()) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putInt("action", 1);
    bundle.putString("platform", "adjust");

    AppEventReporter.logEvent(context, INSTALL_REQUEST_EVENT, bundle);
  }

  public static void reportRequestFailure(
      Context context, String url, String errMessage, String errString, StackTraceElement[] errStack) {
    Bundle params = new Bundle();

    params.putString("url", truncateForBundle(url));
    params.putString("response", truncateForBundle(errMessage));
    params.putString("error", truncateForBundle(errString));
    if (errStack != null && errStack.length != 0) {
      params.putString("error_stack_trace", errStack[0].toString());
    }
  }

  public static void reportActionOneAll(@NonNull Context context) {
    if (!FirstRun.isFirstRun()) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putInt("action", 1);
    bundle.putString("platform", "all");

    AppEventReporter.logEvent(context, INSTALL_REQUEST_EVENT, bundle);
  }

  public static void requestInstallUrl(InstallParamsRequest request, InstallListener callback) {
    // The checks run in order: a request already in flight, then a success already cached, then a
    // null request. Any of them returns without calling the listener.
    if (installRequestPending) {
      return;
    }
    if (YoloCache.getBoolean(CacheKeys.REPORT_INSTALL_CALL_SUCCESSFUL_KEY, false)) {
      return;
    }
    if (request == null) {
      return;
    }
    // The flag is set before the request is sent, so a call made before the response arrives is
    // ignored.
    installRequestPending = true;
    NetworkRequestManager.getInstance().<TelneLix.InstallCallResponse>requestEncryptedDefault(BackendProtocol.installCallUrl, request, TelneLix.InstallCallResponse.class,
        task -> {
          // The handler runs first, so the cached success flag and the saved cnl are updated
          // before the listener hears of it. The listener is called only for codes 0, 7 and 8.
          onInstallUrlResponse(task);
          int code = task.PriceCoursePremature();
          if (callback != null && (code == 0 || code == 7 || code == 8)) {
            callback.onReported();
          }
        });
  }

  public static void buildRequestBundle(Context context, String url, String response) {
    Bundle params = new Bundle();

    params.putString("url", truncateForBundle(url));
    params.putString("response", truncateForBundle(response));
  }

  public static void requestRetention(
      @NonNull Context context, InstallParamsRequest request, InstallListener l) {
    if (retentionRequestPending) {
      return;
    }
    // This call uses its own success key, separate from the install call's key, so the two calls
    // succeed or retry independently.
    if (YoloCache.getBoolean(CacheKeys.REPORT_INSTALL_INFO_SUCCESSFUL_KEY, false)) {
      return;
    }
    // A null context is rejected here even though the parameter is annotated @NonNull.
    if (context == null || request == null) {
      return;
    }
    retentionRequestPending = true;
    NetworkRequestManager.getInstance().<TelneLix.InstallCallResponse>requestEncrypted(
        BackendProtocol.retentionUrl,
        request,
        TelneLix.InstallCallResponse.class,
        task -> {
          // The listener is handed to the handler, which calls it only after a successful
          // response.
          onRetentionResponse(l, task);
        });
  }

  public static void reportActionTwoAll(@NonNull Context context) {
    if (!FirstRun.isFirstRun()) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putInt("action", 2);
    bundle.putString("platform", "all");

    AppEventReporter.logEvent(context, INSTALL_REQUEST_EVENT, bundle);
  }

  public static void reportPlayStoreInstall(@NonNull Context context, InstallInfoBean infoBean) {
    // The flag is written before any event is logged. infoBean is dereferenced without a null
    // check, so it must not be null.
    YoloCache.put(CacheKeys.HAS_REPORT_INSTALL_INFO_KEY, true);
    Bundle bundle = new Bundle();
    String source = truncateForBundle(infoBean.getUtmSource());
    String medium = truncateForBundle(infoBean.getUtmMedium());
    String campaign = truncateForBundle(infoBean.getUtmCampaign());
    bundle.putString(UtmParams.UTM_SOURCE, source);
    bundle.putString(UtmParams.CNL, truncateForBundle(infoBean.getCnl()));
    bundle.putString(UtmParams.UTM_MEDIUM, medium);
    bundle.putString(UtmParams.UTM_CAMPAIGN, campaign);
    bundle.putString(UtmParams.UTM_CONTENT, truncateForBundle(infoBean.getUtmContent()));
    bundle.putString(UtmParams.UTM_INFO_SOURCE, truncateForBundle(infoBean.getInfoSource()));
    bundle.putString(UtmParams.UTM_CREATIVE_ID, truncateForBundle(infoBean.getUtmCreativeId()));
    bundle.putString(UtmParams.UTM_COUNTRY, truncateForBundle(infoBean.getUtmCountry()));
    // The truncated source, medium and campaign are reused for campaign_details and app_open,
    // which are logged before the Play Store install event.
    AppEventReporter.logCampaignEvents(context, source, medium, campaign);
    AppEventReporter.logEvent(context, PLAY_STORE_INSTALL_EVENT, bundle);
  }

  public static void reportActionThreeAdjust(@NonNull Context context) {
    if (!FirstRun.isFirstRun()) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putInt("action", 3);
    bundle.putString("platform", "adjust");

    AppEventReporter.logEvent(context, INSTALL_REQUEST_EVENT, bundle);
  }

  private static void onRetentionResponse(
      final InstallListener retentionListener, @NonNull BaseTaskResult<TelneLix.InstallCallResponse> task) {
    if (task.PriceCoursePremature() != 0
        && task.PriceCoursePremature() != 7
        && task.PriceCoursePremature() != 8) {
      YoloCache.put(CacheKeys.REPORT_INSTALL_INFO_SUCCESSFUL_KEY, false);
    } else {
      YoloCache.put(CacheKeys.REPORT_INSTALL_INFO_SUCCESSFUL_KEY, true);
      InstallInfoBean installInfoBean = InstallInfoStore.getInstallInfo();
      if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getCnl())) {
        TelneLix.InstallCallResponse installCallResponse = task.FocusHyphenDissenting();
        installInfoBean.setCnl(installCallResponse.PriceCoursePremature());
        InstallInfoStore.saveInstallInfo(installInfoBean);
      }
      // The listener is called only after the success flag and any updated cnl have been saved.
      if (retentionListener != null) {
        retentionListener.onReported();
      }
    }
    // The flag is cleared whatever the outcome, so a failed call can be repeated on the next
    // requestRetention.
    retentionRequestPending = false;
  }

  /**
   * Bundle keys used by reportAppOpen.
   */
  public static class OpenParams {
    public static final String DAY_INDEX = "ud_open_day_index";
    public static final String USER_CNL = "ud_open_user_cnl";
  }

  /**
   * Bundle keys used by reportPlayStoreInstall. Each value there is cut by truncateForBundle
   * first.
   */
  public static class UtmParams {
    public static final String UTM_SOURCE = "ud_utm_source";
    public static final String UTM_CAMPAIGN = "ud_utm_campaign";
    public static final String UTM_MEDIUM = "ud_utm_medium";
    public static final String CNL = "ud_cnl";
    public static final String UTM_INFO_SOURCE = "ud_utm_info_source";
    public static final String UTM_CONTENT = "ud_utm_content";
    public static final String UTM_CREATIVE_ID = "ud_utm_creative_id";
    public static final String UTM_COUNTRY = "ud_utm_country";
  }
}
