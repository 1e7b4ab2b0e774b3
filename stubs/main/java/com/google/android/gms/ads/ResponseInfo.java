// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): not served by the Maven registry here; plain local placeholder, no network.
package com.google.android.gms.ads;

import java.util.UUID;

/**
 * Response metadata. The real class has no public constructor; the public one here only lets the
 * stand-in ad classes in sibling packages make one per placeholder load.
 */
public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    static ResponseInfo newLocal() {
        return new ResponseInfo(UUID.randomUUID().toString());
    }

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "{ Response ID: " + responseId + " }";
    }
}
