/*
 * Request body for phone sign-in, sending the number under the JSON key "phone" and the password
 * under "pwd".
 */
package com.global.indiatalk.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class SignInWithPhoneRequest extends BaseRequest {

    /**
     * Package-private, so code in the same package can read or write it without the accessors;
     * both fields stay null until set.
     */
    @SerializedName("phone")
    String mPhoneNumber = null;

    @SerializedName("pwd")
    String mPassword = null;

    public String getPassword() {
        return mPassword;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPassword(String pw) {
        this.mPassword = pw;
    }

    public void setPhoneNumber(String num) {
        this.mPhoneNumber = num;
    }
}
