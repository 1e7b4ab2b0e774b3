package com.global.indiatalk.common.util;

/**
 * Evaluates the easing curves of Ease.
 */
public class FieldFolateVariations_2 {

    private FieldFolateVariations_2() {
    }

    /**
     * Maps the elapsed fraction of an animation (0 to 1) to its eased fraction on the given curve.
     * For QUART_OUT that is 1 - (1 - t)^4, so 0.5 gives 0.9375.
     */
    public static float PriceCoursePremature(Ease ease, float fraction) {
        switch (ease) {
            case QUART_OUT:
            default:
                float rest = 1f - fraction;
                return 1f - rest * rest * rest * rest;
        }
    }
}
