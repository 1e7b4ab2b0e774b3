// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SWIG typesafe enum: compare constants with ==, read the C value with swigValue(). */
public final class pjsip_role_e {
    public final static pjsip_role_e PJSIP_ROLE_UAC = new pjsip_role_e("PJSIP_ROLE_UAC", 0);
    public final static pjsip_role_e PJSIP_ROLE_UAS = new pjsip_role_e("PJSIP_ROLE_UAS", 1);

    private static final pjsip_role_e[] swigValues = { PJSIP_ROLE_UAC, PJSIP_ROLE_UAS };

    private final String swigName;
    private final int swigValue;

    private pjsip_role_e(String swigName, int swigValue) {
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

    public static pjsip_role_e swigToEnum(int swigValue) {
        for (pjsip_role_e e : swigValues) {
            if (e.swigValue == swigValue) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_role_e.class + " with value " + swigValue);
    }
}
