// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter of Account.onIncomingCall(). With no network here, an incoming call is delivered by
 * calling onIncomingCall() with a parameter whose call id is set; new Call(account, callId) then
 * picks up the INVITE text given in rdata (its From and Contact lines name the caller).
 */
public class OnIncomingCallParam {
    private static final Map<Integer, OnIncomingCallParam> PENDING = new HashMap<Integer, OnIncomingCallParam>();

    private int callId = -1;
    private SipRxData rdata = new SipRxData();

    public OnIncomingCallParam() {
    }

    public void setCallId(int value) {
        callId = value;
        synchronized (PENDING) {
            PENDING.put(value, this);
        }
    }

    public int getCallId() {
        return callId;
    }

    public void setRdata(SipRxData value) {
        rdata = value;
    }

    public SipRxData getRdata() {
        return rdata;
    }

    public synchronized void delete() {
    }

    /** The parameter last announced for this call id, removed from the table. */
    static OnIncomingCallParam take(int callId) {
        synchronized (PENDING) {
            return PENDING.remove(callId);
        }
    }
}
