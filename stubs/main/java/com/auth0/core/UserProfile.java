// Stand-in for the old Auth0 Lock core (com.auth0.android:core, com.auth0.core): not served by the Maven registry here.
package com.auth0.core;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The profile of a logged-in user. */
public class UserProfile {
    private final String id;
    private final String name;
    private final String nickname;
    private final String email;
    private final String pictureURL;
    private final Date createdAt;
    private final Map<String, Object> extraInfo;

    public UserProfile(String id, String name, String nickname, String pictureURL, String email,
                       Date createdAt, Map<String, Object> extraInfo) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.pictureURL = pictureURL;
        this.email = email;
        this.createdAt = createdAt;
        this.extraInfo = extraInfo != null ? new HashMap<String, Object>(extraInfo) : new HashMap<String, Object>();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.unmodifiableMap(extraInfo);
    }
}
