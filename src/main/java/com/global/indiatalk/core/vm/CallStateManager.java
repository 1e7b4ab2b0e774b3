/*
 * Process-wide publisher of SIP call state. Listeners register and unregister, and notifyCallState
 * hands one SipCallInfo to each registered listener on the caller's thread.
 */
package com.global.indiatalk.core.vm;

import androidx.annotation.NonNull;

import com.global.indiatalk.core.utils.SipCallInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallStateManager {
    private List<CallStateListener> listeners;
    private CallStateManager(){
        // A copy-on-write list lets listeners be added or removed while notifyCallState iterates,
        // and the loop sees the snapshot taken when it began.
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * The holder class is loaded on the first getInstance call, and class initialization creates
     * exactly one instance thread-safely.
     */
    private static class InstanceHolder{
        private static final CallStateManager INSTANCE = new CallStateManager();
    }

    public static CallStateManager getInstance(){
        return InstanceHolder.INSTANCE;
    }


    public void addListener(@NonNull CallStateListener listener){
        listeners.add(listener);
    }

    public void removeListener(@NonNull CallStateListener listener){
        listeners.remove(listener);
    }


    public void notifyCallState(SipCallInfo info){
        for (CallStateListener l : listeners) {
            l.onCallStateChanged(info);
        }
    }

}
