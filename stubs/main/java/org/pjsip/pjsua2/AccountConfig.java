// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Account settings passed to Account.create(). */
public class AccountConfig {
    private int priority = 0;
    private String idUri = "";
    private AccountRegConfig regConfig = new AccountRegConfig();
    private AccountSipConfig sipConfig = new AccountSipConfig();
    private AccountNatConfig natConfig = new AccountNatConfig();
    private AccountMediaConfig mediaConfig = new AccountMediaConfig();
    private AccountVideoConfig videoConfig = new AccountVideoConfig();

    public AccountConfig() {
    }

    public void setPriority(int value) {
        priority = value;
    }

    public int getPriority() {
        return priority;
    }

    public void setIdUri(String value) {
        idUri = value;
    }

    public String getIdUri() {
        return idUri;
    }

    public void setRegConfig(AccountRegConfig value) {
        regConfig = value;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public void setSipConfig(AccountSipConfig value) {
        sipConfig = value;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    public void setNatConfig(AccountNatConfig value) {
        natConfig = value;
    }

    public AccountNatConfig getNatConfig() {
        return natConfig;
    }

    public void setMediaConfig(AccountMediaConfig value) {
        mediaConfig = value;
    }

    public AccountMediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public void setVideoConfig(AccountVideoConfig value) {
        videoConfig = value;
    }

    public AccountVideoConfig getVideoConfig() {
        return videoConfig;
    }

    /**
     * The body is empty, so the object stays usable after delete(). In the SWIG binding, delete()
     * frees the native object it wraps.
     */
    public synchronized void delete() {
    }
}
