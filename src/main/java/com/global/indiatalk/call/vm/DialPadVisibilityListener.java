/*
 * Callback that receives a boolean each time the dial pad's visibility changes.
 */
package com.global.indiatalk.call.vm;

public interface DialPadVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
