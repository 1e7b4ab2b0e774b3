/*
 * Request body for binding a Google account, sending one token under the JSON key "gtoken"; it
 * stays null until setGtoken is called.
 */
package com.global.indiatalk.common.auth.profile;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BindGoogleRequest extends BaseRequest {
    @SerializedName("gtoken")
    private String gtoken = null;

    public String getGtoken() {
        return gtoken;
    }

    public void setGtoken(String gtoken) {
        this.gtoken = gtoken;
    }
}
