/*
 * Draws a spinning loader: a full circle in a translucent track paint and a 100-degree arc in a
 * white bar paint whose start angle turns once per animation cycle. start or start(int) stops any
 * current animator, then builds a new ValueAnimator from 0 to 1 that repeats without end. On each
 * frame updateAngle turns the value into an angle and invalidates, and onDraw paints the track and
 * the arc using the size that onMeasure stored.
 */
package com.global.indiatalk.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingCircleView extends View {
    private Paint barPaint;
    private Paint backgroundPaint;
    /**
     * Side of the square the loader is drawn in, set in onMeasure to the smaller measured
     * dimension; it stays 0 until the first measure, so nothing visible is drawn before then.
     */
    private float viewSize = 0;

    /**
     * Gap between the view edge and the stroke centre line; onMeasure sets it to 5 px so that half
     * of the 8 px stroke (4 px) stays inside the square.
     */
    private float inset = 0;
    public ValueAnimator animator;
    /**
     * Start angle of the arc in degrees, from 0 up to 360; Canvas counts 0 at three o'clock and
     * grows clockwise.
     */
    private float sweepAngle = 0f;
    RectF arcRect = new RectF();

    public LoadingCircleView(Context context) {
        // Chains to the three-argument constructor, so the paints are created before any colour
        // setter can be called.
        this(context, null);
    }

    /**
     * returns the text width based on the text size.
     */
    private float textWidth(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    /**
     * returns the text height based on the text size.
     */
    private float textHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * returns the font height based on the text size.
     */
    private float fontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }


    /**
     * starts the animation of a loader and its track.
     */
    private ValueAnimator startAnimation(float min, float max, long duration) {
        // Each call builds a new animator and stores it in the field; start and start(int) stop
        // the previous one first so it no longer drives sweepAngle.
        animator = ValueAnimator.ofFloat(min, max);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Infinite repeat with RESTART makes the value jump from 1 back to 0, which gives no
        // visible jump because 360 and 0 degrees are the same angle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                updateAngle(valueAnimator);
            }
        });

        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                }
        );
        if (!animator.isRunning())
            animator.start();
        return animator;
    }

    /**
     * set the paints for bar and its track.
     */
    private void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.WHITE);
        barPaint.setStrokeWidth(8);

        // track paint
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // Alpha 100 of 255 makes the track a dimmer white than the bar.
        backgroundPaint.setColor(Color.argb(100, 255, 255, 255));
        backgroundPaint.setStrokeWidth(8);
    }



    protected void updateAngle(ValueAnimator animation) {
        // Maps the animated fraction to degrees, e.g. 0.25 gives 90, so the arc then starts at six
        // o'clock.
        sweepAngle = (float) animation.getAnimatedValue() * 360;
        invalidate();
    }

    public void stopAnimation() {
        // Does nothing before the first start, while animator is still null; the animator object
        // itself is kept afterwards.
        if (animator != null) {
            clearAnimation();
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
        }
    }


    public void start() {
        stopAnimation();
        // One full turn every 500 ms.
        startAnimation(0, 1f, 500);

    }


    public void start(int millis) {
        stopAnimation();
        // millis is the length of one full turn, passed as the animator duration.
        startAnimation(0, 1f, millis);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centred in the top-left square of side viewSize, with its radius reduced
        // by inset so the stroke is not clipped; e.g. viewSize 100 gives centre (50, 50) and
        // radius 45.
        canvas.drawCircle(viewSize / 2, viewSize / 2, (viewSize / 2) - inset, backgroundPaint);
        arcRect = new RectF(inset, inset, viewSize - inset, viewSize - inset);
        // The sweep stays at 100 degrees while the start angle rotates; useCenter false draws only
        // the curved stroke, not a pie wedge.
        canvas.drawArc(arcRect, sweepAngle, 100, false, barPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Taking the smaller side keeps the drawing square and fully inside the view, e.g. 200 by
        // 120 gives viewSize 120.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            viewSize = getMeasuredHeight();
        } else {
            viewSize = getMeasuredWidth();
        }
        inset = 5;
    }

    /**
     * returns the converted px size.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public void setViewColor(int color) {
        backgroundPaint.setColor(color);
        postInvalidate();
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }



    public LoadingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initPaints();


    }
}
