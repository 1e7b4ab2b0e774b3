package com.bribeza.base.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers a task result to its callback on the main thread.
 * 在主线程回调任务结果
 */
public class MainThreadDelivery {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * A null callback is ignored. Called on the main thread, the callback runs at once; otherwise
     * it is posted.
     */
    public static <TResult> void deliver(final BaseTaskResult<TResult> result,
                                                      final OnTaskCompleteListener<TResult> callback) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onComplete(result);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(result);
                }
            });
        }
    }
}
