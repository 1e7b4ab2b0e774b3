/*
 * Draws text with an outline by keeping a second TextView, mStrokeText, that is built from the
 * same attributes but paints in STROKE style with the side color and width. The copy is never
 * added to a view hierarchy. This view instead forwards its text, measure specs, layout bounds and
 * layout params to the copy. In onDraw it draws the copy onto the same canvas before its own text,
 * so the normal fill lands on top of the outline.
 */
package com.global.indiatalk.common.credit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import global.freecall.common.R;

/**
 * 自定义文本
 */
public class StrokeTextView extends AppCompatTextView {
    private TextView mStrokeText = null;
    /**
     * Outline color and width in pixels as read in init; setSlideColor later recolors the copy
     * without updating mSideColor.
     */
    private int mSideColor;
    private float mSideWidth;

    public StrokeTextView(@NonNull Context context) {
        super(context);
        // A defStyle of -1 is passed on as the default style attribute to obtainStyledAttributes
        // and to the copy's constructor.
        int defStyle = -1;
        mStrokeText = new TextView(context);
        init(context, null, defStyle);
    }


    /**
     * Every constructor must run this before any measure or draw, since each override dereferences
     * mStrokeText.
     */
    public void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.StrokeTextView, defStyle, 0);

        mSideColor = array.getColor(R.styleable.StrokeTextView_side_color,
                ContextCompat.getColor(context, R.color.colorPrimary));
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // When side_width is absent, the default is density times 10 rounded to whole pixels, e.g.
        // density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px.
        mSideWidth = array.getDimension(R.styleable.StrokeTextView_side_width,
                (int) (metrics.density * 10.0f + 0.5f));

        array.recycle();

        // Building the copy from the same attrs and defStyle gives it the same text size, typeface
        // and padding, so its glyphs line up with this view's.
        mStrokeText = new TextView(context, attrs, defStyle);
        final TextPaint stxvPt = mStrokeText.getPaint();
        stxvPt.setStrokeWidth(mSideWidth);
        // STROKE makes the paint trace glyph outlines at mSideWidth, and the copy's text color
        // becomes the outline color.
        stxvPt.setStyle(Paint.Style.STROKE);
        mStrokeText.setTextColor(mSideColor);
        mStrokeText.setGravity(getGravity());
    }

    protected void onDraw(Canvas canvas) {

        CharSequence stxt = mStrokeText.getText();
        // Text is copied only when it differs, which avoids a setText on every frame.
        if (stxt == null || !stxt.equals(getText())) {
            mStrokeText.setText(getText());
        }
        // The outline is drawn first; super then paints the filled text over it, covering the
        // inner half of the stroke so only the outer part shows.
        mStrokeText.draw(canvas);

        super.onDraw(canvas);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The copy gets the same bounds this view receives, keeping its line breaks in step.
        mStrokeText.layout(left, top, right, bottom);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        CharSequence stxt = mStrokeText.getText();
        // The copy picks up text changes here and in onDraw, so the outline follows the text even
        // when no new measure pass happens.
        if (stxt == null || !stxt.equals(getText())) {
            mStrokeText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring the copy with the same specs makes it wrap text at the same width.
        mStrokeText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mStrokeText.setLayoutParams(params);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int defStyle = -1;
        mStrokeText = new TextView(context, attrs);
        init(context, attrs, defStyle);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Takes a color resource id, not a color value, and recolors only the outline.
     */
    public void setSlideColor(@ColorRes int sideColor){
        mStrokeText.setTextColor(getResources().getColor(sideColor));
    }
}
