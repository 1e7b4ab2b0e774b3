/*
 * Compound view that inflates its own layout and counts seconds down in a text view, then reveals
 * an inner button that takes over click handling. startCountDown resets the child views and starts
 * one CountDownTimer created with the view; stopCountDown cancels it. The timer callbacks write to
 * child views that initUI finds, so every constructor runs initUI before any countdown can start.
 */
package com.global.indiatalk.shortvideo.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;

/**
 * Shows a seconds countdown, then swaps the text for the image button and its word, which lies on
 * the button. Clicks reach only that button.
 */
public class AdsCountDownButton extends LinearLayout {
    private TextView mCountDownTv;
    private ImageButton mCountDownImgBtn;
    /**
     * A two-second timer ticking once a second; the same instance is reused by every
     * startCountDown call.
     */
    private CountDownTimer mCountDownTimer  = new CountDownTimer(2000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Rounds the remaining time up to whole seconds: at 1,950 ms left, ceil(1.95) gives 2
            // and the text reads "2s", and at 950 ms it reads "1s".
            Double time = Math.ceil((double) millisUntilFinished / 1000);
            mCountDownTv.setText(time.intValue() + "s");
        }

        // Swaps the countdown text for the button and the word laid over it; the word is looked up
        // by id each time rather than kept in a field.
        public void onFinish() {
            mCountDownTv.setVisibility(View.GONE);
            mCountDownImgBtn.setVisibility(View.VISIBLE);
            findViewById(R.id.ads_count_down_skip_word).setVisibility(View.VISIBLE);
        }
    };

    public AdsCountDownButton(Context context) {
        super(context);
        initUI(context);
    }

    public AdsCountDownButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public AdsCountDownButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    /**
     * Inflates with this view as the root so the children attach straight to it, then caches the
     * text view and button that the timer callbacks use.
     */
    private void initUI(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_ads_count_down_button, this);

        mCountDownTv = findViewById(R.id.ads_count_down_tv);
        mCountDownImgBtn = findViewById(R.id.ads_count_down_img_btn);
    }

    public void startCountDown(){
        // Resets visibility first so a restarted countdown hides the button and its word again.
        mCountDownTv.setVisibility(View.VISIBLE);
        mCountDownImgBtn.setVisibility(View.GONE);
        findViewById(R.id.ads_count_down_skip_word).setVisibility(View.GONE);
        mCountDownTimer.start();
    }

    /**
     * Cancelling leaves the views as they are, so a stopped countdown keeps its last number on
     * screen until startCountDown runs again.
     */
    public void stopCountDown() {
        mCountDownTimer.cancel();
    }

    /**
     * The listener goes to the inner button, which stays GONE until the countdown finishes, so
     * nothing responds to clicks during the countdown.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mCountDownImgBtn.setOnClickListener(l);
    }
}
