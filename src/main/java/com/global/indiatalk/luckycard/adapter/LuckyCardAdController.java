/*
 * Drives the lucky card watch button through four display states and runs the reward flow behind
 * it. A tap goes to onClick, which records the guide flag in YoloCache. In PEEK or RETRY the tap
 * then either shows at once or preloads and re-checks later, depending on JalviTec_2.ZennoVia.
 * Showing goes through JalviTec_2.CardExpiresDictionary, whose listener passes the outcome to
 * AdResultListener. Two animators are kept apart: guidePulseSet scales the guide view until the
 * first tap, and guideAnimator pulses the button after it.
 */
package com.global.indiatalk.luckycard.adapter;

import EraCarrierDistinguished.RewardAdShowListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.util.MainHandler;
import com.global.indiatalk.common.report.biz.LuckyCardReport;
import com.global.indiatalk.luckycard.ViewModel.LuckyCardManager;
import com.telsavio.handler.handler.JalviTec_2;
import com.bribeza.base.cache.YoloCache;

public class LuckyCardAdController implements View.OnClickListener {

    private Context appContext;
    private FragmentActivity activity;
    private com.global.indiatalk.luckycard.widget.LuckyCardAnimator animationHelper;

    private View loadingBg;
    private View peekingBg;
    private View retryBg;
    private View adGuideView;
    private View adTextView;
    private ImageView adIconView;
    private LinearLayout watchAdButton;
    /**
     * Button pulse from the animation helper. It is built at most once, only once the guide flag
     * is set, and never cleared; setGuideAnimating starts and ends it.
     */
    private AnimatorSet guideAnimator;
    /**
     * Guide scale set used before the first tap. cancelGuidePulse cancels and nulls it so the next
     * build starts fresh.
     */
    private AnimatorSet guidePulseSet;

    private int state = AdState.PEEK;
    private AdResultListener listener;

    /**
     * bindViews must come before setState, because setState touches the bound views, and the
     * activity's layout must already hold them. The button starts HIDDEN until a caller sets
     * another state.
     */
    public LuckyCardAdController(FragmentActivity activity, AdResultListener listener,
            com.global.indiatalk.luckycard.widget.LuckyCardAnimator animationHelper) {
        appContext = activity.getApplicationContext();
        this.activity = activity;
        this.listener = listener;
        this.animationHelper = animationHelper;
        bindViews(activity);
        setupExtras(activity);
        setState(AdState.HIDDEN);
        // A preload is requested only when ZennoVia returns false for the activity.
        preloadAd();
    }

    private void setupExtras(FragmentActivity activity) {

    }

    private void cancelGuidePulse() {
        if (guidePulseSet != null) {
            guidePulseSet.cancel();
            guidePulseSet = null;
        }
    }

    private void preloadAd() {
        if (!JalviTec_2.ZennoVia(activity)) {
            JalviTec_2.ObneDor(activity);
        }
    }

    private void updateGuideView() {
        if (!YoloCache.getBoolean("sp_key_common_lucky_card_ad_guide", false)) {
            adGuideView.setVisibility(View.VISIBLE);
            cancelGuidePulse();
            AnimatorSet guideAnimatorSet = new AnimatorSet();
            guidePulseSet = guideAnimatorSet;
            // Eight keyframes across the 1500 ms set in startGuideAnimation give seven steps of
            // about 214 ms each: a 1.11 bump, a pause at 1, then two 1.1 bumps. Both axes share
            // the same values, so the scaling stays uniform.
            ObjectAnimator animatorSX = ObjectAnimator.ofFloat(adGuideView, "scaleY", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f);
            ObjectAnimator animatorSY = ObjectAnimator.ofFloat(adGuideView, "scaleX", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f);
            guideAnimatorSet.playTogether(animatorSX, animatorSY);
            startGuideAnimation(guideAnimatorSet);
        } else {
            adGuideView.setVisibility(View.INVISIBLE);
            // Built once; setState(PEEK) starts it right after this returns.
            if (guideAnimator == null) {
                guideAnimator = animationHelper.pulseAnimator(watchAdButton);
            }
        }
    }

    /**
     * Target of the delayed check: if ZennoVia is now true the button goes to PEEK, otherwise to
     * RETRY, where the next tap runs the check again.
     */
    private void updateAdState() {
        if (JalviTec_2.ZennoVia(appContext)) {
            setState(AdState.PEEK);
        } else {
            setState(AdState.RETRY);
        }
    }

    private void startGuideAnimation(AnimatorSet animatorSet) {
        if (adGuideView != null && animatorSet != null) {
            if (YoloCache.getBoolean("sp_key_common_lucky_card_ad_guide", false)) {
                return;
            }
            // AnimatorSet has no repeat count of its own, so each child is made to repeat forever;
            // the set's 1500 ms duration is applied to every child.
            for (Animator animator : animatorSet.getChildAnimations()) {
                if (animator instanceof ValueAnimator) {
                    ValueAnimator valueAnimator = (ValueAnimator) animator;
                    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    valueAnimator.setRepeatMode(ValueAnimator.RESTART);
                }
            }
            // A top-left pivot makes the guide grow right and down rather than around its centre.
            adGuideView.setPivotX(0.0f);
            adGuideView.setPivotY(0.0f);
            animatorSet.setDuration(1500);
            animatorSet.start();
            adGuideView.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews(FragmentActivity activity) {
        watchAdButton = activity.findViewById(R.id.rl_lucky_card_watch_ad_btn);
        peekingBg = activity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_peeking);
        loadingBg = activity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_loading);
        retryBg = activity.findViewById(R.id.ll_luck_card_watch_ad_btn_bg_retry);
        adGuideView = activity.findViewById(R.id.iv_lucky_card_ad_guide);
        adIconView = activity.findViewById(R.id.iv_lucky_card_watch_ad);
        adTextView = activity.findViewById(R.id.tv_lucky_card_watch_ad);
        watchAdButton.setOnClickListener(this);
    }

    private void showRewardedAd() {
        // A fresh listener is made on each call, so every show keeps its own rewarded flag.
        JalviTec_2.CardExpiresDictionary(activity, "ad_scenes_lucky_card", null, new RewardAdShowListener() {

            private long shownAt, closedAt, failedAt;
            // Set by JalviTec and read by IoAcceptSimplified, so the rewarded path is taken only
            // if JalviTec fires first.
            private boolean rewarded = false;

            @Override
            public void IoAcceptSimplified(String placementId, String networkName, String adUnitId) {
                closedAt = System.currentTimeMillis() / 1000;
                if (listener == null) {
                    return;
                }
                if (YoloCache.getBoolean("sp_key_common_lucky_card_ad_guide", false) && guideAnimator == null) {
                    guideAnimator = animationHelper.pulseAnimator(watchAdButton);
                }
                // Rewarded closes report action 2; other closes report play code 7 with the bid
                // count. Resetting the flag makes a second close on this listener count as not
                // rewarded.
                if (rewarded) {
                    listener.onRewarded();
                    rewarded = false;
                    LuckyCardReport.reportLuckyCardAction(appContext,
                            LuckyCardManager.getInstance().getPlayMode(), 2);

                } else {
                    listener.onNotRewarded();
                    LuckyCardReport.reportLuckyCardPlay(appContext,
                            LuckyCardManager.getInstance().getPlayMode(), 7,
                            LuckyCardManager.getInstance().getBidCount());

                }

            }

            @Override
            public void FocusHyphenDissenting(String placementId, String networkName, String adUnitId) {

            }

            @Override
            public void JalviTec(String placementId, String networkName, String adUnitId) {
                rewarded = true;
            }

            @Override
            public void FieldFolateVariations(String placementId, String networkName, String adUnitId) {
                LogUtils.d(networkName + "," + adUnitId);
                shownAt = System.currentTimeMillis() / 1000;

            }

            @Override
            public void PriceCoursePremature(String placementId, String networkName, String adUnitId, int code) {
                failedAt = System.currentTimeMillis() / 1000;
            }

        });
        // Action 4 is reported once per show request, as soon as the call returns, whatever
        // callbacks follow.
        LuckyCardReport.reportLuckyCardAction(appContext,
                LuckyCardManager.getInstance().getPlayMode(), 4);
    }

    /**
     * When ZennoVia returns false, the button shows LOADING, a preload is requested,
     * and after 5000 ms the state becomes PEEK or RETRY. That delayed check runs whatever state
     * was set in between.
     */
    private void handleWatchAdClick() {
        if (!JalviTec_2.ZennoVia(appContext)) {
            setState(AdState.LOADING);
            preloadAd();
            // onClick ignores taps in LOADING, so repeated taps during the wait post no further
            // checks.
            MainHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAdState();
                }
            }, 5000);
        } else {
            // PEEK is set before showing, so the guide and the pulse follow the flag that onClick
            // has just written.
            setState(AdState.PEEK);
            showRewardedAd();
        }
    }

    /**
     * Busy disables clicks, hides the text and ends the pulse. Leaving busy also resets the icon
     * to india_ic_peek, whatever icon was set before.
     */
    public void setBusy(boolean busy) {
        if (busy) {
            watchAdButton.setClickable(false);
            adTextView.setVisibility(View.INVISIBLE);
            setGuideAnimating(false);
            return;
        }
        watchAdButton.setClickable(true);
        adIconView.setImageResource(R.mipmap.india_ic_peek);
        adTextView.setVisibility(View.VISIBLE);
        setGuideAnimating(true);
    }

    /**
     * PEEK, LOADING and RETRY each show exactly one background, while HIDDEN hides everything,
     * including the guide. Any other value is stored but changes no view.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case AdState.PEEK:
                updateGuideView();
                watchAdButton.setVisibility(View.VISIBLE);
                peekingBg.setVisibility(View.VISIBLE);
                loadingBg.setVisibility(View.INVISIBLE);
                retryBg.setVisibility(View.INVISIBLE);
                setGuideAnimating(true);
                break;
            case AdState.LOADING:
                watchAdButton.setVisibility(View.VISIBLE);
                peekingBg.setVisibility(View.INVISIBLE);
                loadingBg.setVisibility(View.VISIBLE);
                retryBg.setVisibility(View.INVISIBLE);
                setGuideAnimating(false);
                break;
            case AdState.RETRY:
                watchAdButton.setVisibility(View.VISIBLE);
                peekingBg.setVisibility(View.INVISIBLE);
                loadingBg.setVisibility(View.INVISIBLE);
                retryBg.setVisibility(View.VISIBLE);
                setGuideAnimating(false);
                break;
            case AdState.HIDDEN:
                watchAdButton.setVisibility(View.INVISIBLE);
                peekingBg.setVisibility(View.INVISIBLE);
                loadingBg.setVisibility(View.INVISIBLE);
                retryBg.setVisibility(View.INVISIBLE);
                adGuideView.setVisibility(View.INVISIBLE);
                cancelGuidePulse();
                setGuideAnimating(false);
                break;
        }
    }

    /**
     * Does nothing until guideAnimator exists. end() moves the animation to its end values instead
     * of stopping it midway.
     */
    public void setGuideAnimating(boolean animating) {
        if (guideAnimator == null) {
            return;
        }
        if (animating) {
            guideAnimator.start();
        } else {
            guideAnimator.end();
        }
    }

    @Override
    public void onClick(View v) {
        // The flag is written before dispatch, so setState(PEEK) in handleWatchAdClick takes the
        // flagged branch of updateGuideView. Taps in LOADING or HIDDEN do only these first three
        // steps.
        adGuideView.setVisibility(View.INVISIBLE);
        cancelGuidePulse();
        YoloCache.put("sp_key_common_lucky_card_ad_guide", Boolean.TRUE);
        switch (state) {
            case AdState.PEEK:
                handleWatchAdClick();
                break;
            case AdState.RETRY:
                handleWatchAdClick();
                break;
        }
    }

    public interface AdResultListener {
        void onNotRewarded();

        void onRewarded();
    }

    // States of the watch-ad button
    public static class AdState {
        public static final int PEEK = 0;
        public static final int LOADING = 1;
        public static final int RETRY = 2;
        public static final int HIDDEN = 3;
    }
}
