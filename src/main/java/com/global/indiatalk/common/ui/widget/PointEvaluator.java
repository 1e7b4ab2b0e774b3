/*
 * Interpolates between two Points linearly on each axis and truncates to int. For example, (0,0)
 * to (10,20) at a fraction of 0.25 gives (2,5). Both values must be Points.
 */
package com.global.indiatalk.common.ui.widget;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Target: 在两点之间线性插值的估值器
 */
public class PointEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Point pointStart = (Point) startValue;
        Point pointEnd = (Point) endValue;
        float x = pointStart.x + (fraction * (pointEnd.x - pointStart.x));
        float y = pointStart.y + (fraction * (pointEnd.y - pointStart.y));
        return new Point((int) x, (int) y);
    }

}
