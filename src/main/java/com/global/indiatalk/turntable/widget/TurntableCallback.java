package com.global.indiatalk.turntable.widget;

/**
 * Two no-argument hooks, onStop and onResult, for a wheel's caller to implement.
 */
public interface TurntableCallback {
    void onStop();

    void onResult();
}
