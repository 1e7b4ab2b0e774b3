// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** TLS transport settings. */
public class TlsConfig {
    private String CaListFile = "";
    private String certFile = "";
    private String privKeyFile = "";
    private String password = "";
    private pjsip_ssl_method method = pjsip_ssl_method.PJSIP_SSL_UNSPECIFIED_METHOD;
    private boolean verifyServer = false;
    private boolean verifyClient = false;
    private boolean requireClientCert = false;
    private long msecTimeout = 0;

    public TlsConfig() {
    }

    public void setCaListFile(String value) {
        CaListFile = value;
    }

    public String getCaListFile() {
        return CaListFile;
    }

    public void setCertFile(String value) {
        certFile = value;
    }

    public String getCertFile() {
        return certFile;
    }

    public void setPrivKeyFile(String value) {
        privKeyFile = value;
    }

    public String getPrivKeyFile() {
        return privKeyFile;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getPassword() {
        return password;
    }

    public void setMethod(pjsip_ssl_method value) {
        method = value;
    }

    public pjsip_ssl_method getMethod() {
        return method;
    }

    public void setVerifyServer(boolean value) {
        verifyServer = value;
    }

    public boolean getVerifyServer() {
        return verifyServer;
    }

    public void setVerifyClient(boolean value) {
        verifyClient = value;
    }

    public boolean getVerifyClient() {
        return verifyClient;
    }

    public void setRequireClientCert(boolean value) {
        requireClientCert = value;
    }

    public boolean getRequireClientCert() {
        return requireClientCert;
    }

    public void setMsecTimeout(long value) {
        msecTimeout = value;
    }

    public long getMsecTimeout() {
        return msecTimeout;
    }

    /**
     * Does nothing in this stub; in the SWIG binding delete() frees the native object this proxy
     * owns and clears its pointer.
     */
    public synchronized void delete() {
    }
}
