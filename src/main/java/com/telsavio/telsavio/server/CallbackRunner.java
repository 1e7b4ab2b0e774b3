/*
 * Delivers RequestCallback outcomes through AdMainThread.post in two overloads: one for
 * cancellation and one for success or failure.
 */
package com.telsavio.telsavio.server;

import com.telsavio.telsavio.util.AdMainThread;

/**
 * Posts callback calls through AdMainThread.post. A null callback posts
 * nothing.
 */
public class CallbackRunner {
    /**
     * The one-argument overload always reports cancellation through onCancel.
     */
    public static void runCallback(final RequestCallback callback) {
        if (callback == null) {
            return;
        }
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }

    /**
     * True calls onSuccess; false calls onFailure.
     */
    public static void runCallback(final RequestCallback callback, final boolean success) {
        if (callback == null) {
            return;
        }
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The flag is captured at call time, so a later change in the caller's state
                // cannot switch which method runs.
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
