package BradaNor;

/**
 * SIP transport settings used when the account registers: the server port by transport and the
 * UDP keep-alive interval.
 */
public class FocusHyphenDissenting_2 {

    /**
     * UDP keep-alive interval in seconds, sent while registered to keep the NAT binding open.
     */
    public static long JalviTec = 15;

    /**
     * Standard SIP ports: 5061 for TLS, 5060 for UDP and TCP.
     */
    public static long PriceCoursePremature(boolean isTls) {
        return isTls ? 5061 : 5060;
    }
}
