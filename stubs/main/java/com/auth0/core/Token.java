// Stand-in for the old Auth0 Lock core (com.auth0.android:core, com.auth0.core): not served by the Maven registry here.
package com.auth0.core;

/** The tokens returned by a login. */
public class Token {
    private final String idToken;
    private final String accessToken;
    private final String type;
    private final String refreshToken;

    public Token(String idToken, String accessToken, String type, String refreshToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.type = type;
        this.refreshToken = refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getType() {
        return type;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
