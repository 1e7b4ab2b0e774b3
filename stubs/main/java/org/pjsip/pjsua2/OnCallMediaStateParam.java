// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Parameter of Call.onCallMediaState(); read the media with Call.getInfo(). */
public class OnCallMediaStateParam {

    public OnCallMediaStateParam() {
    }

    public synchronized void delete() {
    }
}
