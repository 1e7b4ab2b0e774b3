/*
 * Gson request body that sends the entered invite code under the JSON key invite_code.
 */
package com.global.indiatalk.common.invite.response;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class InviteApplyRequest extends BaseRequest {
    /**
     * Left null until set. Default Gson settings omit null fields, so an unset code sends no key.
     */
    @SerializedName("invite_code")
    private String mEnterCode = null;

    public String getEnterCode() {
        return mEnterCode;
    }

    public void setEnterCode(String mEnterCode) {
        this.mEnterCode = mEnterCode;
    }
}
