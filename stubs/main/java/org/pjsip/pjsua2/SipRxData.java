// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** A received SIP message. */
public class SipRxData {
    private String info = "";
    private String wholeMsg = "";
    private String srcAddress = "";

    public SipRxData() {
    }

    public void setInfo(String value) {
        info = value;
    }

    public String getInfo() {
        return info;
    }

    public void setWholeMsg(String value) {
        wholeMsg = value;
    }

    public String getWholeMsg() {
        return wholeMsg;
    }

    public void setSrcAddress(String value) {
        srcAddress = value;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public synchronized void delete() {
    }
}
