// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Transport settings for Endpoint.transportCreate(). */
public class TransportConfig {
    private long port = 0;
    private long portRange = 0;
    private String publicAddress = "";
    private String boundAddress = "";
    private TlsConfig tlsConfig = new TlsConfig();
    private pj_qos_type qosType = pj_qos_type.PJ_QOS_TYPE_BEST_EFFORT;

    public TransportConfig() {
    }

    public void setPort(long value) {
        port = value;
    }

    public long getPort() {
        return port;
    }

    public void setPortRange(long value) {
        portRange = value;
    }

    public long getPortRange() {
        return portRange;
    }

    public void setPublicAddress(String value) {
        publicAddress = value;
    }

    public String getPublicAddress() {
        return publicAddress;
    }

    public void setBoundAddress(String value) {
        boundAddress = value;
    }

    public String getBoundAddress() {
        return boundAddress;
    }

    public void setTlsConfig(TlsConfig value) {
        tlsConfig = value;
    }

    public TlsConfig getTlsConfig() {
        return tlsConfig;
    }

    public void setQosType(pj_qos_type value) {
        qosType = value;
    }

    public pj_qos_type getQosType() {
        return qosType;
    }

    /**
     * Does nothing in this stub; in the SWIG binding delete() frees the native object this proxy
     * owns and clears its pointer.
     */
    public synchronized void delete() {
    }
}
