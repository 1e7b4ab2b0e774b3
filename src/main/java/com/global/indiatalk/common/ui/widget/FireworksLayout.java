/*
 * Inflates a layout into this frame and, on request, starts a burst on every child of its inner
 * RelativeLayout, each after its own random delay. init runs from every constructor, so
 * mFireWorksView is set before startFireworksAnimator can use it. Each child is removed from the
 * container once its whole animation set ends, so a second call only bursts the children still
 * left.
 */
package com.global.indiatalk.common.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import global.freecall.common.R;

import java.util.Random;

/**
 * Target: 实现礼花动画布局
 */

public class FireworksLayout extends FrameLayout {

    private View mRootView;
    private RelativeLayout mFireWorksView;

    public FireworksLayout(@NonNull Context context) {
        this(context, null);
    }

    public FireworksLayout(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworksLayout(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout directly to this frame, so
        // mRootView is this view.
        mRootView = View.inflate(getContext(), R.layout.credit_fireworks_layout, this);
        mFireWorksView = mRootView.findViewById(R.id.rl_fire_works);
    }

    /**
     * @description 开始礼花动画，每个礼花结束后从布局中移除
     */
    public void startFireworksAnimator() {
        // The count is read once. Removal happens later in onAnimationEnd, so the indices stay
        // valid while the loop runs.
        int chileCount = mFireWorksView.getChildCount();
        for (int i = 0; i < chileCount; i++) {
            // The cast requires every child of rl_fire_works to be a FireworksView.
            final FireworksView fireworksView = (FireworksView) mFireWorksView.getChildAt(i);
            // The delay is nextInt(8) * 100, a multiple of 100 from 0 to 700 ms; for example, a
            // draw of 3 gives 300 ms.
            fireworksView.startBurst(new Random().nextInt(8) * 100, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // This listener is attached to the burst's AnimatorSet, so it fires only after
                    // the final alpha fade.
                    mFireWorksView.removeView(fireworksView);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

}
