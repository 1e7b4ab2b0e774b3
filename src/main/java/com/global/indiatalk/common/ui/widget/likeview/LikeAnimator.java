/*
 * A ValueAnimator that eases a float from 1 up to a maximum with a quartic ease-out, after a start
 * delay.
 */
package com.global.indiatalk.common.ui.widget.likeview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.global.indiatalk.common.util.Ease;
import com.global.indiatalk.common.util.EaseInterpolator;

public class LikeAnimator extends ValueAnimator {

    Canvas canvas;
    float maxValue = 1.5f;
    long duration = 1500;


    LikeAnimator() {
        // Defaults: 1 to 1.5 over the duration field's 1500 ms, starting 200 ms after start is
        // called.
        setFloatValues(1f, 1.5f);
        setDuration(duration);
        setStartDelay(200);
        setInterpolator(new EaseInterpolator(Ease.QUART_OUT));
    }

    LikeAnimator(long duration, float max_value, long delay) {
        setFloatValues(1f, max_value);
        setDuration(duration);
        setStartDelay(delay);
        setInterpolator(new EaseInterpolator(Ease.QUART_OUT));
    }

    /**
     * Starts the animation, and values begin changing only after the configured delay.
     */
    public void startAt(int centerAnimX, int centerAnimY) {
        this.start();
    }

}
