// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** A duration. */
public class TimeVal {
    private int sec = 0;
    private int msec = 0;

    public TimeVal() {
    }

    public void setSec(int value) {
        sec = value;
    }

    public int getSec() {
        return sec;
    }

    public void setMsec(int value) {
        msec = value;
    }

    public int getMsec() {
        return msec;
    }

    public synchronized void delete() {
    }
}
