/*
 * Makes a GridView measure tall enough to show every row instead of scrolling, by always passing
 * the parent a very large AT_MOST height spec; the width spec is passed through unchanged.
 */
package com.global.indiatalk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView extends GridView {
	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with the largest possible AT_MOST height so every row is laid out
		int customHeightSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The shift keeps the size within the bits a MeasureSpec reserves for size, since its top
		// two bits hold the mode.
		super.onMeasure(widthMeasureSpec, customHeightSpec);

	}
}
