/*
 * Holds the profile fields of the signed-in user as Gson reads them from the JSON keys in the
 * annotations. It is Serializable so it can be written out together with User.
 */
package com.bribeza.base.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile of the signed-in user as the server sends it | 服务端返回的用户资料.
 */
public class UserProfile implements Serializable {

    /**
     * None of the object fields has an initial value, so any key left out of the JSON leaves its
     * field null.
     */
    @SerializedName("avatar")
    private String avatar;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("cat_name")
    private String catName;

    /**
     * Platforms the account is bound to, e.g. "Google,Facebook".
     */
    @SerializedName("plat")
    private String plat;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * Own invite code.
     */
    @SerializedName("code")
    private String code;

    /**
     * Primitive booleans default to false, so an absent is_visitor or is_visible_reward_invite key
     * reads as false.
     */
    @SerializedName("is_visitor")
    private boolean isVisitor;

    @SerializedName("is_visible_reward_invite")
    private boolean isVisibleRewardInvite;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * From plat down there are getters only, so those fields are set only when Gson fills the
     * object.
     */
    public String getPlat() {
        return plat;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public boolean isVisibleRewardInvite() {
        return isVisibleRewardInvite;
    }
}
