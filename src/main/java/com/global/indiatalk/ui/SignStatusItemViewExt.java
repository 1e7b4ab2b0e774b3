/*
 * Shows one of the first six day cells of a sign-in streak: a "+value" credit text, a "day N"
 * label and a coin icon. The icon and the text colour depend on whether the day is already
 * collected. Construction inflates the layout and binds the three children, after which
 * initItemStatus fills them. startAnimation fades in only the icon, while the seventh-day cell
 * fades the whole view.
 */
package com.global.indiatalk.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.indiatalk.R;

public class SignStatusItemViewExt extends RelativeLayout {

    private TextView mTvCreditValue;
    private TextView mTvCreditDayValue;
    private ImageView mImgCreditIcon;
    private Context mContext;

    public SignStatusItemViewExt(Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.dialog_feed_status_item_ext, this);
        mImgCreditIcon = (ImageView) findViewById(R.id.img_feed_item_credit_icon_new);
        mTvCreditValue = (TextView) findViewById(R.id.tv_feed_item_credit_value_new);
        mTvCreditDayValue = (TextView) findViewById(R.id.tv_feed_item_credit_value_day);
    }

    public void initItemStatus(boolean isChecked, int value, int day) {
        mTvCreditValue.setText("+" + value);
        mTvCreditDayValue.setText("day " + day);
        // Picks the coin by day: days up to 4 use the first coin and days 5 and 6 the second. A
        // larger day leaves the icon as it was at this point.
        if (day <= 4) {
            mImgCreditIcon.setImageResource(R.mipmap.india_ic_check_coin);
        } else if (day <= 6) {
            mImgCreditIcon.setImageResource(R.mipmap.india_ic_check_coin2);
        }
        // Checked cells get the collected icon and the _60 colour variant, and unchecked ones get
        // the day's coin icon and the plain colour. Both texts are visible either way.
        if (isChecked) {
            mTvCreditValue.setVisibility(VISIBLE);
            mTvCreditDayValue.setVisibility(VISIBLE);
            mTvCreditValue.setTextColor(getResources().getColor(R.color.color_FCA12B_60));
            mImgCreditIcon.setImageResource(R.mipmap.india_ic_get);
        } else {
            // Day 5 or 6 gets the second coin, and any other day, including values above 6 or
            // below 1, gets the first. For day 3 unchecked this gives the first coin with the
            // plain colour.
            mImgCreditIcon.setImageResource(day > 4 && day <= 6
                    ? R.mipmap.india_ic_check_coin2 : R.mipmap.india_ic_check_coin);
            mTvCreditValue.setTextColor(getResources().getColor(R.color.color_FCA12B));
            mTvCreditValue.setVisibility(VISIBLE);
            mTvCreditDayValue.setVisibility(VISIBLE);
        }
    }

    public SignStatusItemViewExt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignStatusItemViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Waits 100 ms before fading in the icon alone, leaving the text views still. Like the other
     * cell, it needs a looper on the calling thread for the Handler.
     */
    public void startAnimation() {
        new Handler().postDelayed(() -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_in);
            mImgCreditIcon.startAnimation(animation);

        }, 100);
    }
}
