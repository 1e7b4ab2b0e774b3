// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Parameter of Endpoint.handleIpChange(). */
public class IpChangeParam {
    private boolean restartListener = true;
    private long restartLisDelay = 0;

    public IpChangeParam() {
    }

    public void setRestartListener(boolean value) {
        restartListener = value;
    }

    public boolean getRestartListener() {
        return restartListener;
    }

    public void setRestartLisDelay(long value) {
        restartLisDelay = value;
    }

    public long getRestartLisDelay() {
        return restartLisDelay;
    }

    public synchronized void delete() {
    }
}
