// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** SWIG typesafe enum: compare constants with ==, read the C value with swigValue(). */
public final class pjsip_status_code {
    public final static pjsip_status_code PJSIP_SC_NULL = new pjsip_status_code("PJSIP_SC_NULL", 0);
    public final static pjsip_status_code PJSIP_SC_TRYING = new pjsip_status_code("PJSIP_SC_TRYING", 100);
    public final static pjsip_status_code PJSIP_SC_RINGING = new pjsip_status_code("PJSIP_SC_RINGING", 180);
    public final static pjsip_status_code PJSIP_SC_CALL_BEING_FORWARDED = new pjsip_status_code("PJSIP_SC_CALL_BEING_FORWARDED", 181);
    public final static pjsip_status_code PJSIP_SC_QUEUED = new pjsip_status_code("PJSIP_SC_QUEUED", 182);
    public final static pjsip_status_code PJSIP_SC_PROGRESS = new pjsip_status_code("PJSIP_SC_PROGRESS", 183);
    public final static pjsip_status_code PJSIP_SC_OK = new pjsip_status_code("PJSIP_SC_OK", 200);
    public final static pjsip_status_code PJSIP_SC_ACCEPTED = new pjsip_status_code("PJSIP_SC_ACCEPTED", 202);
    public final static pjsip_status_code PJSIP_SC_MULTIPLE_CHOICES = new pjsip_status_code("PJSIP_SC_MULTIPLE_CHOICES", 300);
    public final static pjsip_status_code PJSIP_SC_MOVED_PERMANENTLY = new pjsip_status_code("PJSIP_SC_MOVED_PERMANENTLY", 301);
    public final static pjsip_status_code PJSIP_SC_MOVED_TEMPORARILY = new pjsip_status_code("PJSIP_SC_MOVED_TEMPORARILY", 302);
    public final static pjsip_status_code PJSIP_SC_USE_PROXY = new pjsip_status_code("PJSIP_SC_USE_PROXY", 305);
    public final static pjsip_status_code PJSIP_SC_ALTERNATIVE_SERVICE = new pjsip_status_code("PJSIP_SC_ALTERNATIVE_SERVICE", 380);
    public final static pjsip_status_code PJSIP_SC_BAD_REQUEST = new pjsip_status_code("PJSIP_SC_BAD_REQUEST", 400);
    public final static pjsip_status_code PJSIP_SC_UNAUTHORIZED = new pjsip_status_code("PJSIP_SC_UNAUTHORIZED", 401);
    public final static pjsip_status_code PJSIP_SC_PAYMENT_REQUIRED = new pjsip_status_code("PJSIP_SC_PAYMENT_REQUIRED", 402);
    public final static pjsip_status_code PJSIP_SC_FORBIDDEN = new pjsip_status_code("PJSIP_SC_FORBIDDEN", 403);
    public final static pjsip_status_code PJSIP_SC_NOT_FOUND = new pjsip_status_code("PJSIP_SC_NOT_FOUND", 404);
    public final static pjsip_status_code PJSIP_SC_METHOD_NOT_ALLOWED = new pjsip_status_code("PJSIP_SC_METHOD_NOT_ALLOWED", 405);
    public final static pjsip_status_code PJSIP_SC_NOT_ACCEPTABLE = new pjsip_status_code("PJSIP_SC_NOT_ACCEPTABLE", 406);
    public final static pjsip_status_code PJSIP_SC_PROXY_AUTHENTICATION_REQUIRED = new pjsip_status_code("PJSIP_SC_PROXY_AUTHENTICATION_REQUIRED", 407);
    public final static pjsip_status_code PJSIP_SC_REQUEST_TIMEOUT = new pjsip_status_code("PJSIP_SC_REQUEST_TIMEOUT", 408);
    public final static pjsip_status_code PJSIP_SC_GONE = new pjsip_status_code("PJSIP_SC_GONE", 410);
    public final static pjsip_status_code PJSIP_SC_REQUEST_ENTITY_TOO_LARGE = new pjsip_status_code("PJSIP_SC_REQUEST_ENTITY_TOO_LARGE", 413);
    public final static pjsip_status_code PJSIP_SC_REQUEST_URI_TOO_LONG = new pjsip_status_code("PJSIP_SC_REQUEST_URI_TOO_LONG", 414);
    public final static pjsip_status_code PJSIP_SC_UNSUPPORTED_MEDIA_TYPE = new pjsip_status_code("PJSIP_SC_UNSUPPORTED_MEDIA_TYPE", 415);
    public final static pjsip_status_code PJSIP_SC_UNSUPPORTED_URI_SCHEME = new pjsip_status_code("PJSIP_SC_UNSUPPORTED_URI_SCHEME", 416);
    public final static pjsip_status_code PJSIP_SC_BAD_EXTENSION = new pjsip_status_code("PJSIP_SC_BAD_EXTENSION", 420);
    public final static pjsip_status_code PJSIP_SC_EXTENSION_REQUIRED = new pjsip_status_code("PJSIP_SC_EXTENSION_REQUIRED", 421);
    public final static pjsip_status_code PJSIP_SC_SESSION_TIMER_TOO_SMALL = new pjsip_status_code("PJSIP_SC_SESSION_TIMER_TOO_SMALL", 422);
    public final static pjsip_status_code PJSIP_SC_INTERVAL_TOO_BRIEF = new pjsip_status_code("PJSIP_SC_INTERVAL_TOO_BRIEF", 423);
    public final static pjsip_status_code PJSIP_SC_TEMPORARILY_UNAVAILABLE = new pjsip_status_code("PJSIP_SC_TEMPORARILY_UNAVAILABLE", 480);
    public final static pjsip_status_code PJSIP_SC_CALL_TSX_DOES_NOT_EXIST = new pjsip_status_code("PJSIP_SC_CALL_TSX_DOES_NOT_EXIST", 481);
    public final static pjsip_status_code PJSIP_SC_LOOP_DETECTED = new pjsip_status_code("PJSIP_SC_LOOP_DETECTED", 482);
    public final static pjsip_status_code PJSIP_SC_TOO_MANY_HOPS = new pjsip_status_code("PJSIP_SC_TOO_MANY_HOPS", 483);
    public final static pjsip_status_code PJSIP_SC_ADDRESS_INCOMPLETE = new pjsip_status_code("PJSIP_SC_ADDRESS_INCOMPLETE", 484);
    public final static pjsip_status_code PJSIP_AC_AMBIGUOUS = new pjsip_status_code("PJSIP_AC_AMBIGUOUS", 485);
    public final static pjsip_status_code PJSIP_SC_BUSY_HERE = new pjsip_status_code("PJSIP_SC_BUSY_HERE", 486);
    public final static pjsip_status_code PJSIP_SC_REQUEST_TERMINATED = new pjsip_status_code("PJSIP_SC_REQUEST_TERMINATED", 487);
    public final static pjsip_status_code PJSIP_SC_NOT_ACCEPTABLE_HERE = new pjsip_status_code("PJSIP_SC_NOT_ACCEPTABLE_HERE", 488);
    public final static pjsip_status_code PJSIP_SC_BAD_EVENT = new pjsip_status_code("PJSIP_SC_BAD_EVENT", 489);
    public final static pjsip_status_code PJSIP_SC_REQUEST_UPDATED = new pjsip_status_code("PJSIP_SC_REQUEST_UPDATED", 490);
    public final static pjsip_status_code PJSIP_SC_REQUEST_PENDING = new pjsip_status_code("PJSIP_SC_REQUEST_PENDING", 491);
    public final static pjsip_status_code PJSIP_SC_UNDECIPHERABLE = new pjsip_status_code("PJSIP_SC_UNDECIPHERABLE", 493);
    public final static pjsip_status_code PJSIP_SC_INTERNAL_SERVER_ERROR = new pjsip_status_code("PJSIP_SC_INTERNAL_SERVER_ERROR", 500);
    public final static pjsip_status_code PJSIP_SC_NOT_IMPLEMENTED = new pjsip_status_code("PJSIP_SC_NOT_IMPLEMENTED", 501);
    public final static pjsip_status_code PJSIP_SC_BAD_GATEWAY = new pjsip_status_code("PJSIP_SC_BAD_GATEWAY", 502);
    public final static pjsip_status_code PJSIP_SC_SERVICE_UNAVAILABLE = new pjsip_status_code("PJSIP_SC_SERVICE_UNAVAILABLE", 503);
    public final static pjsip_status_code PJSIP_SC_SERVER_TIMEOUT = new pjsip_status_code("PJSIP_SC_SERVER_TIMEOUT", 504);
    public final static pjsip_status_code PJSIP_SC_VERSION_NOT_SUPPORTED = new pjsip_status_code("PJSIP_SC_VERSION_NOT_SUPPORTED", 505);
    public final static pjsip_status_code PJSIP_SC_MESSAGE_TOO_LARGE = new pjsip_status_code("PJSIP_SC_MESSAGE_TOO_LARGE", 513);
    public final static pjsip_status_code PJSIP_SC_PRECONDITION_FAILURE = new pjsip_status_code("PJSIP_SC_PRECONDITION_FAILURE", 580);
    public final static pjsip_status_code PJSIP_SC_BUSY_EVERYWHERE = new pjsip_status_code("PJSIP_SC_BUSY_EVERYWHERE", 600);
    public final static pjsip_status_code PJSIP_SC_DECLINE = new pjsip_status_code("PJSIP_SC_DECLINE", 603);
    public final static pjsip_status_code PJSIP_SC_DOES_NOT_EXIST_ANYWHERE = new pjsip_status_code("PJSIP_SC_DOES_NOT_EXIST_ANYWHERE", 604);
    public final static pjsip_status_code PJSIP_SC_NOT_ACCEPTABLE_ANYWHERE = new pjsip_status_code("PJSIP_SC_NOT_ACCEPTABLE_ANYWHERE", 606);

    private static final pjsip_status_code[] swigValues = { PJSIP_SC_NULL, PJSIP_SC_TRYING, PJSIP_SC_RINGING, PJSIP_SC_CALL_BEING_FORWARDED, PJSIP_SC_QUEUED, PJSIP_SC_PROGRESS, PJSIP_SC_OK, PJSIP_SC_ACCEPTED, PJSIP_SC_MULTIPLE_CHOICES, PJSIP_SC_MOVED_PERMANENTLY, PJSIP_SC_MOVED_TEMPORARILY, PJSIP_SC_USE_PROXY, PJSIP_SC_ALTERNATIVE_SERVICE, PJSIP_SC_BAD_REQUEST, PJSIP_SC_UNAUTHORIZED, PJSIP_SC_PAYMENT_REQUIRED, PJSIP_SC_FORBIDDEN, PJSIP_SC_NOT_FOUND, PJSIP_SC_METHOD_NOT_ALLOWED, PJSIP_SC_NOT_ACCEPTABLE, PJSIP_SC_PROXY_AUTHENTICATION_REQUIRED, PJSIP_SC_REQUEST_TIMEOUT, PJSIP_SC_GONE, PJSIP_SC_REQUEST_ENTITY_TOO_LARGE, PJSIP_SC_REQUEST_URI_TOO_LONG, PJSIP_SC_UNSUPPORTED_MEDIA_TYPE, PJSIP_SC_UNSUPPORTED_URI_SCHEME, PJSIP_SC_BAD_EXTENSION, PJSIP_SC_EXTENSION_REQUIRED, PJSIP_SC_SESSION_TIMER_TOO_SMALL, PJSIP_SC_INTERVAL_TOO_BRIEF, PJSIP_SC_TEMPORARILY_UNAVAILABLE, PJSIP_SC_CALL_TSX_DOES_NOT_EXIST, PJSIP_SC_LOOP_DETECTED, PJSIP_SC_TOO_MANY_HOPS, PJSIP_SC_ADDRESS_INCOMPLETE, PJSIP_AC_AMBIGUOUS, PJSIP_SC_BUSY_HERE, PJSIP_SC_REQUEST_TERMINATED, PJSIP_SC_NOT_ACCEPTABLE_HERE, PJSIP_SC_BAD_EVENT, PJSIP_SC_REQUEST_UPDATED, PJSIP_SC_REQUEST_PENDING, PJSIP_SC_UNDECIPHERABLE, PJSIP_SC_INTERNAL_SERVER_ERROR, PJSIP_SC_NOT_IMPLEMENTED, PJSIP_SC_BAD_GATEWAY, PJSIP_SC_SERVICE_UNAVAILABLE, PJSIP_SC_SERVER_TIMEOUT, PJSIP_SC_VERSION_NOT_SUPPORTED, PJSIP_SC_MESSAGE_TOO_LARGE, PJSIP_SC_PRECONDITION_FAILURE, PJSIP_SC_BUSY_EVERYWHERE, PJSIP_SC_DECLINE, PJSIP_SC_DOES_NOT_EXIST_ANYWHERE, PJSIP_SC_NOT_ACCEPTABLE_ANYWHERE };

    private final String swigName;
    private final int swigValue;

    private pjsip_status_code(String swigName, int swigValue) {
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
     * The pjsip enum also defines PJSIP_SC_TSX_TIMEOUT and PJSIP_SC_TSX_TRANSPORT_ERROR as aliases
     * of 408 and 503. This stub leaves them out, so code that names them builds against the
     * binding but not against this stub.
     */
    public static pjsip_status_code swigToEnum(int swigValue) {
        for (pjsip_status_code e : swigValues) {
            if (e.swigValue == swigValue) {
                return e;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_status_code.class + " with value " + swigValue);
    }
}
