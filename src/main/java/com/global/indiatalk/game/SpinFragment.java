/*
 * Runs a credit prize wheel that spins after the reward ad from showRewardAd is watched. A tap
 * goes through checkToShowAd: when JalviTec_2.ZennoVia returns true the ad is shown, otherwise a
 * load starts, the button shows its loading state, and five seconds later the check runs again
 * unless the load listener already reported, leaving a retry state if it still fails. When the ad
 * closes after its reward callback, the watch times go out in an AdWheelRequest, the wheel spins
 * and stops on the returned credits or on the 0 slot. A hand animation runs until the first tap
 * sets a cached flag.
 */
package com.global.indiatalk.game;


import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.credit.ui.StrokeTextView;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.turntable.AdWheelRequest;
import com.global.indiatalk.turntable.TurntableViewModel;
import com.global.indiatalk.turntable.bean.TurntablePrizeBean;
import com.global.indiatalk.turntable.dialog.TurntableUnRewardDialog;
import com.global.indiatalk.turntable.widget.TurntableView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.telsavio.ad.bean.AdObject;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.bribeza.base.cache.YoloCache;

import java.util.List;

public class SpinFragment extends BaseFragment implements DialogInterface.OnDismissListener {

    /**
     * Cached flag set on the first button tap; once true, the hand guide stays hidden and
     * startAnimation returns early on every later resume.
     */
    private static final String KEY_SPIN_HAS_SHOW_HAND_NOTIFY = "sp_key_spin_show_hand_notify";

    private static final int USER_LIST_PAGE_SIZE = 4;

    private ImageView mImgRotation;
    private TurntableView turnTable;
    private LinearLayout mLlBtnRotation;
    private ImageView mImgSpinHandLead;
    private TurntableViewModel turntableViewModel;
    private CountDownTimer timer;
    private StrokeTextView mTvRotation;
    private AnimatorSet mAnimatorSet;

    /**
     * Cleared when a load starts and set by mAdLoadListener's PriceCoursePremature, so the
     * five-second fallback in checkToShowAd can tell whether that listener already took over.
     */
    private boolean isLoadSuccess;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, since every later step here reads the view fields it fills.
        initView();
        initData();
        initRotationBtnAndClickListener();
        JalviTec_2.ObneDor(getActivity());
        FocusHyphenDissenting_2.CyriRel(getActivity(),"spin_page");
        checkToStartHandLeadAnimation();
        initBannerAds();

    }

    /**
     * 检查是否应该显示手势引导
     */
    private void checkToStartHandLeadAnimation() {
        // The animator set is built only while the flag is unset, which is what lets
        // startAnimation return early for users who already tapped.
        final boolean hasShow = YoloCache.getBoolean(KEY_SPIN_HAS_SHOW_HAND_NOTIFY, false);
        if (!hasShow) {
            mImgSpinHandLead.setVisibility(View.VISIBLE);

            mAnimatorSet = new AnimatorSet();

            // The keyframes give a pulse, a hold at full size and two smaller pulses; both axes
            // share the same values, so the hand grows evenly.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mImgSpinHandLead, "scaleY", 1, 1.11f, 1, 1, 1.1f, 1, 1.1f, 1);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mImgSpinHandLead, "scaleX", 1, 1.11f, 1, 1, 1.1f, 1, 1.1f, 1);

            mAnimatorSet.playTogether(scaleY, scaleX);

            startAnimation();
        } else {
            mImgSpinHandLead.setVisibility(View.GONE);
        }
    }

    /**
     * Spins the wheel at once, then stops it when the prize result arrives and at least five
     * seconds have passed since the spin began.
     */
    private void getTurntableDataFromNet(Context context, AdWheelRequest request) {
        turnTable.startSpin();
        long startTime = System.currentTimeMillis();
        turntableViewModel.getTurntablePrize(context, request).observe(this, new Observer<com.bribeza.base.task.BaseTaskResult<TurntablePrizeBean>>() {
            @Override
            public void onChanged(com.bribeza.base.task.BaseTaskResult<TurntablePrizeBean> turntablePrizeBeanTaskResult) {
                List<Integer> data = turnTable.getData();
                long tmp = System.currentTimeMillis() - startTime;
                LogUtils.d(tmp);
                // With result code 0 the wheel stops on the returned credits; any other code lands
                // on the slot holding 0, labelled Thanks.
                if (turntablePrizeBeanTaskResult.PriceCoursePremature() == 0) {
                    TurntablePrizeBean prizeBean = turntablePrizeBeanTaskResult.FocusHyphenDissenting();
                    // Positions count from the end of the list: with data [10, 20, 50, 0, 100,
                    // -9999] and 50 credits, index 2 gives stopAt(4, "50"); a credit amount not in
                    // the list stops on the -9999 slot, here position 1.
                    if (tmp >= 5000) {
                        if (data.contains(prizeBean.getCredits()))
                            turnTable.stopAt(data.size() - data.indexOf(prizeBean.getCredits()), prizeBean.getCredits().toString());
                        else
                            turnTable.stopAt(data.size() - data.indexOf(-9999), prizeBean.getCredits().toString());
                    } else {
                        // Waits out the rest of the five seconds, so a result after 1200 ms sets a
                        // 3800 ms timer; ticks do nothing, and onDestroyView cancels the timer
                        // stored here.
                        timer = new CountDownTimer(5000 - tmp, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (data.contains(prizeBean.getCredits()))
                                    turnTable.stopAt(data.size() - data.indexOf(prizeBean.getCredits()), prizeBean.getCredits().toString());
                                else
                                    turnTable.stopAt(data.size() - data.indexOf(-9999), prizeBean.getCredits().toString());

                            }

                        };
                        timer.start();
                    }

                } else {
                    // The 0 slot's position is worked out before any wait so both branches and the
                    // timer reuse it.
                    int pos = data.size() - data.indexOf(0);
                    if (tmp >= 5000) {
                        turnTable.stopAt(pos, "Thanks");
                    } else {
                        timer = new CountDownTimer(5000 - tmp, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                turnTable.stopAt(pos, "Thanks");
                            }
                        };
                        timer.start();
                    }

                }
            }
        });
    }

    /**
     * Any failure, such as a layout without the adView so findViewById returns null, is printed
     * and ignored.
     */
    private void initBannerAds() {
        try {
            AdView mAdView = getView().findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Both view models come from the activity's provider, so fragments of the same activity share
     * them.
     */
    private void initData() {
        turntableViewModel = new ViewModelProvider(getActivity()).get(TurntableViewModel.class);
        CloudConfigViewModel viewModelMain = new ViewModelProvider(getActivity()).get(CloudConfigViewModel.class);
        viewModelMain.getCloudConfigLiveData().observe(getViewLifecycleOwner(), new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                List<Integer> list = cloudConfigResponse.getSpinCreditConf();
                // A null or empty credit list from the config leaves the wheel's current data in
                // place.
                if (list != null && !list.isEmpty()) {
                    turnTable.setData(list);
                }
                LogUtils.d(cloudConfigResponse.getSpinCreditConf());
            }
        });
    }

    private void initRotationBtnAndClickListener() {
        setRotationBtnNormal();
        mLlBtnRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the button to normal before checkToShowAd, which may switch it to
                // loading; the flag is set on every tap, so the hand guide stops for good.
                if (JalviTec_2.ZennoVia(getContext())) {
                    setRotationBtnNormal();
                }
                checkToShowAd();
                YoloCache.put(KEY_SPIN_HAS_SHOW_HAND_NOTIFY, true);
                stopAnimation();
            }
        });
    }


    private void initView() {
        turnTable = getView().findViewById(R.id.turntable);
        mLlBtnRotation = getView().findViewById(R.id.ll_btn_rotation);
        mTvRotation = getView().findViewById(R.id.tv_rotation);
        mImgRotation = getView().findViewById(R.id.img_rotation);

        mImgSpinHandLead = getView().findViewById(R.id.img_spin_hand_lead);

    }

    /**
     * Receives load events once loadRewardAd passes it to JalviTec_2.SolviZa;
     * FocusHyphenDissenting puts the button into its loading state.
     */
    private EraCarrierDistinguished.AdSceneLoadListener mAdLoadListener = new EraCarrierDistinguished.AdSceneLoadListener() {

        @Override
        public void FocusHyphenDissenting() {
            setRotationBtnLoading();
        }

        @Override
        public void PriceCoursePremature(Context context, AdObject adinfo, String s, int i) {
            // Recording success first stops the five-second fallback from repeating this check;
            // inside this anonymous class, this is the listener itself, the same object the
            // fallback passes to CalreTia.
            isLoadSuccess = true;
            checkToShowAdAndUpdateBtnStatus();
            JalviTec_2.CalreTia(this);
        }

        @Override
        public void IoAcceptSimplified(Context context, String s, String s1, int i, String s2, String s3) {

        }
    };

    private void checkToShowAd() {
        FullScreenAdReporter.GarvoBex(getContext(), "ad_scenes_spin_reward");
        //显示
        if (!JalviTec_2.ZennoVia(getContext())) {
            setRotationBtnLoading();
            loadRewardAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoadSuccess)
                        return;
                    checkToShowAdAndUpdateBtnStatus();
                    JalviTec_2.CalreTia(mAdLoadListener);
                }
            }, 5000L);

            return;
        } else {
            showRewardAd();
        }
    }

    private void showRewardAd() {
        JalviTec_2.CardExpiresDictionary(getActivity(), "ad_scenes_spin_reward", null, new EraCarrierDistinguished.RewardAdShowListener() {
            // Each call makes a fresh listener with its own state: times are whole seconds since
            // the epoch, rewarded is set only by the JalviTec callback, and clickTime stays 0 if
            // PriceCoursePremature never fires.
            boolean rewarded = false;
            long startTime, endTime, clickTime;

            @Override
            public void FieldFolateVariations(String s, String s1, String s2) {

            }

            @Override
            public void FocusHyphenDissenting(String placement, String platform, String adType) {
                LogUtils.d(platform + "," + adType);
                startTime = System.currentTimeMillis() / 1000;
            }

            @Override
            public void PriceCoursePremature(String placement, String platform, String adType, int code) {
                clickTime = System.currentTimeMillis() / 1000;
            }

            @Override
            public void IoAcceptSimplified(String placement, String platform, String adType) {
                // On close, a rewarded view sends the three times with isDone true and platform
                // admob and starts the spin; an unrewarded one shows the watch-again dialog
                // instead.
                endTime = System.currentTimeMillis() / 1000;
                if (rewarded) {
                    AdWheelRequest request = new AdWheelRequest();
                    request.clickTime = clickTime;
                    request.startTime = startTime;
                    request.endTime = endTime;
                    request.isDone = rewarded;
                    request.platform = "admob";
                    getTurntableDataFromNet(getContext(), request);
                    // Cleared after sending, so a later close on this listener without a new
                    // reward takes the dialog branch.
                    rewarded = false;
                } else {
                    showRemindWatchWholeVideoDialog();
                }
            }

            @Override
            public void JalviTec(String placement, String platform, String adType) {
                rewarded = true;
            }
        });
    }

    /**
     * The try-again button dismisses the dialog and starts checkToShowAd over; any error while
     * building or showing it is printed and ignored.
     */
    private void showRemindWatchWholeVideoDialog() {
        try {
            TurntableUnRewardDialog unRewardDialog = new TurntableUnRewardDialog();
            unRewardDialog.setOnClickTryAgainBtnListenter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unRewardDialog.dismiss();
                    checkToShowAd();
                }
            });
            unRewardDialog.showNow(getActivity().getSupportFragmentManager(), "dialog");
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Called from the load listener and the five-second fallback; it goes on to checkToShowAd when
     * ZennoVia returns true and otherwise leaves the button clickable in its retry state.
     */
    private void checkToShowAdAndUpdateBtnStatus() {
        if (JalviTec_2.ZennoVia(getContext())) {
            setRotationBtnNormal();
            checkToShowAd();
        } else {
            setRotationBtnRetry();
        }
    }

    /**
     * isLoadSuccess is cleared before the listener is passed on, so a true left from an earlier
     * load cannot make the new five-second fallback skip its check.
     */
    private void loadRewardAd() {
        JalviTec_2.ObneDor(getActivity());
        isLoadSuccess = false;
        JalviTec_2.SolviZa(mAdLoadListener);
    }

    /**
     * Loading state: gray background, clicks disabled and the icon hidden; the normal and retry
     * states below re-enable clicks and differ only in text and icon.
     */
    private void setRotationBtnLoading() {
        mLlBtnRotation.setBackgroundResource(R.mipmap.ic_turntable_rotation_gray_bg);
        mLlBtnRotation.setClickable(false);
        mImgRotation.setVisibility(View.GONE);
        mTvRotation.setSlideColor(R.color.turntable_btn_gray_color);
        mTvRotation.setText(R.string.turntable_btn_loading);
    }

    private void setRotationBtnNormal() {
        mLlBtnRotation.setBackgroundResource(R.mipmap.ic_turntable_rotation_bg);
        mLlBtnRotation.setClickable(true);
        mImgRotation.setVisibility(View.VISIBLE);
        mTvRotation.setSlideColor(R.color.turntable_btn_normal_color);
        mTvRotation.setText(R.string.turntable_btn_normal);
        mImgRotation.setImageResource(R.mipmap.ic_turntable_rotation_ad);
    }

    private void setRotationBtnRetry() {
        mLlBtnRotation.setBackgroundResource(R.mipmap.ic_turntable_rotation_bg);
        mLlBtnRotation.setClickable(true);
        mImgRotation.setVisibility(View.VISIBLE);
        mTvRotation.setSlideColor(R.color.turntable_btn_normal_color);
        mTvRotation.setText(R.string.turntable_btn_retry);
        mImgRotation.setImageResource(R.mipmap.ic_turntable_retry);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spin, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unlike checkToShowAd, a false ZennoVia here starts no load with a fallback; it calls
        // ObneDor and shows a network error toast instead.
        FullScreenAdReporter.GarvoBex(getContext(), "ad_scenes_spin_reward");
        //显示
        if (!JalviTec_2.ZennoVia(getContext())) {
            JalviTec_2.ObneDor(getActivity());
            ToastHelper.showShortToast(getContext(), Boolean.FALSE, "Network error!Please\ntry again!");
            return;
        } else {
            showRewardAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending stop timer so it cannot call stopAt on the wheel after the view is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    //开始动画
    private void startAnimation() {
        // Does nothing when the guide was never built or the flag has since been set; otherwise
        // every child loops forever from its start, 1500 ms per cycle, scaling about the image's
        // top-left corner.
        if (mImgSpinHandLead == null || mAnimatorSet == null) {
            return;
        }
        final boolean hasShow = YoloCache.getBoolean(KEY_SPIN_HAS_SHOW_HAND_NOTIFY, false);
        if (hasShow) {
            return;
        }
        for (Animator animation : mAnimatorSet.getChildAnimations()) {
            if (animation instanceof ValueAnimator) {
                ((ValueAnimator) animation).setRepeatCount(ObjectAnimator.INFINITE);
                ((ValueAnimator) animation).setRepeatMode(ObjectAnimator.RESTART);
            }
        }
        mImgSpinHandLead.setPivotX(0);
        mImgSpinHandLead.setPivotY(0);

        mAnimatorSet.setDuration(1500);
        mAnimatorSet.start();
        mImgSpinHandLead.setVisibility(View.VISIBLE);
    }

    //取消动画
    private void stopAnimation() {
        if (mAnimatorSet == null) {
            return;
        }
        mAnimatorSet.cancel();
        mImgSpinHandLead.setVisibility(View.GONE);
    }

}
