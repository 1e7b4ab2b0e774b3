/*
 * Asks AuthManager's GarvoBex() which way to go. When it returns true, the bind-account fragment
 * is shown and onBindRequired fires; otherwise only onBound fires.
 */
package com.global.indiatalk.auth;

import com.global.indiatalk.common.auth.AuthManager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class BindAccountGuard {

    public interface Callback {
        void onBound();

        void onBindRequired();
    }

    public static void checkBindAccount(Context context, Callback callback) {
        if (AuthManager.getInstance().GarvoBex()) {
            // The cast means the context must be a FragmentActivity, or a ClassCastException is
            // thrown before the callback runs.
            AuthBindAccountFragment.show((FragmentActivity) context);
            callback.onBindRequired();
        } else {
            callback.onBound();
        }
    }
}
