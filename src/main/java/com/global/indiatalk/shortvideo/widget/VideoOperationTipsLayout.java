/*
 * First-run tips overlay that steps through two taps and then hides for good. On creation it reads
 * a flag from YoloCache: if the tips were already seen it hides at once, otherwise it fades in and
 * each click calls updateTips. A click counter moves the overlay from the first tip to the
 * double-tap animation, then fades it out and saves the flag.
 */
package com.global.indiatalk.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.global.indiatalk.R;
import com.bribeza.base.cache.YoloCache;

public class VideoOperationTipsLayout extends LinearLayout {
    private LottieAnimationView mTipsAnimationView;
    private TextView mTipsTv;

    /**
     * Counts updateTips calls since this view was created; it is not persisted, so a new instance
     * created before the second tap starts again from the first tip.
     */
    private int mClickTimes;

    public VideoOperationTipsLayout(Context context) {
        super(context);
        initUI(context);
    }

    public VideoOperationTipsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public VideoOperationTipsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_short_video_operation_tips, this);

        mTipsAnimationView = findViewById(R.id.short_video_operation_tips_animation);
        mTipsTv = findViewById(R.id.short_video_operation_tips_tv);
        // The flag is read only here, at construction, so setting it later does not hide a layout
        // that is already built.
        boolean sawTips = YoloCache.getBoolean("sp_key_short_video_videos_did_see_operation_tips", false);
        if (sawTips) {
            setVisibility(GONE);
        } else {
            // The click listener is installed only when the tips are shown, so a layout hidden
            // from the start never advances.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTips();
                }
            });

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_in);
            startAnimation(animation);
            setVisibility(VISIBLE);
        }
    }

    public void updateTips() {
        // The first call switches to the double-tap animation and the second tip text, and the
        // second call hides the view and records the flag; from the third call on only the counter
        // grows.
        if (mClickTimes == 0) {
            mTipsAnimationView.setAnimation("operationtips/double_click.json");
            mTipsAnimationView.playAnimation();
            mTipsTv.setText(R.string.video_operation_tips_2);
        } else if (mClickTimes == 1) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.amin_fade_out);
            startAnimation(animation);
            setVisibility(GONE);
            mTipsAnimationView.cancelAnimation();
            // Saving the flag makes the check in initUI hide every later instance.
            YoloCache.put("sp_key_short_video_videos_did_see_operation_tips", Boolean.TRUE);
        }
        mClickTimes++;
    }
}
