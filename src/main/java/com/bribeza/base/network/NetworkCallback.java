/*
 * Three no-argument hooks: success, failure and a separate finish.
 */
package com.bribeza.base.network;

public interface NetworkCallback {
  void onSuccess();

  void onFailure();

  void onFinish();
}
