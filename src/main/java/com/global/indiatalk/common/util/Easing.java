package com.global.indiatalk.common.util;

/**
 * Easing functions: map an animation fraction in [0, 1] to the eased progress.
 */
public class Easing {

    public static float apply(Ease ease, float t) {
        switch (ease) {
            case QUART_OUT: {
                float u = t - 1f;
                return -(u * u * u * u - 1f);
            }
            default:
                return t;
        }
    }
}
