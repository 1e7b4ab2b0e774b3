/*
 * Shows the invite-friends detail page: a credit-limit line, one row per regional reward rule, and
 * a fixed "other regions" row at the end. onCreate looks up the views and then observes the
 * InviteCreditViewModel config. Each non-null config sets the limit text and starts
 * initRegionCreditInfo. That method builds the rule text on an IO thread from InviteManager's
 * stored config, resolving region codes through RegionRepository. It posts each finished row back
 * to the UI thread, where addRulesView inflates it and appends it.
 */
package com.global.indiatalk.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.invite.response.InviteConfig;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.invite.manager.InviteManager;
import com.global.indiatalk.invite.mvvm.InviteCreditViewModel;

import java.util.List;

public class InviteFriendsDetailActivity extends ToolbarCommonActivity {

    /**
     * Extra key under which open() stores the campaign string passed by the caller.
     */
    private static final String KEY_INVITE_FROM = "share_utm_campaign";

    private TextView mTvInviteCreditLimitDesc;
    private LinearLayout mLlInviteRules;

    /**
     * Launches through ActivityLauncher with the caller's campaign in the intent extras; context
     * must be non-null.
     */
    public static void open(@NonNull Context context, String utmCampaign) {
        Intent intent = new Intent(context, InviteFriendsDetailActivity.class);
        intent.putExtra(KEY_INVITE_FROM, utmCampaign);
        ActivityLauncher.start(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_detail);
        setToolbarMainTitle(R.string.activity_invite_friends_detail_title);
        // Views are looked up before the observer is attached, because onChanged writes to
        // mTvInviteCreditLimitDesc.
        initView();
        initObserver();
    }

    private void initObserver() {
        InviteCreditViewModel viewModel = new ViewModelProvider(this).get(InviteCreditViewModel.class);
        viewModel.getInviteConfigResponseLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfig) {
                // A null config leaves both the limit text and the rule list untouched.
                if (inviteConfig != null) {
                    mTvInviteCreditLimitDesc.setText(getResources().getString(
                            R.string.activity_invite_rule_points,
                            CreditDialogManager.formatCredit(inviteConfig.getCreditLimit())));
                    initRegionCreditInfo();
                }
            }
        });
    }

    private void initView() {
        UiUtils.setLightStatusBar(getWindow(), true);
        mTvInviteCreditLimitDesc = findViewById(R.id.tv_invite_limit_desc);
        mLlInviteRules = findViewById(R.id.ll_invite_rules);
    }

    private void initRegionCreditInfo(){
        // Region lookups and string building run on the IO pool; only the view changes are posted
        // to the UI thread through runOnUiThread.
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rules come from InviteManager's stored config, not from the inviteConfig
                    // passed to onChanged. Any exception here, such as a null list, is caught
                    // below; a failing rule skips only its own row, and the "other regions" row
                    // is still posted.
                    List<InviteConfig.CountryConfig> regionRules = InviteManager.getInstance().getConfig().getCountryConfigs();
                    for (InviteConfig.CountryConfig regionRule : regionRules) {
                        try {
                            // Example: a reward of 20 with region codes A, B and an unknown C
                            // gives "+20", then the points label, then the names of A and B joined
                            // by ", ", then a newline.
                            StringBuilder ruleBuilder = new StringBuilder();
                            ruleBuilder.append("+" + regionRule.getReward() + getString(R.string.invite_friends_points));
                            // Marks where region names begin, so the check below adds ", " only
                            // between two names and never right after the points label.
                            int namesStart = ruleBuilder.length();
                            List<String> regions = regionRule.getCountries();
                            for (int i = 0; i < regions.size(); i++) {
                                CalreTia.Country regionInfo = RegionRepository.getInstance(getApplicationContext()).findRegion(regions.get(i), null);
                                // Unknown region codes add neither a name nor a ", " separator.
                                if (regionInfo != null) {
                                    if (ruleBuilder.length() > namesStart){
                                        ruleBuilder.append(", ");
                                    }
                                    ruleBuilder.append(regionInfo.getCountryName());
                                }
                            }
                            ruleBuilder.append("\n");
                            // Each rule gets its own builder, so the posted lambda keeps its own
                            // text; posts from this one thread run in order, so rows appear in
                            // config order.
                            runOnUiThread(() -> {
                                showRules(ruleBuilder);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                } finally {
                    // Because this sits in finally, the row is posted after every rule row, even
                    // when reading the config throws.
                    runOnUiThread(() -> {
                        showOtherRegions();
                    });
                }
            }

            private void showRules(StringBuilder ruleBuilder){
                addRulesView(ruleBuilder);
            }

            private void showOtherRegions(){
                addRulesView(new StringBuilder(getString(R.string.invite_other_regions)));
            }
        });

    }

    private void addRulesView(StringBuilder ruleBuilder){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the root's layout params from XML are not applied; the
        // next line sets full width and wrapped height instead.
        ConstraintLayout item = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.item_invite_rules, null);
        item.setLayoutParams(layoutParams);
        TextView rule = item.findViewById(R.id.tv_rule);
        rule.setText(ruleBuilder);
        mLlInviteRules.addView(item);
    }
}
