// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** NAT traversal settings of an account. */
public class AccountNatConfig {
    private pjsua_stun_use sipStunUse = pjsua_stun_use.PJSUA_STUN_USE_DEFAULT;
    private pjsua_stun_use mediaStunUse = pjsua_stun_use.PJSUA_STUN_USE_DEFAULT;
    private boolean iceEnabled = false;
    private boolean turnEnabled = false;
    private String turnServer = "";
    private int contactRewriteUse = 1;
    private int contactRewriteMethod = 2;
    private int viaRewriteUse = 1;
    private int sdpNatRewriteUse = 0;
    private int sipOutboundUse = 1;
    private long udpKaIntervalSec = 15;
    private String udpKaData = "\r\n";

    public AccountNatConfig() {
    }

    public void setSipStunUse(pjsua_stun_use value) {
        sipStunUse = value;
    }

    public pjsua_stun_use getSipStunUse() {
        return sipStunUse;
    }

    public void setMediaStunUse(pjsua_stun_use value) {
        mediaStunUse = value;
    }

    public pjsua_stun_use getMediaStunUse() {
        return mediaStunUse;
    }

    public void setIceEnabled(boolean value) {
        iceEnabled = value;
    }

    public boolean getIceEnabled() {
        return iceEnabled;
    }

    public void setTurnEnabled(boolean value) {
        turnEnabled = value;
    }

    public boolean getTurnEnabled() {
        return turnEnabled;
    }

    public void setTurnServer(String value) {
        turnServer = value;
    }

    public String getTurnServer() {
        return turnServer;
    }

    public void setContactRewriteUse(int value) {
        contactRewriteUse = value;
    }

    public int getContactRewriteUse() {
        return contactRewriteUse;
    }

    public void setContactRewriteMethod(int value) {
        contactRewriteMethod = value;
    }

    public int getContactRewriteMethod() {
        return contactRewriteMethod;
    }

    public void setViaRewriteUse(int value) {
        viaRewriteUse = value;
    }

    public int getViaRewriteUse() {
        return viaRewriteUse;
    }

    public void setSdpNatRewriteUse(int value) {
        sdpNatRewriteUse = value;
    }

    public int getSdpNatRewriteUse() {
        return sdpNatRewriteUse;
    }

    public void setSipOutboundUse(int value) {
        sipOutboundUse = value;
    }

    public int getSipOutboundUse() {
        return sipOutboundUse;
    }

    public void setUdpKaIntervalSec(long value) {
        udpKaIntervalSec = value;
    }

    public long getUdpKaIntervalSec() {
        return udpKaIntervalSec;
    }

    public void setUdpKaData(String value) {
        udpKaData = value;
    }

    public String getUdpKaData() {
        return udpKaData;
    }

    /**
     * Empty here, while the SWIG-generated delete() in pjsua2 frees the wrapped native object,
     * after which the Java object must not be used; here the object stays usable after this call.
     */
    public synchronized void delete() {
    }
}
