/*
 * Draws a four-armed spark and animates it as a burst. Each arm is a vertical line segment at the
 * centre column with round dots at both ends, and onDraw repeats it with a 90-degree rotation
 * around the centre each time. startBurst waits, then runs a timeline of three phases. The tip
 * sweeps from the centre to the top edge, then the tail follows it while the view scales up, then
 * the view fades out. The update listeners write mEndYTemp and mStartYTemp and invalidate, and
 * drawSpark reads those values.
 */
package com.global.indiatalk.common.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import global.freecall.common.R;

public class FireworksView extends View {

    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private int mStartX;
    private int mStartY;
    private int mEndX;
    private int mEndY;
    private int mEndYTemp;
    private int mStartYTemp;

    private int mHeart = 1;
    /**
     * 火花光线颜色
     */
    private final static String PARTICLE_COLOR = "#FFD45D";

    private final static int NO_0 = 0;
    private final static int NO_1 = 1;
    private final static int NO_2 = 2;
    private final static int DRAW_TIME = 1;
    /**
     * 缩放效果的时间
     */
    private static final int SCALE_DURATION_MS = 500;
    private final static int NO_4 = 4;

    /**
     * 光线数量
     */
    private int mRayCount = NO_4;
    /**
     * 线条的宽度
     */
    private int mStrokeWidth = NO_4;
    //动画时长
    private int mAnimDuration = SCALE_DURATION_MS;
    /**
     * Drawing is skipped until the first burst sets this flag, so the view stays blank while its
     * delay is pending.
     */
    boolean mIsAnim = false;

    public FireworksView(Context context) {
        this(context, null);
    }

    public FireworksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FireworksView);
        // The styled attributes are released straight away, and none of their values are read.
        arr.recycle();
        initPaint();
    }

    public void startBurst(int startDelay, final Animator.AnimatorListener l) {
        // Posting on this view delays the start by startDelay ms and runs it on the view's UI
        // thread.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                FireworksView.this.startBurstAnimation(l);
            }
        }, startDelay);
    }

    private void startBurstAnimation(final Animator.AnimatorListener l) {
        mIsAnim = true;
        // Shifting by DRAW_TIME (1) halves the height, so the tip moves from the centre to y = 0.
        // For a height of 200 that is 100 down to 0.
        ValueAnimator hideAnimendY = ValueAnimator.ofInt(mHeight >> DRAW_TIME, 0);
        hideAnimendY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mEndYTemp = (Integer) animation.getAnimatedValue();
                invalidate();
                // Once the tip is within 8 px of the top, the tail jumps from the centre to 15 px
                // above it, so a 200-high view gives 85.
                if (mEndYTemp <= 8) {
                    mStartYTemp = (mHeight >> DRAW_TIME) - 15;
                }
            }
        });
        hideAnimendY.setDuration(mAnimDuration);
        // The tail starts 17 px above the centre (83 for a height of 200) and sweeps to 0, closing
        // the segment onto the tip.
        ValueAnimator hideAnim = ValueAnimator.ofInt((mHeight >> DRAW_TIME) - 17, 0);
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartYTemp = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        hideAnim.setDuration(mAnimDuration);
        // Scales from DRAW_TIME (1) to 1.3 around the view's pivot.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{DRAW_TIME, 1.3f});
        scaleX.setDuration(mAnimDuration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{DRAW_TIME, 1.3f});
        scaleY.setDuration(mAnimDuration);

        ObjectAnimator hideAnim2 = ObjectAnimator.ofFloat(this, "alpha", new float[]{DRAW_TIME, 0f});
        hideAnim2.setDuration(200L);
        AnimatorSet set = new AnimatorSet();
        set.addListener(l);
        // The builder ties everything to hideAnim. It runs after the tip sweep, and both scales
        // run alongside it. The timeline is 500 ms, then 500 ms, then the 200 ms alpha fade from
        // the next line, 1200 ms in all, before the listener's end callback.
        set.play(hideAnim).after(hideAnimendY).with(scaleX).with(scaleY);
        set.play(hideAnim2).after(hideAnim);

        set.start();
    }


    private void drawSpark(Canvas canvas) {

        // The x value is the same at both ends, so each arm is vertical before the canvas rotation
        // turns it.
        mStartX = mWidth / NO_2;

        mStartY = mStartYTemp;
        mEndX = mWidth / NO_2;
        mEndY = mEndYTemp;
        canvas.drawLine(mStartX, mStartY, mEndX, mEndY, mPaint);
        // Dots with a radius of half the stroke width (2 px) round off both ends of the line.
        canvas.drawCircle(mStartX, mStartY, mStrokeWidth >> 1, mPaint);
        // The tip dot sits a quarter of the stroke width (1 px) below the tip.
        canvas.drawCircle(mEndX, mEndY + (mStrokeWidth >> 2), mStrokeWidth >> 1, mPaint);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor(PARTICLE_COLOR));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsAnim) {
            // save and restore keep the rotations from carrying over to later drawing on this
            // canvas.
            super.onDraw(canvas);
            final int height = 90;
            canvas.save();
            for (int i = 0; i < mRayCount; i++) {
                drawSpark(canvas);
                // The value held in height is the rotation angle in degrees. Four turns of 90
                // place the arms up, right, down and left.
                canvas.rotate(height, mWidth / NO_2, mHeight / NO_2);
            }

            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These are the measured sizes rather than the w and h arguments. Every ray position and
        // animation range is derived from them.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // This resets to a zero-length state with the tip at the top and the tail at the centre
        // before any animation runs.
        mEndYTemp = 0;
        mStartYTemp = mHeight >> DRAW_TIME;
    }
}
