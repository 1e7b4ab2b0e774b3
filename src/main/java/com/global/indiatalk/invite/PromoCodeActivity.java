/*
 * Screen where the user sees and copies their own invite code and submits someone else's code for
 * credits. goToApply checks the input and hands it to CreditManager, either as an install-reward
 * request when it matches the code cached at install, or as a normal promo code. Results come back
 * through InviteCreditViewModel LiveData: status codes become toasts, and a successful
 * InviteCredit is forwarded to mInviteCodeResponseMutableLiveData, whose observer shows the credit
 * dialog. The install-reward finished flag in YoloCache is shared with
 * InviteUtils.isInstallRewardInvited.
 */
package com.global.indiatalk.invite;

import ZenriNia.CompareUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.auth.profile.ProfileViewModel;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.common.invite.response.InviteConfig;
import com.global.indiatalk.common.invite.response.InviteCredit;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.invite.manager.InviteManager;
import com.global.indiatalk.invite.mvvm.InviteCreditViewModel;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.task.BaseTaskResult;

import java.util.Date;

/**
 * 邀请码
 */
public class PromoCodeActivity extends ToolbarCommonActivity implements View.OnClickListener {

    private TextView mCodeTextView, mTvCreditInviteInfo;
    private EditText mEnterEditText;
    private InputMethodManager mInputMethodManager;
    private String mMySelfInviteCode;
    /**
     * Gate checked first in goToApply; false until the profile observer sees a user whose profile
     * allows it, and reset to false whenever the user becomes null.
     */
    private boolean mRewardInviteAvailable;
    /**
     * Relay so the credit dialog is shown from one place: both result observers post a successful
     * InviteCredit here and observeInviteCodeResponse reacts to it; postValue delivers later on
     * the main thread, not inline.
     */
    private MutableLiveData<InviteCredit> mInviteCodeResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Time in ms of the last normal promo-code submission, null before the first one; goToApply
     * passes it to CompareUtils.isOlderThanOneSecond before allowing another. The install-reward
     * path never updates it.
     */
    private Long mApplyTime = null;
    /**
     * Last trimmed input from goToApply; the default-status toasts format it into their message.
     */
    private String mEnterPromoCode;
    /**
     * Code cached at install, loaded in initData; input matching it takes the install-reward path
     * in goToApply.
     */
    private String mInstallRewardByInviteCode;

    private void bindViewModel() {
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        profileViewModel.getCurrentUser()
                .observe(this, new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        // A null user only closes the gate; the code text already shown stays as
                        // it is.
                        if (user == null) {
                            mRewardInviteAvailable = false;
                            return;
                        }
                        mRewardInviteAvailable = user.getUserProfile().isVisibleRewardInvite();
                        // Overrides the code initData read from AuthManager each time the observer
                        // fires.
                        mMySelfInviteCode = user.getUserProfile().getCode();
                        mCodeTextView.setText(mMySelfInviteCode);
                    }
                });

        final InviteCreditViewModel mInviteCreditViewModel = new ViewModelProvider(this).get(InviteCreditViewModel.class);
        mInviteCreditViewModel.getInviteConfigResponseLiveData()
                .observe(this, new Observer<InviteConfig>() {
                    @Override
                    public void onChanged(InviteConfig inviteConfigResponse) {
                        if (inviteConfigResponse != null) {
                            mTvCreditInviteInfo.setText(Html.fromHtml(getResources().getString(R.string.activity_invite_friends_prompt, CreditDialogManager.formatCredit(inviteConfigResponse.getPerCredit()))));
                        }
                    }
                });

        mInviteCreditViewModel.getPromoCodeLiveData()
                .observe(this, new Observer<BaseTaskResult<InviteCredit>>() {
                    @Override
                    public void onChanged(BaseTaskResult<InviteCredit> priceCoursePrematurePriceCoursePremature) {
                        // Switches on the int returned by PriceCoursePremature(); statuses 33, 35
                        // and 0 also write the finished flag, so afterwards goToApply answers the
                        // cached install code with the error_33 toast and initData no longer
                        // prefills it.
                        switch (priceCoursePrematurePriceCoursePremature.PriceCoursePremature()) {
                            case 31:
                                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_31));
                                break;
                            //状态码32: 用户填写了自己的邀请码
                            case 32:
                                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_32));
                                break;
                            //状态码33: 该用户填写过邀请码
                            case 33:
                                YoloCache.put("sp_key_invite_install_reward_invited_finish", true);
                                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_33));
                                break;
                            // Status 35 is handled exactly like 33: same flag, same toast.
                            case 35:
                                YoloCache.put("sp_key_invite_install_reward_invited_finish", true);
                                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_33));
                                break;
                            //状态码0: 邀请码填写成功
                            case 0:
                                YoloCache.put("sp_key_invite_install_reward_invited_finish", true);
                                mInviteCodeResponseMutableLiveData.postValue(priceCoursePrematurePriceCoursePremature.FocusHyphenDissenting());
                                break;
                            // Any unlisted status shows a message formatted with mEnterPromoCode,
                            // the code last submitted.
                            default:
                                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_now_available, mEnterPromoCode));
                                break;
                        }
                    }
                });

        mInviteCreditViewModel.getInstallRewardByInvitedLiveData().observe(this, new Observer<BaseTaskResult<InviteCredit>>() {
            @Override
            public void onChanged(BaseTaskResult<InviteCredit> priceCoursePrematureFieldFolateVariations) {
                // Here success is decided by EtherLegiblePrediction() rather than by a status of
                // 0; the failure codes map to the same toasts as in the promo-code observer, but
                // no case in this observer writes the finished flag.
                if (priceCoursePrematureFieldFolateVariations.EtherLegiblePrediction()) {
                    mInviteCodeResponseMutableLiveData.postValue(priceCoursePrematureFieldFolateVariations.FocusHyphenDissenting());
                } else {
                    switch (priceCoursePrematureFieldFolateVariations.PriceCoursePremature()) {
                        case 31:
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_31));
                            break;
                        case 32:
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_32));
                            break;
                        case 33:
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_33));
                            break;
                        case 35:
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_33));
                            break;
                        default:
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_now_available, mEnterPromoCode));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called after a normal submission; while the field is unfocusable, a tap on it reaches
     * onClick instead of focusing it, and onClick then calls editTextGetFocus.
     */
    private void editTestLostFocus() {
        mEnterEditText.setFocusable(false);  //失去焦点
        if (mInputMethodManager.isActive()) {  //软键盘是否激活
            mInputMethodManager.hideSoftInputFromWindow(mEnterEditText.getWindowToken(), 0);  //关闭软键盘
        }
    }

    /**
     * Both focusable flags must be restored before requestFocus can succeed from touch;
     * mInputMethodManager must already have been set by initEvent.
     */
    private void editTextGetFocus() {
        mEnterEditText.setFocusable(true); //获得焦点
        mEnterEditText.setFocusableInTouchMode(true);
        mEnterEditText.requestFocus();
        mEnterEditText.findFocus();
        mInputMethodManager.showSoftInput(mEnterEditText, 2); //显示软键盘
    }

    /**
     * 完成按钮点击事件
     */
    private void goToApply() {
        //不符合填写邀请码的条件，给予提示
        if (!mRewardInviteAvailable) {
            ToastHelper.showShortToast(getApplicationContext(), false, getResources().getString(R.string.activity_promo_code_bind_prompt));
            return;
        }

        //检查上次提交的时间
        if (!CompareUtils.isOlderThanOneSecond(mApplyTime)) {
            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_prompt_time));
            return;
        }

        //检查输入是否为空
        mEnterPromoCode = mEnterEditText.getText().toString().trim();
        // Trimming runs first, so "  AB12  " is submitted as "AB12" and input made only of spaces
        // stops at this check.
        if (TextUtils.isEmpty(mEnterPromoCode)) {
            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_enter_null));
            return;
        }
        //检查输入是否为安装时记录的邀请码
        if (CompareUtils.equalsIgnoreCase(mEnterPromoCode, mInstallRewardByInviteCode)) {
            // A match with the cached install code never reaches the own-code check or the normal
            // promo path, and in both branches the method returns without setting mApplyTime or
            // hiding the keyboard.
            if (InviteUtils.isInstallRewardInvited()) {
                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_33));
            } else {
                //安装时记录的邀请码，请求初装奖励
                com.global.indiatalk.common.credit.CreditManager.getInstance().applyInstallInviteCode(getApplicationContext(), mEnterPromoCode);
            }
            return;
        }

        //检查是否输入自己的邀请码
        if (CompareUtils.equalsIgnoreCase(mEnterPromoCode, mMySelfInviteCode)) {
            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.activity_promo_code_error_32));
            return;
        }
        //非初装奖励的邀请码
        com.global.indiatalk.common.credit.CreditManager.getInstance().applyPromoCode(getApplicationContext(), mEnterPromoCode);
        // Recorded after the request is sent, so the next goToApply call measures the one-second
        // check from this submission.
        mApplyTime = new Date().getTime();
        editTestLostFocus();
    }

    private void initData() {
        InviteManager.getInstance().requestConfig(getApplicationContext());
        //登录信息显示邀请码
        mMySelfInviteCode = com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity().getCode();
        mCodeTextView.setText(mMySelfInviteCode);

        mInstallRewardByInviteCode = YoloCache.getString("sp_key_invite_install_by_invite_code", "");
        // Prefills only when a code was cached at install and its reward is not yet marked
        // finished; this must run after initEvent, which clears the field.
        if (!TextUtils.isEmpty(mInstallRewardByInviteCode) && !InviteUtils.isInstallRewardInvited()) {
            mEnterEditText.setText(mInstallRewardByInviteCode);
        }
    }

    private void initEvent() {
        //输入键盘控制实例
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Cleared here, before initData may prefill it with the cached install code.
        mEnterEditText.setText("");

        mEnterEditText.setOnClickListener(this);
        findViewById(R.id.invite_promo_code_relativeLayout).setOnClickListener(this);
        findViewById(R.id.apply_promo_relativeLayout).setOnClickListener(this);
        findViewById(R.id.copy_promo_code_relativeLayout).setOnClickListener(this);
    }

    private void initView() {
        UiUtils.setLightStatusBar(getWindow(), true);
        UiUtils.setTopInsetIgnored(getWindow(), false);
        mCodeTextView = findViewById(R.id.code_promo_code_textView);
        mEnterEditText = findViewById(R.id.enter_promo_code_editText);
        mTvCreditInviteInfo = findViewById(R.id.tv_invite_info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_promo_code_relativeLayout:
                InviteUtils.open(this, "promo_code");
                break;
            case R.id.copy_promo_code_relativeLayout:
                // Copies whatever the code view shows at the moment, which is the AuthManager or
                // profile value set earlier.
                new PromoCodeCopier(getApplicationContext()).copyPromoCode(mCodeTextView.getText().toString());
                break;
            case R.id.enter_promo_code_editText:
                editTextGetFocus();
                break;
            case R.id.apply_promo_relativeLayout:
                goToApply();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);

        // Order matters: initView finds the views every later step uses, and initEvent creates the
        // InputMethodManager and clears the field before initData can prefill it.
        initView();
        initEvent();
        bindViewModel();
        initData();
        observeInviteCodeResponse();
        setToolbarMainTitle(getResources().getString(R.string.activity_promo_code_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops focus each time the screen resumes so the keyboard does not come back on its own;
        // the user regains focus by tapping the field, which goes through onClick.
        if (mEnterEditText != null) {
            mEnterEditText.setFocusable(false);
            mEnterEditText.clearFocus();
        }
    }

    private void observeInviteCodeResponse() {
        mInviteCodeResponseMutableLiveData.observe(this, new Observer<InviteCredit>() {
            @Override
            public void onChanged(InviteCredit inviteCodeResponse) {
                if (inviteCodeResponse != null) {
                    long credit = inviteCodeResponse.getCredit();
                    // The dialog receives the credit cast to int, while the formatted string and
                    // the description use the full long value.
                    CreditDialogBuilder creditDialogInfo = new CreditDialogBuilder().setCredit((int) credit)
                            .setCreditStr(CreditDialogManager.formatCredit(credit))
                            .setCreditDesc(getResources().getString(R.string.activity_promo_code_apply_successful, String.valueOf(credit)));
                    CreditDialogManager.showCreditDelayed(PromoCodeActivity.this, creditDialogInfo, 100L);
                }
            }
        });
    }

    /**
     * Starts the screen with no extras; all of its state is loaded in onCreate.
     */
    public static void open(@NonNull Context context) {
        Intent intent = new Intent(context, PromoCodeActivity.class);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
    }
}
