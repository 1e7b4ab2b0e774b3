package com.bribeza.base.task;

/**
 * Listener of any number of values.
 * 多值监听
 */
public interface ValuesListener<T> {

    void onValues(T... values);
}
