/*
 * Read-only holder for the string list Gson reads from the "default_avatar" key; the getter
 * returns null when that key is absent.
 */
package com.global.indiatalk.common.auth.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultAvatarBean {
    public List<String> getDefaultAvatar() {
        return defaultAvatar;
    }

    @SerializedName("default_avatar")
    private List<String> defaultAvatar;
}
