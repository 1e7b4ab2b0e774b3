// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Snapshot returned by Buddy.getInfo(). */
public class BuddyInfo {
    private String uri = "";
    private String contact = "";
    private boolean presMonitorEnabled = false;
    private pjsip_evsub_state subState = pjsip_evsub_state.PJSIP_EVSUB_STATE_NULL;
    private String subStateName = "NULL";
    private pjsip_status_code subTermCode = pjsip_status_code.PJSIP_SC_NULL;
    private String subTermReason = "";
    private PresenceStatus presStatus = new PresenceStatus();

    public BuddyInfo() {
    }

    public void setUri(String value) {
        uri = value;
    }

    public String getUri() {
        return uri;
    }

    public void setContact(String value) {
        contact = value;
    }

    public String getContact() {
        return contact;
    }

    public void setPresMonitorEnabled(boolean value) {
        presMonitorEnabled = value;
    }

    public boolean getPresMonitorEnabled() {
        return presMonitorEnabled;
    }

    public void setSubState(pjsip_evsub_state value) {
        subState = value;
    }

    public pjsip_evsub_state getSubState() {
        return subState;
    }

    public void setSubStateName(String value) {
        subStateName = value;
    }

    public String getSubStateName() {
        return subStateName;
    }

    public void setSubTermCode(pjsip_status_code value) {
        subTermCode = value;
    }

    public pjsip_status_code getSubTermCode() {
        return subTermCode;
    }

    public void setSubTermReason(String value) {
        subTermReason = value;
    }

    public String getSubTermReason() {
        return subTermReason;
    }

    public void setPresStatus(PresenceStatus value) {
        presStatus = value;
    }

    public PresenceStatus getPresStatus() {
        return presStatus;
    }

    /**
     * Does nothing here, unlike the SWIG-generated delete() in pjsua2, which frees the native
     * object.
     */
    public synchronized void delete() {
    }
}
