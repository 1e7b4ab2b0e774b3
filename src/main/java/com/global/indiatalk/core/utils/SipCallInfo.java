package com.global.indiatalk.core.utils;

import org.pjsip.pjsua2.CallInfo;

/**
 * One call state change: the call and a snapshot of its info (state, remote contact, durations)
 * taken when the change was reported.
 */
public class SipCallInfo {
    public final SipCall call;
    public final CallInfo info;

    public SipCallInfo(SipCall call, CallInfo info) {
        this.call = call;
        this.info = info;
    }
}
