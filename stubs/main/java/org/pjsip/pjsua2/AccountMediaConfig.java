// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Media settings of an account. */
public class AccountMediaConfig {
    private TransportConfig transportConfig = new TransportConfig();
    private boolean lockCodecEnabled = true;
    private boolean streamKaEnabled = false;

    public AccountMediaConfig() {
    }

    public void setTransportConfig(TransportConfig value) {
        transportConfig = value;
    }

    public TransportConfig getTransportConfig() {
        return transportConfig;
    }

    public void setLockCodecEnabled(boolean value) {
        lockCodecEnabled = value;
    }

    public boolean getLockCodecEnabled() {
        return lockCodecEnabled;
    }

    public void setStreamKaEnabled(boolean value) {
        streamKaEnabled = value;
    }

    public boolean getStreamKaEnabled() {
        return streamKaEnabled;
    }

    public synchronized void delete() {
    }
}
