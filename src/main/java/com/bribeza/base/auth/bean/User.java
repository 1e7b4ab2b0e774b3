/*
 * Holds the signed-in user's id, token, SIP password, login method and profile. Gson reads each
 * field from the JSON key in its annotation, and Serializable lets the object be written out
 * whole, with its profile.
 */
package com.bribeza.base.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Signed-in user, kept in the cache under sp_key_auth_user | 当前登录用户.
 */
public class User implements Serializable {

    /**
     * uid, token and sipPwd start as empty strings, so JSON without those keys leaves them empty
     * rather than null.
     */
    @SerializedName("uid")
    private String uid = "";

    @SerializedName("token")
    private String token = "";

    /**
     * SIP digest password.
     */
    @SerializedName("sippwd")
    private String sipPwd = "";

    /**
     * "visitor", "google", "facebook" …
     */
    @SerializedName("login_with")
    private String loginWith;

    /**
     * Null when the JSON has no profile key.
     */
    @SerializedName("profile")
    private UserProfile userProfile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSipPwd() {
        return sipPwd;
    }

    public void setSipPwd(String sipPwd) {
        this.sipPwd = sipPwd;
    }

    public String getLoginWith() {
        return loginWith;
    }

    public void setLoginWith(String loginWith) {
        this.loginWith = loginWith;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
