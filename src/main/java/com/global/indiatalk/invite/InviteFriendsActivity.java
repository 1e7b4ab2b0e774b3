/*
 * Runs the invite-friends reward page. initData starts the invite config and invite count
 * requests, and the InviteCreditViewModel observers store the results in fields and redraw three
 * reward tiers through initGiftView. Tapping a ready gift calls getTaskCredit, which shows a
 * loading dialog and asks CreditManager to claim that tier. The CreditViewModel observer handles
 * the result: it shows a dialog or toast, sets the claimed flag in YoloCache and redraws the
 * tiers. onCreate calls initView before initEvent and initObserver because both use the view
 * fields that initView fills.
 */
package com.global.indiatalk.invite;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.global.indiatalk.R;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.auth.profile.ProfileViewModel;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.invite.InviteShareHelper;
import com.global.indiatalk.common.invite.response.InviteConfig;
import com.global.indiatalk.common.invite.response.InviteStats;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.invite.fragment.ShareDialogFragment;
import com.global.indiatalk.invite.manager.InviteManager;
import com.global.indiatalk.invite.mvvm.InviteCreditViewModel;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.ApiResult;

public class InviteFriendsActivity extends ToolbarCommonActivity {

    /**
     * Campaign value that showShareDialogFragment always puts into the share dialog's arguments.
     */
    private static final String INVITE_FRIENDS_SHARE_UTM_CAMPAIGN = "credit_result";
    /**
     * Key under which initData stores the time of each page open, in milliseconds since the epoch.
     */
    private static final String SP_KEY_INVITE_PAGE_LAST_SHOW_TS = "sp_key_invite_invite_page_last_show_ts";
    /**
     * Task keys sent to CreditManager.claimTaskCredit, one for each of the three gift tiers.
     */
    private static final String TASK3 = "invite_3_friends";
    private static final String TASK5 = "invite_5_friends";
    private static final String TASK10 = "invite_10_friends";
    /**
     * The claim observer writes "sp_key_invite_" plus the returned eid, so these keys line up with
     * it only when the eid equals the task key; for example, eid "invite_3_friends" gives exactly
     * SP_KEY_INVITE_TASK3.
     */
    private static final String SP_KEY_INVITE_TASK3 = "sp_key_invite_" + TASK3;
    private static final String SP_KEY_INVITE_TASK5 = "sp_key_invite_" + TASK5;
    private static final String SP_KEY_INVITE_TASK10 = "sp_key_invite_" + TASK10;

    private TextView mTvInviteTitleDesc;
    private TextView mTvInviteRuleInfo;
    private TextView mTvPromoCode;
    private RelativeLayout mRlPromoCodeBtn;
    private TextView mTvInviteProgress;
    private LottieAnimationView mIvRewardFirst;
    private LottieAnimationView mIvRewardSecond;
    private LottieAnimationView mIvRewardThird;
    private ImageView mIvGiftFirst;
    private ImageView mIvGiftSecond;
    private ImageView mIvGiftThird;
    private ImageView mIvLockFirst;
    private ImageView mIvLockSecond;
    private ImageView mIvLockThird;
    private TextView mTvTaskFirstReward;
    private TextView mTvTaskSecondReward;
    private TextView mTvTaskThirdReward;
    private TextView mTvTaskFirstNum;
    private TextView mTvTaskSecondNum;
    private TextView mTvTaskThirdNum;
    private TextView mTvInviteNowBtn;

    /**
     * Share settings read from the launching intent in initData and passed on to the share dialog.
     */
    private String mShareUtmCampaign;
    private int mShareImgRes;
    private int mShareCredit;
    private int mShareTextRes;
    /**
     * Built from mShareImgRes only after that field has fallen back to the default image.
     */
    private Uri mShareImgUri;

    /**
     * Gift view tapped most recently; it stays unclickable until the claim result re-enables it.
     */
    private View mCurrentBtnView;
    /**
     * Invite count limit from the config, shown as the denominator of the progress text.
     */
    private int mInviteTotalNum;
    /**
     * Per-tier thresholds and credit amounts from InviteConfig; they stay 0 until the config
     * observer runs.
     */
    private int mInviteTaskFirstCount;
    private int mInviteTaskFirstCredit;
    private int mInviteTaskSecondCount;
    private int mInviteTaskSecondCredit;
    private int mInviteTaskThirdCount;
    private int mInviteTaskThirdCredit;
    /**
     * Invite count from InviteStats; it stays 0 until the count observer runs, and the config
     * observer may show that 0 in the progress text.
     */
    private int mInviteCurrentCount;

    /**
     * Loading dialog that covers a claim request; getTaskCredit replaces it and the claim observer
     * dismisses it.
     */
    private LoadingDialogFragment mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        initToolbar();
        initView();
        initEvent();
        initObserver();
        initData();
    }

    private void initData() {

        // Written on every open of the page, before the intent is read.
        YoloCache.put(SP_KEY_INVITE_PAGE_LAST_SHOW_TS, System.currentTimeMillis());
        // Missing extras give 0 here, and a null intent leaves every share field at its default,
        // which the two checks below then resolve.
        if (getIntent() != null) {
            mShareUtmCampaign = getIntent().getStringExtra("share_utm_campaign");
            mShareImgRes = getIntent().getIntExtra("share_img", 0);
            mShareCredit = getIntent().getIntExtra("share_credit", 0);
        }

        // A positive credit selects the credit message. For example, share_credit 20 gives
        // credit_share_msg, while a missing extra gives 0 and so invite_friend_msg.
        if (mShareCredit > 0) {
            mShareTextRes = R.string.credit_share_msg;
        } else {
            mShareTextRes = R.string.invite_friend_msg;
        }

        // A resource id of 0 means no image was passed, so the common share image is used.
        if (mShareImgRes == 0) {
            mShareImgRes = R.mipmap.ic_common_share;
        }


        mShareImgUri = InviteShareHelper.getCreditImageUri(getApplicationContext(), mShareImgRes);
        // These calls only start the requests; the results reach the page through the observers
        // registered earlier in onCreate.
        InviteManager.getInstance().requestConfig(getApplicationContext());
        InviteManager.getInstance().requestCount(getApplicationContext());
        InviteShareHelper.loadChannelsAsync(this, "");
    }


    private void initEvent() {
        // Copies whatever code the text view shows at the moment of the tap, whether it came from
        // AuthManager or from the profile observer.
        mRlPromoCodeBtn.setOnClickListener(v -> {
            PromoCodeCopier promoCodeCopier = new PromoCodeCopier(getApplicationContext());
            promoCodeCopier.copyPromoCode(mTvPromoCode.getText().toString());
        });

        // updateGiftStatus makes this animation view visible only in the ready state. An INVISIBLE
        // view receives no taps, so a claim can only start from a ready gift. Disabling the view
        // blocks repeat taps while the request is running.
        mIvRewardFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTaskCredit(TASK3);
                view.setClickable(false);
                mCurrentBtnView = view;
            }
        });
        mIvRewardSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTaskCredit(TASK5);
                view.setClickable(false);
                mCurrentBtnView = view;
            }
        });
        mIvRewardThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTaskCredit(TASK10);
                view.setClickable(false);
                mCurrentBtnView = view;
            }
        });
        mTvInviteNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initGiftView sets the tag; until it first runs the tag is null, so the button
                // does nothing, and after tier three is claimed the tag is false.
                if (view.getTag()!=null && (Boolean) view.getTag())
                showShareDialogFragment();
            }
        });
    }

    /**
     * Dismisses any earlier loading dialog first, so only one dialog is tracked in mLoadingDialog;
     * the result arrives later through the CreditViewModel observer.
     */
    private void getTaskCredit(String taskKey) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        mLoadingDialog = LoadingDialogFragment.showDialog(this);
        CreditManager.getInstance().claimTaskCredit(getApplicationContext(), taskKey, 0);
    }

    private void initObserver() {
        // ViewModelProvider(this) scopes the model to this activity, so the same instance survives
        // configuration changes.
        InviteCreditViewModel inviteViewModel = new ViewModelProvider(this).get(InviteCreditViewModel.class);
        inviteViewModel.getInviteConfigResponseLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfigResponse) {
                // The title takes the credit limit and the rule text takes the per-invite credit;
                // the rule string is parsed as HTML.
                mTvInviteTitleDesc.setText(getResources().getString(R.string.activity_invite_friends_message, String.valueOf(inviteConfigResponse.getCreditLimit())));
                mTvInviteRuleInfo.setText(Html.fromHtml(getResources().getString(R.string.activity_invite_friends_prompt, String.valueOf(inviteConfigResponse.getPerCredit()))));
                mInviteTotalNum = inviteConfigResponse.getCountLimit();
                mInviteTaskFirstCount = inviteConfigResponse.getTaskFirstCount();
                mInviteTaskFirstCredit = inviteConfigResponse.getTaskFirstCredit();
                mInviteTaskSecondCount = inviteConfigResponse.getTaskSecondCount();
                mInviteTaskSecondCredit = inviteConfigResponse.getTaskSecondCredit();
                mInviteTaskThirdCount = inviteConfigResponse.getTaskThirdCount();
                mInviteTaskThirdCredit = inviteConfigResponse.getTaskThirdCredit();
                // Runs after all thresholds are stored, so the tier states use the new config
                // together with whatever count has already arrived.
                initGiftView();

                mTvTaskFirstReward.setText(getResources().getString(R.string.activity_invite_friends_reward_credits, mInviteTaskFirstCredit));
                mTvTaskSecondReward.setText(getResources().getString(R.string.activity_invite_friends_reward_credits, mInviteTaskSecondCredit));
                mTvTaskThirdReward.setText(getResources().getString(R.string.activity_invite_friends_reward_credits, mInviteTaskThirdCredit));
                mTvTaskFirstNum.setText(getResources().getString(R.string.activity_invite_friends_reward_count, mInviteTaskFirstCount));
                mTvTaskSecondNum.setText(getResources().getString(R.string.activity_invite_friends_reward_count, mInviteTaskSecondCount));
                mTvTaskThirdNum.setText(getResources().getString(R.string.activity_invite_friends_reward_count, mInviteTaskThirdCount));
                // Uses the current count field, which may still be 0 here. With a count of 4 and a
                // limit of 10 the text gets "4" and "10"; the count observer rewrites it when the
                // count arrives.
                mTvInviteProgress.setText(getResources().getString(R.string.invite_task_status_progress, String.valueOf(mInviteCurrentCount), String.valueOf(mInviteTotalNum)));

            }
        });
        inviteViewModel.getInviteCountResponseMutableLiveData().observe(this, new Observer<InviteStats>() {
            @Override
            public void onChanged(InviteStats inviteCountResponse) {
                // Only the count changes here; the thresholds and limit come from the last config,
                // or stay 0 if none has arrived yet.
                mInviteCurrentCount = inviteCountResponse.getCount();
                initGiftView();

                mTvInviteProgress.setText(getResources().getString(R.string.invite_task_status_progress, String.valueOf(mInviteCurrentCount), String.valueOf(mInviteTotalNum)));

            }
        });

        CreditViewModel creditViewModel = new ViewModelProvider(this).get(CreditViewModel.class);
        // Receives the result of claimTaskCredit for whichever tier was tapped.
        creditViewModel.getCreditActivityLiveData().observe(this, new Observer<ApiResult<EvraVex.RewardEid>>() {
            @Override
            public void onChanged(ApiResult<EvraVex.RewardEid> padResult) {
                // Re-enabled before the null check, so a null result still frees the tapped gift.
                if (mCurrentBtnView != null) {
                    mCurrentBtnView.setClickable(true);
                }
                if (padResult == null) return;
                if (mLoadingDialog != null) mLoadingDialog.dismiss();
                // Status 0 shows the awarded credit (getNextAfter, cast to int for the amount and
                // kept as a string for the label). Status 7 records the tier as claimed and shows
                // an error toast. Any other status shows a generic error and leaves the tier
                // unclaimed.
                switch (padResult.PriceCoursePremature()) {
                    case 0:
                        CreditDialogBuilder creditInfo = new CreditDialogBuilder()
                                .setCredit((int) padResult.FocusHyphenDissenting().getNextAfter())
                                .setCreditStr(String.valueOf(padResult.FocusHyphenDissenting().getNextAfter()))
                                .setCreditDesc(getString(R.string.string_common_success));
                        CreditDialogManager.showResultDialog(InviteFriendsActivity.this, creditInfo);
                        // The key is built from the eid in the response, not from the task key
                        // that was tapped.
                        YoloCache.put("sp_key_invite_" + padResult.FocusHyphenDissenting().getEid(), true);
                        break;
                    case 7:
                        // The task reward is marked as claimed locally as well
                        YoloCache.put("sp_key_invite_" + padResult.FocusHyphenDissenting().getEid(), true);
                        ToastHelper.showShortToastRes(getApplicationContext(), false, R.string.activity_promo_code_error_33);
                        break;
                    default:
                        ToastHelper.showShortToastRes(getApplicationContext(), false, R.string.unknown_error);
                        break;
                }

                // Runs after the YoloCache write above so a successful or code-7 claim immediately
                // switches the gift to its claimed look.
                initGiftView();
            }
        });

        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // A null user is ignored, so the code set in initView stays on screen.
        profileViewModel.getCurrentUser().observe(this, user -> {
            if (user == null) {
                return;
            }
            mTvPromoCode.setText(user.getUserProfile().getCode());
        });
    }

    private void initView() {
        mTvInviteTitleDesc = findViewById(R.id.tv_invite_title_desc);
        mTvPromoCode = findViewById(R.id.code_promo_code_textView);
        mRlPromoCodeBtn = findViewById(R.id.copy_promo_code_relativeLayout);
        mTvInviteProgress = findViewById(R.id.tv_invite_progress);
        mIvRewardFirst = findViewById(R.id.gift_anim_1);
        mIvRewardSecond = findViewById(R.id.gift_anim_2);
        mIvRewardThird = findViewById(R.id.gift_anim_3);
        mIvGiftFirst = findViewById(R.id.gift_box_1);
        mIvGiftSecond = findViewById(R.id.gift_box_2);
        mIvGiftThird = findViewById(R.id.gift_box_3);
        mIvLockFirst = findViewById(R.id.iv_lock_1);
        mIvLockSecond = findViewById(R.id.iv_lock_2);
        mIvLockThird = findViewById(R.id.iv_lock_3);
        mTvTaskFirstReward = findViewById(R.id.tv_extra_reward_1);
        mTvTaskSecondReward = findViewById(R.id.tv_extra_reward_2);
        mTvTaskThirdReward = findViewById(R.id.tv_extra_reward_3);
        mTvTaskFirstNum = findViewById(R.id.tv_invite_task_number_1);
        mTvTaskSecondNum = findViewById(R.id.tv_invite_task_number_2);
        mTvTaskThirdNum = findViewById(R.id.tv_invite_task_number_3);
        mTvInviteNowBtn = findViewById(R.id.tv_invite_now_btn);
        mTvInviteRuleInfo = findViewById(R.id.tv_invite_rule_info);
        // Fills the code straight away from AuthManager; the profile observer overwrites it when
        // the user LiveData emits.
        mTvPromoCode.setText(AuthManager.getInstance().SockSisterDiscontinuity().getCode());
    }

    private void initToolbar() {
        setToolbarMainTitle(R.string.activity_invite_friends_title);
        setRightView();
    }


    /**
     * Puts the rules icon in the toolbar's right area, sized as a square of
     * toolbar_right_image_width, with an end margin of 25 raw pixels.
     */
    private void setRightView() {
        TextView rules = setToolbarRightIcon(R.mipmap.ic_invite_remind, R.string.invite_rules);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width), getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width));
        params.setMarginEnd(25);
        rules.setLayoutParams(params);

        mRlTbRightLayout.setVisibility(View.VISIBLE);
        // Clearing first makes the rules button the only child of the right toolbar area.
        mRlTbRightLayout.removeAllViews();
        mRlTbRightLayout.addView(rules);
        // Opens the rules detail page from the application context with an empty string argument.
        setToolbarRightViewClickListener(v -> {
            InviteFriendsDetailActivity.open(getApplicationContext(), "");
        });
    }

    /**
     * Each gift's state comes from two inputs: the claimed flag in YoloCache wins, otherwise the
     * invite count is compared with that tier's threshold. With count 4 and thresholds 3/5/10,
     * tier 1 is ready to claim and tiers 2 and 3 stay locked. Until the config arrives all
     * thresholds are 0, so a count of 0 already renders every unclaimed tier as ready.
     */
    private void initGiftView() {
        // Each of the three blocks below checks the claimed flag first and only then compares the
        // count with that tier's threshold.
        if (YoloCache.getBoolean(SP_KEY_INVITE_TASK3, false)) {
            updateGiftStatus(1, true, true);
        } else {
            if (mInviteCurrentCount < mInviteTaskFirstCount) {
                updateGiftStatus(1, false, false);
            } else {
                updateGiftStatus(1, true, false);
            }
        }

        if (YoloCache.getBoolean(SP_KEY_INVITE_TASK5, false)) {
            updateGiftStatus(2, true, true);
        } else {
            if (mInviteCurrentCount < mInviteTaskSecondCount) {
                updateGiftStatus(2, false, false);
            } else {
                updateGiftStatus(2, true, false);
            }
        }

        if (YoloCache.getBoolean(SP_KEY_INVITE_TASK10, false)) {
            // Once tier three is claimed, the invite button is disabled both by clickable and by
            // the tag its listener checks, and it switches to the done background.
            mTvInviteNowBtn.setClickable(false);

            mTvInviteNowBtn.setTag(false);
            mTvInviteNowBtn.setBackgroundResource(R.drawable.btn_invite_get_done);
            updateGiftStatus(3, true, true);
        } else {

            // Any unclaimed state restores the tag and background, so a later redraw can turn the
            // button back on.
            mTvInviteNowBtn.setClickable(true);
            mTvInviteNowBtn.setTag(true);
            mTvInviteNowBtn.setBackgroundResource(R.drawable.btn_round_origin_circle_bg);
            if (mInviteCurrentCount < mInviteTaskThirdCount) {
                updateGiftStatus(3, false, false);
            } else {
                updateGiftStatus(3, true, false);
            }
        }
    }

    /**
     * nRead true means the tier is reached or claimed, and isGet true means it is claimed. Locked
     * (false) shows the gift and lock in grey with the animation hidden. Ready (true, false) shows
     * only the animation, with a purple count and the success background. Claimed (true, true)
     * shows the gift at half alpha and swaps the lock for the claimed icon. A position outside 1
     * to 3 changes nothing.
     */
    private void updateGiftStatus(int position, boolean nRead, boolean isGet) {
        switch (position) {
            case 1:
                if (nRead) {
                    if (isGet) {
                        mIvGiftFirst.setVisibility(View.VISIBLE);
                        mIvLockFirst.setVisibility(View.VISIBLE);
                        mIvRewardFirst.setVisibility(View.INVISIBLE);
                        // The alpha and the lock icon are set only in the claimed branch; the
                        // other branches do not reset them.
                        mIvGiftFirst.setAlpha(0.5F);
                        mIvLockFirst.setImageDrawable(getResources().getDrawable(R.mipmap.india_ic_invite_get));
                        mTvTaskFirstNum.setTextColor(getResources().getColor(R.color.color_897C9D));
                        mTvTaskFirstReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward));
                    } else {
                        mIvGiftFirst.setVisibility(View.INVISIBLE);
                        mIvLockFirst.setVisibility(View.INVISIBLE);
                        mIvRewardFirst.setVisibility(View.VISIBLE);
                        mTvTaskFirstNum.setTextColor(getResources().getColor(R.color.color_8162FD));
                        mTvTaskFirstReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward_success));
                    }
                } else {
                    mIvGiftFirst.setVisibility(View.VISIBLE);
                    mIvLockFirst.setVisibility(View.VISIBLE);
                    mIvRewardFirst.setVisibility(View.INVISIBLE);
                    mTvTaskFirstNum.setTextColor(getResources().getColor(R.color.color_897C9D));
                    mTvTaskFirstReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward));
                }
                break;
            case 2:
                if (nRead) {
                    if (isGet) {
                        mIvGiftSecond.setVisibility(View.VISIBLE);
                        mIvLockSecond.setVisibility(View.VISIBLE);
                        mIvRewardSecond.setVisibility(View.INVISIBLE);
                        mIvGiftSecond.setAlpha(0.5F);
                        mIvLockSecond.setImageDrawable(getResources().getDrawable(R.mipmap.india_ic_invite_get));
                        mTvTaskSecondNum.setTextColor(getResources().getColor(R.color.color_897C9D));
                        mTvTaskSecondReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward));
                    } else {
                        mIvGiftSecond.setVisibility(View.INVISIBLE);
                        mIvLockSecond.setVisibility(View.INVISIBLE);
                        mIvRewardSecond.setVisibility(View.VISIBLE);
                        mTvTaskSecondNum.setTextColor(getResources().getColor(R.color.color_8162FD));
                        mTvTaskSecondReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward_success));
                    }
                } else {
                    mIvGiftSecond.setVisibility(View.VISIBLE);
                    mIvLockSecond.setVisibility(View.VISIBLE);
                    mIvRewardSecond.setVisibility(View.INVISIBLE);
                    mTvTaskSecondNum.setTextColor(getResources().getColor(R.color.color_897C9D));
                    mTvTaskSecondReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward));
                }
                break;
            case 3:
                if (nRead) {
                    if (isGet) {
                        mIvGiftThird.setVisibility(View.VISIBLE);
                        mIvLockThird.setVisibility(View.VISIBLE);
                        mIvRewardThird.setVisibility(View.INVISIBLE);
                        mIvGiftThird.setAlpha(0.5F);
                        mIvLockThird.setImageDrawable(getResources().getDrawable(R.mipmap.india_ic_invite_get));
                        mTvTaskThirdNum.setTextColor(getResources().getColor(R.color.color_897C9D));
                        mTvTaskThirdReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward));
                    } else {
                        mIvGiftThird.setVisibility(View.INVISIBLE);
                        mIvLockThird.setVisibility(View.INVISIBLE);
                        mIvRewardThird.setVisibility(View.VISIBLE);
                        mTvTaskThirdNum.setTextColor(getResources().getColor(R.color.color_8162FD));
                        mTvTaskThirdReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward_success));
                    }
                } else {
                    mIvGiftThird.setVisibility(View.VISIBLE);
                    mIvLockThird.setVisibility(View.VISIBLE);
                    mIvRewardThird.setVisibility(View.INVISIBLE);
                    mTvTaskThirdNum.setTextColor(getResources().getColor(R.color.color_897C9D));
                    mTvTaskThirdReward.setBackground(getResources().getDrawable(R.drawable.bg_invite_reward));
                }
                break;
        }
    }

    /**
     * showNow adds the fragment right away rather than scheduling it. The image id passed on is
     * the resolved one, never 0, and the text resource was chosen by mShareCredit in initData.
     */
    private void showShareDialogFragment() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("share_utm_campaign", INVITE_FRIENDS_SHARE_UTM_CAMPAIGN);
        bundle.putInt("share_credit", mShareCredit);
        bundle.putInt("share_img", mShareImgRes);
        bundle.putInt("share_text", mShareTextRes);
        shareDialogFragment.setArguments(bundle);
        shareDialogFragment.showNow(getSupportFragmentManager(), "showShareDialogFragment");
    }
}
