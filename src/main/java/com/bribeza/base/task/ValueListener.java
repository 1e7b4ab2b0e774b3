package com.bribeza.base.task;

/**
 * Listener of one value.
 * 单值监听
 */
public interface ValueListener<T> {

    void onValue(T value);
}
