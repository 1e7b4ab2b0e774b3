// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** One SIP header. */
public class SipHeader {
    private String hName = "";
    private String hValue = "";

    public SipHeader() {
    }

    public void setHName(String value) {
        hName = value;
    }

    public String getHName() {
        return hName;
    }

    public void setHValue(String value) {
        hValue = value;
    }

    public String getHValue() {
        return hValue;
    }

    public synchronized void delete() {
    }
}
