/*
 * Builds the call screen from a dial pad and a record list hosted as child fragments, a dial
 * button and a banner ad. Tapping the button reports true to DialPadVisibilityManager, and the
 * fragment shows or hides the dial pad on each value of DialPadVisibilityVM's visibility LiveData.
 * Showing slides the pad in and fades the button and record list out, hiding reverses each step,
 * and the back key closes an open pad instead of leaving. The setup order in onActivityCreated
 * matters because the view lookups, observer and animations all rely on the view already existing.
 */
package com.global.indiatalk.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.call.vm.DialPadVisibilityVM;
import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.global.indiatalk.record.RecordFragment;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bribeza.base.app.BaseApplication;

public class CallFragment extends BaseFragment implements OnceSpatialEnvironmental.BackHandler {
    private static final String TAG
            = CallFragment.class.getSimpleName();

    /**
     * Looked up in initUI after the child transaction commits, so these are null until
     * onActivityCreated has run.
     */
    private View mDialPadContainer;
    private View mRecordContainer;
    private View mCallDialBtn;
    private View mCallDialBtnLabel;

    /**
     * Loaded once in preloadAnimations and reused on every toggle, in pairs so each entry
     * animation has a matching exit used by hideDialPad.
     */
    private Animation mDialPadComeInAnim;
    private Animation mDialPadGoOutAnim;

    private Animation mDialPadBtnFadeInAnim;
    private Animation mDialPadBtnFadeOutAnim;

    private Animation mViewPagerFadeInAnim;
    private Animation mViewPagerFadeOutAnim;

    @Override
    public void
    onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        // The observer is tied to the view lifecycle, so it stops with the view and receives
        // values only once that lifecycle is started, which is after preloadAnimations below has
        // filled the animation fields.
        initVM();
        preloadAnimations();
    }

    private void
    initUI() {
        RecordFragment recordFragment = new RecordFragment(Boolean.FALSE);
        DialPadFragment dialPadFragment = new DialPadFragment();

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.call_dial_pad_container, dialPadFragment);
        transaction.replace(R.id.call_record_container, recordFragment);
        // commitNow runs the transaction synchronously, so both child fragments are attached
        // before the containers are looked up and animated.
        transaction.commitNow();

        initBannerAds();

        mDialPadContainer = getView().findViewById(R.id.call_dial_pad_container);
        mRecordContainer = getView().findViewById(R.id.call_record_container);

        mCallDialBtn = getView().findViewById(R.id.call_dial_btn);
        mCallDialBtnLabel = getView().findViewById(R.id.call_dial_btn_label);
        mCallDialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.global.indiatalk.call.vm.DialPadVisibilityManager.getInstance().notifyVisibilityChanged(true);
            }
        });
    }

    private void
    initVM() {
        final DialPadVisibilityVM dialPadVisibilityVM
                = new ViewModelProvider(this)
                        .get(DialPadVisibilityVM.class);
        dialPadVisibilityVM.getVisibilityLiveData().
                observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void
                    onChanged(Boolean visible) {
                        if(visible) {
                            showDialPad();
                        } else {
                            hideDialPad();
                        }
                    }
                });
    }

    private void
    initBannerAds() {
        ViewGroup adContainer        = getView().findViewById(R.id.adView_container);

        // AdView needs a Context, which here comes from
        // BaseApplication.RenriLix.PriceCoursePremature() rather than from this fragment.
        AdView    banner             = new AdView(BaseApplication.RenriLix.PriceCoursePremature());
        // The smart banner goes into adView_container with the unit id read from the
        // home_banner_ad_unit_id string resource, and the two trailing strings are passed to
        // AdBannerHelper as given.
        AdBannerHelper.INSTANCE.loadBanner(
                banner, adContainer, AdSize.SMART_BANNER,
                getResources().getString(R.string.home_banner_ad_unit_id),
                "home_banner_ad_unit_id", "ad_scenes_home_dial");
    }

    private void
    preloadAnimations() {
        mDialPadComeInAnim      = AnimationUtils.loadAnimation(getContext(), R.anim.dial_pad_come_in);
        mDialPadGoOutAnim       = AnimationUtils.loadAnimation(getContext(), R.anim.dial_pad_go_out);
        mDialPadBtnFadeInAnim   = AnimationUtils.loadAnimation(getContext(), R.anim.scale_fab_in);
        mDialPadBtnFadeOutAnim  = AnimationUtils.loadAnimation(getContext(), R.anim.scale_fab_out);
        mViewPagerFadeInAnim    = AnimationUtils.loadAnimation(getContext(), R.anim.view_pager_fade_in);
        mViewPagerFadeOutAnim   = AnimationUtils.loadAnimation(getContext(), R.anim.view_pager_fade_out);
    }

    @Override @Nullable
    public View
    onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to mark the back press as consumed only when the dial pad is visible;
        // otherwise false lets the caller handle it as usual.
        if(mDialPadContainer.getVisibility() == View.VISIBLE) {
            hideDialPad();
            return true;
        }
        return false;
    }

    private void
    showDialPad() {
        ViewAnimations.show(mDialPadContainer, mDialPadComeInAnim);
        ViewAnimations.hide(mCallDialBtn,            mDialPadBtnFadeOutAnim);
        // The label has no animation and is switched off at once, while the button beside it fades
        // out.
        mCallDialBtnLabel.setVisibility(View.GONE);
        ViewAnimations.hide(mRecordContainer,        mViewPagerFadeOutAnim);
    }

    private void
    hideDialPad() {
        ViewAnimations.hide (mDialPadContainer, mDialPadGoOutAnim);
        ViewAnimations.show(mCallDialBtn,         mDialPadBtnFadeInAnim);
        mCallDialBtnLabel.setVisibility(View.VISIBLE);
        ViewAnimations.show(mRecordContainer,     mViewPagerFadeInAnim);
    }
}
