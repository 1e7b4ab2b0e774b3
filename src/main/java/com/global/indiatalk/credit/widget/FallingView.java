/*
 * Animates falling particles. addParticles waits for the next pre-draw, when the measured size is
 * known, and then creates copies sized to that area. onDraw draws each particle, which also moves
 * it, and while the list is not empty it posts an invalidate 5 ms later, so frames keep coming.
 */
package com.global.indiatalk.credit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FallingView extends View {
    private static final int FRAME_DELAY_MS = 5;
    private static final int DEFAULT_HEIGHT = 1000;
    private static final int DEFAULT_WIDTH = 600;
    private int measuredWidth, measuredHeight;
    private List<Particle> particles;
    private Context context;
    private AttributeSet attrs;

    public FallingView(Context context) {
        super(context);
        this.context = context;
        initParticles();
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the default by it, and UNSPECIFIED keeps the
     * default. Example: AT_MOST 800 for height gives min(1000, 800) = 800.
     */
    private int computeSize(int defaultMax, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                defaultMax = specSize;
                break;
            case MeasureSpec.AT_MOST:
                defaultMax = Math.min(defaultMax, specSize);
                break;
        }
        return defaultMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list schedules no further frames.
        if (particles.size() > 0) {
            for (int i = 0; i < particles.size(); i++) {
                particles.get(i).draw(canvas);
            }
            this.getHandler().postDelayed(invalidateRunnable, FRAME_DELAY_MS);
        }
    }

    private Runnable invalidateRunnable = new Runnable() {
        public void run() {
            invalidate();
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int calcHeightSize = computeSize(DEFAULT_HEIGHT, heightMeasureSpec);
        int calcWidthSize = computeSize(DEFAULT_WIDTH, widthMeasureSpec);
        setMeasuredDimension(calcWidthSize, calcHeightSize);
        // Kept for addParticles, which reads them at pre-draw time.
        measuredWidth = calcWidthSize;
        measuredHeight = calcHeightSize;
    }

    public FallingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initParticles();
    }

    private void initParticles() {
        particles = new ArrayList<>();
    }

    public void addParticles(Particle particle, int numParticles) {
        this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Removed first, so the batch is created once for each addParticles call.
                FallingView.this.getViewTreeObserver().removeOnPreDrawListener(this);

                Particle newParticle;
                for (int i = 0; i < numParticles; i++) {
                    // Only the template's builder is used. Width and height must be positive,
                    // because Particle picks its start position with Random.nextInt of each.
                    newParticle = new Particle(particle.builder, measuredWidth, measuredHeight);
                    particles.add(newParticle);
                }
                FallingView.this.invalidate();
                return true;
            }
        });
    }


}
