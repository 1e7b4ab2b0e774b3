/*
 * Credits page fragment. Once its view exists, it wires the lucky spin and lucky card entries and
 * sets the spin reward range text. It then binds presenters for check-in, two box cards, a video
 * card and a task center to ViewModels scoped to this fragment, and loads a banner ad. On resume
 * it closes the video card's dialog, calls external ad handlers, and refreshes credits and point
 * tasks when CreditManager asks. A single reusable loading dialog is shown and hidden through
 * myShowLoading and myHideLoading, guarded by mIsPageLoading.
 */
package com.global.indiatalk.credit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.credit.ui.CreditItemView;
import com.global.indiatalk.common.report.biz.LuckyCardReport;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.credit.adapter.CreditCardPresenter;
import com.global.indiatalk.credit.adapter.CreditCardTwoPresenter;
import com.global.indiatalk.credit.adapter.CreditItemPresenter;
import com.global.indiatalk.credit.adapter.CreditTaskBinder;
import com.global.indiatalk.credit.adapter.CreditVideoCard;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.luckycard.LuckyCardActivity;
import com.global.indiatalk.luckycard.ViewModel.LuckyCardManager;
import com.global.indiatalk.turntable.TurntableActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bribeza.base.app.BaseApplication;

public class CreditFragment extends BaseFragment {
    private CreditItemView mItemLuckSpinView;
    private CreditItemView mItemCheckInView;
    private CreditItemView mItemLuckyCardView;
    private CreditStatusViewModel mCreditStatusViewModel;
    private CreditVideoCard mVideoShowVideoAdapter;
    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * True while the loading dialog should be on screen; cleared by myHideLoading or by the
     * dialog's own dismiss listener.
     */
    private boolean mIsPageLoading;

    /**
     * Assigned in initVMObserver during onViewCreated, which runs before onResume reads it.
     */
    private CreditTaskBinder mCreditTaskViewAdapter;

    private void initBannerAds(){
        // getView is non-null here because this is called only from onViewCreated.
        ViewGroup adContainer = (ViewGroup) getView().findViewById(R.id.adView_container);

        // The AdView is built from a context supplied by the application class, then handed with
        // its container, banner size, ad unit id and two key strings to AdBannerHelper for
        // loading.
        AdView mGgAdView = new AdView(BaseApplication.RenriLix.PriceCoursePremature());
        AdBannerHelper.INSTANCE.loadBanner(mGgAdView, adContainer, AdSize.SMART_BANNER,
                getResources().getString(R.string.credit_banner_ad_unit_id),
                "credit_banner_ad_unit_id", "ad_scenes_home_credits");
    }

    private void initNewUI() {
        mItemLuckSpinView = getView().findViewById(R.id.credit_item_luck_spin);
        mItemCheckInView = getView().findViewById(R.id.credit_item_check_in);
        mItemLuckyCardView = getView().findViewById(R.id.lucky_card_item);
        // Enabled before the click handler is attached; tapping logs a spin report and opens
        // TurntableActivity.
        mItemLuckSpinView.setBtnState(true);
        mItemLuckSpinView.initActionListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LuckyCardReport.reportLuckySpin(getContext(), 0, 0);
                        Intent intent = new Intent(getContext(), TurntableActivity.class);
                        ActivityLauncher.start(getContext(), intent);

                    }
                }
        );

        mItemLuckyCardView.setBtnState(true);
        mItemLuckyCardView.initActionListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The play mode is reset to 0 (opened from the credits page) before
                        // LuckyCardActivity opens.
                        LuckyCardManager.getInstance().setPlayMode(0);
                        ActivityUtils.startActivity(LuckyCardActivity.class);
                    }
                }
        );
    }

    private void initVMObserver() {
        // ViewModelProvider(this) scopes every ViewModel to this fragment, so all presenters below
        // share the same CreditViewModel, CreditStatusViewModel and CloudConfigViewModel
        // instances.
        CreditViewModel creditViewModel = new ViewModelProvider(this).get(CreditViewModel.class);
        // Reuses an existing status ViewModel; for the same owner the provider would return the
        // same instance anyway.
        if (mCreditStatusViewModel == null) {
            mCreditStatusViewModel = new ViewModelProvider(this).get(CreditStatusViewModel.class);
        }
        CloudConfigViewModel cloudConfigViewModel = new ViewModelProvider(this).get(CloudConfigViewModel.class);
        CreditItemPresenter checkInPresenter = new CreditItemPresenter(creditViewModel, mCreditStatusViewModel, cloudConfigViewModel, getActivity());
        // Each presenter follows the same order: bind its views, start observing LiveData, then
        // reset.
        checkInPresenter.bindViews(mItemCheckInView).observeLiveData().reset();

        // The two box cards and the video card all bind to the same
        // cl_credit_lucky_points container.
        new CreditCardPresenter(creditViewModel, mCreditStatusViewModel, cloudConfigViewModel, getActivity())
                .setCreditFragment(this)
                .bindViews(getView().findViewById(R.id.cl_credit_lucky_points))
                .observeLiveData().reset();

        new CreditCardTwoPresenter(creditViewModel, mCreditStatusViewModel, cloudConfigViewModel, getActivity())
                .setCreditFragment(this)
                .bindViews(getView().findViewById(R.id.cl_credit_lucky_points))
                .observeLiveData().reset();

        // Kept in a field so onResume can close its dialog.
        mVideoShowVideoAdapter = new CreditVideoCard(creditViewModel, mCreditStatusViewModel, getActivity())
                .bind((ViewGroup) getView().findViewById(R.id.cl_credit_lucky_points))
                .observeViewModels().show();

        // Kept so onResume can reload point tasks after a credit refresh; setFragment hands it
        // this fragment.
        mCreditTaskViewAdapter = new CreditTaskBinder(creditViewModel, cloudConfigViewModel, getActivity()).bindViews(getView().findViewById(R.id.cl_credit_task_center)).setFragment(this);


    }

    public void myHideLoading() {
        // The isShow check skips dismissing a dialog that is not showing; the flag is cleared
        // either way, so the next myShowLoading call proceeds.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isShow()) {
            mLoadingDialogFragment.dismiss();
        }

        mIsPageLoading = false;
    }

    public void myShowLoading() {
        // Repeated calls while loading are ignored, so showNow never runs twice for the same
        // dialog.
        if (mIsPageLoading) {
            return;
        }
        // Created lazily once and reused; its dismiss listener also clears the flag when the
        // dialog is closed by other means.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
            mLoadingDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsPageLoading = false;
                }
            });
        }
        // showNow commits synchronously on the activity's fragment manager, tagged with this
        // class's simple name.
        mLoadingDialogFragment.showNow(getActivity().getSupportFragmentManager(), CreditFragment.class.getSimpleName());
        mIsPageLoading = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any dialog the video card left open when the page comes back into view.
        if (mVideoShowVideoAdapter != null) {
            mVideoShowVideoAdapter.dismissDialog();
        }
        com.telsavio.handler.handler.JalviTec_2.ObneDor(getActivity());
        com.telsavio.handler.handler.FocusHyphenDissenting_2.CyriRel(getActivity(), "ad_scenes_credit_page");
        // Refreshes only when CreditManager reports it is due, and reloads the point tasks in the
        // same pass.
        if (CreditManager.getInstance().shouldRefresh()) {
            CreditManager.getInstance().refresh(getContext());
            mCreditTaskViewAdapter.loadPointTasks();
        }

    }

    private void initData() {
        // Formats the spin item's action text resource with the fixed range string 10~999.
        mItemLuckSpinView.getTvCreditItemAction().setText(getResources().getString(R.string.credit_page_item_action_text,"10~999"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initNewUI looks up the item views that initData and initVMObserver use,
        // and every step needs getView, which is set by the time this callback runs.
        initNewUI();
        initData();
        initVMObserver();
        initBannerAds();
    }
}
