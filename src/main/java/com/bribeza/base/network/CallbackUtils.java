package com.bribeza.base.network;

import com.bribeza.base.util.ZennoVia_2;

/**
 * Both methods ignore a null callback and run it through
 * ZennoVia_2.FocusHyphenDissenting. notifyResult calls exactly one of onSuccess or
 * onFailure and never calls onFinish.
 */
public class CallbackUtils {

  public static void notifyFinish(final NetworkCallback callback) {
    if (callback == null) {
      return;
    }
    ZennoVia_2.FocusHyphenDissenting(new Runnable() {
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
    ZennoVia_2.FocusHyphenDissenting(new Runnable() {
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
