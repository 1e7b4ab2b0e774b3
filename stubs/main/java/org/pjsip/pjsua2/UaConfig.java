// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** User agent settings. */
public class UaConfig {
    private long maxCalls = 4;
    private long threadCnt = 1;
    private boolean mainThreadOnly = false;
    private StringVector nameserver = new StringVector();
    private String userAgent = "";
    private StringVector stunServer = new StringVector();
    private boolean stunIgnoreFailure = true;

    public UaConfig() {
    }

    public void setMaxCalls(long value) {
        maxCalls = value;
    }

    public long getMaxCalls() {
        return maxCalls;
    }

    public void setThreadCnt(long value) {
        threadCnt = value;
    }

    public long getThreadCnt() {
        return threadCnt;
    }

    public void setMainThreadOnly(boolean value) {
        mainThreadOnly = value;
    }

    public boolean getMainThreadOnly() {
        return mainThreadOnly;
    }

    public void setNameserver(StringVector value) {
        nameserver = value;
    }

    public StringVector getNameserver() {
        return nameserver;
    }

    public void setUserAgent(String value) {
        userAgent = value;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setStunServer(StringVector value) {
        stunServer = value;
    }

    public StringVector getStunServer() {
        return stunServer;
    }

    public void setStunIgnoreFailure(boolean value) {
        stunIgnoreFailure = value;
    }

    public boolean getStunIgnoreFailure() {
        return stunIgnoreFailure;
    }

    /**
     * Does nothing in this stub; in the SWIG binding delete() frees the native object this proxy
     * owns and clears its pointer.
     */
    public synchronized void delete() {
    }
}
