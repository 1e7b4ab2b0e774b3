/*
 * Holds the feedback text and email, which Gson serializes under the JSON keys "content" and
 * "email"; values are set through the two setters.
 */
package com.global.indiatalk.supplement;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class FeedbackSubmitRequest extends BaseRequest {

    @SerializedName("content")
    private String mContent;
    @SerializedName("email")
    private String mEmail;

    public void setContent(String content) {
        mContent = content;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

}
