// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SIP settings of an account: credentials and outbound proxies. */
public class AccountSipConfig {
    private AuthCredInfoVector authCreds = new AuthCredInfoVector();
    private StringVector proxies = new StringVector();
    private String contactForced = "";
    private String contactParams = "";
    private String contactUriParams = "";
    private boolean authInitialEmpty = false;
    private String authInitialAlgorithm = "";
    private int transportId = -1;

    public AccountSipConfig() {
    }

    public void setAuthCreds(AuthCredInfoVector value) {
        authCreds = value;
    }

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    public void setProxies(StringVector value) {
        proxies = value;
    }

    public StringVector getProxies() {
        return proxies;
    }

    public void setContactForced(String value) {
        contactForced = value;
    }

    public String getContactForced() {
        return contactForced;
    }

    public void setContactParams(String value) {
        contactParams = value;
    }

    public String getContactParams() {
        return contactParams;
    }

    public void setContactUriParams(String value) {
        contactUriParams = value;
    }

    public String getContactUriParams() {
        return contactUriParams;
    }

    public void setAuthInitialEmpty(boolean value) {
        authInitialEmpty = value;
    }

    public boolean getAuthInitialEmpty() {
        return authInitialEmpty;
    }

    public void setAuthInitialAlgorithm(String value) {
        authInitialAlgorithm = value;
    }

    public String getAuthInitialAlgorithm() {
        return authInitialAlgorithm;
    }

    public void setTransportId(int value) {
        transportId = value;
    }

    public int getTransportId() {
        return transportId;
    }

    /**
     * Empty here, while the SWIG-generated delete() in pjsua2 frees the wrapped native object;
     * nothing is released in this stub.
     */
    public synchronized void delete() {
    }
}
