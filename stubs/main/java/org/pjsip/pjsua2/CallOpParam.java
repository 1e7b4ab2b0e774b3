// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Parameter of Call.makeCall(), answer() and hangup(). */
public class CallOpParam {
    private CallSetting opt = new CallSetting();
    private pjsip_status_code statusCode = pjsip_status_code.PJSIP_SC_NULL;
    private String reason = "";
    private long options = 0;
    private SipTxOption txOption = new SipTxOption();

    public CallOpParam() {
    }

    /**
     * The argument is ignored and opt keeps the settings above; pjsua2 fills opt with pjsua's
     * default call setting when it is true.
     */
    public CallOpParam(boolean useDefaultCallSetting) {
    }

    public void setOpt(CallSetting value) {
        opt = value;
    }

    public CallSetting getOpt() {
        return opt;
    }

    public void setStatusCode(pjsip_status_code value) {
        statusCode = value;
    }

    public pjsip_status_code getStatusCode() {
        return statusCode;
    }

    public void setReason(String value) {
        reason = value;
    }

    public String getReason() {
        return reason;
    }

    public void setOptions(long value) {
        options = value;
    }

    public long getOptions() {
        return options;
    }

    public void setTxOption(SipTxOption value) {
        txOption = value;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    public synchronized void delete() {
    }
}
