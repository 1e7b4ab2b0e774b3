// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SWIG typesafe enum: compare constants with ==, read the C value with swigValue(). */
public final class pjsua_stun_use {
    public final static pjsua_stun_use PJSUA_STUN_USE_DEFAULT = new pjsua_stun_use("PJSUA_STUN_USE_DEFAULT", 0);
    public final static pjsua_stun_use PJSUA_STUN_USE_DISABLED = new pjsua_stun_use("PJSUA_STUN_USE_DISABLED", 1);
    public final static pjsua_stun_use PJSUA_STUN_RETRY_ON_FAILURE = new pjsua_stun_use("PJSUA_STUN_RETRY_ON_FAILURE", 2);

    private static final pjsua_stun_use[] swigValues = { PJSUA_STUN_USE_DEFAULT, PJSUA_STUN_USE_DISABLED, PJSUA_STUN_RETRY_ON_FAILURE };

    private final String swigName;
    private final int swigValue;

    private pjsua_stun_use(String swigName, int swigValue) {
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

    public static pjsua_stun_use swigToEnum(int swigValue) {
        for (pjsua_stun_use e : swigValues) {
            if (e.swigValue == swigValue) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsua_stun_use.class + " with value " + swigValue);
    }
}
