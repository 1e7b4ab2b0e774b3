// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): not served by the Maven registry here; local test account, no network.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Sign-in entry point. getSignedInAccountFromIntent builds the account from the result intent,
 * without any network:
 * <ul>
 * <li>null intent: failed task, ApiException with status 8 (internal error), as in the SDK;</li>
 * <li>int extra "statusCode" other than 0: failed task with that status (e.g. 12501 cancelled);</li>
 * <li>otherwise a completed task with an account whose "id", "email", "displayName" and "idToken"
 * come from the string extras of those names, else from a fixed local test account. Without an
 * "idToken" extra, an ID token is made locally (an unsigned JWT with aud = the requested server
 * client id, sub = id, email, name) when the sign-in intent asked for one.</li>
 * </ul>
 */
public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    private static final String EXTRA_STATUS_CODE = "statusCode";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_DISPLAY_NAME = "displayName";
    private static final String EXTRA_ID_TOKEN = "idToken";

    private static final String TEST_ID = "100000000000000000001";
    private static final String TEST_EMAIL = "test.user@example.com";
    private static final String TEST_NAME = "Test User";
    private static final int INTERNAL_ERROR = 8;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(INTERNAL_ERROR, "No sign-in result.")));
        }
        int statusCode = data.getIntExtra(EXTRA_STATUS_CODE, 0);
        if (statusCode != 0) {
            return Tasks.forException(new ApiException(new Status(statusCode)));
        }
        String id = orDefault(data.getStringExtra(EXTRA_ID), TEST_ID);
        String email = orDefault(data.getStringExtra(EXTRA_EMAIL), TEST_EMAIL);
        String name = orDefault(data.getStringExtra(EXTRA_DISPLAY_NAME), TEST_NAME);
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        String serverClientId = data.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        if (idToken == null && serverClientId != null) {
            idToken = makeLocalIdToken(serverClientId, id, email, name);
        }
        return Tasks.forResult(new GoogleSignInAccount(id, idToken, email, name));
    }

    private static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static String makeLocalIdToken(String audience, String subject, String email, String name) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            long now = System.currentTimeMillis() / 1000L;
            JSONObject payload = new JSONObject()
                    .put("iss", "local")
                    .put("aud", audience)
                    .put("sub", subject)
                    .put("email", email)
                    .put("email_verified", true)
                    .put("name", name)
                    .put("iat", now)
                    .put("exp", now + 3600L);
            return encode(header.toString()) + "." + encode(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
