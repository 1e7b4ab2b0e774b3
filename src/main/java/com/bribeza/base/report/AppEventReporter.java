/*
 * Pushes analytics data to Firebase Analytics: user properties for install attribution, the device
 * and the signed-in user, plus plain and campaign events. The class keeps no fields besides
 * constants, and each method fetches the FirebaseAnalytics instance for the context it is given.
 * Attribution values pass through truncateValue before they are set. setDeviceUserProperties ends
 * by starting reportServerFirstOpen, whose asynchronous callback sets one more property once the
 * server answers. getDaysSinceFirstOpen reads the cached first-open time and counts calendar days
 * through startOfDay and nextDay.
 */
package com.bribeza.base.report;

import ShapeLyricsSentinel.BackendProtocol;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.bribeza.base.util.DeviceInfo;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AppEventReporter {
  public static final String PLAY_STORE_INSTALL_EVENT = "ud_app_play_store_install";
  public static final String BASE_PARAMS_CNL_KEY = "base_params_cnl";

  /**
   * A null bean sets nothing. Each attribution value is cut by truncateValue, and null or empty
   * values are passed on unchanged.
   */
  public static void setInstallUserProperties(Context context, InstallInfoBean installInfoBean) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    if (installInfoBean != null) {
      firebaseAnalytics.setUserProperty(
          "pcnl", truncateValue(installInfoBean.getPCnl()));
      firebaseAnalytics.setUserProperty(
          "cnl", truncateValue(installInfoBean.getCnl()));

      firebaseAnalytics.setUserProperty(
          "utm_source", truncateValue(installInfoBean.getUtmSource()));
      firebaseAnalytics.setUserProperty(
          "utm_campaign", truncateValue(installInfoBean.getUtmCampaign()));
      firebaseAnalytics.setUserProperty(
          "utm_campaign_name", truncateValue(installInfoBean.getUtmCampaignName()));
      firebaseAnalytics.setUserProperty(
          "utm_content", truncateValue(installInfoBean.getUtmContent()));
      firebaseAnalytics.setUserProperty(
          "utm_medium", truncateValue(installInfoBean.getUtmMedium()));
      firebaseAnalytics.setUserProperty(
          "utm_medium_name", truncateValue(installInfoBean.getUtmMediumName()));
      firebaseAnalytics.setUserProperty(
          "utm_creative_id", truncateValue(installInfoBean.getUtmCreativeId()));
      firebaseAnalytics.setUserProperty(
          "utm_creative_name", truncateValue(installInfoBean.getUtmCreativeName()));
      firebaseAnalytics.setUserProperty(
          "utm_country", truncateValue(installInfoBean.getUtmCountry()));
    }
  }

  /**
   * @param currentDayTs current time stamp
   * @return start time of next day
   */
  private static long startOfDay(long currentDayTs) {
    // Calendar.getInstance uses the device's default time zone, so the boundary is local midnight.
    // For example, 15:00 on day D gives 00:00:00.000 on day D+1.
    Calendar current = Calendar.getInstance();
    current.setTimeInMillis(currentDayTs);

    Calendar next = nextDay(current);
    next.set(Calendar.HOUR_OF_DAY, 0);
    next.set(Calendar.MINUTE, 0);
    next.set(Calendar.SECOND, 0);
    next.set(Calendar.MILLISECOND, 0);
    return next.getTimeInMillis();
  }

  /**
   * Calculate how many days since user first open app
   *
   * <p>Log Rules: 1.if same day, log 1 2.if next day, log 2 3.otherwise, count the whole days
   * passed since the start of the day after first open, plus 2
   *
   * @return days since user first open app
   */
  public static int getDaysSinceFirstOpen() {
    // -1 marks that no first-open date is cached, and that case counts as day 1.
    long firstOpenTime = YoloCache.getLong(
        com.bribeza.base.cache.CacheKeys.FIRST_OPEN_DATE_KEY, -1L);
    if (firstOpenTime == -1) {
      return 1;
    }
    long now = System.currentTimeMillis();
    // Integer division truncates toward zero. First open at 15:00 on D and now at 10:00 on D gives
    // -5h/24h = 0, +1 = 1, which is returned on the same day. At 10:00 on D+1 it gives 0+1 = 1,
    // then +1 = 2. At noon on D+3 it gives 2.5 truncated to 2, +1 = 3, then +1 = 4.
    int day = (int) ((now - startOfDay(firstOpenTime)) / TimeUnit.DAYS.toMillis(1L)) + 1;
    // same day as first open
    if (com.global.indiatalk.common.util.DateUtils.isSameDay(firstOpenTime, now)) {
      return day;
    }
    // day + 1
    return day + 1;
  }

  public static void logEvent(Context context, String name, Bundle params) {
    FirebaseAnalytics.getInstance(context).logEvent(name, params);
  }

  public static void logCampaignEvents(
      Context context, String source, String medium, String campaign) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    Bundle bundle = new Bundle();
    bundle.putString("campaign", campaign);
    bundle.putString("medium", medium);
    bundle.putString("source", source);

    // The same bundle is logged under two event names, so both events carry identical source,
    // medium and campaign values.
    firebaseAnalytics.logEvent("campaign_details", bundle);
    firebaseAnalytics.logEvent("app_open", bundle);
  }

  private static Calendar nextDay(Calendar cl) {
    // Mutates the passed calendar in place and returns the same object. The lenient Calendar
    // default rolls Dec 31 over to Jan 1 of the next year.
    cl.set(Calendar.DAY_OF_YEAR, cl.get(Calendar.DAY_OF_YEAR) + 1);
    return cl;
  }
  /** set device unique user properties */
  public static void setDeviceUserProperties(Context context) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    firebaseAnalytics.setUserProperty("did", DeviceInfo.getDeviceId(context));
    firebaseAnalytics.setUserProperty("mcc", DeviceInfo.getMcc(context));
    firebaseAnalytics.setUserProperty("mnc", DeviceInfo.getMnc(context));
    firebaseAnalytics.setUserProperty("lang", DeviceInfo.getLanguage(context));
    firebaseAnalytics.setUserProperty("cv", com.blankj.utilcode.util.AppUtils.getAppVersionName());
    firebaseAnalytics.setUserProperty(
        "cv_code", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
    // Records the stored first-open time. The time of this call is used only when none is stored.
    long firstOpenTime = YoloCache.getLong(
        com.bribeza.base.cache.CacheKeys.FIRST_OPEN_DATE_KEY, -1L);
    if (firstOpenTime == -1L) {
      firstOpenTime = System.currentTimeMillis();
    }
    firebaseAnalytics.setUserProperty("ud_first_open_time", String.valueOf(firstOpenTime));
    // The server request is asynchronous, so this method returns before server_first_open_time is
    // set.
    reportServerFirstOpen();
  }

  /** set user login id to firebase */
  public static void setUserIdProperty(Context context) {
    FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(context);
    User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
    // With no user or an empty uid, neither the uid property nor the Firebase user id is touched.
    if (user == null || TextUtils.isEmpty(user.getUid())) {
      return;
    }
    firebase.setUserProperty("uid", user.getUid());
    firebase.setUserId(user.getUid());
  }

  private static String truncateValue(String value) {
    if (TextUtils.isEmpty(value)) {
      return value;
    }
    // Values of 35 characters or fewer are kept whole. A 40-character value becomes its first 34
    // characters.
    return value.length() > 35
        ? value.substring(0, 34)
        : value;
  }
  /**
   * Fetches the server-side first open time and sets it as a user property.
   */
  public static void reportServerFirstOpen() {
    NetworkRequestManager.getInstance().requestPlain(BackendProtocol.firstOpenUrl, new BaseRequest(), UseUnsavedTruncation.FirstOpenResponse.class,
        new OnTaskCompleteListener<UseUnsavedTruncation.FirstOpenResponse>() {
          @Override
          public void onComplete(@NonNull BaseTaskResult<UseUnsavedTruncation.FirstOpenResponse> task) {
            // The property is set only when both checks pass. Otherwise the response is dropped
            // without a retry.
            if (task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null) {
              // The method takes no Context, so the callback uses the application context held by
              // BaseApplication.RenriLix.
              FirebaseAnalytics.getInstance(BaseApplication.RenriLix.PriceCoursePremature()).setUserProperty("server_first_open_time",
                  String.valueOf(task.FocusHyphenDissenting().getFirstOpenTime()));
            }
          }
        });
  }
}
