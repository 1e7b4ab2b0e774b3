// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Library version as returned by Endpoint.libVersion(). */
public class Version {
    private int major = 2;
    private int minor = 7;
    private int rev = 2;
    private String suffix = "";
    private String full = "2.7.2";
    private long numeric = 0x02070200;

    public Version() {
    }

    public void setMajor(int value) {
        major = value;
    }

    public int getMajor() {
        return major;
    }

    public void setMinor(int value) {
        minor = value;
    }

    public int getMinor() {
        return minor;
    }

    public void setRev(int value) {
        rev = value;
    }

    public int getRev() {
        return rev;
    }

    public void setSuffix(String value) {
        suffix = value;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setFull(String value) {
        full = value;
    }

    public String getFull() {
        return full;
    }

    public void setNumeric(long value) {
        numeric = value;
    }

    public long getNumeric() {
        return numeric;
    }

    /**
     * Does nothing in this stub; in the SWIG binding delete() frees the native object this proxy
     * owns and clears its pointer.
     */
    public synchronized void delete() {
    }
}
