/*
 * Animates a fixed set of translucent white circles that each grow to twice a random starting
 * radius, fade out, and restart at a new random spot. onMeasure derives radius bounds from the
 * width and places every ball. Each onDraw paints all balls, steps each ball's state (growing,
 * fading, reset) through updateState and dispatch, and posts the next redraw, so the loop keeps
 * itself running.
 */
package com.global.indiatalk.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class ZoomBallView extends View {
    private Random random;
    private int ballCount = 5;
    private int speedMin = 5;
    private int speedMax = 20;

    private int width = 200;
    private int height = 200;

    private int maxRadiusBase;
    private int minRadius;

    public ZoomBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
       random = new Random();
        for (int i=0;i<ballCount;i++){
             balls[i] = new Ball();

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(100);
            paint.setStrokeWidth(0f);
            balls[i].paint = paint;

            final int speedFull = speedMax - speedMin + 1;
            // speedFull is 16, so nextInt gives 0 to 15 and the per-frame radius step falls
            // between 0.7 and 2.2.
            balls[i].speed = (random.nextInt(speedFull) + 7) / 10f;

        }

    }
    public Ball[] balls = new Ball[ballCount];


    private void randomizeBall(int i) {

        // init radius
        final int maxRadius = maxRadiusBase;
        // With a width of 200, maxRadiusBase is 33 and minRadius is 8, so the range is 9, radius
        // falls in 8 to 16 and maxRadius in 16 to 32.
        int radiusRange = (maxRadius / 2 + 1 - minRadius);
        balls[i].radius = random.nextInt(radiusRange) + minRadius;
        balls[i].maxRadius = balls[i].radius * 2;
        // init points
        float xRange = width - balls[i].maxRadius*2;
        // Keeps the full-grown circle inside the width, and Math.max keeps nextInt's bound at
        // least 1. y lands in the lower half, 100 to 165 for a height of 200.
        balls[i].x = balls[i].maxRadius + random.nextInt(Math.max(1, (int)xRange));
        balls[i].y = height/2 + random.nextInt(Math.max(1, height/3));

        balls[i].state = Ball.STATE_GROWING;
    }

    private class Ball {
        static final int STATE_RESET = 0;
        static final int STATE_GROWING = 1;
        static final int STATE_FADING = 2;

        float x;
        float y;
        float radius;
        float maxRadius;
        float speed;
        float spare;
        int alpha = 100;
        int state = STATE_RESET;
        Paint paint;

        void advance() {
            if (radius < maxRadius)
                radius += speed;
            else
                radius = maxRadius;

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        long ts = System.currentTimeMillis();
        final int N = ballCount;

        // draw
        for (int i=0; i<N; i++) {
            Ball b = balls[i];
            canvas.drawCircle(b.x, b.y, b.radius, b.paint);
        }

        // choose actions
        for (int i=0; i<N; i++) {
            updateState(i);
        }

        // schedule next frame
        ts = System.currentTimeMillis() - ts;
        // Targets a 16 ms frame: 4 ms of work gives a 12 ms delay, and 20 ms of work gives a 4 ms
        // delay.
        postInvalidateDelayed(Math.abs(ts - 16));

    }

    private void updateState(int i) {
        // Fading starts within one step of maxRadius once alpha is at least 95, and reset follows
        // when alpha drops below 20. dispatch then acts on the new state in the same frame.
        if (balls[i].state == Ball.STATE_GROWING &&
                balls[i].maxRadius - balls[i].radius < balls[i].speed &&
                balls[i].alpha >= 95)
        {
            balls[i].state = Ball.STATE_FADING;

        } else if (balls[i].state == Ball.STATE_FADING && balls[i].alpha < 20) {
            balls[i].state = Ball.STATE_RESET;

        }
        dispatch(i);
    }

    private void dispatch(int i) {
        switch (balls[i].state) {
            case Ball.STATE_RESET:
                resetBall(i);
                break;
            case Ball.STATE_GROWING:
                grow(i);
                break;
            case Ball.STATE_FADING:
                fade(i);
                break;
        }
    }

    private void grow(int i) {
        // Alpha tracks radius over maxRadius, so it is 50 just after a reset and reaches 100 at
        // full size, replacing the low value left by fading.
        balls[i].alpha = (int)(balls[i].radius / balls[i].maxRadius * 100);
        balls[i].paint.setAlpha(balls[i].alpha);
        balls[i].advance();
    }

    private void fade(int i) {
        // Removes a truncated fifth each frame: 99, 80, 64, 52, 42, 34, 28, 23, 19, and then the
        // ball resets.
        balls[i].alpha -= (int)(balls[i].alpha * .2);
        balls[i].paint.setAlpha(balls[i].alpha);
    }

    private void resetBall(int i) {
        randomizeBall(i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The previous size, 200 on the first pass, is passed as the wanted size, and each pass
        // also re-places every ball.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        setMeasuredDimension(width, height);

        maxRadiusBase = width / 6;
        minRadius = maxRadiusBase / 4;

        for (int i=0; i<balls.length; i++) {
            randomizeBall(i);
        }

    }
}
