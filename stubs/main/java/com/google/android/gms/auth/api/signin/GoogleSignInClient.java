// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): not served by the Maven registry here; local test account, no network.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Client made by GoogleSignIn.getClient. */
public class GoogleSignInClient {
    private final String packageName;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.packageName = context.getPackageName();
        this.options = options == null ? GoogleSignInOptions.DEFAULT_SIGN_IN : options;
    }

    /**
     * The intent to start for a result. No sign-in screen exists here: the intent carries the
     * requested server client id, and feeding it (or any intent with the extras listed on
     * GoogleSignIn) back to GoogleSignIn.getSignedInAccountFromIntent signs the test account in.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setPackage(packageName);
        if (options.getServerClientId() != null) {
            intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        return intent;
    }

    /** Nothing is kept between sign-ins here, so sign-out always succeeds at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
