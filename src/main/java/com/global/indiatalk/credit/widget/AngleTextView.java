/*
 * Draws one string along a circular arc that fills the view's bounds. Colour, text, size and start
 * angle come from XML attributes read once in the constructor. onMeasure stores the size in width
 * and height, and onDraw rebuilds the paint and arc from those fields on each draw.
 */
package com.global.indiatalk.credit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;

public class AngleTextView extends View {
    private int width, height;
    private String text;
    private float textSize, startAngle;
    private int textColor;
    private static final int DEFAULT_WIDTH = 400, DEFAULT_HEIGHT = 400;
    private Paint textPaint;

    public AngleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AngleTextView, 0, 0);
        textColor = typedArray.getColor(0, Color.BLACK);
        // getString gives null when the text attribute is unset, and onDraw then draws nothing.
        text = typedArray.getString(2);
        textSize = typedArray.getFloat(3, 22);
        startAngle = typedArray.getFloat(1, 0);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint = new Paint();
        RectF rectf = new RectF(0, 0, width, height);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setLetterSpacing((float) 0.1);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(UiUtils.dpToPx(getContext(), textSize));

        // This equals 540 - 2 * startAngle, so the arc ends at 180 - startAngle, which mirrors the
        // start about the vertical axis. Example: startAngle 150 gives a sweep of 240, running
        // clockwise from lower left, over the top, to 30 degrees at lower right.
        float sweepAngle = 360 - (startAngle - 180) - startAngle;
        Path path = new Path();
        path.addArc(rectf, startAngle, sweepAngle);
        if (text != null) {
            // vOffset 50 shifts the glyphs 50 px below the path, which on this clockwise arc is
            // toward the centre.
            canvas.drawTextOnPath(text, path, 0, 50, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST takes the fixed 400 px default, whatever size the parent offers. EXACTLY and
        // UNSPECIFIED take the spec size. The result sets the arc rectangle in onDraw.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = DEFAULT_WIDTH;
                break;
            case MeasureSpec.UNSPECIFIED:
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = DEFAULT_HEIGHT;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }


}
