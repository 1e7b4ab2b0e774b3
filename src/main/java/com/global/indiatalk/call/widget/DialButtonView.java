/*
 * Dial pad button made of an optional icon and an optional description, configured from the
 * DialButtonView styleable attributes. initUI reads the attributes before inflating the layout. It
 * then hides each part that has no resource and sets the icon's width from the icon size
 * attribute. setIcon and setBtnTextColor change the parts afterwards.
 */
package com.global.indiatalk.call.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;

public class DialButtonView extends LinearLayout {
    private ImageView mDialIBtnIconIv;
    private TextView mDialBtnDescriptionTv;

    private void initUI(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DialButtonView);

        // -1 marks an absent attribute; the checks after inflation use it to hide that part.
        int iconId = ta.getResourceId(R.styleable.DialButtonView_dial_button_icon, -1);
        int description = ta.getResourceId( R.styleable.DialButtonView_dial_button_description, -1);
        // The default of 25 is used as is, in pixels, because getDimension returns pixel values.
        float iconSize = ta.getDimension(R.styleable.DialButtonView_dial_button_icon_size, 25);

        // Recycling returns the TypedArray for reuse, so every read from ta has to happen above
        // this line.
        ta.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.view_dial_button, this);

        mDialIBtnIconIv = findViewById(R.id.dial_button_icon);
        mDialBtnDescriptionTv = findViewById(R.id.dial_button_description);

        if (iconId == -1) {
            mDialIBtnIconIv.setVisibility(View.GONE);
        } else {
            mDialIBtnIconIv.setImageResource(iconId);
            mDialIBtnIconIv.setVisibility(View.VISIBLE);

            // The width is the icon size truncated to whole pixels (25.7 becomes 25), and the
            // height wraps the content. These params only take effect when the icon's parent in
            // the inflated layout is a RelativeLayout.
            RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams((int) iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            mDialIBtnIconIv.setLayoutParams(params);

        }

        if (description == -1) {
            mDialBtnDescriptionTv.setVisibility(View.GONE);
        } else {
            // setText with an int looks it up as a string resource id.
            mDialBtnDescriptionTv.setText(description);
            mDialBtnDescriptionTv.setVisibility(View.VISIBLE);
        }
    }

    public DialButtonView(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    public DialButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public DialButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    public void setBtnTextColor(@ColorRes int colorId){
        mDialBtnDescriptionTv.setTextColor(getResources().getColor(colorId));
    }
    public void setIcon(@DrawableRes int iconId){
        // Leaves visibility alone, so an icon hidden at inflation stays hidden after this call.
        mDialIBtnIconIv.setImageResource(iconId);
    }
}
