/*
 * Animator update listener that repaints a view's background on each frame with the animator's
 * current value, used as a color and wrapped in a new ColorDrawable.
 */
package com.global.indiatalk.base.util;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class BackgroundColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final View targetView;

    BackgroundColorAnimatorListener(View view) {
        targetView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animationUpdate) {
        Object objAnimationUpdate = animationUpdate.getAnimatedValue();
        // The cast requires an animator that produces Integer values, such as one built with
        // ArgbEvaluator; any other value type throws ClassCastException.
        int nColor = (Integer) objAnimationUpdate;
        targetView.setBackground(new ColorDrawable(nColor));
    }

}
