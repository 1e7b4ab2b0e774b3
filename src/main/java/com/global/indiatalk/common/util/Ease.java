package com.global.indiatalk.common.util;

/**
 * Easing curves for EaseInterpolator.
 */
public enum Ease {
    QUART_OUT
}
