// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): not served by the Maven registry here; local test account, no network.
package com.google.android.gms.auth.api.signin;

/** What a sign-in asks for; here only whether (and for which server client) an ID token is wanted. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    private final String serverClientId;

    GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            if (options != null) {
                this.serverClientId = options.serverClientId;
            }
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId);
        }
    }
}
