// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Endpoint settings passed to Endpoint.libInit(). */
public class EpConfig {
    private UaConfig uaConfig = new UaConfig();
    private LogConfig logConfig = new LogConfig();

    public EpConfig() {
    }

    public void setUaConfig(UaConfig value) {
        uaConfig = value;
    }

    public UaConfig getUaConfig() {
        return uaConfig;
    }

    public void setLogConfig(LogConfig value) {
        logConfig = value;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public synchronized void delete() {
    }
}
