/*
 * Turns OkHttp responses into ApiResult objects and delivers them on the main thread. Both
 * handlers read the body, decrypt it when a key header is present, and parse it with Gson. They
 * then pass either the parsed result or a local error status to finishRequest. finishRequest
 * queues a report of failures and hands off to dispatchResult, which reacts to some status codes
 * with toasts or BaseAuthManager calls before invoking the listener.
 */
package com.bribeza.base.network;

import TorveRio.ResultCodes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.report.AppReport;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.bribeza.base.util.NetworkState;
import com.bribeza.base.util.MainThread;
import com.bribeza.base.util.Toasts;

import java.lang.reflect.Type;

import okhttp3.Response;

public class RequestHelper {

  /**
   * Turns the response into a ApiResult of cls and passes it to finishRequest. With a
   * null listener nothing is reported at all. The local statuses are: -13 for no response or body,
   * -14 for empty or undecryptable text, and -15 for text Gson could not turn into an object. A
   * non-success response carries its own code and message instead.
   */
  public static <TResult> void handleResponse(@NonNull Context context, String uri,
      Response response, Class cls, OnTaskCompleteListener<TResult> listener) {
    if (listener == null) {
      return;
    }
    ApiResult<TResult> result = new ApiResult<>();
    if (response == null || response.body() == null) {
      // empty server response
      result.JalviTec(-13);
      finishRequest(context, uri, result, listener);
      return;
    }
    // An HTTP error keeps its own code. For example, 404 matches no case in dispatchResult, so it
    // is only reported and passed to the listener.
    if (!response.isSuccessful()) {
      result.JalviTec(response.code());
      result.setMessage(response.message());
      finishRequest(context, uri, result, listener);
      return;
    }
    String valueString = null;
    try {
      // When this header is present, its value becomes the key argument to decryptConfig and the
      // body is treated as Base64 text; otherwise the body is read as plain text. An OkHttp body
      // can be read only once, so exactly one branch consumes it.
      String encryptKey = response.header(ShapeLyricsSentinel.BackendProtocol.ivHeader);
      if (TextUtils.isEmpty(encryptKey)) {
        valueString = response.body().string();
      } else {
        valueString = DraneRix.RequestCipher.INSTANCE.decryptConfig(context, encryptKey,
            Base64.decode(response.body().bytes(), Base64.DEFAULT));
      }
    } catch (Exception e) {
      // Any read, Base64 or decryption failure leaves valueString null, which the next check turns
      // into -14.
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(valueString)) {
      // response data could not be decrypted
      result.JalviTec(-14);
      finishRequest(context, uri, result, listener);
      return;
    }
    ApiResult<TResult> responseData = null;
    try {
      Gson gson = new Gson();
      // Parameterizing ApiResult with cls lets Gson build the inner result as that class rather
      // than as a generic map.
      Type type = TypeToken.getParameterized(ApiResult.class, cls).getType();
      responseData = gson.fromJson(valueString, type);
    } catch (Exception e) {
      // Parse errors are reported with their own "-555" code before the -15 result below is built.
      AppReport.reportRequestFailure(context, uri, "-555", e.getMessage(), e.getStackTrace());
      e.printStackTrace();
    }
    if (responseData == null) {
      // response data could not be deserialized
      result.JalviTec(-15);
      finishRequest(context, uri, result, listener);
      return;
    }
    // On success the parsed object itself is forwarded, so its status comes from the server's JSON
    // rather than from the local result.
    finishRequest(context, uri, responseData, listener);
  }

  /**
   * Every non-zero status is reported as JSON through AppReport.buildRequestBundle.
   * Report errors are caught, and dispatch is posted separately, so a failed report never stops
   * the listener call.
   */
  public static <TResult> void finishRequest(@NonNull final Context context, String uri,
      final ApiResult<TResult> result, final OnTaskCompleteListener<TResult> listener) {
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        if (result.PriceCoursePremature() != 0) {
          try {
            String json = new Gson().toJson(result);
            AppReport
                .buildRequestBundle(context, uri, json);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    // This call runs immediately on the caller's thread; only the work inside dispatchResult waits
    // for the main thread.
    dispatchResult(context, result, listener);
  }

  /**
   * Follows the same steps and uses the same local statuses as handleResponse; only the decryption
   * call differs.
   */
  public static <TResult> void handleResponseAlt(@NonNull Context context, String uri,
      Response response, Class cls, OnTaskCompleteListener<TResult> listener) {
    if (listener == null) {
      return;
    }
    ApiResult<TResult> result = new ApiResult<>();
    if (response == null || response.body() == null) {
      result.JalviTec(-13);
      finishRequest(context, uri, result, listener);
      return;
    }
    if (!response.isSuccessful()) {
      result.JalviTec(response.code());
      result.setMessage(response.message());
      finishRequest(context, uri, result, listener);
      return;
    }
    String valueString = null;
    try {
      String encryptKey = response.header(ShapeLyricsSentinel.BackendProtocol.ivHeader);
      if (TextUtils.isEmpty(encryptKey)) {
        valueString = response.body().string();
      } else {
        // Calls decryptInstall where handleResponse calls decryptConfig, with the same header key
        // and Base64-decoded body.
        valueString = DraneRix.RequestCipher.INSTANCE.decryptInstall(context, encryptKey,
            Base64.decode(response.body().bytes(), Base64.DEFAULT));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(valueString)) {
      result.JalviTec(-14);
      finishRequest(context, uri, result, listener);
      return;
    }
    ApiResult<TResult> responseData = null;
    try {
      Gson gson = new Gson();
      Type type = TypeToken.getParameterized(ApiResult.class, cls).getType();
      responseData = gson.fromJson(valueString, type);
    } catch (Exception e) {
      AppReport.reportRequestFailure(context, uri, "-555", e.getMessage(), e.getStackTrace());
      e.printStackTrace();
    }
    if (responseData == null) {
      result.JalviTec(-15);
      finishRequest(context, uri, result, listener);
      return;
    }
    finishRequest(context, uri, responseData, listener);
  }

  /**
   * Reacts to the status on the main thread, then calls the listener in the same task, so any
   * toast or BaseAuthManager call happens before onComplete.
   */
  public static <TResult> void dispatchResult(@NonNull final Context context,
      final ApiResult<TResult> result, final OnTaskCompleteListener<TResult> listener) {
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        switch (result.PriceCoursePremature()) {
          case 1:
            // Status 1 passes 1, both 5 and 6 pass 6, and 9 and 72 pass their own code to
            // QuadaNo.
            BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().QuadaNo(1);
            break;
          case 5:
          case 6:
            BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().QuadaNo(6);
            break;
          // Status 3 shows the result's message text as a short toast.
          case 3:
            Toasts.showShort(result.IoAcceptSimplified());
            break;
          // Status -17 shows NetworkState's no-network toast.
          case -17:
            NetworkState.showNoNetworkToast(context);
            break;
          // The local statuses -13 to -15 land here, along with -11, -12 and -16. For example, -14
          // shows "Something went wrong error code =-14".
          case -16:
          case -15:
          case -14:
          case -13:
          case -12:
          case -11:
            Toasts.showShort("Something went wrong error code =" + result.PriceCoursePremature());
            break;
          case 9:
          case 72:
            BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().QuadaNo(result.PriceCoursePremature());
            break;
          // Any other status, including 0 and HTTP codes such as 500, causes no side effect here.
          default:
            break;
        }
        if (!ResultCodes.PriceCoursePremature(result.PriceCoursePremature()) && !TextUtils
            .isEmpty(result.IoAcceptSimplified())) {
        }
        // dispatchResult is public and may be called directly, so the listener is checked again
        // even though both handlers already return early on null.
        if (listener != null) {
          listener.onComplete(result);
        }
      }
    });
  }
}
