// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SWIG typesafe enum: compare constants with ==, read the C value with swigValue(). */
public final class pjsip_transport_type_e {
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_UNSPECIFIED = new pjsip_transport_type_e("PJSIP_TRANSPORT_UNSPECIFIED", 0);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_UDP = new pjsip_transport_type_e("PJSIP_TRANSPORT_UDP", 1);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_TCP = new pjsip_transport_type_e("PJSIP_TRANSPORT_TCP", 2);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_TLS = new pjsip_transport_type_e("PJSIP_TRANSPORT_TLS", 3);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_IPV6 = new pjsip_transport_type_e("PJSIP_TRANSPORT_IPV6", 128);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_UDP6 = new pjsip_transport_type_e("PJSIP_TRANSPORT_UDP6", 129);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_TCP6 = new pjsip_transport_type_e("PJSIP_TRANSPORT_TCP6", 130);
    public final static pjsip_transport_type_e PJSIP_TRANSPORT_TLS6 = new pjsip_transport_type_e("PJSIP_TRANSPORT_TLS6", 131);

    private static final pjsip_transport_type_e[] swigValues = { PJSIP_TRANSPORT_UNSPECIFIED, PJSIP_TRANSPORT_UDP, PJSIP_TRANSPORT_TCP, PJSIP_TRANSPORT_TLS, PJSIP_TRANSPORT_IPV6, PJSIP_TRANSPORT_UDP6, PJSIP_TRANSPORT_TCP6, PJSIP_TRANSPORT_TLS6 };

    private final String swigName;
    private final int swigValue;

    private pjsip_transport_type_e(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    @Override
    public String toString() {
        return swigName;
    }

    /**
     * The pjsip enum also has SCTP, LOOP, LOOP_DGRAM and START_OTHER, with values 4 to 7, between
     * TLS and IPV6. This stub leaves them out, so here swigToEnum throws IllegalArgumentException
     * for 4 to 7, where the binding returns a constant.
     */
    public static pjsip_transport_type_e swigToEnum(int swigValue) {
        for (pjsip_transport_type_e e : swigValues) {
            if (e.swigValue == swigValue) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_transport_type_e.class + " with value " + swigValue);
    }
}
