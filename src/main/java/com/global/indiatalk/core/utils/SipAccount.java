package com.global.indiatalk.core.utils;

import android.util.SparseArray;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.bribeza.base.app.BaseApplication;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;

/**
 * The app's SIP account. Registration results go to SipRegistrationManager, its calls are kept by
 * call id while they last, and an incoming call is announced to the incoming call screen.
 */
public class SipAccount extends Account {

    private final SparseArray<SipCall> mCalls = new SparseArray<>();

    /**
     * A new outgoing call on this account.
     */
    public SipCall newCall() {
        return new SipCall(this);
    }

    /**
     * The callee as a buddy of this account, addressed at the current SIP server:
     * sip:&lt;country code + national number&gt;@&lt;server&gt;:&lt;port&gt;.
     */
    public SipBuddy newBuddy(PhoneNumber phoneNumber, boolean isTls) {
        SipBuddy buddy = new SipBuddy();
        buddy.phoneNumber = phoneNumber;
        buddy.sipUri = "sip:" + phoneNumber.toKey() + "@" + SipRegistrationManager.getServerIp()
                + ":" + BradaNor.SipTransport.port(isTls);
        buddy.buddyConfig = new BuddyConfig();
        buddy.buddyConfig.setUri(buddy.sipUri);
        return buddy;
    }

    /**
     * The calls of this account that are not disconnected yet, by call id.
     */
    public SparseArray<SipCall> getCalls() {
        return mCalls;
    }

    @Override
    public void onRegState(OnRegStateParam prm) {
        SipRegistrationManager.onRegistrationState(prm.getCode(), prm.getReason(), prm.getExpiration());
    }

    @Override
    public void onIncomingCall(OnIncomingCallParam prm) {
        SipCall call = new SipCall(this, prm.getCallId());
        mCalls.put(prm.getCallId(), call);
        LaunchIntents.sendIncomingCallIntentWithId(BaseApplication.RenriLix.PriceCoursePremature(), prm.getCallId());
    }
}
