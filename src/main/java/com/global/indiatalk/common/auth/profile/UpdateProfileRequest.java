/*
 * Request body for a profile update that sends "avatar", "nickname" and "cat_name". Instances come
 * only from Builder. Its public constructor copies the current values from AuthManager's
 * SockSisterDiscontinuity(), so any field not overridden through avatar, nickname or catName is
 * sent again unchanged.
 */
package com.global.indiatalk.common.auth.profile;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 主动更新用户信息
 */
public class UpdateProfileRequest extends BaseRequest{

    @SerializedName("avatar")
    private String avatar = null;
    public String getAvatar() {
        return avatar;
    }
    public String getCatName() {
        return catName;
    }

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("cat_name")
    private String catName = null;
    public String getNickname() {
        return nickname;
    }

    /**
     * Private, so every instance passes through Builder and starts from the current profile's
     * values.
     */
    private UpdateProfileRequest(Builder builder) {
        avatar = builder.avatar;
        nickname = builder.nickname;
        catName = builder.catName;
    }

    public static class Builder {
        @SerializedName("avatar")
        private String avatar = null;
        @SerializedName("nickname")
        private String nickname = null;

        @SerializedName("cat_name")
        private String catName = null;

        private Builder() {

        }
        /**
         * For example, if only nickname("x") is called before build(), the request carries the
         * current avatar and cat_name along with nickname "x".
         */
        public Builder(Context context) {
            // Start from the current profile's values
            avatar = com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity().getAvatar();
            nickname = com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity().getNickname();
            catName = com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity().getCatName();
        }

        public Builder catName(String catName) {
            this.catName = catName;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Copies the builder's three values at this moment, so later builder calls do not change a
         * request that has already been built.
         */
        public UpdateProfileRequest build() {
            return new UpdateProfileRequest(this);
        }
    }
}
