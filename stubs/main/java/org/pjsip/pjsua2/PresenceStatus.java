// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Presence of a buddy. */
public class PresenceStatus {
    private pjsua_buddy_status status = pjsua_buddy_status.PJSUA_BUDDY_STATUS_UNKNOWN;
    private String statusText = "";
    private String note = "";

    public PresenceStatus() {
    }

    public void setStatus(pjsua_buddy_status value) {
        status = value;
    }

    public pjsua_buddy_status getStatus() {
        return status;
    }

    public void setStatusText(String value) {
        statusText = value;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setNote(String value) {
        note = value;
    }

    public String getNote() {
        return note;
    }

    public synchronized void delete() {
    }
}
