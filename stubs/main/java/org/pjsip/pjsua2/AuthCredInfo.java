// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** A digest credential of an account. */
public class AuthCredInfo {
    private String scheme = "";
    private String realm = "";
    private String username = "";
    private int dataType = 0;
    private String data = "";

    public AuthCredInfo() {
    }

    public AuthCredInfo(String scheme, String realm, String user_name, int data_type, String data) {
        this.scheme = scheme;
        this.realm = realm;
        this.username = user_name;
        this.dataType = data_type;
        this.data = data;
    }

    public void setScheme(String value) {
        scheme = value;
    }

    public String getScheme() {
        return scheme;
    }

    public void setRealm(String value) {
        realm = value;
    }

    public String getRealm() {
        return realm;
    }

    public void setUsername(String value) {
        username = value;
    }

    public String getUsername() {
        return username;
    }

    public void setDataType(int value) {
        dataType = value;
    }

    public int getDataType() {
        return dataType;
    }

    public void setData(String value) {
        data = value;
    }

    public String getData() {
        return data;
    }

    /**
     * Does nothing here, unlike the SWIG-generated delete() in pjsua2, which frees the native
     * object.
     */
    public synchronized void delete() {
    }
}
