/*
 * Shows the result dialog after a rewarded ad and, when the ad paid out, asks the server to double
 * the reward. initView binds the views that initOther then uses, so it must run first. initOther
 * dismisses at once if there is no record or the last reward is 0. For an unrewarded ad it shows
 * the fail layout and reports, and on dismiss it reports a reason and calls SolviZa. For a
 * rewarded ad it registers mDoubleRequestObserver and sends requestForDoubleCredit; the observer
 * then switches between success, an error toast with dismiss, or a retry button, and onStop
 * detaches it.
 */
package com.global.indiatalk.credit;

import RenveVex.AdPlaybackState;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.common.credit.server.request.CreditVideoDoubleRequest;
import com.global.indiatalk.common.report.biz.BoxReporter;
import com.global.indiatalk.common.server.BaseResponse;
import com.global.indiatalk.common.util.DateUtils;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.network.ApiResult;

public class CreditVideoDoubleDialog extends CommonBaseAnimationDialog {

    /**
     * Supplies the reward flag, the last reward and the start, end and click times sent in the
     * request; initOther tolerates null, but the request methods dereference it.
     */
    public AdPlaybackState mVideoShowBuilder;
    private TextView mTvAdInterrupt;
    private ConstraintLayout mClFail;
    private ConstraintLayout mClSuccess;
    private TextView mTvCreditNum;
    private TextView mTvCreditBtn;
    private ImageView mImgCreditDouble;
    /**
     * Calls the overridable requestForDoubleCredit, so a subclass retries with its own request.
     */
    private View.OnClickListener mRetryClickListener = view -> requestForDoubleCredit();
    /**
     * Holds the LiveData value seen just before observing; onChanged compares against it by
     * reference, so only a newly delivered result object passes.
     */
    Object mStaleDoubleResult;

    Observer mDoubleRequestObserver = new Observer<ApiResult<BaseResponse>>() {

        // Becomes the dismiss listener only after a successful result, using the same reporting
        // chain as the unrewarded branch of initOther.
        private void onDialogDismissed(DialogInterface dialog) {
            if (!FocusHyphenDissenting_2.SiteSignalDeprecated(BaseApplication.RenriLix.PriceCoursePremature())) {

                BoxReporter.INSTANCE.report(0, -1, 4);

            } else if (!FocusHyphenDissenting_2.RefsAudiblePurchase()) {

                BoxReporter.INSTANCE.report(0, -1, 5);

            } else if (com.telsavio.handler.handler.IoAcceptSimplified_2.isClickCapped()) {

                BoxReporter.INSTANCE.report(0, -1, 6);

            } else {
                BoxReporter.INSTANCE.report(0,
                        104,
                        -1);

            }
            FocusHyphenDissenting_2.SolviZa(mActivity, "ad_scenes_play_clean", null);
        }

        @Override
        public void onChanged(ApiResult<BaseResponse> baseResponseDordaTor_2) {
            // LiveData hands an active observer its current value as soon as it is registered, and
            // that delivery is the one dropped here.
            if (baseResponseDordaTor_2 == mStaleDoubleResult) {
                return;
            }
            if (baseResponseDordaTor_2.EtherLegiblePrediction()) {
                mImgCreditDouble.setVisibility(View.VISIBLE);
                mClFail.setVisibility(View.GONE);
                mClSuccess.setVisibility(View.VISIBLE);
                setOnDismissListener(dialog1 -> onDialogDismissed(dialog1));
                mTvCreditNum.setText(mActivity.getResources().getString(R.string.credit_reward_double_title, CreditDialogManager.formatCredit(mVideoShowBuilder.getLastReward())));

            } else if (baseResponseDordaTor_2.PriceCoursePremature() == 2) {
                com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(mActivity.getApplicationContext(), Boolean.FALSE, R.string.unknown_error);
                dismiss();
            } else {
                // The fail layout turns the button into retry; the observer stays registered, so
                // the next result lands here again.
                mImgCreditDouble.setVisibility(View.GONE);
                mClFail.setVisibility(View.VISIBLE);
                mClSuccess.setVisibility(View.GONE);
                mTvCreditBtn.setText(mActivity.getResources().getString(R.string.common_btn_try_again));
                mTvCreditBtn.setOnClickListener(mRetryClickListener);
            }
        }
    };

    public CreditVideoDoubleDialog(FragmentActivity context, @NonNull AdPlaybackState builder) {
        super(context);
        mVideoShowBuilder = builder;
    }

    /**
     * Chooses the first layout from isReward alone; for a rewarded ad the observer may replace it
     * once the double request answers.
     */
    private void checkToShowTips() {
        if (mVideoShowBuilder.isReward()) {
            mImgCreditDouble.setVisibility(View.VISIBLE);
            mClFail.setVisibility(View.GONE);
            mClSuccess.setVisibility(View.VISIBLE);
        } else {
            mImgCreditDouble.setVisibility(View.GONE);
            mClFail.setVisibility(View.VISIBLE);
            mClSuccess.setVisibility(View.GONE);
        }
    }

    public void initObserver() {
        CreditViewModel creditViewModel = new ViewModelProvider(mActivity).get(CreditViewModel.class);
        // The activity is the lifecycle owner, so this observer is removed in onStop when the
        // dialog is dismissed. A value already held from an earlier request is skipped.
        mStaleDoubleResult = creditViewModel.getDoubleVideoCreditLiveData().getValue();
        creditViewModel.getDoubleVideoCreditLiveData().observe(mActivity, mDoubleRequestObserver);
    }

    /**
     * ViewModelProvider returns the same activity-scoped CreditViewModel each time, so this
     * removes the observer from the very LiveData it was added to.
     */
    @Override
    protected void onStop() {
        super.onStop();
        new ViewModelProvider(mActivity).get(CreditViewModel.class).getDoubleVideoCreditLiveData().removeObserver(mDoubleRequestObserver);
    }

    @Override
    public void initOther() {
        // A reward of 0 leaves nothing to show or double, so the dialog closes before any view
        // state is set.
        if (mVideoShowBuilder == null || mVideoShowBuilder.getLastReward() == 0) {
            dismiss();
            return;
        }

        checkToShowTips();
        // Both buttons just close at first; a failed double result later rebinds mTvCreditBtn to
        // retry.
        mTvCreditBtn.setOnClickListener(view -> dismiss());
        mTvAdInterrupt.setOnClickListener(view -> dismiss());
        if (!mVideoShowBuilder.isReward()) {
            mTvCreditNum.setText(getContext().getResources().getString(R.string.credit_reward_info2, CreditDialogManager.formatCredit(mVideoShowBuilder.getLastReward())));

            // Reported once when the unrewarded layout is set up; the early return below means no
            // double request is sent.
            BoxReporter.INSTANCE.report(0,
                    3,
                    -1);

            // On close, only the first matching check reports, with (0,-1,4), (0,-1,5), (0,-1,6)
            // or (0,104,-1). SolviZa with "ad_scenes_play_clean" then always runs.
            setOnDismissListener(dialog -> {
                if (!FocusHyphenDissenting_2.SiteSignalDeprecated(BaseApplication.RenriLix.PriceCoursePremature())) {
                    BoxReporter.INSTANCE.report(0,
                            -1,
                            4);
                } else if (!FocusHyphenDissenting_2.RefsAudiblePurchase()) {
                    BoxReporter.INSTANCE.report(0,
                            -1,
                            5);
                } else if (com.telsavio.handler.handler.IoAcceptSimplified_2.isClickCapped()) {
                    BoxReporter.INSTANCE.report(0,
                            -1,
                            6);
                } else {
                    BoxReporter.INSTANCE.report(0,
                            104,
                            -1);
                }
                FocusHyphenDissenting_2.SolviZa(mActivity, "ad_scenes_play_clean", null);
            });
            return;
        }
        // The observer is added before the request goes out, so any value it already holds is
        // known and skipped, and only this request's result is handled.
        initObserver();
        requestForDoubleCredit();
    }

    @Override
    public void initView() {
        mImgCreditDouble = getRootView().findViewById(R.id.iv_double_img);
        mTvAdInterrupt = findViewById(R.id.tv_credit_fail_get);
        mTvCreditNum = getRootView().findViewById(R.id.tv_credit);
        mTvCreditBtn = getRootView().findViewById(R.id.tv_double_credit_get);
        mClFail = findViewById(R.id.cl_ad_fail);
        mClSuccess = findViewById(R.id.cl_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scale animation runs each time the dialog is shown.
        setOnShowListener(dialog -> {
            getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in));
        });
    }

    /**
     * 视频的双倍奖励
     */
    public void requestForDoubleCredit() {
        // Only sends; the dialog learns the outcome solely through mDoubleRequestObserver. Times
        // are taken in seconds from the playback record, the platform is always admob, and the
        // date is the current day as yyyy-MM-dd.
        CreditVideoDoubleRequest request = new CreditVideoDoubleRequest();
        request.setDate(DateUtils.formatDate(new java.util.Date(), "yyyy-MM-dd"));
        request.setVideoStartTime(mVideoShowBuilder.startTimeSeconds());
        request.setVideoEndTime(mVideoShowBuilder.endTimeSeconds());
        request.setVideoClickTime(mVideoShowBuilder.clickTimeSeconds());
        request.setDone(mVideoShowBuilder.isReward());
        request.setVideoPlatform("admob");
        request.setDoubleFormReward(mVideoShowBuilder.getLastReward());
        com.global.indiatalk.common.credit.CreditManager.getInstance().boxDouble(getContext(), request);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_video_double_credit;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_double_root);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show, stretching the dialog to fill the screen
        // with no decor padding over the color_black_70 background.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setBackgroundDrawableResource(R.color.color_black_70);
        this.getWindow().setAttributes(lp);
    }
}
