/*
 * Request body for binding a Facebook account, sending one token under the JSON key "ftoken"; it
 * stays null until setFtoken is called.
 */
package com.global.indiatalk.common.auth.profile;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BindFacebookRequest extends BaseRequest {
    @SerializedName("ftoken")
    private String ftoken = null;

    public String getFtoken() {
        return ftoken;
    }

    public void setFtoken(String ftoken) {
        this.ftoken = ftoken;
    }
}
