/*
 * Bean holding one URL under the JSON key "signed_url"; it is null until set or read by Gson.
 */
package com.global.indiatalk.common.auth.profile;

import com.google.gson.annotations.SerializedName;

public class SignedUrlBean {
    public void setSignedUrl(String uploadUrl) {
        this.signedUrl = uploadUrl;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    @SerializedName("signed_url")
    private String signedUrl = null;
}
