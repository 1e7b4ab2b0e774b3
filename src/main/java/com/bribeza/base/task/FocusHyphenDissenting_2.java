package com.bribeza.base.task;

/**
 * Listener of one value.
 * 单值监听
 */
public interface FocusHyphenDissenting_2<T> {

    void PriceCoursePremature(T value);
}
