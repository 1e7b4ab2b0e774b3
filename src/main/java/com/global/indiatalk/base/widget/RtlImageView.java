package com.global.indiatalk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.global.indiatalk.base.util.ZennoVia_2;

public class RtlImageView extends AppCompatImageView {


    public RtlImageView(Context context) {
        super(context);
        rotateImage();
    }

    /**
     * Applies only to the drawable present at construction, and only when it is non-null.
     */
    private void rotateImage(){
        if (getDrawable() == null) {
            return;
        }

        if(ZennoVia_2.PriceCoursePremature()){
            getDrawable().setAutoMirrored(true);
        }else {
            getDrawable().setAutoMirrored(false);
        }

    }

    public RtlImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rotateImage();
    }

    public RtlImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotateImage();
    }

}
