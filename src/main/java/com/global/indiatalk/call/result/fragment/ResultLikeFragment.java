/*
 * Lets the user rate the call with five star buttons. Tapping a star lights it and every lower
 * star, then disables all five, so a rating can be given only once. When a star's animation ends,
 * a stored counter goes up and a rating flag is cached. Five stars then try the rating guide; any
 * lower rating opens the feedback screen and closes the host activity. Views are bound before
 * listeners are attached, both from onActivityCreated.
 */
package com.global.indiatalk.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.widget.RatingGuideToast;
import com.global.indiatalk.supplement.FeedbackActivity;
import com.like.OnLikeListener;
import com.like.OnAnimationEndListener;
import com.like.LikeButton;
import com.bribeza.base.cache.YoloCache;

public class ResultLikeFragment extends BaseFragment {

    private LikeButton mOneStarLikeButton;

    private LikeButton mTwoStarLikeButton;

    private LikeButton mThreeStarLikeButton;

    private LikeButton mFourStarLikeButton;

    private LikeButton mFiveStarLikeButton;


    /**
     * One listener is shared by all five buttons, and the button id tells which star was tapped.
     */
    OnLikeListener likeListener = new OnLikeListener() {
        @Override
        public void liked(LikeButton liked) {
            // Cases fall through with no break until the one-star case. Tapping the three-star
            // button runs the three, two and one cases, lighting stars one to three, and only that
            // last case disables the buttons and breaks.
            switch (liked.getId()){
                case R.id.five_call_result_imageView:
                    mFiveStarLikeButton.setLiked(true);
                case R.id.four_call_result_imageView:
                    mFourStarLikeButton.setLiked(true);
                case R.id.three_call_result_imageView:
                    mThreeStarLikeButton.setLiked(true);
                case R.id.two_call_result_imageView:
                    mTwoStarLikeButton.setLiked(true);
                case R.id.one_call_result_imageView:
                    mOneStarLikeButton.setLiked(true);
                    setEnable();
                    break;

            }

        }

        @Override
        public void unLiked(LikeButton unLiked) {

        }
    };

    OnAnimationEndListener animationEndListener = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(LikeButton likeButton) {
            // The counter goes up for any star, not only five, and it does so before the activity
            // check, so it counts even when the fragment is detached.
            record5StarsClickNum();
            if(getActivity() == null) {
                return;
            }

            YoloCache.put("sp_key_feedback_rate", true);

            // Only the five-star button goes to the rating guide, and the application-level
            // ignoreShowAD flag is set only when go returns true.
            if (likeButton.getId() == R.id.five_call_result_imageView) {
                if (RatingGuideToast.go(getContext(), "com.global.free.india.talk")) {
                    IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;
                }
            } else {
                // A rating below five opens feedback and closes the result screen; a five-star
                // rating leaves the screen open.
                FeedbackActivity.open(getContext());
                getActivity().finish();
            }
        }
    };

    private void initEvent() {
        mOneStarLikeButton.setOnLikeListener(likeListener);
        mTwoStarLikeButton.setOnLikeListener(likeListener);
        mThreeStarLikeButton.setOnLikeListener(likeListener);
        mFourStarLikeButton.setOnLikeListener(likeListener);
        mFiveStarLikeButton.setOnLikeListener(likeListener);

        // Every button also reports the end of its animation to the same listener.
        mFiveStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mOneStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mTwoStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mThreeStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mFourStarLikeButton.setOnAnimationEndListener(animationEndListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(getView());
        initEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_like, null);

    }

    private void initView(View view) {
        mOneStarLikeButton = view.findViewById(R.id.one_call_result_imageView);
        mTwoStarLikeButton = view.findViewById(R.id.two_call_result_imageView);
        mThreeStarLikeButton = view.findViewById(R.id.three_call_result_imageView);
        mFourStarLikeButton = view.findViewById(R.id.four_call_result_imageView);
        mFiveStarLikeButton = view.findViewById(R.id.five_call_result_imageView);
    }

    private void record5StarsClickNum() {
        /**
         * 埋点
         */
        int oldStarsNum = SPUtils.getInstance().getInt("sp_key_call_key_click_stars_num", 0);
        // The count is read with a default of 0, so the first call stores 1.
        SPUtils.getInstance().put("sp_key_call_key_click_stars_num", oldStarsNum + 1);
    }

    private void setEnable() {
        // Disabling every button after the first like stops a second rating.
        mFiveStarLikeButton.setEnabled(false);
        mFourStarLikeButton.setEnabled(false);
        mThreeStarLikeButton.setEnabled(false);
        mTwoStarLikeButton.setEnabled(false);
        mOneStarLikeButton.setEnabled(false);
    }
}
