/*
 * Image view that, in each constructor, marks its current drawable as auto-mirrored when
 * RtlUtils.isRtl() is true, so the image flips horizontally in a right-to-left layout direction.
 */
package com.global.indiatalk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.global.indiatalk.base.util.RtlUtils;

public class RtlImageView extends AppCompatImageView {


    public RtlImageView(Context context) {
        super(context);
        rotateImage();
    }

    private void rotateImage(){
        // With no drawable at construction nothing is set; a drawable assigned later is not
        // adjusted here.
        if (getDrawable() == null) {
            return;
        }

        if(RtlUtils.isRtl()){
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
