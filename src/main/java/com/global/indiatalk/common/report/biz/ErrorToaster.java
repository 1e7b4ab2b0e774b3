package com.global.indiatalk.common.report.biz;

import android.content.Context;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.ToastHelper;

/**
 * Tells the user how a request ended, from its error code: 0 (success) shows nothing, the
 * negative codes of NetworkRequestManager (-11, -17, -18: no answer) show the network error and
 * every server error code shows the generic error.
 */
public class ErrorToaster {

    public static void showToast(Context context, int code) {
        if (context == null || code == 0) {
            return;
        }
        if (code < 0) {
            ToastHelper.showShortToastRes(context, false, R.string.fragment_auth_error_network_error_str);
        } else {
            ToastHelper.showShortToastRes(context, false, R.string.unknown_error);
        }
    }
}
