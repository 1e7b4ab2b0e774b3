/*
 * Shows the seventh-day cell of a sign-in streak: a "+value" credit text, a "day N" label and an
 * icon that switches between a collected image and a coin image. The three constructors chain to
 * the last one. That one inflates the layout into this view and binds the children, so
 * initItemStatus can be called right after construction. startAnimation fades the whole cell in.
 */
package com.global.indiatalk.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.indiatalk.R;

public class SignStatusItemSpecialView extends RelativeLayout {

    private TextView mTvCreditValue;
    private TextView mTvCreditDayValue;
    private ImageView mIconView;
    private Context mContext;

    public SignStatusItemSpecialView(Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.dialog_feed_status_item_special, this);
        mTvCreditValue = (TextView) findViewById(R.id.tv_feed_item_credit_value_special);
        mTvCreditDayValue = (TextView) findViewById(R.id.tv_feed_item_credit_value_day_special);
        mIconView = (ImageView) findViewById(R.id.img_feed_item_credit);
    }

    /**
     * Both texts are set and shown on every call, and only the icon depends on isChecked. For
     * value 50 and day 7 the texts read "+50" and "day 7".
     */
    public void initItemStatus(boolean isChecked, int value, int day) {
        mTvCreditValue.setText("+" + value);
        mTvCreditDayValue.setText("day " + day);
        if (isChecked) {
            mTvCreditValue.setVisibility(VISIBLE);
            mIconView.setImageResource(R.mipmap.india_ic_get);
        } else {
            mTvCreditValue.setVisibility(VISIBLE);
            mIconView.setImageResource(R.mipmap.india_ic_check_coin3);
        }
        mTvCreditDayValue.setVisibility(VISIBLE);
    }

    public SignStatusItemSpecialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignStatusItemSpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Posts a fade-in 100 ms later on a new Handler bound to the calling thread's looper, so this
     * must run on a thread with a looper, such as the main thread. The inner call is View's
     * startAnimation(Animation) overload, not this method.
     */
    public void startAnimation() {
        new Handler().postDelayed(() -> {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_in));
        }, 100);
    }
}
