package com.global.indiatalk.core.utils;

import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.core.vm.CallStateManager;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * A call of the app's account. Every state change is kept in the account's list of calls (by
 * call id, removed once disconnected) and passed on to CallStateManager; once the audio is active
 * it is connected to the sound device.
 */
public class SipCall extends Call {

    private static final String TAG = "SipCall";

    private final SipAccount mAccount;

    public SipCall(SipAccount account) {
        super(account);
        mAccount = account;
    }

    public SipCall(SipAccount account, int callId) {
        super(account, callId);
        mAccount = account;
    }

    /**
     * Hangs up the call.
     */
    public void hangUp() throws Exception {
        CallOpParam param = new CallOpParam(true);
        hangup(param);
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        CallInfo info;
        try {
            info = getInfo();
        } catch (Exception e) {
            AppLog.e(TAG, "call info unavailable", e);
            return;
        }
        if (info.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            mAccount.getCalls().remove(info.getId());
        } else {
            mAccount.getCalls().put(info.getId(), this);
        }
        AppLog.d(TAG, "call " + info.getId() + " " + info.getStateText());
        CallStateManager.getInstance().notifyCallState(new SipCallInfo(this, info));
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        try {
            CallInfo info = getInfo();
            AudDevManager audDevManager = Endpoint.instance().audDevManager();
            for (int i = 0; i < info.getMedia().size(); i++) {
                CallMediaInfo media = info.getMedia().get(i);
                if (media.getType() != pjmedia_type.PJMEDIA_TYPE_AUDIO
                        || media.getStatus() != pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    continue;
                }
                AudioMedia audioMedia = AudioMedia.typecastFromMedia(getMedia(i));
                // remote voice to the speaker, microphone to the remote side
                audioMedia.startTransmit(audDevManager.getPlaybackDevMedia());
                audDevManager.getCaptureDevMedia().startTransmit(audioMedia);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "connecting call audio failed", e);
        }
    }
}
