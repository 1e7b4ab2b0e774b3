// Stand-in for Google Play services base (com.google.android.gms:play-services-base): not served by the Maven registry here; Play services always report available.
package com.google.android.gms.common.api;

/** Failure of a Google API call, carrying its Status. */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    public String getStatusMessage() {
        return mStatus.getStatusMessage();
    }
}
