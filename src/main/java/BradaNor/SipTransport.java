package BradaNor;

/**
 * SIP transport settings used when the account registers: the server port by transport and the
 * UDP keep-alive interval.
 */
public class SipTransport {

    /**
     * UDP keep-alive interval in seconds, sent while registered to keep the NAT binding open.
     */
    public static long udpKeepAliveSeconds = 15;

    /**
     * Standard SIP ports: 5061 for TLS, 5060 for UDP and TCP.
     */
    public static long port(boolean isTls) {
        return isTls ? 5061 : 5060;
    }
}
