/*
 * Drives outgoing calls over the SIP account held by SipEndpointManager, using pjsua2 for the call
 * itself. The UI entry points (startCall, startCallWithChecks, callContact and the contact-picker
 * handlers) refuse the user's own number and then show a confirm dialog. verifyAndCall checks the
 * number asynchronously, obtains RECORD_AUDIO permission and opens CallingActivity. makeCall
 * builds the call with custom SIP headers on an I/O thread and passes the resulting SipCall to a
 * callback. The other helpers hang up calls, toggle speaker and microphone through AudioManager,
 * and open the result screen, all through shared singletons with no state kept in this class.
 */
package com.global.indiatalk.call;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.permission.PermissionUtils;
import com.global.indiatalk.base.permission.PermissionVM;
import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.base.util.NetworkStatus;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.call.confirm.CallConfirmDialogFragment;
import com.global.indiatalk.call.result.CallResultActivity;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.core.utils.SipAccount;
import com.global.indiatalk.core.utils.SipCall;
import com.global.indiatalk.core.utils.SipBuddy;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.global.indiatalk.core.utils.test.SipServerSelector;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.UserProfile;

import java.util.concurrent.Callable;

import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;

public class CallHelper {

    /**
     * Log tag shared with SipEndpointManager, so this class's log lines appear under that class's
     * simple name.
     */
    public static final String TAG = SipEndpointManager.class.getSimpleName();

    public static final int REQUEST_CODE_CALL_CONFIRM = 2;
    /**
     * Must equal the literal 1 that verifyAndCall passes to the permission request, because its
     * observer compares the returned code against this constant.
     */
    public static final int REQUEST_CODE_RECORD_AUDIO = 1;
    /**
     * Intent-extra and bundle key for the Parcelable Callee; CallingActivity, CallResultActivity
     * and the confirm dialog all receive the callee under this key.
     */
    public static final String EXTRA_CALLEE = "extra_name_for_callee";
    public static final String EXTRA_CALLING_INFO = "extra_name_for_calling_info";
    public static final String EXTRA_CALLING_REMAIN_CREDIT = "extra_name_for_calling_remain_credit";
    /**
     * Fragment tag that lets showCallConfirmDialog find and dismiss an earlier confirm dialog
     * before adding a new one.
     */
    private static final String CALL_CONFIRM_DIALOG_TAG = "call_confirm_dialog_show_tag";

    /**
     * Notified synchronously by startCallingActivity right after the CallingActivity launch is
     * requested.
     */
    public interface LaunchListener {
        void onLaunched();
    }

    /**
     * Returns at once, without invoking the callback, when there is no SIP account or no callee.
     * Otherwise the call is built on an I/O pool thread, and the callback gets the started
     * SipCall, or null if starting it threw.
     */
    @Nullable
    public static void makeCall(final Callee targetCallee, com.lzh.easythread.AsyncCallback callback) {
        final SipAccount currentEngine = SipEndpointManager.getInstance().account;
        if (currentEngine == null || targetCallee == null) {
            return ;

        }
        ThreadPools.io().async(new Callable<SipCall>() {
            @Override
            public SipCall call() {
                // Start time for the duration logged after makeCall succeeds.
                long f = System.currentTimeMillis();
                SipCall call = SipEndpointManager.getInstance().account.newCall();
                // The buddy is used only for its configured URI; the callee's TLS flag is passed
                // along when the buddy is created.
                SipBuddy callRequest = SipEndpointManager.getInstance().account.newBuddy(targetCallee.contact.phoneNumber,
                        targetCallee.info.isUseTls());
                CallOpParam param = new CallOpParam(true);
                CallSetting opt = new CallSetting();
                opt.setAudioCount(1);
                param.setOpt(opt);
                // Custom SIP headers sent along with the outgoing call
                SipHeaderVector headers = new SipHeaderVector();
                // A cached boolean that defaults to false when never stored, so the header is sent
                // as "0" unless the switch was saved as on.
                boolean isOpenLine = com.bribeza.base.cache.YoloCache.getBoolean("sp_key_call_key_for_hd_line_switch", false);
                SipHeader q = new SipHeader();
                q.setHName("Yhq");
                q.setHValue(isOpenLine ? "1" : "0");
                headers.add(q);
                SipHeader enableKeepalive = new SipHeader();
                enableKeepalive.setHName("Yenable_keepalive");
                enableKeepalive.setHValue("1");
                headers.add(enableKeepalive);
                SipHeader dispCallerNum = new SipHeader();
                dispCallerNum.setHName("Ydisp_caller_num");
                // A null or empty session token is sent as an empty header value rather than
                // omitted.
                dispCallerNum.setHValue(TextUtils.isEmpty(targetCallee.sessionToken) ? "" : targetCallee.sessionToken);
                headers.add(dispCallerNum);
                SipHeader useVpn = new SipHeader();
                useVpn.setHName("Yuse_vpn");
                useVpn.setHValue(NetworkStatus.isVpnUp() ? "1" : "0");
                headers.add(useVpn);
                SipHeader networkType = new SipHeader();
                networkType.setHName("Ynetwork_type");
                networkType.setHValue(String.valueOf(NetworkStatus.getNetworkType(BaseApplication.RenriLix.PriceCoursePremature())));
                headers.add(networkType);
                SipHeader sipPing = new SipHeader();
                sipPing.setHName("Ysip_ping");
                // The measured latency of the server currently used for registration, converted to
                // a string.
                sipPing.setHValue(String.valueOf(SipServerSelector.latencyOf(SipRegistrationManager.getServerIp())));
                headers.add(sipPing);
                SipHeader appId = new SipHeader();
                appId.setHName("Yapp_id");
                appId.setHValue("com.global.free.india.talk");
                headers.add(appId);
                SipHeader appVersionCode = new SipHeader();
                appVersionCode.setHName("Yapp_version_code");
                appVersionCode.setHValue(String.valueOf(1248));
                headers.add(appVersionCode);
                // The call-token header is added only for non-TLS callees; TLS calls carry every
                // header except this one.
                if (!targetCallee.info.isUseTls()) {
                    SipHeader callToken = new SipHeader();
                    callToken.setHName("Ycall_token");
                    callToken.setHValue(targetCallee.info.getCallToken());
                    headers.add(callToken);
                }
                // Headers must be attached to the transmit options before makeCall, because they
                // go out with the initial request.
                param.getTxOption().setHeaders(headers);
                try {
                    // pjsua2 calls made from threads that pjlib did not create must first register
                    // that thread, and this code runs on a pool thread.
                    SipEndpointManager.registerThread();
                    call.makeCall(callRequest.buddyConfig.getUri(), param);
                    AppLog.i(TAG, "make call object consume time ="+(System.currentTimeMillis() - f));
                    return call;
                } catch (Throwable e) {
                    // Frees the native call object on failure so it does not leak; the method then
                    // falls through and returns null to the callback.
                    call.delete();
                    System.out.print(e);
                }
                return null;
            }
        },callback);
    }

    public static boolean isOwnNumber(FragmentActivity context, Callee callee) {
        // A missing profile means no login, which is treated as "not own number" so the call flow
        // continues.
        UserProfile cabinUserInfo = com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity();
        if (cabinUserInfo == null) {
            return false;
        }

        // Compares the callee number in its toKey() form with the profile phone string, so both
        // must share the same format to match.
        if (callee.contact.phoneNumber.toKey().equals(cabinUserInfo.getPhone())) {
            return true;
        }

        return false;
    }

    public static boolean checkLogin(FragmentActivity context) {
        // When not registered, this starts registration and returns false on the same call, so the
        // caller has to retry once registration finishes.
        boolean isLogin = SipRegistrationManager.registered;
        if (!isLogin) {
            SipEndpointManager.getInstance().register(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature(), false);
            return false;
        }
        return true;
    }

    public static void hangUpAllCalls() {
        SipAccount engine = SipEndpointManager.getInstance().account;
        if (engine == null) {
            return;
        }
        // Calls are indexed in a SparseArray, so iteration goes by position through valueAt rather
        // than by call id.
        SparseArray<SipCall> calls = engine.getCalls();
        if (calls == null ) {
            return;
        }
        for (int i = 0; i < calls.size(); i++) {
            // Each hang-up is wrapped on its own, so one failing call does not stop the rest from
            // being hung up.
            try {
                SipCall call = calls.valueAt(i);
                if (call != null) {
                    call.hangUp();
                }
            } catch (Exception e) {
                System.out.print(e);
                AppLog.e(TAG, "Error while hanging up all call", e);
            }
        }
    }

    public static void hangUp(SipCall call) {
        if (call == null) {
            return;
        }
        try {
            // Any Throwable from the native layer is logged and swallowed, so callers never see a
            // hang-up failure.
            call.hangUp();
        } catch (Throwable e) {
            System.out.print(e);
            AppLog.e(TAG, "Error while hanging up specified call", e);
        }
    }

    /**
     * Opens CallingActivity with the callee, then notifies the listener, then makes two further
     * handler calls with the activity. A null activity or callee does nothing, and the listener is
     * not called.
     */
    static void startCallingActivity(Activity context, Callee callee, LaunchListener launchListener) {

        if (context == null || callee == null) {
            return;
        }
        Intent intent = new Intent(context, CallingActivity.class);
        // CLEAR_TOP brings an existing CallingActivity back to the top instead of stacking a
        // second one above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(CallHelper.EXTRA_CALLEE, callee);
        com.global.indiatalk.base.util.ActivityLauncher.startFromActivity(context, intent);
        if (launchListener != null) {
            launchListener.onLaunched();
        }
        com.telsavio.handler.handler.FocusHyphenDissenting_2.CyriRel(context,"call_activity");
        com.telsavio.handler.handler.DordaTor_2.RefsAudiblePurchase(context);
    }

    public static void openCallResult(Context context, Callee callee, CallingInfo callingInfo) {

        // Any null argument makes the whole call a no-op; the result screen needs both the callee
        // and the calling info.
        if (context == null || callee == null || callingInfo == null) {
            return;
        }
        Intent intent = new Intent(context, CallResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(CallHelper.EXTRA_CALLEE, callee);
        intent.putExtra(CallHelper.EXTRA_CALLING_INFO, callingInfo);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
    }

    public static void verifyAndCall(final BaseActivity activity, final Callee callee, final LaunchListener launchListener) {
        // Requires an existing SIP account, because CallingActivity is opened only after the
        // checks pass.
        if (SipEndpointManager.getInstance().account == null || activity == null || callee == null) {
            return;
        }
        if (isOwnNumber(activity, callee)) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(BaseApplication.RenriLix.PriceCoursePremature(), false, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        // The number is validated off the UI path, and every following step runs in the completion
        // listener.
        com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser.isValidAsync(callee.contact.phoneNumber, new com.bribeza.base.task.OnTaskCompleteListener<com.bribeza.base.task.NoData>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<com.bribeza.base.task.NoData> result) {
                // An invalid number ends the flow with a toast, and no permission request or
                // activity launch follows.
                if (!result.EtherLegiblePrediction()) {
                    com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(activity, false, R.string.activity_call_invalid_phone_number);
                    return;
                }
                // If RECORD_AUDIO is already granted, the activity starts at once; otherwise the
                // start waits for the request-code LiveData to report REQUEST_CODE_RECORD_AUDIO.
                if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                    startCallingActivity(activity, callee, launchListener);
                } else {
                    PermissionUtils.SyraLio(activity, activity.getString(R.string.activity_call_rationale_record_audio), 1, Manifest.permission.RECORD_AUDIO);
                    final PermissionVM vm = new ViewModelProvider(activity).get(PermissionVM.class);
                    // Checked before observing, because LiveData hands its current value to a new
                    // observer at once; that stale code must not count as this request's result.
                    final boolean hasOldCode = vm.getPermissionRequestCodeLiveData().getValue() != null;
                    // The observer is bound to the activity's lifecycle and removes itself on the
                    // first code of this request; the value already held comes from an earlier one.
                    vm.getPermissionRequestCodeLiveData().observe(activity, new Observer<Integer>() {
                        private boolean skipOldCode = hasOldCode;

                        @Override
                        public void onChanged(@Nullable Integer requestCode) {
                            // Drops only the first delivery, and only if a value was already
                            // present when the observer was added.
                            if (skipOldCode) {
                                skipOldCode = false;
                                return;
                            }
                            // Removed before the code is checked, so a denial or any other code
                            // also ends the wait; a later grant will not start the call.
                            vm.getPermissionRequestCodeLiveData().removeObserver(this);
                            if (requestCode != null && requestCode == REQUEST_CODE_RECORD_AUDIO) {
                                startCallingActivity(activity, callee, launchListener);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Refuses the user's own number with a toast and otherwise shows the confirm dialog; no login,
     * validity or permission check happens here.
     */
    public static void startCall(FragmentActivity context, Callee callee) {
        if (context == null || callee == null) {
            return;
        }
        if (isOwnNumber(context, callee)) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(BaseApplication.RenriLix.PriceCoursePremature(), false, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        showCallConfirmDialog(context, callee);
    }


    /**
     * Does the same own-number check and confirm dialog as startCall.
     */
    public static void startCallWithChecks(final FragmentActivity context, final Callee callee) {
        if (context == null || callee == null) {
            return;
        }
        if (isOwnNumber(context, callee)) {
            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(BaseApplication.RenriLix.PriceCoursePremature(), false, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        showCallConfirmDialog(context, callee);

    }

    /**
     * Flips the speakerphone state and sets the matching background on the given view. The icon
     * always follows the new state, on when turned on and off when turned off.
     */
    public static void toggleSpeaker(Context context, View speaker) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
            speaker.setBackgroundResource(R.mipmap.india_btn_voice_off);
        } else {
            audioManager.setSpeakerphoneOn(true);
            speaker.setBackgroundResource(R.mipmap.india_btn_voice_on);
        }
    }

    /**
     * Unmuting also switches the audio mode to MODE_IN_CALL, and muting switches it to
     * MODE_IN_COMMUNICATION. Any failure, including a missing audio service, is caught and only
     * printed.
     */
    public static void toggleMicrophone(Context context, View speaker) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(false);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                speaker.setBackgroundResource(R.mipmap.india_btn_microphone_off);

            } else {
                audioManager.setMicrophoneMute(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                speaker.setBackgroundResource(R.mipmap.india_btn_microphone_on);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Dismisses any dialog already under the tag before creating a fresh one with the callee in
     * its arguments, so repeated taps leave a single confirm dialog.
     */
    public static void showCallConfirmDialog(FragmentActivity activity, Callee callee) {
        if (activity == null || callee == null) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(CALL_CONFIRM_DIALOG_TAG);
        if (prev != null) {
            BaseDialogFragment dialogFragment = (BaseDialogFragment) prev;
            dialogFragment.dismiss();
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CALLEE, callee);
        CallConfirmDialogFragment inviteFriendsDialog = new CallConfirmDialogFragment();
        inviteFriendsDialog.setArguments(bundle);
        // show() runs with the activity's fragment manager under the shared tag, which is how the
        // next call finds this dialog.
        inviteFriendsDialog.show(activity.getSupportFragmentManager(), CALL_CONFIRM_DIALOG_TAG);
    }


    /**
     * A null activity, entity or contact data does nothing.
     */
    public static void callContact(FragmentActivity context, com.global.indiatalk.common.db.entity.ContactEntity entity) {
        if (context == null || entity == null ||
                entity.contactData == null) {
            return;
        }
        // Only the contact is filled in (name, phone number, call-screen id), and the Callee's
        // other fields keep their defaults.
        Callee callee = new Callee();
        callee.contact = new ContactData(entity.contactData.name, entity.contactData.getPhoneNumber(), entity.contactData.getCallScreenId());
        startCallWithChecks(context, callee);
    }


    public static void handleContactSelection(final FragmentActivity activity,
                                               int requestCode, Intent data) {
        // The picker decides whether this request code and data hold a contact; the callback runs
        // only with a loaded contact and opens the confirm dialog for it.
        com.global.indiatalk.call.utils.ContactPicker.onActivityResult(activity, requestCode, data, new com.global.indiatalk.call.utils.ContactPicker.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData result) {
                if (result == null) {
                    return;
                }
                Callee callee = new Callee();
                callee.contact = result;
                showCallConfirmDialog(activity, callee);
            }
        });
    }

    public static void handleContactSelectionResult(final FragmentActivity activity, int requestCode, Intent data) {
        // Handles a picker result in the same way as handleContactSelection, ending in the confirm
        // dialog for the loaded contact.
        com.global.indiatalk.call.utils.ContactPicker.onActivityResult(activity, requestCode, data, new com.global.indiatalk.call.utils.ContactPicker.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData result) {
                if (result == null) {
                    return;
                }
                Callee callee = new Callee();
                callee.contact = result;
                showCallConfirmDialog(activity, callee);
            }
        });
    }

}
