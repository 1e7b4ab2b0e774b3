/*
 * Shows a rating dialog of five star buttons in a transparent, full-width, centered window.
 * onCreateView inflates the layout. onActivityCreated then styles the window, looks up the views,
 * attaches listeners and applies cancelability; initEvent depends on the fields that initView
 * sets. Tapping a star likes that star and every lower one, then disables all five. When a star's
 * like animation ends, a five-star choice goes to RatingGuideToast and dismisses the dialog, while
 * a lower choice opens FeedbackActivity. The deny image only forwards to an optional
 * OnDenyListener.
 */
package com.global.indiatalk.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.base.widget.RatingGuideToast;
import com.global.indiatalk.supplement.FeedbackActivity;
import com.like.OnAnimationEndListener;
import com.like.LikeButton;
import com.bribeza.base.cache.YoloCache;

/**
 * The setters return this, so a caller can chain setCallBackListener and setUserCancelable before
 * showing the dialog.
 */
public class StarsDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private ImageView ivDeny;
    private LikeButton mOneStarLikeButton;
    private LikeButton mTwoStarLikeButton;
    private LikeButton mThreeStarLikeButton;
    private LikeButton mFourStarLikeButton;
    private LikeButton mFiveStarLikeButton;

    private OnDenyListener listener;
    /**
     * Defaults to false, so back presses and outside touches cannot dismiss the dialog unless
     * setUserCancelable(true) is called.
     */
    private boolean userCancelable = false;
    // Falls through so the chosen star and every lower star get liked
    com.like.OnLikeListener likeListener  = new com.like.OnLikeListener() {
        @Override
        public void liked(LikeButton likeButton) {
            // Example: tapping the third star enters at the three case and runs through the two
            // and one cases. That likes stars one to three and leaves four and five unchanged. An
            // id that matches no case does nothing.
            switch (likeButton.getId()){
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
                    // Reached from every starting case, so any rating disables every star button.
                    setEnable();
                    break;
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {

        }
    };
    OnAnimationEndListener animationEndListener = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(LikeButton likeButton) {
            // Runs for whichever star's animation ended, not only the fifth. It also runs before
            // the activity check, so the tally grows even after the fragment is detached.
            record5StarsClickNum();
            if (getActivity() == null){
                return;
            }
            // Stored only while attached, and set whatever the number of stars chosen.
            YoloCache.put("sp_key_feedback_rate", true);
            if (likeButton.getId() == R.id.five_call_result_imageView) {
                // Only the five-star path tries the store handoff. When go returns true, the
                // ignoreShowAD flag on TextSuddenPrefixed is set, and the dialog is dismissed in
                // both cases.
                if (RatingGuideToast.go(getContext(), "com.global.free.india.talk")) {
                    IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;
                }
                dismiss();
            } else {
                // One to four stars open the feedback screen instead, and this branch does not
                // call dismiss.
                FeedbackActivity.open(getContext());
            }

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackgroundTransparent();
        initView();
        initEvent();
        // Applies the value from setUserCancelable; the dialog is non-cancelable unless that was
        // called with true.
        setCancelable(userCancelable);
    }

    private void initEvent() {
        mOneStarLikeButton.setOnLikeListener(likeListener);
        mTwoStarLikeButton.setOnLikeListener(likeListener);
        mThreeStarLikeButton.setOnLikeListener(likeListener);
        mFourStarLikeButton.setOnLikeListener(likeListener);
        mFiveStarLikeButton.setOnLikeListener(likeListener);

        mFiveStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mOneStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mTwoStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mThreeStarLikeButton.setOnAnimationEndListener(animationEndListener);
        mFourStarLikeButton.setOnAnimationEndListener(animationEndListener);
    }

    @Override
    public void onClick(View v) {
        // Only the tv_deny view is handled. With no listener set the tap does nothing, and the
        // dialog does not dismiss itself here.
        if (v.getId() == R.id.tv_deny){
            if (listener != null){
                listener.onDeny();
            }
        }
    }

    private void initView() {
        // getView() is available here because onActivityCreated runs after onCreateView has
        // returned the inflated layout. tv_deny is cast to ImageView, so the layout must declare
        // it as one.
        ivDeny = (ImageView) getView().findViewById(R.id.tv_deny);
        ivDeny.setOnClickListener(this);

        mOneStarLikeButton = (LikeButton) getView().findViewById(R.id.one_call_result_imageView);
        mTwoStarLikeButton = (LikeButton) getView().findViewById(R.id.two_call_result_imageView);
        mThreeStarLikeButton =  (LikeButton) getView().findViewById(R.id.three_call_result_imageView);
        mFourStarLikeButton =  (LikeButton) getView().findViewById(R.id.four_call_result_imageView);
        mFiveStarLikeButton =  (LikeButton) getView().findViewById(R.id.five_call_result_imageView);
    }

    private void record5StarsClickNum() {
        // Example: a stored 2 becomes 3. A missing key reads as 0, so the first star click stores
        // 1.
        int num = SPUtils.getInstance().getInt("sp_key_call_key_click_stars_num", 0);
        SPUtils.getInstance().put("sp_key_call_key_click_stars_num", num + 1);
    }

    /**
     * getDialog() must already exist here. ColorDrawable(Color.TRANSPARENT) is fully transparent, so only the
     * layout draws.
     */
    private void setBackgroundTransparent() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_starts, container, false);
    }

    public StarsDialogFragment setCallBackListener(OnDenyListener listener) {
        this.listener = listener;
        return this;
    }

    public StarsDialogFragment setUserCancelable(boolean userCancelable) {
        this.userCancelable = userCancelable;
        // Applied immediately and also kept in the field so that onActivityCreated applies it
        // again.
        setCancelable(userCancelable);
        return this;
    }

    /**
     * Called from onClick when the deny image is tapped.
     */
    public interface OnDenyListener {
        void onDeny();
    }

    private void setEnable(){
        mFiveStarLikeButton.setEnabled(false);
        mFourStarLikeButton.setEnabled(false);
        mThreeStarLikeButton.setEnabled(false);
        mTwoStarLikeButton.setEnabled(false);
        mOneStarLikeButton.setEnabled(false);
    }

}
