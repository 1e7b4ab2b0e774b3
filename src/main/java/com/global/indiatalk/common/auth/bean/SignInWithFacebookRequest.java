/*
 * Request body for Facebook sign-in that Gson serializes with the token under "ftoken" and the
 * account id under "fb_id". Both fields start as empty strings rather than null.
 */
package com.global.indiatalk.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class SignInWithFacebookRequest extends BaseRequest {
    @SerializedName("ftoken")
    private String ftoken = "";

    public String getFacebookId() {
        return facebookId;
    }

    public String getFtoken() {
        return ftoken;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFtoken(String ftoken) {
        this.ftoken = ftoken;
    }

    @SerializedName("fb_id")
    private String facebookId = "";

}
