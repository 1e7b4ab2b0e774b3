/*
 * A RelativeLayout that reads shadow colour, edge radius, view radius and offsets from XML
 * attributes and builds a ShadowDrawable bound to itself. On each layout pass it creates the
 * drawable once and shrinks its first child by the edge radius, leaving room for the shadow.
 * Changing the colour through setShadowColor or setShadowColorRes replaces the drawable with one
 * built from the new colour and the current radii. The constructors all funnel into the
 * three-argument one, so attributes are read before any layout happens.
 */
package com.global.indiatalk.base.widget.shadowlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.global.indiatalk.base.widget.shadowlib.drawable.ShadowDrawable;

import global.freecall.base.R;

public class ShadowView extends RelativeLayout {

    // ShadowColor
    private int mShadowEdgeColor;
    // ShadowEdgeRadius
    private int mShadowEdgeRadius;
    // ShadowViewRadius
    private int mShadowViewRadius;
    // ShadowEdgeOffsetY
    private int mShadowOffsetY;
    // ShadowEdgeOffsetX
    private int mShadowOffsetX;

    private boolean mForceInvalidateShadow = true;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // The TypedArray is recycled right after the reads below, so it must not be kept or used
        // past initAttrs.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowView);
        // The fallback 5 is taken as raw pixels, not dp, so a view without these attributes gets a
        // 5 px edge and corner on every density.
        mShadowEdgeRadius = mTypedArray.getDimensionPixelSize(R.styleable.ShadowView_shadow_edge_radius,
                5);
        mShadowViewRadius = mTypedArray.getDimensionPixelSize(R.styleable.ShadowView_shadow_view_radius,
                5);

        mShadowEdgeColor = mTypedArray.getColor(R.styleable.ShadowView_shadow_color,
                getContext().getResources().getColor(R.color.shadow_color));
        mShadowOffsetY = mTypedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_offset_y,
                0);
        mShadowOffsetX = mTypedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_offset_x,
                0);
        mTypedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
            // Width and height come from the layout bounds, for example l=0 and r=200 give 200,
            // and are computed after the children have been laid out by the superclass.
            initView(r - l, b - t);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private ShadowDrawable shadowDrawable;

    private void initView(int w, int h) {
        try {
            // The drawable is built only on the first layout; later layouts reuse it, and only
            // setShadowColor replaces it.
            if (shadowDrawable == null) {
                shadowDrawable =  new ShadowDrawable();
                shadowDrawable.setShadowColor(mShadowEdgeColor)
                        .setShadowViewRadius(mShadowViewRadius)
                        .setShadowEdgeRadius(mShadowEdgeRadius)
                        .setView(this).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shrink the first child by the shadow edge so the shadow stays visible around it
        if (getChildCount() > 0) {
            View contentView = getChildAt(0);
            // Setting layout params requests another layout, which calls initView again; this size
            // check ends that cycle once the child already has the reduced size. For example, a
            // 200 by 100 layout with a 5 px edge gives a 195 by 95 child.
            if (contentView.getWidth() == w - mShadowEdgeRadius &&
                    contentView.getHeight() == h - mShadowEdgeRadius) {
                return;
            }

            // A fresh LayoutParams replaces whatever params the child had, so rules and margins
            // set on the child in XML do not survive this step.
            RelativeLayout.LayoutParams layoutParams  = new RelativeLayout.LayoutParams(w - mShadowEdgeRadius, h - mShadowEdgeRadius);
            contentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Set the shadow color and rebuild the shadow drawable
     *
     * @param shadowColor the shadow color
     */
    public void setShadowColor(int shadowColor) {
        // An unchanged colour returns early, so no new drawable is built when the same value is
        // set twice.
        if (this.mShadowEdgeColor == shadowColor) {
            return;
        }
        this.mShadowEdgeColor = shadowColor;
        try {
            shadowDrawable = new ShadowDrawable();
            shadowDrawable.setShadowColor(mShadowEdgeColor)
                    .setShadowViewRadius(mShadowViewRadius)
                    .setShadowEdgeRadius(mShadowEdgeRadius)
                    .setView(this).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShadowColorRes(@ColorRes int color) {
        setShadowColor(getResources().getColor(color));
    }

}
