// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SWIG typesafe enum: compare constants with ==, read the C value with swigValue(). */
public final class pjsip_ssl_method {
    public final static pjsip_ssl_method PJSIP_SSL_UNSPECIFIED_METHOD = new pjsip_ssl_method("PJSIP_SSL_UNSPECIFIED_METHOD", 0);
    public final static pjsip_ssl_method PJSIP_SSLV2_METHOD = new pjsip_ssl_method("PJSIP_SSLV2_METHOD", 20);
    public final static pjsip_ssl_method PJSIP_SSLV23_METHOD = new pjsip_ssl_method("PJSIP_SSLV23_METHOD", 23);
    public final static pjsip_ssl_method PJSIP_SSLV3_METHOD = new pjsip_ssl_method("PJSIP_SSLV3_METHOD", 30);
    public final static pjsip_ssl_method PJSIP_TLSV1_METHOD = new pjsip_ssl_method("PJSIP_TLSV1_METHOD", 31);
    public final static pjsip_ssl_method PJSIP_TLSV1_1_METHOD = new pjsip_ssl_method("PJSIP_TLSV1_1_METHOD", 32);
    public final static pjsip_ssl_method PJSIP_TLSV1_2_METHOD = new pjsip_ssl_method("PJSIP_TLSV1_2_METHOD", 33);

    private static final pjsip_ssl_method[] swigValues = { PJSIP_SSL_UNSPECIFIED_METHOD, PJSIP_SSLV2_METHOD, PJSIP_SSLV23_METHOD, PJSIP_SSLV3_METHOD, PJSIP_TLSV1_METHOD, PJSIP_TLSV1_1_METHOD, PJSIP_TLSV1_2_METHOD };

    private final String swigName;
    private final int swigValue;

    private pjsip_ssl_method(String swigName, int swigValue) {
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

    public static pjsip_ssl_method swigToEnum(int swigValue) {
        for (pjsip_ssl_method e : swigValues) {
            if (e.swigValue == swigValue) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_ssl_method.class + " with value " + swigValue);
    }
}
