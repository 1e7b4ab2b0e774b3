// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Snapshot returned by Call.getInfo(). */
public class CallInfo {
    private int id = -1;
    private pjsip_role_e role = pjsip_role_e.PJSIP_ROLE_UAC;
    private int accId = -1;
    private String localUri = "";
    private String localContact = "";
    private String remoteUri = "";
    private String remoteContact = "";
    private String callIdString = "";
    private CallSetting setting = new CallSetting();
    private pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private String stateText = "";
    private pjsip_status_code lastStatusCode = pjsip_status_code.PJSIP_SC_NULL;
    private String lastReason = "";
    private CallMediaInfoVector media = new CallMediaInfoVector();
    private TimeVal connectDuration = new TimeVal();
    private TimeVal totalDuration = new TimeVal();

    public CallInfo() {
    }

    public void setId(int value) {
        id = value;
    }

    public int getId() {
        return id;
    }

    public void setRole(pjsip_role_e value) {
        role = value;
    }

    public pjsip_role_e getRole() {
        return role;
    }

    public void setAccId(int value) {
        accId = value;
    }

    public int getAccId() {
        return accId;
    }

    public void setLocalUri(String value) {
        localUri = value;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalContact(String value) {
        localContact = value;
    }

    public String getLocalContact() {
        return localContact;
    }

    public void setRemoteUri(String value) {
        remoteUri = value;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteContact(String value) {
        remoteContact = value;
    }

    public String getRemoteContact() {
        return remoteContact;
    }

    public void setCallIdString(String value) {
        callIdString = value;
    }

    public String getCallIdString() {
        return callIdString;
    }

    /**
     * Keeps the passed object itself, so later changes to it show through here; the SWIG setter
     * copies it into the native struct instead.
     */
    public void setSetting(CallSetting value) {
        setting = value;
    }

    public CallSetting getSetting() {
        return setting;
    }

    public void setState(pjsip_inv_state value) {
        state = value;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    public void setStateText(String value) {
        stateText = value;
    }

    public String getStateText() {
        return stateText;
    }

    public void setLastStatusCode(pjsip_status_code value) {
        lastStatusCode = value;
    }

    public pjsip_status_code getLastStatusCode() {
        return lastStatusCode;
    }

    public void setLastReason(String value) {
        lastReason = value;
    }

    public String getLastReason() {
        return lastReason;
    }

    public void setMedia(CallMediaInfoVector value) {
        media = value;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }

    public void setConnectDuration(TimeVal value) {
        connectDuration = value;
    }

    public TimeVal getConnectDuration() {
        return connectDuration;
    }

    public void setTotalDuration(TimeVal value) {
        totalDuration = value;
    }

    public TimeVal getTotalDuration() {
        return totalDuration;
    }

    /**
     * Frees nothing here; the SWIG binding releases the native object it owns.
     */
    public synchronized void delete() {
    }
}
