/*
 * Dial pad key that shows a digit image plus either a letter string or a letter image, chosen once
 * from the DialNumberView styleable attributes while the view is built.
 */
package com.global.indiatalk.call.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.global.indiatalk.R;

public class DialNumberView extends LinearLayout {
    private void initUI(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DialNumberView);

        // The digit is drawn from a drawable resource id rather than text; -1 is the fallback when
        // the attribute is unset.
        int number = ta.getResourceId(R.styleable.DialNumberView_dial_number, -1);
        String letter = ta.getString(R.styleable.DialNumberView_dial_letter);
        int letterImage = ta.getResourceId( R.styleable.DialNumberView_dial_letter_image, -1);

        // Recycling returns the TypedArray for reuse, so all three attributes are read before this
        // line.
        ta.recycle();


        LayoutInflater.from(getContext()).inflate(R.layout.view_dial_number, this);


        AppCompatImageView numberIv = findViewById(R.id.dial_num_number);
        numberIv.setImageResource(number);

        TextView letterTv = findViewById(R.id.dial_num_letter_tv);
        AppCompatImageView letterIv = findViewById(R.id.dial_num_number_iv);

        // When a letter image is given, it takes priority over the letter text, and exactly one of
        // the two views ends up visible.
        if (letterImage == -1 ){

            // With no letter attribute, getString returns null, and setText(null) shows empty
            // text.
            letterTv.setText(letter);

            letterTv.setVisibility(VISIBLE);
            letterIv.setVisibility(GONE);

        } else {
            letterIv.setImageResource( letterImage);

            letterIv.setVisibility(VISIBLE);
            letterTv.setVisibility(GONE);
        }

    }


    public DialNumberView(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    public DialNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public DialNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }
}
