package com.bribeza.base.task;

/**
 * Listener of any number of values.
 * 多值监听
 */
public interface IoAcceptSimplified_2<T> {

    void PriceCoursePremature(T... values);
}
