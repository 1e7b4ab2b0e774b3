/*
 * Runs the daily sign-in row: the action button is styled active when CreditManager.canSignToday
 * holds and inactive otherwise, and a tap on the active button calls CreditManager.sign after
 * marking the credit request busy. Two creditViewModel streams report results: the feed status
 * reply resets the button from the last sign date, and the feed credit reply stores the continue
 * count and credit list. The status observer and the tap path use that stored pair to show
 * CreditFeedResultDialog once signing is no longer available. bindViews must run first, since
 * every other method uses the CreditItemView it stores.
 */
package com.global.indiatalk.credit.adapter;

import EvraVex.CreditContinueInfo;
import com.global.indiatalk.credit.CreditTimerHub;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.credit.ui.CreditItemView;
import com.global.indiatalk.credit.CreditFeedResultDialog;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.bribeza.base.network.ApiResult;

public class CreditItemPresenter extends BaseCreditPresenter {
    private CreditItemView creditItemView;
    /**
     * Both come from the last successful feed credit reply (code 0); until then feedIds is null
     * and feedIndex is 0, so the feed dialog is skipped.
     */
    private int[] feedIds;
    private int feedIndex;
    public CreditItemPresenter(@NonNull CreditViewModel creditViewModel, @NonNull CreditStatusViewModel creditStatusViewModel, @NonNull CloudConfigViewModel cloudConfigViewModel, @NonNull FragmentActivity activity) {
        super(creditViewModel, creditStatusViewModel, cloudConfigViewModel, activity);
    }

    @Override
    protected void bindDescription() {
        // Fills the description from the current config and then styles the button from today's
        // sign state.
        creditItemView.getTvCreditItemDesc().setText(activity.getResources().getString(R.string.credit_page_get_credits_message,
                com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getConfig().getCreditFeed()));
        refreshButton();
    }

    @Override
    public void release() {

    }

    @Override
    public BaseCreditPresenter setListeners() {
        // Only the action container gets a listener; applyActiveStyle and applyInactiveStyle
        // change its clickable flag.
        creditItemView.getCtCreditItemAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionClick(view);
            }
        });
        return this;
    }

    @Override
    public BaseCreditPresenter bindViews(View... views) {
        // views[0] must be a CreditItemView, or the cast throws ClassCastException.
        this.creditItemView = (CreditItemView) views[0];
        return this;
    }

    @Override
    public BaseCreditPresenter observeLiveData() {
        if (creditViewModel == null || activity == null) {
            return this;
        }

        creditViewModel.getFeedStatusCatCreditLiveData().observe(activity, new Observer<ApiResult<CreditContinueInfo>>() {
            @Override
            public void onChanged(ApiResult<CreditContinueInfo> responseRpc) {
                // Replies that fail the EtherLegiblePrediction check change nothing, not even the
                // feed status refresh.
                if (!responseRpc.EtherLegiblePrediction()) {
                    return;
                }
                // No last sign date means signing is available; this branch returns before
                // refreshFeedStatus runs.
                if(TextUtils.isEmpty(responseRpc.FocusHyphenDissenting().getLastSignDate())) {
                    showActiveButton();
                    return;
                } else if(CreditManager.getInstance().isBeforeToday(responseRpc.FocusHyphenDissenting().getLastSignDate(), "yyyy-MM-dd")) {
                    showActiveButton();
                } else {
                    showInactiveButton();
                }
                CreditTimerHub.getInstance().refreshFeedStatus();
            }
        });
        creditViewModel.getFeedCatCreditLiveData().observe(activity, new Observer<ApiResult<EvraVex.CreditListInfo>>() {
            @Override
            public void onChanged(ApiResult<EvraVex.CreditListInfo> detailResponse) {
                handleResultCode(detailResponse.PriceCoursePremature());
                // Only code 0 stores feedIndex and feedIds; codes -17 and 7 just call
                // finishRequest, and other codes also show a server error toast.
                switch (detailResponse.PriceCoursePremature()) {
                    case 0:
                        feedIndex = detailResponse.FocusHyphenDissenting().getContinueCount();
                        feedIds = detailResponse.FocusHyphenDissenting().getCreditList();
                        finishRequest();
                        break;
                    case -17:
                        finishRequest();
                        break;
                    case 7:
                        finishRequest();
                        break;
                    default:
                        finishRequest();
                        com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(activity, false, R.string.credit_server_error);
                        break;
                }
                // Runs for every code, after finishRequest.
                CreditTimerHub.getInstance().refreshFeedStatus();
            }
        });

        creditStatusViewModel.getFeedStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When signing is no longer available, the button turns inactive and the stored
                // feed result is shown.
                if (CreditManager.getInstance().canSignToday()) {
                    showActiveButton();
                } else {
                    showInactiveButton();
                    if(feedIds == null || feedIndex <= 0) {
                        return;
                    }
                    // The stored count is passed minus one: a continue count of 3 passes 2, while
                    // 0 or less returns before this line.
                    CreditFeedResultDialog.showFeedDialog(activity, feedIds, feedIndex - 1);
                }
            }
        });

        cloudConfigViewModel.getCloudConfigLiveData().observe(activity, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                if (cloudConfigResponse == null || TextUtils.isEmpty(cloudConfigResponse.getCreditFeed())) {
                    return;
                }
                creditItemView.getTvCreditItemDesc().setText(activity.getResources().getString(R.string.credit_page_get_credits_message,
                        cloudConfigResponse.getCreditFeed()));
            }
        });
        return this;
    }

    private void onActionClick(View view) {
        // When the user has already signed today, the tap shows the wait toast and, if a feed
        // result is stored, shows its dialog again.
        if(!CreditManager.getInstance().canSignToday()) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_wait);
            if(feedIds == null || feedIndex <= 0) {
                return;
            }
            CreditFeedResultDialog.showFeedDialog(activity, feedIds, feedIndex - 1);
            return;
        }

        // The LiveData must already hold a value, since getValue is unboxed here.
        if (!creditStatusViewModel.getCreditAvailableLiveData().getValue()) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_doing);
            return;
        }
        com.telsavio.handler.handler.FocusHyphenDissenting_2.CyriRel(view.getContext(), "sign_request");
        com.telsavio.handler.handler.JalviTec_2.ObneDor(activity);
        // postValue applies false on a later main-thread pass, so the flag reads true until then.
        creditStatusViewModel.getCreditAvailableLiveData().postValue(false);
        // The result comes back through the feed LiveData observed in observeLiveData.
        CreditManager.getInstance().sign(activity.getApplicationContext());
    }

    /**
     * Uses the same canSignToday rule as the status observer.
     */
    private void refreshButton() {
        if (CreditManager.getInstance().canSignToday()) {
            showActiveButton();
        } else {
            showInactiveButton();
        }
    }

    void showActiveButton() {
        applyActiveStyle();
    }

    void showInactiveButton() {
        applyInactiveStyle();
    }

    /**
     * Active means: credit icon shown, action clickable, green background, lucky check label and
     * white text.
     */
    void applyActiveStyle() {
        Resources resources = activity.getResources();
        creditItemView.setCreditIconVisible(true);

        creditItemView.getCtCreditItemAction().setClickable(true);
        creditItemView.getCtCreditItemAction().setBackground(resources.getDrawable(R.drawable.btn_action_green));
        creditItemView.getTvCreditItemAction().setText(resources.getText(R.string.credit_page_lucky_check_message));
        creditItemView.getTvCreditItemAction().setTextColor(resources.getColor(R.color.white));
    }

    /**
     * Mirrors applyActiveStyle: icon hidden, action not clickable, grey background and checked
     * label in grey text.
     */
    void applyInactiveStyle() {
        Resources resources = activity.getResources();
        creditItemView.setCreditIconVisible(false);

        creditItemView.getCtCreditItemAction().setClickable(false);
        creditItemView.getCtCreditItemAction().setBackground(resources.getDrawable(R.drawable.bg_btn_action_grey));
        creditItemView.getTvCreditItemAction().setText(resources.getText(R.string.credit_page_checked_btn));
        creditItemView.getTvCreditItemAction().setTextColor(resources.getColor(R.color.color_A5A5A5));
    }

}
