// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SWIG typesafe enum: compare constants with ==, read the C value with swigValue(). */
public final class pj_constants_ {
    public final static pj_constants_ PJ_SUCCESS = new pj_constants_("PJ_SUCCESS", 0);
    public final static pj_constants_ PJ_TRUE = new pj_constants_("PJ_TRUE", 1);
    public final static pj_constants_ PJ_FALSE = new pj_constants_("PJ_FALSE", 0);

    private static final pj_constants_[] swigValues = { PJ_SUCCESS, PJ_TRUE, PJ_FALSE };

    private final String swigName;
    private final int swigValue;

    private pj_constants_(String swigName, int swigValue) {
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

    public static pj_constants_ swigToEnum(int swigValue) {
        for (pj_constants_ e : swigValues) {
            if (e.swigValue == swigValue) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum " + pj_constants_.class + " with value " + swigValue);
    }
}
