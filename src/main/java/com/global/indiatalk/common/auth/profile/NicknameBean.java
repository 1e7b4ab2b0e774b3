/*
 * Bean that maps one nickname to and from the JSON key "nickname"; it is null until set or filled
 * by Gson.
 */
package com.global.indiatalk.common.auth.profile;

import com.google.gson.annotations.SerializedName;

public class NicknameBean {
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    @SerializedName("nickname")
    private String nickname = null;
}
