/*
 * Shows toasts from a string or a string resource, from any thread. Each public overload resolves
 * its text and context, using BaseApplication.RenriLix.PriceCoursePremature() when no context is
 * passed, and ends in showToastOnMainThread, which runs the display on the main thread. Empty text
 * shows nothing.
 */
package com.global.indiatalk.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.bribeza.base.app.BaseApplication;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtils {
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        showToastOnMainThread(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(final String message) {
        showToast(BaseApplication.RenriLix.PriceCoursePremature(), message);
    }

    private static void showToastResId(Context context, @StringRes int resId, int duration) {
        showToastOnMainThread(context, context.getResources().getString(resId), duration);
    }

    public static void showToast(Context context, @StringRes int resId) {
        // The context must be non-null here, because it resolves the text before showToast checks
        // for null.
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(@StringRes int resId) {
        showToast(BaseApplication.RenriLix.PriceCoursePremature().getString(resId));
    }

    private static void showToastOnMainThread(final Context context, final String message, final int duration) {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (context == null || TextUtils.isEmpty(message)) {
                    return;
                }
                // Uses the application context, so the toast does not keep a reference to the
                // caller's context.
                ToastCompat.makeText(context.getApplicationContext(), message, duration).show();
            }
        });
    }
}
