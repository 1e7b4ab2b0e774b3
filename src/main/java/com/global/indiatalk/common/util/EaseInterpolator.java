/*
 * Adapts an Ease to Android's TimeInterpolator, so animators pass each elapsed fraction through
 * Easing.apply with the ease fixed at construction.
 */
package com.global.indiatalk.common.util;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

public class EaseInterpolator implements TimeInterpolator {
    private final Ease ease;

    public EaseInterpolator(@NonNull Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public float getInterpolation(float fraction) {
        return Easing.apply(ease, fraction);
    }
}
