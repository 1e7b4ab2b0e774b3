// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Parameter of Account.onRegState(). */
public class OnRegStateParam {
    private int status = 0;
    private pjsip_status_code code = pjsip_status_code.PJSIP_SC_NULL;
    private String reason = "";
    private SipRxData rdata = new SipRxData();
    private int expiration = 0;

    public OnRegStateParam() {
    }

    public void setStatus(int value) {
        status = value;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(pjsip_status_code value) {
        code = value;
    }

    public pjsip_status_code getCode() {
        return code;
    }

    public void setReason(String value) {
        reason = value;
    }

    public String getReason() {
        return reason;
    }

    public void setRdata(SipRxData value) {
        rdata = value;
    }

    public SipRxData getRdata() {
        return rdata;
    }

    public void setExpiration(int value) {
        expiration = value;
    }

    public int getExpiration() {
        return expiration;
    }

    /**
     * Frees nothing here; the SWIG binding releases the native struct it owns.
     */
    public synchronized void delete() {
    }
}
