package com.global.indiatalk.common.util;

/**
 * Easing curves an EaseInterpolator can follow.
 */
public enum Ease {
    /** Quartic ease-out: fast at first, slowing to a stop. */
    QUART_OUT
}
