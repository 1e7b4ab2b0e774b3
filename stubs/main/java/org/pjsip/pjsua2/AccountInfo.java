// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Snapshot returned by Account.getInfo(). */
public class AccountInfo {
    private int id = -1;
    private boolean isDefault = false;
    private String uri = "";
    private boolean regIsConfigured = false;
    private boolean regIsActive = false;
    private int regExpiresSec = 0;
    private pjsip_status_code regStatus = pjsip_status_code.PJSIP_SC_NULL;
    private String regStatusText = "";
    private int regLastErr = 0;
    private boolean onlineStatus = false;
    private String onlineStatusText = "";

    public AccountInfo() {
    }

    public void setId(int value) {
        id = value;
    }

    public int getId() {
        return id;
    }

    public void setIsDefault(boolean value) {
        isDefault = value;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setUri(String value) {
        uri = value;
    }

    public String getUri() {
        return uri;
    }

    public void setRegIsConfigured(boolean value) {
        regIsConfigured = value;
    }

    public boolean getRegIsConfigured() {
        return regIsConfigured;
    }

    public void setRegIsActive(boolean value) {
        regIsActive = value;
    }

    public boolean getRegIsActive() {
        return regIsActive;
    }

    public void setRegExpiresSec(int value) {
        regExpiresSec = value;
    }

    public int getRegExpiresSec() {
        return regExpiresSec;
    }

    public void setRegStatus(pjsip_status_code value) {
        regStatus = value;
    }

    public pjsip_status_code getRegStatus() {
        return regStatus;
    }

    public void setRegStatusText(String value) {
        regStatusText = value;
    }

    public String getRegStatusText() {
        return regStatusText;
    }

    public void setRegLastErr(int value) {
        regLastErr = value;
    }

    public int getRegLastErr() {
        return regLastErr;
    }

    public void setOnlineStatus(boolean value) {
        onlineStatus = value;
    }

    public boolean getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatusText(String value) {
        onlineStatusText = value;
    }

    public String getOnlineStatusText() {
        return onlineStatusText;
    }

    /**
     * The body is empty, so the snapshot stays readable after delete(). In the SWIG binding,
     * delete() frees the native object behind it.
     */
    public synchronized void delete() {
    }
}
