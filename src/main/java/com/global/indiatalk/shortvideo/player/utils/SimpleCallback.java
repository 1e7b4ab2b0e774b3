/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.global.indiatalk.shortvideo.player.utils;

public interface SimpleCallback {
    void call();
}
