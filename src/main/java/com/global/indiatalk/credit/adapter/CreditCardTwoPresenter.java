/*
 * Drives the second credit card (box 2) on the credit page: an overlay of two mask views plus a
 * countdown text is shown while the box is locked and hidden once canOpenBox2() is true. bindViews
 * must run first, because every later step reads the views it looks up; bindDescription fills the
 * text and starts the countdown, observeLiveData registers four observers and setListeners
 * attaches the click. A click that passes the guards marks credit unavailable, shows loading and
 * calls openBox2. Each play-credit result hides loading, then shows a dialog or toast, restarts
 * timer two and refreshes box status. setCreditFragment must be called before any click or result.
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

public class CreditCardTwoPresenter extends BaseCreditPresenter {
    private View cardContainer;
    private View card2Mask;
    private View card2MaskView;
    private TextView restTimeText;
    private TextView card2Text;
    /**
     * Used for myShowLoading when a request starts and myHideLoading on every play-credit result.
     */
    private CreditFragment creditFragment;

    @Override
    public void release() {

    }

    @Override
    public BaseCreditPresenter bindViews(View... views) {
        cardContainer = views[0].findViewById(R.id.fl_card_2);
        card2Mask = views[0].findViewById(R.id.credit_card2_mask);
        card2MaskView = views[0].findViewById(R.id.credit_mask_card2);
        restTimeText = views[0].findViewById(R.id.credit_card2_rest_time);
        card2Text = views[0].findViewById(R.id.tv_card2);
        // When canOpenBox2() is true the overlay is hidden, otherwise it is shown.
        // The play-status observer applies the same rule again on every change.
        if (CreditManager.getInstance()
                .canOpenBox2()) {
            hideCardTwo();
        } else {
            showCardTwo();
        }
        return this;
    }

    @Override
    protected void bindDescription() {
        // Formats credit_reward_info2 with the cloud config's getCreditClean value; the cloud
        // config observer may later replace it with credit_page_item_action_text once a non-empty
        // value arrives.
        card2Text.setText(activity.getResources()
                .getString(R.string.credit_reward_info2, com.global.indiatalk.common.cloud.CloudConfigManager
                        .getInstance()
                        .getConfig()
                        .getCreditClean()));

        updateRestTime();
    }

    /**
     * Turns seconds left into an end time on ViewTaskManager's elapsedRealtime clock: with 90
     * seconds left and elapsedRealtime at 5,000,000 ms, timer two gets 90 * 1000 + 5,000,000 =
     * 5,090,000 ms. Zero or a negative count hides the overlay and starts no timer.
     */
    private void updateRestTime() {
        long deltaInSecond =
                CreditManager.getInstance().getBox2SecondsLeft();
        if (deltaInSecond > 0) {
            showCardTwo();
            CreditTimerHub.getInstance()
                    .startTimerTwo(restTimeText, deltaInSecond * 1000 + com.global.indiatalk.base.timer.ViewTaskManager
                            .elapsedRealtime());
        } else {
            hideCardTwo();
        }
    }

    @Override
    public BaseCreditPresenter observeLiveData() {
        // Without a view model or activity no observer is registered, so the card will not react
        // to results, status changes or config updates.
        if (creditViewModel == null || activity == null) {
            return this;
        }

        // Every observer is bound to the activity's lifecycle, so callbacks stop when it is
        // destroyed and no explicit removal is needed in release.
        creditViewModel
                .getPlayCatCreditLiveData()
                .observe(activity,
                        new Observer<com.bribeza.base.network.ApiResult<EvraVex.VideoCreditInfo>>() {
                            @Override
                            public void onChanged(final com.bribeza.base.network.ApiResult<EvraVex.VideoCreditInfo> result) {
                                // creditFragment must already be set through setCreditFragment,
                                // because this is called on every result. DorleNo
                                // also gets every status code before the switch.
                                creditFragment.myHideLoading();
                                handleResultCode(result.PriceCoursePremature());
                                switch (result.PriceCoursePremature()) {
                                    // Code 0 builds a type-1 result dialog with the amount, its
                                    // formatted string and description. Sharing is offered only
                                    // from 600 credits up, so 599 gives no share button. Doubling
                                    // follows isPlayVideo(); afterwards the overlay is shown and
                                    // the countdown restarts from getNextAfter().
                                    case 0: {
                                        final int amount = (int) result.FocusHyphenDissenting().getCredits();
                                        com.global.indiatalk.common.credit.CreditDialogBuilder creditBean =
                                                new CreditDialogBuilder()
                                                        .setType(1)
                                                        .setCredit(amount)
                                                        .setCreditStr(com.global.indiatalk.credit.util.CreditDialogManager
                                                                .formatCredit(amount))
                                                        .setCreditDesc(com.global.indiatalk.credit.util.CreditDialogManager.getCreditText(activity,
                                                                amount, result.FocusHyphenDissenting().isPlayVideo()))
                                                        .setCanShowShare(amount >= 600)
                                                        .setCanShowDouble(result.FocusHyphenDissenting()
                                                                .isPlayVideo());

                                        com.global.indiatalk.credit.util.CreditDialogManager
                                                .showResultDialog(activity, creditBean);
                                        showCardTwo();
                                        finishRequest();
                                        // Multiplying by 1000L keeps the arithmetic in long, so a
                                        // large getNextAfter() value cannot overflow int before
                                        // the elapsedRealtime offset is added.
                                        CreditTimerHub.getInstance()
                                                .startTimerTwo(restTimeText, result.FocusHyphenDissenting().getNextAfter() * 1000L + com.global.indiatalk.base.timer.ViewTaskManager
                                                        .elapsedRealtime());
                                    }
                                    break;
                                    // Code 8 ends the request and restarts the countdown but
                                    // leaves overlay visibility as it is, then shows
                                    // credit_cat_doing.
                                    case 8: {
                                        finishRequest();
                                        CreditTimerHub.getInstance()
                                                .startTimerTwo(restTimeText, result.FocusHyphenDissenting().getNextAfter() * 1000L + com.global.indiatalk.base.timer.ViewTaskManager.elapsedRealtime());
                                        com.global.indiatalk.common.ui.widget.ToastHelper
                                                .showShortToastRes(activity, true, R.string.credit_cat_doing);
                                    }
                                    break;
                                    // Code -17 hides the overlay and ends the request, with no
                                    // toast and no timer.
                                    case -17: {
                                        hideCardTwo();
                                        finishRequest();
                                    }
                                    break;
                                    // Code 7 only restarts the countdown; it shows nothing and
                                    // does not call finishRequest.
                                    case 7: {
                                        CreditTimerHub.getInstance()
                                                .startTimerTwo(restTimeText, result.FocusHyphenDissenting().getNextAfter() * 1000L + com.global.indiatalk.base.timer.ViewTaskManager.elapsedRealtime());
                                    }
                                    break;
                                    // Any other code ends the request, hides the overlay and shows
                                    // credit_server_error.
                                    default: {
                                        finishRequest();
                                        hideCardTwo();
                                        com.global.indiatalk.common.ui.widget.ToastHelper
                                                .showShortToastRes(activity, false, R.string.credit_server_error);
                                    }
                                    break;
                                }
                                // Runs after every branch, including the default, so box status is
                                // refreshed once per result.
                                CreditTimerHub.getInstance()
                                        .refreshBoxStatus(activity);
                            }
                        });

        creditStatusViewModel
                .getPlayStatusLiveData()
                .observe(activity, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean status) {
                        if (CreditManager.getInstance()
                                .canOpenBox2()) {
                            hideCardTwo();
                        } else {
                            showCardTwo();
                        }
                    }
                });

        creditStatusViewModel
                .getPlayCountDownLiveData()
                .observe(activity, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (!CreditManager.getInstance()
                                .canOpenBox2()) {
                            setRestTimeText();
                        }
                    }
                });

        cloudConfigViewModel
                .getCloudConfigLiveData()
                .observe(activity, new Observer<CloudConfigResponse>() {
                    @Override
                    public void onChanged(CloudConfigResponse cloudConfigResponse) {
                        // A null response or an empty getCreditClean() leaves the text that
                        // bindDescription set.
                        if (cloudConfigResponse != null && !TextUtils.isEmpty(cloudConfigResponse.getCreditClean())) {
                            card2Text.setText(activity.getResources().getString(R.string.credit_page_item_action_text, cloudConfigResponse.getCreditClean()));
                        }
                    }
                });

        return this;
    }

    /**
     * Used while the box is locked: both mask views and the countdown text become visible
     * together.
     */
    void showCardTwo() {
        card2Mask.setVisibility(View.VISIBLE);
        card2MaskView.setVisibility(View.VISIBLE);
        restTimeText.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes all three views from layout rather than only making them invisible.
     */
    void hideCardTwo() {
        card2Mask.setVisibility(View.GONE);
        card2MaskView.setVisibility(View.GONE);
        restTimeText.setVisibility(View.GONE);
    }

    private void setRestTimeText() {
        restTimeText.setText(com.global.indiatalk.credit.util.TimeFormatUtils.formatSeconds(CreditManager.getInstance()
                .getBox2SecondsLeft()));
    }

    private void handleCardClick(View view) {
        onCardClicked(view);
    }

    private void onCardClicked(View view) {
        // Runs before the guards, so it fires for every click, including clicks the guards then
        // reject.
        com.telsavio.handler.handler.FocusHyphenDissenting_2.CyriRel(view.getContext(), "ad_scenes_box_get_request");
        // Guard order matters. An unclickable container and a false canOpenBox2()
        // both show credit_cat_wait. Unavailable credit shows credit_cat_doing. Only a click that
        // passes all three starts a request.
        if (!cardContainer.isClickable()) {
            com.global.indiatalk.common.ui.widget.ToastHelper
                    .showShortToastRes(view.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        if (!CreditManager.getInstance().canOpenBox2()) {
            com.global.indiatalk.common.ui.widget.ToastHelper
                    .showShortToastRes(view.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        // The flag is set to false just below when a request starts, so repeat taps land here
        // until something else sets it back to true.
        if (!creditStatusViewModel.getCreditAvailableLiveData().getValue()) {
            com.global.indiatalk.common.ui.widget.ToastHelper
                    .showShortToastRes(view.getContext(), true, R.string.credit_cat_doing);
            return;
        }

        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 0, -1);
        // postValue delivers the false value to observers on the main thread later, not during
        // this call.
        creditStatusViewModel.getCreditAvailableLiveData().postValue(false);
        // The loading shown here is hidden again by myHideLoading in the play-credit observer.
        creditFragment.myShowLoading();
        // Passes the application context rather than the activity, together with the fixed source
        // string "admob".
        CreditManager.getInstance().openBox2(activity.getApplicationContext(), "admob");
    }

    @Override
    public BaseCreditPresenter setListeners() {
        // The click listener is attached only here, not in bindViews().
        cardContainer.setOnClickListener(this::handleCardClick);
        return this;
    }

    /**
     * Must be called before any click or play-credit result, since both use creditFragment
     * directly; returns this for chaining.
     */
    public CreditCardTwoPresenter setCreditFragment(CreditFragment creditFragment) {
        this.creditFragment = creditFragment;
        return this;
    }

    /**
     * This class reads the base fields creditViewModel, creditStatusViewModel,
     * cloudConfigViewModel and activity, which come from these four arguments.
     */
    public CreditCardTwoPresenter(@NonNull CreditViewModel viewModel, @NonNull CreditStatusViewModel mViewModel, @NonNull CloudConfigViewModel cViewModel, @NonNull FragmentActivity activity) {
        super(viewModel, mViewModel, cViewModel, activity);
    }
}
