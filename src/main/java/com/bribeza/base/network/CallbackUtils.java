package com.bribeza.base.network;

import com.bribeza.base.util.MainThread;

/**
 * Both methods ignore a null callback and run it through
 * MainThread.post. notifyResult calls exactly one of onSuccess or
 * onFailure and never calls onFinish.
 */
public class CallbackUtils {

  public static void notifyFinish(final NetworkCallback callback) {
    if (callback == null) {
      return;
    }
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        callback.onFinish();
      }
    });
  }

  public static void notifyResult(final NetworkCallback callback, final boolean isSuccess) {
    if (callback == null) {
      return;
    }
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        if (isSuccess) {
          callback.onSuccess();
        } else {
          callback.onFailure();
        }
      }
    });
  }
}
