/*
 * Drives the lucky card screen UI. After the activity is created, the fragment builds a
 * LuckyCardAnimator over three card views and passes it with the root view to LuckyCardPanel. It
 * then sets up a transparent, light status bar with a padded toolbar and a back button. Next it
 * loads a banner ad into its container. When the fragment becomes visible again, the panel is
 * reset to its start state.
 */
package com.global.indiatalk.luckycard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.global.indiatalk.luckycard.adapter.LuckyCardPanel;
import com.global.indiatalk.luckycard.widget.LuckyCardView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bribeza.base.app.BaseApplication;

public class LuckyCardFragment extends BaseFragment implements View.OnClickListener {

    private com.global.indiatalk.luckycard.widget.LuckyCardAnimator mAnimationManager;
    private LuckyCardPanel mLuckyCardAdapterExt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lucky_card, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so getView() is non-null in the setup calls
        // below.
        super.onActivityCreated(savedInstanceState);
        initUI();
        initBannerAds();
    }


    private void initBannerAds() {
        ViewGroup adContainer = (ViewGroup) getView().findViewById(R.id.adView_container);
        AdView adView = new AdView(BaseApplication.RenriLix.PriceCoursePremature());
        // Loads a SMART_BANNER whose ad unit id comes from a string resource. It also passes two
        // fixed tag strings for the banner and its scene.
        AdBannerHelper.INSTANCE.loadBanner(adView, adContainer, AdSize.SMART_BANNER,
                getResources().getString(R.string.banner_luckcard), "banner_luckcard", "ad_scenes_lucky_card");
    }

    private void initUI() {
        // The three card views are passed in first, second, third order as laid out in the
        // fragment layout.
        mAnimationManager = new com.global.indiatalk.luckycard.widget.LuckyCardAnimator(
                (LuckyCardView) getView().findViewById(R.id.tv_lucky_card_first_card),
                (LuckyCardView) getView().findViewById(R.id.tv_lucky_card_second_card),
                (LuckyCardView) getView().findViewById(R.id.tv_lucky_card_third_card)
        );
        // The panel receives the same animator instance, so card animations started by the panel
        // act on these three views.
        mLuckyCardAdapterExt = new LuckyCardPanel(getActivity(), getView(), mAnimationManager);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.tb);
        getView().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Color 0 makes the status bar fully transparent. With the light-status-bar flag it gets
        // dark icons. The toolbar's top padding equals the status bar height, so its content sits
        // below the bar.
        BarUtils.setStatusBarColor(getActivity(), 0);
        UiUtils.setLightStatusBar(getActivity().getWindow(), true);
        UiUtils.setTopInsetIgnored(getActivity().getWindow(), false);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // onHiddenChanged can fire before initUI has created the panel, hence the null check. On
        // becoming visible, the panel is first reset to its start state and only then asked to
        // show an interrupt.
        if (!hidden && mLuckyCardAdapterExt != null) {
            mLuckyCardAdapterExt.showStartState();
            mLuckyCardAdapterExt.showInterruptIfNeeded(null, true);
        }
    }
}
