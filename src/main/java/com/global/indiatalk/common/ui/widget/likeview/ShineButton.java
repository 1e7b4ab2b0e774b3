package com.global.indiatalk.common.ui.widget.likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like icon. showAnim() sends a ring of short rays out from the icon's centre to its edge,
 * fading as they go, once per call.
 */
public class ShineButton extends AppCompatImageView {

    private static final int RAY_COUNT = 8;

    private final Paint mRayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LikeAnimator mShineAnimator;
    /** How far the rays have travelled, 0 at the centre and 1 at the edge; -1 when not shining. */
    private float mShineProgress = -1f;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRayPaint.setStyle(Paint.Style.STROKE);
        mRayPaint.setStrokeCap(Paint.Cap.ROUND);
        mRayPaint.setColor(Color.parseColor("#FFC107"));
        mRayPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Starts the shine again from the centre, cutting short one still running.
     */
    public void showAnim() {
        if (mShineAnimator != null) {
            mShineAnimator.cancel();
        }
        final LikeAnimator animator = new LikeAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator runs from 1 to its maxValue; the rays travel with it from 0 to 1.
                mShineProgress = ((float) animation.getAnimatedValue() - 1f) / (animator.maxValue - 1f);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mShineProgress = -1f;
                invalidate();
            }
        });
        mShineAnimator = animator;
        animator.startAt(getWidth() / 2, getHeight() / 2);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mShineAnimator != null) {
            mShineAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShineProgress < 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float outer = maxRadius * mShineProgress;
        float inner = outer * 0.6f;
        mRayPaint.setAlpha((int) (255 * (1f - mShineProgress)));
        for (int i = 0; i < RAY_COUNT; i++) {
            double angle = 2 * Math.PI * i / RAY_COUNT;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, mRayPaint);
        }
    }
}
