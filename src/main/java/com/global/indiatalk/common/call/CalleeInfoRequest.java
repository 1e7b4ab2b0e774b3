/*
 * Gson request body that adds one field, the callee phone number under the JSON key "callee", to
 * what BaseRequest carries.
 */
package com.global.indiatalk.common.call;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CalleeInfoRequest extends BaseRequest {
    @SerializedName("callee")
    private String mCalleePhoneNumber = null;

    public String getCalleePhoneNumber() {
        return mCalleePhoneNumber;
    }

    public void setCalleePhoneNumber(String calleePhoneNumber) {
        mCalleePhoneNumber = calleePhoneNumber;
    }
}
