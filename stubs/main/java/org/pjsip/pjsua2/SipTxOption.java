// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Headers and body added to an outgoing request. */
public class SipTxOption {
    private String targetUri = "";
    private SipHeaderVector headers = new SipHeaderVector();
    private String contentType = "";
    private String msgBody = "";

    public SipTxOption() {
    }

    public void setTargetUri(String value) {
        targetUri = value;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setHeaders(SipHeaderVector value) {
        headers = value;
    }

    public SipHeaderVector getHeaders() {
        return headers;
    }

    public void setContentType(String value) {
        contentType = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setMsgBody(String value) {
        msgBody = value;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public synchronized void delete() {
    }
}
