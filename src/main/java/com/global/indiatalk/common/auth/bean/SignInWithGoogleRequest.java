/*
 * Request body for Google sign-in that sends one token under the JSON key "gtoken"; it stays null
 * until setGtoken is called.
 */
package com.global.indiatalk.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class SignInWithGoogleRequest extends BaseRequest {
    @SerializedName("gtoken")
    private String gtoken = null;

    public void setGtoken(String gtoken) {
        this.gtoken = gtoken;
    }

    public String getGtoken() {
        return gtoken;
    }
}
