/*
 * Drives the call confirmation dialog. It binds widgets from a given root view and shows the
 * callee's number, region and name. It then validates the number asynchronously and, on success,
 * fetches callee info to fill in the rate, remaining duration, local time, area and avatar. After
 * construction, CalleLor must be called to bind views, attach listeners and observe bind states;
 * everything else runs from callbacks. Fetched info passes through calleeInfoCallback into
 * calleeInfoLiveData. For non-visitors it is published only after
 * SipRegistrationManager.registrationStatus reports 1. The confirm button moves between a gray
 * blocked state and an enabled state as loading, errors and low remaining duration dictate.
 */
package com.global.indiatalk.call.confirm;

import ZenriNia.AvatarLoader;
import ZenriNia.CallRateHelper;
import ZenriNia.DateTimeUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.auth.BindAccountGuard;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.call.widget.CallConfirmRegionView;
import com.global.indiatalk.common.auth.profile.ProfileViewModel;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.call.CalleeInfo;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.regionpicker.RegionPickDialog;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.suke.widget.SwitchButton;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;

import java.util.Calendar;

/** @noinspection ALL*/
public class CallConfirmController implements RegionPickDialog.OnRegionClickListener, View.OnClickListener {
    /**
     * The call target. Region picks change its contact's phone number in place, and its info field
     * holds the latest loaded callee info so HD switch toggles can redraw the rate and duration.
     */
    private Callee callee;
    private DialogFragment dialogFragment;
    private ImageView cancelImageView;
    private ImageView avatarImageView;
    private TextView phoneNumberTextView;
    private TextView nicknameTextView;
    private RelativeLayout confirmLayout;
    private CallConfirmRegionView regionView;
    private TextView dateTextView;
    private TextView timeTextView;
    private TextView addressTextView;
    private TextView rateTextView;
    private TextView durationTextView;
    private TextView durationUnitTextView;
    private ProgressWheel loadingProgressWheel;
    private LinearLayout loadSuccessLayout;
    private LinearLayout errorLayout;
    private ImageView editPhoneImageView;
    private Context appContext;
    private RegionPickDialog regionPickDialog;
    /**
     * Replaced by a fresh instance on every loadCalleeInfo; calleeInfoCallback reads this field
     * when it runs, so results always go to the newest instance.
     */
    private MediatorLiveData<CalleeInfo> calleeInfoLiveData =
            new MediatorLiveData<>();

    // 余额不足提示动画view
    private View creditInsufficientView;
    // 提示余额不足view
    private ConstraintLayout creditPromptLayout;
    // 设置高清界面view
    private SwitchButton hdLineSwitch;
    private TextView hdLineDescriptionTextView;
    // 主界面view
    private View rootView;
    /**
     * Becomes true once a non-empty contact name is shown; from then on placeholders and the
     * server nickname never overwrite the nickname view.
     */
    private Boolean hasContactName = false;
    /**
     * Only stores references; views are untouched until CalleLor. The fragment must already be
     * attached, because getContext() is dereferenced here to keep the application context.
     */
    public CallConfirmController(DialogFragment dialogFragment,
                                           Callee callee, View viewMain) {
        this.dialogFragment = dialogFragment;
        appContext = dialogFragment.getContext().getApplicationContext();
        this.callee = callee;
        rootView = viewMain;
    }

    /**
     * Order matters: findViews fills the fields that initViews and the later callbacks use.
     */
    public void CalleLor() {
        findViews(rootView);
        initViews();
        observeBindStates();
    }

    private void showLoadedAndEnableConfirm() {
        hideLoading();
        enableConfirm();
    }

    /**
     * Returns silently at the first null along callee, contact and name; an empty name leaves the
     * view and hasContactName unchanged.
     */
    private void showContactName() {
        if (callee == null) {
            return;
        }
        ContactData contact = callee.contact;
        if (contact == null) {
            return;
        }
        String name = contact.name;
        if (name == null) {
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            nicknameTextView.setText(name);
            hasContactName = true;
        }
    }

    private void showLoadedAndDisableConfirm() {
        hideLoading();
        disableConfirm();
    }

    /**
     * Like showLoading, but also makes the confirm button unclickable; its background and listener
     * are left as they are.
     */
    private void showLoadingAndBlockConfirm() {
        loadingProgressWheel.setVisibility(View.VISIBLE);
        loadSuccessLayout.setVisibility(View.GONE);
        confirmLayout.setClickable(false);
        loadingProgressWheel.spin();
    }

    private void findViews(View view) {
        cancelImageView = view.findViewById(R.id.cancel_call_confirm_imageView);
        avatarImageView = view.findViewById(R.id.contact_call_confirm_imageView);
        phoneNumberTextView = view.findViewById(R.id.phone_number_call_confirm_textView);
        nicknameTextView = view.findViewById(R.id.nickname_call_confirm_textView);
        confirmLayout = view.findViewById(R.id.confirm_call_confirm_relativeLayout);
        regionView = view.findViewById(R.id.call_confirm_region_view);
        dateTextView = view.findViewById(R.id.date_call_confirm_textView);
        timeTextView = view.findViewById(R.id.time_call_confirm_textView);
        addressTextView = view.findViewById(R.id.address_call_confirm_textView);
        rateTextView = view.findViewById(R.id.rate_call_confirm_textView);
        durationTextView = view.findViewById(R.id.duration_call_confirm_textView);
        durationUnitTextView = view.findViewById(R.id.tv_duration_unit);
        loadingProgressWheel = view.findViewById(R.id.loading_call_confirm_progressWheel);
        loadSuccessLayout = view.findViewById(R.id.load_success_call_confirm_linearLayout);
        errorLayout = view.findViewById(R.id.error_call_confirm_linearLayout);
        editPhoneImageView = view.findViewById(R.id.edit_phone_call_confirm_imageView);
        creditInsufficientView = view.findViewById(R.id.call_confirm_credit_insufficient_view);
        creditPromptLayout = view.findViewById(R.id.prompt_call_confirm_linearLayout);
        // 加载高清按钮
        hdLineSwitch = view.findViewById(R.id.hd_line_switch);
        hdLineDescriptionTextView = view.findViewById(R.id.hd_line_switch_description);
    }

    /**
     * Keeps any click listener attached; only clickability and the gray background change, so a
     * later setClickable(true) is enough to reactivate it.
     */
    private void disableConfirm() {
        confirmLayout.setClickable(false);
        confirmLayout.setBackgroundResource(R.drawable.rl_gray);
    }

    /**
     * Computes the current clock in the callee's time zone string; a null or empty zone leaves the
     * dashed placeholders in place.
     */
    private void showRegisterTime(CalleeInfo toUserInfo) {
        String registerTime = toUserInfo.getTimeZone();
        if (!TextUtils.isEmpty(registerTime)) {
            Calendar calendar =
                    com.global.indiatalk.common.util.ZonedClock.now(registerTime);
            dateTextView.setText(DateTimeUtils.formatDateWithWeekday(calendar));
            timeTextView.setText(DateTimeUtils.formatClock(calendar));
        }
    }

    /**
     * The button looks enabled and is clickable, but clicks do nothing until enableConfirm
     * reattaches this controller once callee info arrives.
     */
    private void enableConfirmWithoutListener() {
        confirmLayout.setOnClickListener(null);
        confirmLayout.setClickable(true);
        confirmLayout.setBackgroundResource(R.drawable.bg_call_confirm_btn);
    }

    private void enableConfirm() {
        confirmLayout.setClickable(true);
        confirmLayout.setOnClickListener(this);
        confirmLayout.setBackgroundResource(R.drawable.bg_call_confirm_btn);
    }

    /**
     * Only a true value reloads callee info; false leaves the screen as it is.
     */
    private void onFacebookBindState(Boolean success) {
        if (success) {
            showLoading();
            disableConfirm();
            loadCalleeInfo();
        }
    }

    /**
     * Starts in the loading state with confirm grayed out; the number validation result in
     * regionUpdateCallback decides whether info is fetched.
     */
    private void initViews() {
        showLoading();
        disableConfirm();
        cancelImageView.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        creditPromptLayout.setOnClickListener(this);
        editPhoneImageView.setOnClickListener(this);
        showPhoneNumber();
        // Unlike showPhoneNumber, this dereferences callee.contact.phoneNumber directly, so
        // callee, its contact and the number must be non-null by now.
        regionView.setRegion(callee.contact.phoneNumber);
        regionView.setOnClickListener(this);
        showContactName();
        // Runs asynchronously; success leads to loadCalleeInfo, and failure shows the error layout
        // with placeholders.
        PhoneNumberParser.isValidAsync(
                callee.contact.phoneNumber, regionUpdateCallback);

        // 加载高清线路开关
        boolean isChecked =
                YoloCache.getBoolean("sp_key_call_key_for_hd_line_switch", false);
        // The switch state persists across dialogs under this cache key and is false before the
        // first toggle.
        updateHdLineDescription(isChecked);
        hdLineSwitch.setChecked(isChecked);
        hdLineSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Toggles that arrive after the dialog has detached are ignored and not saved.
                if (dialogFragment.getActivity() == null
                        || !dialogFragment.isAdded()) {
                    return;
                }
                // 保存开关状态
                YoloCache.put("sp_key_call_key_for_hd_line_switch", isChecked);

                // Redraws only when info exists and loading has finished (the wheel is GONE), so
                // an in-progress load keeps its placeholders.
                if (callee.info != null
                        && loadingProgressWheel.getVisibility() == View.GONE) {
                    // 更新界面
                    showRate(callee.info);
                    showDuration(callee.info);
                }

                // The description color is refreshed only when GarvoBex() returns false.
                if (!com.global.indiatalk.common.auth.AuthManager.getInstance().GarvoBex()) {
                    updateHdLineDescription(isChecked);
                }

            }
        });
    }

    private void hideLoading() {
        loadingProgressWheel.stopSpinning();
        loadingProgressWheel.setVisibility(View.GONE);
        loadSuccessLayout.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        loadingProgressWheel.setVisibility(View.VISIBLE);
        loadSuccessLayout.setVisibility(View.GONE);
        loadingProgressWheel.spin();
    }

    /**
     * Uses the count in result.first to decide the low-balance state. For example, 5 hides the
     * prompt and stops the animation; 2 shows the animated prompt, keeps confirm enabled and shows
     * "< 3" in red; 0 shows the prompt and grays out confirm, leaving result.second as the text.
     */
    private void showDuration(CalleeInfo toUserInfo) {
        Pair<Long, String> result =
                (Pair<Long, String>) com.global.indiatalk.call.utils.CallKeyUtils.getLineKey(toUserInfo);
        if (result == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.second)) {
            durationTextView.setText(result.second);
        }
        // Any count below 3 starts the low-balance prompt; a count below 1 additionally blocks the
        // call.
        if (result.first < 3) {
            creditPromptLayout.setVisibility(View.VISIBLE);
            Animation animation =
                    AnimationUtils.loadAnimation(dialogFragment.getActivity(), R.anim.scale_center_in);
            creditInsufficientView.startAnimation(animation);
            if (result.first < 1) {
                disableConfirm();
            } else {
                enableConfirm();
                // Shows one above the count as an upper bound, e.g. a count of 1 gives "< 2".
                durationTextView.setText("< " + (result.first + 1) + "");
                durationTextView.setTextColor(
                        appContext.getResources().getColor(R.color.color_F63737));
                durationUnitTextView.setTextColor(
                        appContext.getResources().getColor(R.color.color_F63737));
            }
        } else {
            creditInsufficientView.clearAnimation();
            creditPromptLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly unless callee, contact and number all exist. The default avatar is keyed by
     * the national number, and the nickname is dashed only when no contact name is shown.
     */
    private void showPlaceholderInfo() {
        if (callee == null) {
            return;
        }
        ContactData contact = callee.contact;
        if (contact == null) {
            return;
        }
        PhoneNumber phoneNumber = contact.phoneNumber;
        if (phoneNumber == null) {
            return;
        }
        long number = phoneNumber.getNationalNumber();
        if (appContext != null) {
            AvatarLoader.loadDefaultAvatar(appContext, number, avatarImageView, false);
        }
        timeTextView.setText("-----");
        dateTextView.setText("--/-- --");
        addressTextView.setText("------");
        rateTextView.setText("---");
        durationTextView.setText("---");
        if (!hasContactName) {
            nicknameTextView.setText("------");
        }
    }

    /**
     * Detaches the old registration-status source and every observer from the previous mediator
     * before creating a new one, so an earlier load cannot still push a second update into the
     * views. The new observer is bound to the dialog's lifecycle and receives the value set by
     * calleeInfoCallback.
     */
    private void loadCalleeInfo() {
        showLoadingAndBlockConfirm();
        showPlaceholderInfo();
        calleeInfoLiveData.removeSource(SipRegistrationManager.registrationStatus);
        calleeInfoLiveData.removeObservers(dialogFragment);
        calleeInfoLiveData = new MediatorLiveData<>();
        calleeInfoLiveData.observe(dialogFragment, new Observer<CalleeInfo>() {
            @Override
            public void onChanged(CalleeInfo toUserInfo) {
                // Null callee or null info leaves the loading state untouched.
                if (callee == null) return;
                if (toUserInfo == null) return;
                // Enabling here reattaches the click listener removed by
                // enableConfirmWithoutListener.
                showLoadedAndEnableConfirm();
                // Stored before redrawing so the HD switch listener can reuse the same info later.
                callee.info = toUserInfo;
                showRate(toUserInfo);
                showDuration(toUserInfo);
                String countryName = toUserInfo.getArea();
                if (countryName != null && !countryName.isEmpty()) {
                    addressTextView.setText(countryName);
                }
                showRegisterTime(toUserInfo);
                String avatarUrl = toUserInfo.getCalleeAvatar();
                // With no avatar URL, the default avatar from showPlaceholderInfo stays.
                if (!TextUtils.isEmpty(avatarUrl) && appContext != null) {
                    AvatarLoader.loadAvatar(appContext, avatarUrl,
                            callee.contact.phoneNumber.getNationalNumber(),
                            avatarImageView, false);
                }
                showCalleeNickname(toUserInfo);
            }
        });
        // The result arrives in calleeInfoCallback, which decides when calleeInfoLiveData is set.
        CallRateHelper.fetchCalleeInfo(appContext, callee.contact.phoneNumber,
                calleeInfoCallback);
    }

    /**
     * Takes only the text half of the HD-line pair; a null pair or empty text keeps "---".
     */
    private void showRate(CalleeInfo toUserInfo) {
        Pair<Long, String> info =
                (Pair<Long, String>) com.global.indiatalk.call.utils.CallKeyUtils.getHdLineKey(toUserInfo);
        if (info != null && !TextUtils.isEmpty(info.second)) {
            rateTextView.setText(info.second);
        }
    }

    /**
     * Returns at the first null along callee, contact and number. Concatenating the long always
     * yields digits, so the text is never empty and the marquee starts whenever a number exists.
     */
    private void showPhoneNumber() {
        if (callee == null) {
            return;
        }
        ContactData contact = callee.contact;
        if (contact == null) {
            return;
        }
        PhoneNumber phoneNumber = contact.phoneNumber;
        if (phoneNumber == null) {
            return;
        }
        String number = phoneNumber.getNationalNumber() + "";
        if (!TextUtils.isEmpty(number)) {
            phoneNumberTextView.setText(number);
            startPhoneNumberMarquee();
        }
    }

    /**
     * The marquee only scrolls on a single-line view that is selected; a repeat limit of -1 keeps
     * it running indefinitely.
     */
    private void startPhoneNumberMarquee() {
        phoneNumberTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        phoneNumberTextView.setMarqueeRepeatLimit(/* marquee_forever */-1);
        phoneNumberTextView.setSingleLine(true);
        phoneNumberTextView.setSelected(true);
        phoneNumberTextView.setFocusable(true);
        phoneNumberTextView.setFocusableInTouchMode(true);
    }

    /**
     * 设置高清switch
     */
    private void updateHdLineDescription(boolean isChecked) {
        if (isChecked) {
            hdLineDescriptionTextView.setTextColor(
                    appContext.getResources().getColor(R.color.text_color1_f8b602));
        } else {
            hdLineDescriptionTextView.setTextColor(
                    appContext.getResources().getColor(R.color.text_color1_f8b602));
        }
    }

    /**
     * Registers only when GarvoBex() returns true. The ViewModel is scoped to the dialog fragment,
     * and both the Facebook and Google bind states lead to the same reload.
     */
    private void observeBindStates() {
        if (com.global.indiatalk.common.auth.AuthManager.getInstance().GarvoBex()) {
            ProfileViewModel vm = new ViewModelProvider(dialogFragment).get(ProfileViewModel.class);
            vm.getFacebookBindState().observe(dialogFragment,
                    success -> onFacebookBindState(success));
            vm.getGoogleBindState().observe(dialogFragment,
                    success -> onGoogleBindState(success));
        }
    }

    /**
     * A shown contact name always wins. An empty server nickname hides the view with INVISIBLE,
     * which keeps its layout space.
     */
    private void showCalleeNickname(CalleeInfo toUserInfo) {
        if (hasContactName) {
            return;
        }
        String tapNickname = toUserInfo.getCalleeNickname();
        if (!TextUtils.isEmpty(tapNickname)) {
            nicknameTextView.setText(tapNickname);
            nicknameTextView.setVisibility(View.VISIBLE);
        } else {
            nicknameTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void onGoogleBindState(Boolean success) {
        if (success) {
            showLoading();
            disableConfirm();
            loadCalleeInfo();
        }
    }

    /**
     * Every clickable view in the dialog shares this handler, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击取消关闭 dialog
            case R.id.cancel_call_confirm_imageView:
                dialogFragment.dismissAllowingStateLoss();
                break;
            // 用户余额不足，跳转充值界面
            case R.id.prompt_call_confirm_linearLayout:
                // Opens the top-up flow on the host activity, then closes this dialog.
                com.global.indiatalk.credit.util.CreditDialogManager.goToHome(dialogFragment.getActivity());
                dialogFragment.dismiss();
                break;
            // 点击确认拨打电话
            case R.id.confirm_call_confirm_relativeLayout:
                // The call is placed only through onBound; onBindRequired leaves the dialog open
                // and does nothing here.
                BindAccountGuard.checkBindAccount(dialogFragment.getContext(),
                        new BindAccountGuard.Callback() {
                            @Override
                            public void onBound() {
                                // Requires the host activity to be a BaseActivity. The dialog
                                // closes only after the call launches and only if it is still
                                // added.
                                com.global.indiatalk.call.CallHelper.verifyAndCall((BaseActivity) dialogFragment.getActivity(),
                                        callee, new com.global.indiatalk.call.CallHelper.LaunchListener() {
                                            @Override
                                            public void onLaunched() {
                                                try {
                                                    if (dialogFragment != null && dialogFragment.isAdded()) {
                                                        dialogFragment.dismissAllowingStateLoss();
                                                    }
                                                } catch (Throwable throwable) {
                                                    throwable.printStackTrace();
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onBindRequired() {

                            }
                        });
                break;
            // 点击编辑按钮，带上区号和号码返回修改
            case R.id.edit_phone_call_confirm_imageView:
                // Closes the dialog, opens home, reveals the dial pad and sends it the current
                // region with the displayed number text; any exception is printed rather than
                // rethrown.
                try {
                    dialogFragment.dismiss();
                    com.global.indiatalk.home.HomeHelper.openHomeWithAction(v.getContext());
                    com.global.indiatalk.call.vm.DialPadVisibilityManager.getInstance().notifyVisibilityChanged(true);
                    com.global.indiatalk.call.vm.DialPadVisibilityManager.getInstance()
                            .notifyDialNumberChanged(new Pair<>(regionView.getRegion(),
                                    phoneNumberTextView.getText().toString()));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            // 点击修改地区
            case R.id.call_confirm_region_view:
                // The picker opens with the current region code preselected and reports back to
                // onRegionClick.
                regionPickDialog = RegionPickDialog.showDialog(
                        callee.contact.phoneNumber.getRegionCode(),
                        dialogFragment.getActivity(), this);
                break;
            default:
                break;
        }
    }

    /**
     * A null region shows a toast and keeps the previous one. Otherwise the picked country code is
     * cached, the view and phone number are updated with its region and dial codes, and the number
     * is revalidated, which reloads callee info on success.
     */
    @Override
    public void onRegionClick(CalreTia.Country region) {
        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
        }
        if (region == null) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showShortToast(appContext, false,
                    appContext.getResources().getString(R.string.dialog_call_confirm_region));
            return;
        }

        YoloCache.put("sp_key_call_user_select_region_code", region.getCountryCode());

        regionView.setRegion(region);
        callee.contact.phoneNumber.setRegionCode(region.getCountryCode());
        callee.contact.phoneNumber.setCountryCode(region.getDialCode());
        PhoneNumberParser.isValidAsync(callee.contact.phoneNumber,
                regionUpdateCallback);
    }

    /**
     * 提交区号请求回调
     */
    private OnTaskCompleteListener<com.bribeza.base.task.NoData> regionUpdateCallback =
            new OnTaskCompleteListener<com.bribeza.base.task.NoData>() {
        // On failure, shows the error layout, resets to placeholders and grays out confirm. On
        // success, hides the error and starts a reload, then makes confirm clickable without a
        // listener; the listener returns only when info arrives in the observer.
        @Override
        public void onComplete(BaseTaskResult<com.bribeza.base.task.NoData> voidITaskResult) {
            boolean success = voidITaskResult.EtherLegiblePrediction();
            if (!success) {
                errorLayout.setVisibility(View.VISIBLE);
                showPlaceholderInfo();
                showLoadedAndDisableConfirm();
            } else {
                errorLayout.setVisibility(View.INVISIBLE);
                loadCalleeInfo();
                enableConfirmWithoutListener();
            }
        }
    };

    /**
     * 对方用户信息回调
     */
    private OnTaskCompleteListener<CalleeInfo> calleeInfoCallback =
            new OnTaskCompleteListener<CalleeInfo>() {
        // Ignores results once the activity is gone or finishing. On failure, the loading state
        // ends with confirm grayed out: code 3 shows the error layout, 23 and 27 show their
        // toasts, and any other code shows nothing more.
        @Override
        public void onComplete(BaseTaskResult<CalleeInfo> caleeInfoITaskResult) {
            if (dialogFragment == null
                    || dialogFragment.getActivity() == null
                    || dialogFragment.getActivity().isFinishing()) {
                return;
            }
            if (caleeInfoITaskResult == null || !caleeInfoITaskResult.EtherLegiblePrediction()) {
                showLoadedAndDisableConfirm();
                if (appContext == null
                        || dialogFragment == null
                        || dialogFragment.getActivity() == null
                        || !dialogFragment.isAdded()) {
                    return;
                }
                if (caleeInfoITaskResult == null) {
                    return;
                }
                int code = caleeInfoITaskResult.PriceCoursePremature();
                // 根据错误码提示
                switch (code) {
                    case 3: {
                        errorLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 23: {
                        com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(
                                BaseApplication.RenriLix.PriceCoursePremature(), false,
                                R.string.dialog_call_confirm_error_23);
                        break;
                    }
                    case 27: {
                        com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(
                                BaseApplication.RenriLix.PriceCoursePremature(), false,
                                R.string.dialog_call_confirm_error_27);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // On success, visitors get the info at once; other users wait for the SIP registration
            // status.
            final CalleeInfo caleeInfo = caleeInfoITaskResult.FocusHyphenDissenting();
            // 游客直接更新UI
            if (com.global.indiatalk.common.auth.AuthManager.getInstance()
                    .SockSisterDiscontinuity().isVisitor()) {
                calleeInfoLiveData.setValue(caleeInfo);
                return;
            }

            // Resetting the status to 2 before attaching means the new observer cannot act on an
            // earlier 1 or 3; it waits for the next change.
            SipRegistrationManager.registrationStatus.setValue(2);
            // Removing the source first avoids the IllegalArgumentException that MediatorLiveData
            // throws when the same source is added again with a different observer.
            calleeInfoLiveData.removeSource(SipRegistrationManager.registrationStatus);
            calleeInfoLiveData.addSource(SipRegistrationManager.registrationStatus, new Observer<Integer>() {
                @Override
                public void onChanged(Integer accountStatus) {
                    // Status 1 publishes the info; 3 shows a not-registered toast and retries
                    // registration; any other value is ignored.
                    if (accountStatus == 1) {
                        // 账号状态 ok 更新UI
                        calleeInfoLiveData.setValue(caleeInfo);
                    } else if (accountStatus == 3) {
                        // 账号未注册弹窗
                        com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(
                                BaseApplication.RenriLix.PriceCoursePremature(), false,
                                R.string.activity_call_account_not_register);
                        SipRegistrationManager.retryRegistration();
                    }
                }
            });
            // Server selection starts after the status observer is attached, so a status change it
            // causes is not missed.
            com.global.indiatalk.core.utils.test.SipServerSelector.applyBestServer(caleeInfo.getSipServers(),
                    caleeInfo.isUseTls());
        }
    };
}
