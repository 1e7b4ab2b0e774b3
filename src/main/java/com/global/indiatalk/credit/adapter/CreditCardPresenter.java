/*
 * Runs one reward box card: bindViews finds the card, its mask, its countdown text and its title
 * inside the passed root, and shows or hides the mask according to CreditManager.canOpenBox1. A
 * tap passes several checks, marks the credit request busy, shows the fragment's loading UI and
 * asks CreditManager to open box 1. The result comes back through creditViewModel and picks a
 * branch by its code: it may show a result dialog, restart the countdown through CreditTimerHub,
 * hide the card or show a toast. bindViews must run before the other setup calls, and
 * setCreditFragment before any tap or result, because those paths use the views and the fragment.
 */
package com.global.indiatalk.credit.adapter;

import android.text.TextUtils;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.credit.CreditFragment;
import com.global.indiatalk.credit.CreditTimerHub;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;

public class CreditCardPresenter extends BaseCreditPresenter {
    /**
     * Filled only by bindViews from views[0]; showCard and hideCard switch the mask, mask card and
     * rest time together, and cardView itself stays visible.
     */
    private View cardView;
    private View maskView;
    private View maskCardView;
    private TextView titleView;
    private TextView restTimeView;
    private CreditFragment creditFragment;

    public CreditCardPresenter(@NonNull CreditViewModel creditViewModel, @NonNull CreditStatusViewModel creditStatusViewModel, @NonNull CloudConfigViewModel cloudConfigViewModel, @NonNull FragmentActivity activity) {
        super(creditViewModel, creditStatusViewModel, cloudConfigViewModel, activity);
    }

    /**
     * Nothing is held here to free; LiveData observers registered with the activity as owner are
     * removed by the lifecycle when it is destroyed.
     */
    @Override
    public void release() {

    }

    @Override
    public BaseCreditPresenter bindViews(View... views) {
        // Only views[0] is read, and it must contain every id below, or later setText and
        // setVisibility calls get null views.
        cardView = views[0].findViewById(R.id.fl_card_1);
        maskView = views[0].findViewById(R.id.credit_card1_mask);
        maskCardView = views[0].findViewById(R.id.credit_mask_card1);
        restTimeView = views[0].findViewById(R.id.credit_card1_rest_time);
        titleView = views[0].findViewById(R.id.tv_card1);
        // Same rule as the status observer: when the box can be opened, the mask and countdown are
        // hidden.
        if (CreditManager.getInstance().canOpenBox1()) {
            hideCard();
        } else {
            showCard();
        }
        return this;
    }

    @Override
    protected void bindDescription() {
        // Uses credit_reward_info2 with the current config's credit play value; a later cloud
        // config update replaces it with credit_page_item_action_text.
        titleView.setText(activity.getResources().getString(R.string.credit_reward_info2, com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getConfig().getCreditPlay()));
        startCountdown();
    }

    public CreditCardPresenter setCreditFragment(CreditFragment creditFragment) {
        this.creditFragment = creditFragment;
        return this;
    }

    @Override
    public BaseCreditPresenter setListeners() {
        cardView.setOnClickListener(this::handleCardClick);
        return this;
    }

    @Override
    public BaseCreditPresenter observeLiveData() {
        if (creditViewModel == null || activity == null) {
            return this;
        }

        // Handles the open-box reply. handleResultCode in the base class always runs first, then
        // the value from PriceCoursePremature picks the UI branch.
        creditViewModel.getCleanShitCreditLiveData().observe(activity, new Observer<com.bribeza.base.network.ApiResult<EvraVex.VideoCreditInfo>>() {
            @Override
            public void onChanged(com.bribeza.base.network.ApiResult<EvraVex.VideoCreditInfo> creditDetailResponseRpc) {
                // Ends the loading shown by onCardClick, whatever the code turns out to be.
                creditFragment.myHideLoading();
                handleResultCode(creditDetailResponseRpc.PriceCoursePremature());
                switch (creditDetailResponseRpc.PriceCoursePremature()) {
                    case 0:
                        int credit = (int) creditDetailResponseRpc.FocusHyphenDissenting().getCredits();
                        // The share option appears only at 600 credits or more: 600 enables it,
                        // 599 does not.
                        boolean badLuck = credit >= 600;
                        // getNextAfter is in seconds; 90 becomes 90000 ms.
                        long restTimeMills = creditDetailResponseRpc.FocusHyphenDissenting().getNextAfter() * 1000L;
                        com.global.indiatalk.common.credit.CreditDialogBuilder creditItemBean = new CreditDialogBuilder().setType(1)
                                .setCredit(credit).setCreditStr(com.global.indiatalk.credit.util.CreditDialogManager.formatCredit(credit))
                                .setCreditDesc(com.global.indiatalk.credit.util.CreditDialogManager.getCreditText(activity, credit, creditDetailResponseRpc.FocusHyphenDissenting().isPlayVideo()))
                                .setCanShowShare(badLuck)
                                .setCanShowDouble(creditDetailResponseRpc.FocusHyphenDissenting().isPlayVideo());
                        com.global.indiatalk.credit.util.CreditDialogManager.showResultDialog(activity, creditItemBean);
                        // The box was just opened, so the mask and countdown come back until the
                        // next opening.
                        showCard();

                        finishRequest();
                        // The deadline is an absolute time on ViewTaskManager.elapsedRealtime's
                        // clock: at 5000 with 90000 ms left, the timer ends at 95000.
                        CreditTimerHub.getInstance()
                                .startTimerOne(restTimeView, com.global.indiatalk.base.timer.ViewTaskManager.elapsedRealtime() + restTimeMills);
                        break;
                    // Code 7 only restarts the countdown; unlike the other branches it neither
                    // calls finishRequest nor shows a toast.
                    case 7:
                        CreditTimerHub.getInstance().startTimerOne(restTimeView, com.global.indiatalk.base.timer.ViewTaskManager.elapsedRealtime()
                                + creditDetailResponseRpc.FocusHyphenDissenting().getNextAfter() * 1000L);
                        break;
                    case -17:
                        hideCard();
                        finishRequest();
                        break;
                    // Code 8 restarts the countdown and tells the user a request is already in
                    // progress.
                    case 8:
                        finishRequest();
                        CreditTimerHub.getInstance().startTimerOne(restTimeView, com.global.indiatalk.base.timer.ViewTaskManager.elapsedRealtime()
                                + creditDetailResponseRpc.FocusHyphenDissenting().getNextAfter() * 1000L);
                        com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(activity, true, R.string.credit_cat_doing);
                        break;
                    default:
                        finishRequest();
                        hideCard();
                        com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(activity, false, R.string.credit_server_error);
                        break;
                }
                // Runs after every branch, including the default.
                CreditTimerHub.getInstance().refreshBoxStatus(activity);
            }
        });

        creditStatusViewModel.getCleanStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (CreditManager.getInstance().canOpenBox1()) {
                    hideCard();
                } else {
                    showCard();
                }
            }
        });

        creditStatusViewModel.getCleanCountDownLiveData().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The tick value itself is ignored. The text is re-read from
                // getBox1SecondsLeft, and ticks are skipped while canOpenBox1 holds.
                if (!CreditManager.getInstance().canOpenBox1()) {
                    updateRestTime();
                }
            }
        });

        cloudConfigViewModel.getCloudConfigLiveData().observe(activity, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                // A null config or an empty credit play value keeps whatever title is already
                // shown.
                if (cloudConfigResponse == null || TextUtils.isEmpty(cloudConfigResponse.getCreditPlay())) {
                    return;
                }
                titleView.setText(activity.getResources().getString(R.string.credit_page_item_action_text, cloudConfigResponse.getCreditPlay()));
            }
        });
        return this;
    }

    private void startCountdown() {
        // The value is in seconds despite the variable name; 30 gives a deadline 30000 ms after
        // now, and 0 or less hides the card.
        long restTimeMills = CreditManager.getInstance().getBox1SecondsLeft();
        if (restTimeMills > 0) {
            showCard();
            CreditTimerHub.getInstance().startTimerOne(restTimeView, com.global.indiatalk.base.timer.ViewTaskManager.elapsedRealtime() + restTimeMills * 1000);
        } else {
            hideCard();
        }
    }

    private void updateRestTime() {
        // Formats the seconds left as read from CreditManager at this moment, not the value pushed
        // by the countdown LiveData.
        restTimeView.setText(com.global.indiatalk.credit.util.TimeFormatUtils.formatSeconds(CreditManager.getInstance().getBox1SecondsLeft()));
    }

    /**
     * Package-private so code in the same package can toggle the same three views.
     */
    void showCard() {
        maskView.setVisibility(View.VISIBLE);
        maskCardView.setVisibility(View.VISIBLE);
        restTimeView.setVisibility(View.VISIBLE);
    }

    void hideCard() {
        maskView.setVisibility(View.GONE);
        maskCardView.setVisibility(View.GONE);
        restTimeView.setVisibility(View.GONE);
    }

    private void handleCardClick(View view) {
        onCardClick(view);
    }

    private void onCardClick(View view) {
        // Runs before any check, so it fires on every tap, including taps that are rejected below.
        com.telsavio.handler.handler.FocusHyphenDissenting_2.CyriRel(view.getContext(), "ad_scenes_box_get_request");
        if (!cardView.isClickable()) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        // A tap proceeds only when canOpenBox1 is true. That is the same condition that
        // hides the mask and countdown.
        if (!CreditManager.getInstance().canOpenBox1()) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        // The LiveData must already hold a value, because getValue is unboxed to a boolean here.
        if (!creditStatusViewModel.getCreditAvailableLiveData().getValue()) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_doing);
            return;
        }

        // Order matters: report, mark the request busy, show loading, then start the open.
        // postValue applies false on a later main-thread pass, not at once.
        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 0, -1);
        creditStatusViewModel.getCreditAvailableLiveData().postValue(false);
        creditFragment.myShowLoading();
        // The reply arrives later through the LiveData observed in observeLiveData.
        CreditManager.getInstance().openBox1(activity.getApplicationContext(), "admob");
    }

}
