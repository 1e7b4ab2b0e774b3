/*
 * Covers two call pricing actions: fetchCalleeInfo posts the callee's phone key to the
 * call/callee_rate endpoint and delivers a CalleeInfo to the listener, and openCallRates opens the
 * rates page through BrowserLauncher with the title Call Rates.
 */
package ZenriNia;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.call.CalleeInfo;
import com.global.indiatalk.common.call.CalleeInfoRequest;
import com.bribeza.base.network.NetworkRequestManager;

public class CallRateHelper {

    public static void fetchCalleeInfo(@NonNull Context context,
                                       @NonNull PhoneNumber phoneNumber,
                                       @NonNull com.bribeza.base.task.OnTaskCompleteListener<CalleeInfo> callbacks) {

        final CalleeInfoRequest request = new CalleeInfoRequest();
        // The number goes out as phoneNumber.toKey(), not as its display text.
        request.setCalleePhoneNumber(phoneNumber.toKey());
        // The endpoint joins TorveRio.ApiConstants.API_HOST with the path, and the response is
        // parsed into CalleeInfo before the callbacks receive it.
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(TorveRio.ApiConstants.API_HOST, "call/callee_rate"),
                request,
                CalleeInfo.class,
                callbacks);
    }

    public static void openCallRates(@NonNull Context context) {
        com.global.indiatalk.browser.BrowserLauncher.launch(
                context,
                "https://api.voice-service.example/static/calling-rates/index.html",
                "Call Rates"
        );
    }
}
