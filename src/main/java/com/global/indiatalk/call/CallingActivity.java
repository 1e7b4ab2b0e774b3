/*
 * Runs the outgoing call screen. It reads the callee from the launching intent and fills in the
 * name, number, flag, rate, balance and the callee's local clock. It then places the call
 * asynchronously and follows the SIP call states published by CallVM. mCall and mEnded are shared
 * between the placement callback, the state observer and the hang-up button. Whichever path
 * reaches endCall first saves the record, opens the call result and finishes the screen; later
 * paths find mEnded set and stop.
 */
package com.global.indiatalk.call;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.call.utils.CallKeyUtils;
import com.global.indiatalk.call.utils.PeriodicTimeReporter;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.call.CalleeInfo;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.core.utils.SipCallInfo;
import com.global.indiatalk.core.vm.CallVM;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.databinding.ActivityCallingBinding;
import com.global.indiatalk.record.db.CallRecordDbOps;
import com.bribeza.base.task.BaseTaskResult;

import java.util.Calendar;

import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.pjsip_inv_state;

/**
 * The outgoing call screen. It places the call for the callee in the launching intent through the
 * SIP core, follows its states, offers mute, speaker and hang-up, and when the call ends writes the
 * call record and opens the call result.
 */
public class CallingActivity extends CommonActivity implements View.OnClickListener {

    private ActivityCallingBinding mBinding;
    private Callee mCallee;
    /**
     * Null until makeCall reports success; until then hang-up ends the screen directly instead of
     * hanging up a call.
     */
    private com.global.indiatalk.core.utils.SipCall mCall;
    /**
     * Wall-clock time taken just before the call is placed, stored as the record's start time.
     */
    private long mStartTime;
    /**
     * Set only by endCall. It blocks further state handling and makes a call object that arrives
     * late be hung up at once.
     */
    private boolean mEnded;
    private final PeriodicTimeReporter mTimeReporter = new PeriodicTimeReporter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCallingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mCallee = getIntent().getParcelableExtra(CallHelper.EXTRA_CALLEE);
        // Every later method reads mCallee.contact.phoneNumber without a null check and relies on
        // this guard. The return is needed because finish() does not stop the rest of onCreate
        // from running.
        if (mCallee == null || mCallee.contact == null || mCallee.contact.phoneNumber == null) {
            finish();
            return;
        }

        showCallee();
        showRateAndBalance();
        showCalleeTime();
        findViewById(R.id.hangup_call_btn_imageView).setOnClickListener(this);
        findViewById(R.id.mute_call_btn_imageButton).setOnClickListener(this);
        findViewById(R.id.speaker_call_btn_imageButton).setOnClickListener(this);

        // The observer is registered before the call is placed. States that arrive before mCall is
        // set still get through, because the filter in onCallState only applies once mCall is
        // known.
        new ViewModelProvider(this).get(CallVM.class).getSipCallLiveData()
                .observe(this, new Observer<SipCallInfo>() {
                    @Override
                    public void onChanged(SipCallInfo sipCallInfo) {
                        onCallState(sipCallInfo);
                    }
                });

        mStartTime = System.currentTimeMillis();
        mBinding.callingStateCallingTextView.setText(R.string.activity_calling_state_calling);
        CallHelper.makeCall(mCallee,
                new com.lzh.easythread.AsyncCallback<com.global.indiatalk.core.utils.SipCall>() {
                    @Override
                    public void onSuccess(com.global.indiatalk.core.utils.SipCall call) {
                        // makeCall gives null when the call could not be placed.
                        if (call == null) {
                            endCall(null);
                            return;
                        }
                        mCall = call;
                        // Hung up before the call object arrived: end it now.
                        if (mEnded) {
                            CallHelper.hangUp(call);
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        endCall(null);
                    }
                });
    }

    private void showCallee() {
        PhoneNumber phoneNumber = mCallee.contact.phoneNumber;
        CalleeInfo info = mCallee.info;
        // The contact name first, then the callee's nickname, then the number itself.
        String name = mCallee.contact.name;
        if (TextUtils.isEmpty(name) && info != null) {
            name = info.getCalleeNickname();
        }
        if (TextUtils.isEmpty(name)) {
            // Reached when both the contact name and the nickname are empty or missing. The
            // fallback is the same "+" text shown in textViewPeer.
            name = "+" + phoneNumber.toKey();
        }
        mBinding.nameCallingTextView.setText(name);
        mBinding.textViewPeer.setText("+" + phoneNumber.toKey());
        if (!TextUtils.isEmpty(phoneNumber.getRegionCode())) {
            FlagLoader.loadFlag(this, phoneNumber.getRegionCode(), mBinding.countryCallingImageView);
        }
        if (info != null && !TextUtils.isEmpty(info.getArea())) {
            mBinding.countryCallingTextView.setText(info.getArea());
        }
    }

    private void showRateAndBalance() {
        TextView rate = findViewById(R.id.rate_calling_textView);
        // The text is the second element of the HD line pair. endCall multiplies whole minutes by
        // the first element of the same pair.
        rate.setText(getString(R.string.activity_calling_rate,
                CallKeyUtils.getHdLineKey(mCallee.info).second));
        TextView balance = findViewById(R.id.balance_calling_textView);
        balance.setText(getString(R.string.activity_calling_balance,
                String.valueOf(CreditDialogManager.getCreditBalance())));
    }

    /**
     * The callee's local time, refreshed once a minute.
     */
    private void showCalleeTime() {
        if (mCallee.info == null || TextUtils.isEmpty(mCallee.info.getTimeZone())) {
            return;
        }
        // The current time is drawn at once, so the view is not blank until the reporter's first
        // tick.
        showTime(com.global.indiatalk.common.util.ZonedClock.now(
                mCallee.info.getTimeZone()));
        mTimeReporter.start(mCallee.info.getTimeZone(),
                new com.bribeza.base.task.OnTaskCompleteListener<Calendar>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<Calendar> task) {
                        // A null calendar from the task is dropped by showTime, so the previous
                        // time stays on screen.
                        showTime(task.FocusHyphenDissenting());
                    }
                });
    }

    private void showTime(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        mBinding.timeCallingTextView.setText(ZenriNia.DateTimeUtils.formatClock(calendar));
        mBinding.amOrPmCallingTextView.setText(ZenriNia.DateTimeUtils.getAmPmText(calendar));
    }

    private void onCallState(SipCallInfo sipCallInfo) {
        // Once the screen has ended, further states such as a late disconnect are ignored, so
        // endCall is not re-entered through this path.
        if (sipCallInfo == null || sipCallInfo.info == null || mEnded) {
            return;
        }
        // Only this screen's call; before makeCall has answered, its call is the only one.
        if (mCall != null && sipCallInfo.call != mCall) {
            return;
        }
        CallInfo info = sipCallInfo.info;
        pjsip_inv_state state = info.getState();
        // Any other state, for example a call still being set up, leaves the label at its current
        // text.
        if (state == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
            mBinding.callingStateCallingTextView.setText(R.string.activity_calling_state_ringing);
        } else if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            mBinding.callingStateCallingTextView.setText(R.string.activity_calling_state_connected);
            mBinding.textViewPeer.setText(PhoneNumberExtractor.extractRemoteNumber(sipCallInfo.call));
            // The base is moved back by the seconds already connected, so the timer shows time
            // since connection. With a connect duration of 5 s, the base is now minus 5000 ms and
            // the timer starts at 0:05.
            mBinding.timerStateCallingTextView.setBase(SystemClock.elapsedRealtime()
                    - info.getConnectDuration().getSec() * 1000L);
            mBinding.timerStateCallingTextView.start();
        } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            endCall(info);
        }
    }

    /**
     * Runs once per screen: the record is written, and the call result is opened with the
     * connected seconds and the credits they cost (whole minutes, rounded up, at the line's rate).
     */
    private void endCall(@Nullable CallInfo info) {
        // endCall is reached from a disconnect, a failed or null placement, and a hang-up with no
        // call object. Only the first of these records and opens the result.
        if (mEnded) {
            return;
        }
        mEnded = true;
        mBinding.timerStateCallingTextView.stop();
        mBinding.callingStateCallingTextView.setText(R.string.activity_calling_state_ended);
        mTimeReporter.stop();

        // A null info means the call never produced a state, so the record and result show 0
        // seconds, no call id and 0 credits.
        long seconds = info == null ? 0 : info.getConnectDuration().getSec();
        String callId = info == null ? null : info.getCallIdString();
        long rate = CallKeyUtils.getHdLineKey(mCallee.info).first;
        // Integer division after adding 59 rounds up to whole minutes. At a rate of 3, 61 s gives
        // (61 + 59) / 60 = 2 minutes and 6 credits, 60 s gives 1 minute and 3 credits, and 0 s
        // gives 0 credits.
        long spentCredit = (seconds + 59) / 60 * rate;

        // The record is saved before the result screen opens and before finish().
        saveRecord(seconds, spentCredit);
        CallHelper.openCallResult(this, mCallee, new CallingInfo(callId, seconds, spentCredit));
        finish();
    }

    private void saveRecord(long seconds, long spentCredit) {
        PhoneNumber phoneNumber = mCallee.contact.phoneNumber;
        CallRecordEntity record = new CallRecordEntity();
        record.name = mCallee.contact.name;
        record.countryCode = phoneNumber.getCountryCode();
        record.phoneNumber = phoneNumber.getNationalNumber();
        record.regionCode = phoneNumber.getRegionCode();
        if (mCallee.info != null) {
            record.userName = mCallee.info.getCalleeNickname();
            record.avatarUrl = mCallee.info.getCalleeAvatar();
        }
        record.duration = seconds;
        record.spendCredit = (int) spentCredit;
        record.startTime = mStartTime;
        record.callType = CallRecordEntity.TYPE_OUTGOING;
        CallRecordDbOps.saveRecord(record);
        CallRecordDbOps.deleteOldRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hangup_call_btn_imageView:
                if (mCall != null) {
                    // The disconnected state then ends the screen.
                    CallHelper.hangUp(mCall);
                } else {
                    // The screen ends now with zero duration. If makeCall later succeeds,
                    // onSuccess sees mEnded and hangs that call up.
                    endCall(null);
                }
                break;
            case R.id.mute_call_btn_imageButton:
                CallHelper.toggleMicrophone(this, v);
                break;
            case R.id.speaker_call_btn_imageButton:
                CallHelper.toggleSpeaker(this, v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reporter is also stopped here, for a screen closed without passing through endCall.
        mTimeReporter.stop();
    }
}
