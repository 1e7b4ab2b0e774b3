// Stand-in for WaveSideBar (com.gjiazhe:wavesidebar, com.gjiazhe.wavesidebar): not served by the Maven registry here.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters. Touching or sliding over it selects the letter under the finger,
 * shows it in a bubble beside the column, and calls the OnSelectIndexItemListener (on each change,
 * or only when the finger lifts with setLazyRespond(true)). Reads no XML attributes.
 */
public class WaveSideBar extends View {
    /**
     * setPosition maps any value other than POSITION_LEFT to POSITION_RIGHT, so only these two
     * sides exist.
     */
    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;
    public static final int TEXT_ALIGN_CENTER = 0;
    public static final int TEXT_ALIGN_LEFT = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Never null: setIndexItems stores an empty array for null and a clone otherwise, so later
     * edits to the caller's array do not reach the view.
     */
    private String[] mIndexItems = DEFAULT_INDEX_ITEMS;
    private OnSelectIndexItemListener mListener;
    private boolean mLazyRespond;
    private int mPosition = POSITION_RIGHT;
    private int mTextAlign = TEXT_ALIGN_CENTER;
    /**
     * -1 means nothing is selected; onDraw shows the bubble only for an index inside mIndexItems.
     */
    private int mCurrentIndex = -1;
    private float mMaxOffset;
    private final float mBarPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = Color.GRAY;
    private float mTextSize;
    private float mIndexItemHeight;
    private float mBarWidth;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = sp(14);
        mBarPadding = dp(6);
        mMaxOffset = dp(80);
        mBubblePaint.setColor(Color.parseColor("#2196F3"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Must follow the text size and padding assignments, since measureItems reads both to set
        // row height and bar width.
        measureItems();
    }

    public void setIndexItems(String... indexItems) {
        mIndexItems = indexItems != null ? indexItems.clone() : new String[0];
        // The old index could lie beyond a shorter array, so the selection is cleared.
        mCurrentIndex = -1;
        measureItems();
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    public void setLazyRespond(boolean lazyRespond) {
        mLazyRespond = lazyRespond;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    /**
     * The size is taken as pixels, unlike the constructor's sp(14).
     */
    public void setTextSize(float size) {
        mTextSize = size;
        measureItems();
        requestLayout();
        invalidate();
    }

    public void setMaxOffset(int offset) {
        mMaxOffset = offset;
        invalidate();
    }

    public void setPosition(int position) {
        mPosition = position == POSITION_LEFT ? POSITION_LEFT : POSITION_RIGHT;
        invalidate();
    }

    public void setTextAlign(int align) {
        mTextAlign = align;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) Math.ceil(mBarWidth + getPaddingLeft() + getPaddingRight());
        int wantedHeight = (int) Math.ceil(mIndexItemHeight * mIndexItems.length + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Where the view is shorter than the letters need, the letters get smaller, so all stay on screen.
        float fit = (h - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, mIndexItems.length);
        // With 540 px of content over 27 items, fit is 20; rows of 25 px scale the size by 0.98 ×
        // 20 / 25 = 0.784, and the 0.98 leaves the rows just under the room. The size only ever
        // shrinks here, and a zero height skips it.
        if (fit > 0 && fit < mIndexItemHeight) {
            mTextSize *= 0.98f * fit / mIndexItemHeight;
            measureItems();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = barTop();
        float x = columnCenterX();
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Because ascent is negative, this centers the font's box in the row: 22 px rows with
        // ascent -16 and descent 4 put the baseline (22 - 20) / 2 + 16 = 17 px below the row top.
        float baselineShift = (mIndexItemHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        for (int i = 0; i < mIndexItems.length; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setColor(selected ? mBubblePaint.getColor() : mTextColor);
            mPaint.setFakeBoldText(selected);
            // textX runs as an argument before drawText, so the alignment it sets on mPaint is the
            // one used.
            canvas.drawText(mIndexItems[i], textX(x), top + i * mIndexItemHeight + baselineShift, mPaint);
        }
        if (mCurrentIndex >= 0 && mCurrentIndex < mIndexItems.length) {
            // The bubble with the selected letter, beside the column where there is room.
            float radius = mIndexItemHeight * 1.2f;
            // The bubble stays a radius and a half beyond the column's half width, but no farther
            // than mMaxOffset.
            float offset = Math.min(mMaxOffset, mBarWidth / 2 + radius * 1.5f);
            // The bubble goes toward the screen's inside: left of a right-side column, right of a
            // left-side one.
            float cx = mPosition == POSITION_RIGHT ? x - offset : x + offset;
            float cy = top + (mCurrentIndex + 0.5f) * mIndexItemHeight;
            canvas.drawCircle(cx, cy, radius, mBubblePaint);
            mPaint.setColor(Color.WHITE);
            // textX may have left LEFT or RIGHT alignment on the paint, so the bubble letter is
            // centered again.
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(mTextSize * 1.6f);
            Paint.FontMetrics bfm = mPaint.getFontMetrics();
            canvas.drawText(mIndexItems[mCurrentIndex], cx, cy - (bfm.ascent + bfm.descent) / 2, mPaint);
            mPaint.setTextSize(mTextSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without this guard, indexAt would clamp to 0 for an empty array and select would read
        // past its end.
        if (mIndexItems.length == 0) {
            return false;
        }
        // Clamped, so a finger above or below the column selects the first or last item.
        int index = indexAt(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down press within the column's width starts a gesture; returning false
                // lets the press go elsewhere, and Android then sends this view none of that
                // gesture's later events.
                if (!inBar(event.getX())) {
                    return false;
                }
                select(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are not checked against the column width, so sliding sideways keeps
                // selecting by height alone.
                select(index);
                return true;
            case MotionEvent.ACTION_UP:
                // In lazy mode the only report is here, for the last selected item; in the other
                // mode select has already reported each change.
                if (mLazyRespond && mListener != null && mCurrentIndex >= 0) {
                    mListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                }
                mCurrentIndex = -1;
                invalidate();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int index) {
        // Repeated moves inside one row keep the selection and do not call the listener again.
        if (index == mCurrentIndex) {
            return;
        }
        mCurrentIndex = index;
        invalidate();
        if (!mLazyRespond && mListener != null) {
            mListener.onSelectIndexItem(mIndexItems[index]);
        }
    }

    private int indexAt(float y) {
        // For example, with the bar top at 100, rows of 20 and y = 145, (145 - 100) / 20 = 2.25
        // truncates to 2, which is "C" among the defaults.
        int index = (int) ((y - barTop()) / mIndexItemHeight);
        return Math.max(0, Math.min(mIndexItems.length - 1, index));
    }

    private boolean inBar(float x) {
        float center = columnCenterX();
        return Math.abs(x - center) <= mBarWidth / 2;
    }

    private float barTop() {
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float barHeight = mIndexItemHeight * mIndexItems.length;
        // Centers the column in the content area; a column taller than the area is pinned to the
        // top padding instead.
        return getPaddingTop() + Math.max(0, (contentHeight - barHeight) / 2);
    }

    private float columnCenterX() {
        return mPosition == POSITION_RIGHT
                ? getWidth() - getPaddingRight() - mBarWidth / 2
                : getPaddingLeft() + mBarWidth / 2;
    }

    private float textX(float center) {
        float half = mBarWidth / 2 - mBarPadding;
        if (mTextAlign == TEXT_ALIGN_LEFT) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            return center - half;
        } else if (mTextAlign == TEXT_ALIGN_RIGHT) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            return center + half;
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        return center;
    }

    private void measureItems() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Rows are 1.1 times the font's line height; the 1.2 fallback covers metrics that give no
        // positive height.
        mIndexItemHeight = (fm.descent - fm.ascent) * 1.1f;
        if (mIndexItemHeight <= 0) {
            mIndexItemHeight = mTextSize * 1.2f;
        }
        float widest = 0;
        for (String item : mIndexItems) {
            widest = Math.max(widest, mPaint.measureText(item));
        }
        // An empty list, or items that measure zero, still get a column as wide as the text size.
        if (widest <= 0) {
            widest = mTextSize;
        }
        mBarWidth = widest + mBarPadding * 2;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
