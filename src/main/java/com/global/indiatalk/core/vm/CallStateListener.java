/*
 * Callback contract through which call state changes are delivered to observers.
 */
package com.global.indiatalk.core.vm;

import com.global.indiatalk.core.utils.SipCallInfo;

public interface CallStateListener {
    void onCallStateChanged(SipCallInfo info);
}
