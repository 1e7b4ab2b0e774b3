// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Registration settings of an account. */
public class AccountRegConfig {
    private String registrarUri = "";
    private boolean registerOnAdd = true;
    private SipHeaderVector headers = new SipHeaderVector();
    private long timeoutSec = 300;
    private long retryIntervalSec = 0;
    private long firstRetryIntervalSec = 0;
    private long delayBeforeRefreshSec = 5;
    private boolean dropCallsOnFail = false;
    private long unregWaitMsec = 4000;
    private long proxyUse = 3;

    public AccountRegConfig() {
    }

    public void setRegistrarUri(String value) {
        registrarUri = value;
    }

    public String getRegistrarUri() {
        return registrarUri;
    }

    public void setRegisterOnAdd(boolean value) {
        registerOnAdd = value;
    }

    public boolean getRegisterOnAdd() {
        return registerOnAdd;
    }

    public void setHeaders(SipHeaderVector value) {
        headers = value;
    }

    public SipHeaderVector getHeaders() {
        return headers;
    }

    public void setTimeoutSec(long value) {
        timeoutSec = value;
    }

    public long getTimeoutSec() {
        return timeoutSec;
    }

    public void setRetryIntervalSec(long value) {
        retryIntervalSec = value;
    }

    public long getRetryIntervalSec() {
        return retryIntervalSec;
    }

    public void setFirstRetryIntervalSec(long value) {
        firstRetryIntervalSec = value;
    }

    public long getFirstRetryIntervalSec() {
        return firstRetryIntervalSec;
    }

    public void setDelayBeforeRefreshSec(long value) {
        delayBeforeRefreshSec = value;
    }

    public long getDelayBeforeRefreshSec() {
        return delayBeforeRefreshSec;
    }

    public void setDropCallsOnFail(boolean value) {
        dropCallsOnFail = value;
    }

    public boolean getDropCallsOnFail() {
        return dropCallsOnFail;
    }

    public void setUnregWaitMsec(long value) {
        unregWaitMsec = value;
    }

    public long getUnregWaitMsec() {
        return unregWaitMsec;
    }

    public void setProxyUse(long value) {
        proxyUse = value;
    }

    public long getProxyUse() {
        return proxyUse;
    }

    /**
     * Empty here, while the SWIG-generated delete() in pjsua2 frees the wrapped native object;
     * here nothing is released and the object stays usable.
     */
    public synchronized void delete() {
    }
}
