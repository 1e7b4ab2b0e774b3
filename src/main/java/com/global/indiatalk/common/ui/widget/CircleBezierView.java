/*
 * Draws a stroke along a degree-seven Bézier curve through eight control points placed around the
 * configured centre, either whole or growing point by point. init builds the control points and
 * paint and sets the INIT bit. startDrawing then samples the curve into mPoints and selects
 * animating or complete. While animating, onDraw and the Handler take turns: each frame posts one
 * advance message, and each message moves mCurrentPoint one sample on and invalidates.
 */
package com.global.indiatalk.common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import global.freecall.common.R;

import java.util.ArrayList;

public class CircleBezierView extends View {
    private Path mPath = null;
    private Paint mPaint = null;
    private ArrayList<PointF> mPoints = null;
    private PointF mCurrentPoint = null;
    private ArrayList<PointF> mControlPoints = null;
    private int mPointIndex = 0;
    private int mTickCount = 0;
    private static final int MSG_ADVANCE = 100;
    private static final int DEFAULT_WIDTH = 70;
    private static final int DEFAULT_HEIGHT = 200;
    private static final int DEFAULT_RADIUS = 30;
    private static final int DEFAULT_SEGMENTS = 7;
    private static final int STROKE_WIDTH = 6;
    /**
     * The INIT bit, also named FLAG_READY, lets startDrawing run. ANIMATING selects the
     * step-by-step branch of onDraw. FLAG_COMPLETE sets both the DONE and INIT bits, so a finished
     * curve is drawn whole and can be started again.
     */
    private static final int FLAG_INIT = 1 << 0;
    private static final int FLAG_READY = 1;
    private static final int FLAG_ANIMATING = 1 << 1;
    private static final int FLAG_DONE = 1 << 2;
    private static final int FLAG_COMPLETE = FLAG_DONE | FLAG_INIT;
    private int mFlags;

    /**
     * Built with the no-argument constructor, so messages arrive on the Looper of the thread that
     * creates the view. Once mPointIndex passes the last sample, the handler clears ANIMATING and
     * sets COMPLETE without invalidating.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ADVANCE) {
                mTickCount++;
                if (mPointIndex >= mPoints.size()) {
                    removeMessages(MSG_ADVANCE);
                    mPointIndex = 0;
                    mFlags = mFlags & ~FLAG_ANIMATING & ~FLAG_DONE;
                    mFlags |= FLAG_COMPLETE;
                    return;
                } else if (mPointIndex != mPoints.size() - 1) {
                    if (mPointIndex + 1 >= mPoints.size()) {
                        mPointIndex = mPoints.size() - 1;
                    }
                }
                mCurrentPoint = new PointF(mPoints.get(mPointIndex).x, mPoints.get(mPointIndex).y);
                // Reaching the last sample sets COMPLETE while ANIMATING stays on. onDraw tests
                // ANIMATING first, so the stroke keeps growing until the next message runs past
                // the end.
                if (mPointIndex == mPoints.size() - 1) {
                    mFlags |= FLAG_COMPLETE;
                }
                mPointIndex++;
                invalidate();
            }
        }
    };

    public CircleBezierView(Context context) {
        this(context, null);
    }

    public CircleBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void clear() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Recursive de Casteljau: the point at t on the degree-n curve over control points i to i+n
     * blends two degree n-1 curves. At n=1 it is linear, e.g. t=0.5 between x=35 and x=65 gives
     * 50. Degree 7 takes 128 linear steps per coordinate.
     */
    private float bezierX(int n, int i, float t) {
        if (n == 1) {
            return (1 - t) * mControlPoints.get(i).x + t * mControlPoints.get(i + 1).x;
        }
        return (1 - t) * bezierX(n - 1, i, t) + t * bezierX(n - 1, i + 1, t);
    }

    private float bezierY(int n, int i, float t) {
        if (n == 1) {
            return (1 - t) * mControlPoints.get(i).y + t * mControlPoints.get(i + 1).y;
        }
        return (1 - t) * bezierY(n - 1, i, t) + t * bezierY(n - 1, i + 1, t);
    }

    private ArrayList<PointF> computeCurve() {
        ArrayList<PointF> points = new ArrayList<>();
        int n = mControlPoints.size() - 1;

        // Samples t in steps of 0.05, about 21 points, starting exactly at the first control
        // point. Float rounding of the running sum decides whether t=1 itself is sampled.
        for (float t = 0; t <= 1; t += 0.05F) {
            points.add(new PointF(bezierX(n, 0, t), bezierY(n, 0, t)));
        }
        return points;
    }

    private boolean isComplete() {
        return (mFlags & FLAG_COMPLETE) == FLAG_COMPLETE;
    }

    private boolean isDone() {
        return (mFlags & FLAG_DONE) == FLAG_DONE;
    }

    private boolean isAnimating() {
        return (mFlags & FLAG_ANIMATING) == FLAG_ANIMATING;
    }

    private boolean isReady() {
        return (mFlags & FLAG_INIT) == FLAG_READY;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBezierView);
        int width = typedArray.getDimensionPixelOffset(R.styleable.CircleBezierView_width, DEFAULT_WIDTH);
        int height = typedArray.getDimensionPixelOffset(R.styleable.CircleBezierView_height, DEFAULT_HEIGHT);
        int radius = typedArray.getDimensionPixelOffset(R.styleable.CircleBezierView_circle_radius, DEFAULT_RADIUS);
        typedArray.recycle();

        mControlPoints = new ArrayList<>(DEFAULT_SEGMENTS + 1);
        int deltaWidth = width / 2;
        int deltaHeight = height / 2;
        mControlPoints.clear();
        // The default ints serve directly as pixels. With width 70, height 200 and radius 30, the
        // centre is (35, 100) and integer division gives offsets 20, 22, 37 and 15, so the curve
        // runs from (35, 80) to (35, 70).
        mControlPoints.add(new PointF(deltaWidth, deltaHeight - radius * 2 / 3));
        mControlPoints.add(new PointF(deltaWidth + radius, deltaHeight - radius * 2 / 3));
        mControlPoints.add(new PointF(deltaWidth + radius, deltaHeight + radius * 3 / 4));
        mControlPoints.add(new PointF(deltaWidth + radius / 2, deltaHeight + radius));
        mControlPoints.add(new PointF(deltaWidth - radius * 2 / 3, deltaHeight + radius));
        mControlPoints.add(new PointF(deltaWidth - radius * 5 / 4, deltaHeight + radius / 2));
        mControlPoints.add(new PointF(deltaWidth - radius * 5 / 4, deltaHeight - radius * 2 / 3));
        mControlPoints.add(new PointF(deltaWidth, deltaHeight - radius));

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#BA3B3B"));
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPath = new Path();
        mFlags |= FLAG_INIT;
    }

    public void resetAnimation() {

        // Drops any queued advance, rewinds the index and keeps only the INIT bit, so the next
        // onDraw draws nothing and startDrawing may run again.
        if (isAnimating() || isComplete()) {
            mHandler.removeMessages(MSG_ADVANCE);
            mPointIndex = 0;
            mFlags &= ~FLAG_ANIMATING & ~FLAG_DONE;
            mFlags |= FLAG_INIT;
            invalidate();
        }

    }

    public void startDrawing(boolean isAnimation) {

        // Clearing mCurrentPoint makes the first animated frame restart the path at the first
        // sample. Without animation, COMPLETE is set at once and the curve is drawn whole.
        if (isReady()) {
            mCurrentPoint = null;
            mPoints = computeCurve();
            mFlags &= ~FLAG_INIT;
            mFlags |= (isAnimation ? FLAG_ANIMATING : FLAG_COMPLETE);
            invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isAnimating()) {
            if (mCurrentPoint == null) {
                mPath.reset();
                mCurrentPoint = mPoints.get(0);
                mPath.moveTo(mCurrentPoint.x, mCurrentPoint.y);
            }
            mPath.lineTo(mCurrentPoint.x, mCurrentPoint.y);
            canvas.drawPath(mPath, mPaint);

            // Removing before sending keeps at most one advance queued, so redraws and advances
            // alternate one to one.
            mHandler.removeMessages(MSG_ADVANCE);
            mHandler.sendEmptyMessage(MSG_ADVANCE);
        } else if (isComplete()) {
            // Rebuilds the path from every sample each time the view is drawn in the complete
            // state.
            for (int i = 0; i < mPoints.size(); i++) {
                PointF point = mPoints.get(i);
                if (i == 0) {
                    mPath.reset();
                    mPath.moveTo(point.x, point.y);
                } else {
                    mPath.lineTo(point.x, point.y);
                }
                canvas.drawPath(mPath, mPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
