package com.global.indiatalk.browser;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * The page-load bar under the toolbar: a horizontal progress bar that slides forward to each new
 * progress value. A value lower than the one shown (a new page starting) is shown at once.
 */
public class AnimateHorizontalProgressBar extends ProgressBar {

    private static final long ANIM_DURATION = 300;

    private ValueAnimator mProgressAnimator;

    public AnimateHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The ProgressBar constructor calls this before the animator exists.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        if (progress <= getProgress()) {
            super.setProgress(progress);
            return;
        }
        mProgressAnimator = ValueAnimator.ofInt(getProgress(), progress);
        mProgressAnimator.setDuration(ANIM_DURATION);
        mProgressAnimator.setInterpolator(new DecelerateInterpolator());
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AnimateHorizontalProgressBar.super.setProgress((int) animation.getAnimatedValue());
            }
        });
        mProgressAnimator.start();
    }
}
