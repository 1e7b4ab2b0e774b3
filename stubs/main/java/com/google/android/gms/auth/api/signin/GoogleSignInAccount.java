// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): not served by the Maven registry here; local test account, no network.
package com.google.android.gms.auth.api.signin;

/** A signed-in account; made locally by GoogleSignIn. */
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    /** Null unless the options asked for an ID token (requestIdToken). */
    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
