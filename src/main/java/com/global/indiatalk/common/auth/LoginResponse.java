/*
 * Holds the reply of the login and profile update endpoints, whose fields map to JSON keys through
 * Gson's SerializedName. AuthManager copies its values into a User.
 */
package com.global.indiatalk.common.auth;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.auth.bean.UserProfile;

public class LoginResponse {

    @SerializedName("uid")
    private String uid = "";

    /**
     * This stays 0 when the key is absent, and AuthManager treats 0 as no registration credit.
     */
    @SerializedName("regcredit")
    private long regCredit;

    @SerializedName("token")
    private String token = "";

    @SerializedName("sippwd")
    private String sipPwd = "";

    /**
     * This is null when the reply has no profile object, and it is copied into the User unchanged.
     */
    @SerializedName("profile")
    private UserProfile profile = null;

    public String getUid() {
        return uid;
    }

    public void setRegCredit(long regCredit) {
        this.regCredit = regCredit;
    }

    public String getToken() {
        return token;
    }

    public String getSipPwd() {
        return sipPwd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public long getRegCredit() {
        return regCredit;
    }

    public void setSipPwd(String sipPwd) {
        this.sipPwd = sipPwd;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
