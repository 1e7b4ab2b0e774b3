/*
 * Draws five vertical lines whose ends bob with a triangle wave. The first onDraw captures the
 * view size and starts a 1500 ms animator running from -1 to 1. startAnimation re-posts itself
 * once per animator duration until stop() is called. Each frame reads the animated value as the
 * phase and invalidates again while the animator runs.
 */
package com.global.indiatalk.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FiveLineLoadingView extends View {

    private ValueAnimator animator;
    private boolean sizeKnown = false;
    private float viewWidth = 0;
    private float viewHeight = 0;
    private float phase = 0;
    private Paint paint;
    private boolean stopped = false;
    /**
     * Only indices 0 to 4 are read by onDraw, each shifting the phase of one line's top end.
     */
    private float[] offsets = {0.6f, 0.8f, 0.3f, 0.1f, 0.3f, 0.8f, 0.6f};

    public FiveLineLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(10.0f);
        paint.setColor(Color.parseColor("#448AFF"));
    }

    private ValueAnimator getValueAnimator() {
        ValueAnimator animator1 = ValueAnimator.ofFloat(-1f, 1f);
        animator1.setDuration(1500);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.start();
        return animator1;
    }

    /**
     * The first call creates the animator, which starts it; later calls restart it. A runnable
     * already posted still invalidates once after stop().
     */
    public void startAnimation( ) {
        if (this.animator == null) this.animator = getValueAnimator();
        else this.animator.start();
        if (stopped) return;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!stopped) startAnimation();
                invalidate();
            }
        }, this.animator.getDuration());
    }

    public void setOffsets(float[] offsets) {
        // Shorter arrays are ignored, since onDraw indexes up to offsets[4].
        if (offsets.length >= 5) this.offsets = offsets;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read only on the first draw, so later resizes are not picked up.
        if (!sizeKnown) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            sizeKnown = true;
            startAnimation();
        }
        this.phase = (Float)this.animator.getAnimatedValue();
        // End offsets scale by width, not height: with phase 0.5 and offsets[2] 0.3, wrap gives
        // 0.8, so the top end sits at 0.8 × width.
        canvas.drawLine(viewWidth/2, 0 + viewWidth*wrap(this.phase+offsets[2]), viewWidth/2, viewHeight - viewWidth*wrap(this.phase), paint);
        canvas.drawLine(viewWidth/3, 0 + viewWidth*wrap(this.phase+offsets[1]), viewWidth/3, viewHeight - viewWidth*wrap(this.phase+0.3f), paint);
        canvas.drawLine(viewWidth/6, 0 + viewWidth*wrap(this.phase+offsets[0]), viewWidth/6, viewHeight - viewWidth*wrap(this.phase+0.6f), paint);
        canvas.drawLine(viewWidth/3*2, 0 + viewWidth*wrap(this.phase+offsets[3]), viewWidth/3*2, viewHeight - viewWidth*wrap(this.phase+0.3f), paint);
        canvas.drawLine(viewWidth/6*5, 0 + viewWidth*wrap(this.phase+offsets[4]), viewWidth/6*5, viewHeight - viewWidth*wrap(this.phase+0.6f), paint);
        // Once the run ends, redrawing pauses until the posted runnable restarts the animator.
        if (this.animator.isRunning())
            invalidate();
    }

    // Folds the value into a triangle wave between 0 and 1
    private float wrap(float z) {
        // Traces: -0.4 becomes 0.4, -1.5 becomes 0.5, -1 becomes 1, 1.3 becomes 0.7.
        if (z <= 0 && z > -1) {
            z = Math.abs(z);
        }
        if (z <= -1) {
            z += 2;
        }
        if (z > 1f) {
            z = -z + 2;
        }
        return z;
    }

    /**
     * Only stops rescheduling; the current animator run is not cancelled.
     */
    public void stop() {
        stopped = true;
    }
}
