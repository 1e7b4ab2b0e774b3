// Stand-in for Android-PickerView WheelView (com.contrarywind:wheelview, com.contrarywind): not served by the Maven registry here.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel over a WheelAdapter: drag or fling it, and it settles on the item
 * nearest the centre and reports it to the OnItemSelectedListener. Reads no XML attributes.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SMOOTH_SCROLL = 2000;
    private static final int MSG_ITEM_SELECTED = 3000;
    private static final long FRAME_MS = 10;

    /**
     * The fling and settle steps run on this main-looper handler, unlike the library, whose scroll
     * timer tasks run on a background executor; under Robolectric they only advance when the main
     * looper is idled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll(ACTION.FLING);
                    break;
                case MSG_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private Runnable scrollTask;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean isLoop = true;
    private boolean isCenterLabel = true;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private int itemsVisible = 11;
    private float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        applyPaints();
    }

    // ---- configuration ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        initPosition = Math.max(0, Math.min(initPosition, Math.max(0, getItemsCount() - 1)));
        selectedItem = initPosition;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            return ((selectedItem % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, selectedItem));
    }

    public final void setTextSize(float size) {
        if (size > 0.0f) {
            // The library scales the size by display density only; converting from sp here also
            // applies the user's font scale.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyPaints();
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyPaints();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyPaints();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyPaints();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The library also clamps the multiplier to between 1.0 and 4.0; this stub keeps any
        // non-zero value, so a 0.5 gives rows half a text height tall.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            applyPaints();
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisible = visibleCount + 2;
        requestLayout();
    }

    public final void setTypeface(Typeface font) {
        paintOuterText.setTypeface(font);
        paintCenterText.setTypeface(font);
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    // ---- scrolling state, also used by scroll tasks ----

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Stops a running fling or settle animation. */
    public void cancelFuture() {
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
            scrollTask = null;
        }
    }

    /** Settles on the nearest item, then reports it. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        if (itemHeight <= 0) {
            handler.sendEmptyMessage(MSG_ITEM_SELECTED);
            return;
        }
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        final float[] remaining = {offset > itemHeight / 2.0f ? itemHeight - offset : -offset};
        scrollTask = new Runnable() {
            @Override
            public void run() {
                int step = (int) (remaining[0] * 0.1f);
                if (step == 0) {
                    step = remaining[0] < 0 ? -1 : 1;
                }
                if (Math.abs(remaining[0]) <= 1) {
                    totalScrollY += remaining[0];
                    scrollTask = null;
                    updateSelected();
                    invalidate();
                    handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                    return;
                }
                totalScrollY += step;
                remaining[0] -= step;
                invalidate();
                handler.postDelayed(this, FRAME_MS);
            }
        };
        handler.post(scrollTask);
    }

    /** Flings with the given vertical velocity (pixels per second), then settles. */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        final float[] velocity = {Math.max(-2000f, Math.min(2000f, velocityY))};
        scrollTask = new Runnable() {
            @Override
            public void run() {
                if (Math.abs(velocity[0]) <= 20f) {
                    scrollTask = null;
                    handler.sendEmptyMessage(MSG_SMOOTH_SCROLL);
                    return;
                }
                int step = (int) (velocity[0] / 100f);
                totalScrollY -= step;
                if (!isLoop && itemHeight > 0) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    if (totalScrollY <= top) {
                        totalScrollY = top;
                        velocity[0] = 0;
                    } else if (totalScrollY >= bottom) {
                        totalScrollY = bottom;
                        velocity[0] = 0;
                    }
                }
                velocity[0] += velocity[0] < 0 ? 20f : -20f;
                updateSelected();
                invalidate();
                handler.postDelayed(this, FRAME_MS);
            }
        };
        handler.post(scrollTask);
    }

    /** Reports the current item to the listener. */
    public final void onItemSelected() {
        // The library posts the listener call with a 200 ms delay; this stub calls it at once on
        // the calling thread.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    // ---- touch, measure, draw ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop && itemHeight > 0) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                updateSelected();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                if (!fling) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && itemHeight > 0) {
                        // A tap on a row scrolls that row to the centre.
                        float fromCenter = event.getY() - getHeight() / 2.0f;
                        int rows = Math.round(fromCenter / itemHeight);
                        if (rows != 0 && Math.abs(fromCenter) > itemHeight / 2) {
                            totalScrollY += rows * itemHeight;
                            if (!isLoop) {
                                float top = -initPosition * itemHeight;
                                float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                                totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                            }
                            updateSelected();
                            smoothScroll(ACTION.CLICK);
                            break;
                        }
                    }
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.max(1, itemsVisible - 2);
        float widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, paintCenterText.measureText(textOf(i)));
        }
        int wantedWidth = (int) Math.ceil(widest + itemHeight) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(itemHeight * visible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The library draws the items on a curved drum, shrinking and squeezing rows away from the
        // centre; this stub draws flat, evenly spaced rows.
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2.0f;
        float centerX = getWidth() / 2.0f;
        float firstLine = centerY - itemHeight / 2;
        float secondLine = centerY + itemHeight / 2;
        if (dividerType == DividerType.CIRCLE) {
            paintIndicator.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, itemHeight * 0.8f, paintIndicator);
        } else {
            float left = 0;
            float right = getWidth();
            if (dividerType == DividerType.WRAP) {
                float half = paintCenterText.measureText(textOf(getCurrentItem())) / 2 + itemHeight / 4;
                left = centerX - half;
                right = centerX + half;
            }
            canvas.drawLine(left, firstLine, right, firstLine, paintIndicator);
            canvas.drawLine(left, secondLine, right, secondLine, paintIndicator);
        }
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int change = (int) Math.floor(totalScrollY / itemHeight);
        int half = Math.max(1, itemsVisible / 2);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + change + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + k * itemHeight - offset;
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            boolean centre = Math.abs(rowCenter - centerY) < itemHeight / 2;
            String text = textOf(index);
            if (centre && label != null && !isCenterLabel) {
                text = text + label;
            }
            canvas.drawText(text, centerX, rowCenter + baseline, centre ? paintCenterText : paintOuterText);
        }
        if (label != null && isCenterLabel) {
            canvas.drawText(label, centerX + paintCenterText.measureText(textOf(getCurrentItem())) / 2
                    + paintCenterText.measureText(label) / 2 + itemHeight / 8, centerY + baseline, paintCenterText);
        }
    }

    private void updateSelected() {
        if (itemHeight > 0) {
            selectedItem = initPosition + Math.round(totalScrollY / itemHeight);
        }
    }

    private String textOf(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return "";
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private void applyPaints() {
        paintOuterText.setColor(textColorOut);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTextSize(textSize);
        paintIndicator.setColor(dividerColor);
        paintIndicator.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            textHeight = textSize;
        }
        itemHeight = textHeight * lineSpacingMultiplier;
        invalidate();
    }
}
