/*
 * The chained setters must run before build(), because build() copies the edge radius and shadow
 * color into the paint. draw() reads the edge and view radius on every frame, so changing them
 * takes effect on the next redraw. A later shadow color change needs another build().
 */
package com.global.indiatalk.base.widget.shadowlib.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background of ShadowView: a rounded rectangle (view radius) inset by the shadow edge, with a
 * blurred shadow of the shadow color around it. build() sets it as the view's background.
 */
public class ShadowDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mShadowColor;
    private int mShadowViewRadius;
    private int mShadowEdgeRadius;
    private View mView;

    public ShadowDrawable setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        return this;
    }

    public ShadowDrawable setShadowViewRadius(int shadowViewRadius) {
        mShadowViewRadius = shadowViewRadius;
        return this;
    }

    public ShadowDrawable setShadowEdgeRadius(int shadowEdgeRadius) {
        mShadowEdgeRadius = shadowEdgeRadius;
        return this;
    }

    public ShadowDrawable setView(View view) {
        mView = view;
        return this;
    }

    public void build() {
        // The fill is white, so the rounded rectangle is solid white behind the view's content,
        // and the shadow color tints only the blur.
        mPaint.setColor(Color.WHITE);
        if (mShadowEdgeRadius > 0) {
            // The blur radius equals the inset used in draw(), so the blur stays inside the
            // bounds. With an edge of zero, no shadow layer is set.
            mPaint.setShadowLayer(mShadowEdgeRadius, 0, 0, mShadowColor);
        }
        if (mView != null) {
            // Shadow layers are drawn in software only.
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // As the background, this drawable gets the view's bounds.
            mView.setBackground(this);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Bounds of 0,0,100,60 with an edge of 8 give a rectangle of 8,8,92,52, which leaves 8
        // pixels on each side for the blur.
        mRect.set(bounds.left + mShadowEdgeRadius, bounds.top + mShadowEdgeRadius,
                bounds.right - mShadowEdgeRadius, bounds.bottom - mShadowEdgeRadius);
        canvas.drawRoundRect(mRect, mShadowViewRadius, mShadowViewRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow and rounded corners leave pixels partly
        // covered.
        return PixelFormat.TRANSLUCENT;
    }
}
