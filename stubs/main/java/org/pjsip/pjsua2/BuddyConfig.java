// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Buddy settings passed to Buddy.create(). */
public class BuddyConfig {
    private String uri = "";
    private boolean subscribe = false;

    public BuddyConfig() {
    }

    public void setUri(String value) {
        uri = value;
    }

    public String getUri() {
        return uri;
    }

    public void setSubscribe(boolean value) {
        subscribe = value;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public synchronized void delete() {
    }
}
