// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Parameter of Call.onCallState(); read the new state with Call.getInfo(). */
public class OnCallStateParam {

    public OnCallStateParam() {
    }

    public synchronized void delete() {
    }
}
