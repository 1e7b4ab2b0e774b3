/*
 * Turns an OkHttp response into an ApiResult and posts it to a listener through AdMainThread.
 * handleResponse reads the body as plain text when the nonce header is missing. Otherwise it
 * Base64-decodes the body and decrypts it with that nonce. Gson then parses the text into an
 * ApiResult of the listener's type argument, and each failure on the way becomes a negative code
 * on a fresh result. AdServerClient also uses deliver, so every outcome reaches the listener the
 * same way.
 */
package com.telsavio.telsavio.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.telsavio.telsavio.util.AdMainThread;
import com.telsavio.telsavio.util.AdNetworkState;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class ResultDispatcher {
    public static <TResult> void handleResponse(@NonNull final Context context,
                                                Response response,
                                                final OnTaskCompleteListener<TResult> onCompleteListener) {
        final ApiResult<TResult> result = new ApiResult<>();
        // The do/while(false) lets each failed check break out to the single deliver at the end.
        do {
            if (response == null) {
                result.JalviTec(-13);
                break;
            }
            if (!response.isSuccessful()) {
                // The HTTP status, such as 404, is stored as the code. Being positive, it still
                // counts as a failure.
                result.JalviTec(response.code());
                result.setMessage(response.message());
                break;
            }
            try {
                if (null == response.body()) {
                    result.JalviTec(-13);
                    break;
                }
                String keyPem = response.header(TorchClosestTerminated.AdServerProtocol.nonceHeader);
                String json;
                if (TextUtils.isEmpty(keyPem)) {
                    json = response.body().string();
                    result.JalviTec(-14);
                } else {
                    json = LantaLia.AdBodyCipher
                            .decrypt(context, keyPem,
                                    Base64.decode(response.body().bytes(), Base64.DEFAULT));
                }
                if (TextUtils.isEmpty(json)) {
                    result.JalviTec(-14);
                    break;
                }
                // A null listener ends the call with nothing delivered. Earlier breaks still reach
                // deliver, which tolerates a null listener.
                if (null == onCompleteListener) return;
                // 从回调的泛型接口取得 TResult 的实际类型
                Type type = onCompleteListener.getClass().getGenericInterfaces()[0];
                // The listener's class must directly implement OnTaskCompleteListener as its first
                // interface with a concrete type. For example, an anonymous
                // OnTaskCompleteListener<CreativesResponse> yields CreativesResponse. A lambda or
                // a type-variable argument makes a cast throw, and the result ends as -16.
                Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];

                // Building ApiResult<clazz> makes Gson fill data as that class rather than as a
                // generic map.
                Type realType = TypeToken.getParameterized(ApiResult.class, clazz).getType();
                ApiResult<TResult> apiResult = new Gson().fromJson(json, realType);
                if (null == apiResult) {
                    result.JalviTec(-15);
                    break;
                }
                // The parsed result goes out with the server's own error code and message in place
                // of the local result.
                deliver(context, apiResult, onCompleteListener);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                result.JalviTec(-16);
            }

        } while (false);
        deliver(context, result, onCompleteListener);
    }

    /**
     * Runs the listener through AdMainThread.post, not on the calling
     * thread. For -17, AdNetworkState.showNoNetworkToast runs before the listener.
     */
    public static <TResult> void deliver(@NonNull final Context context,
                                         final ApiResult<TResult> result,
                                         final OnTaskCompleteListener<TResult> onCompleteListener) {
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The toast is shown before the listener runs, on the thread AdMainThread.post
                // uses.
                if (result.PriceCoursePremature() == -17) {
                    AdNetworkState.showNoNetworkToast(context);
                }

                if (!TorveRio.ResultCodes.PriceCoursePremature(result.PriceCoursePremature())) {
                    if (!TextUtils.isEmpty(result.IoAcceptSimplified())) {
                    }
                }
                if (onCompleteListener != null) onCompleteListener.onComplete(result);
            }
        });
    }
}
