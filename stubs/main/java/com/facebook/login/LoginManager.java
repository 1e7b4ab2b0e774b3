// Stand-in for Facebook Android SDK core/login (com.facebook.android:facebook-core, facebook-login): not served by the Maven registry here; local only, no network.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Login entry point. No login screen exists here: logInWithReadPermissions() makes an access token
 * locally (granting the asked permissions, valid 60 days) and delivers it, on the main looper, as an
 * activity result with the login request code to the CallbackManager last passed to
 * registerCallback, whose callback then gets onSuccess(LoginResult).
 *
 * <p>The same result can be fed by hand: onActivityResult(LOGIN_REQUEST_CODE, RESULT_OK, data)
 * succeeds, with the token taken from data's "access_token" / "user_id" extras when present;
 * any other result code gives onCancel.
 */
public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    private static final String EXTRA_ACCESS_TOKEN = "access_token";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String LOCAL_APP_ID = "local-facebook-app";
    private static LoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallbackManager callbackManager;
    private Set<String> pendingPermissions = Collections.emptySet();

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            return;
        }
        this.callbackManager = callbackManager;
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return deliver(resultCode, data, callback);
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        startLogin(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        startLogin(permissions);
    }

    /** No session is kept between logins here, so there is nothing to clear. */
    public void logOut() {
    }

    private void startLogin(Collection<String> permissions) {
        pendingPermissions = permissions == null ? Collections.<String>emptySet() : new HashSet<String>(permissions);
        final CallbackManager target = callbackManager;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
            }
        });
    }

    private boolean deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            return true;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
            return true;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
        if (token == null) {
            token = "local-fb-token-" + UUID.randomUUID();
        }
        if (userId == null) {
            userId = "local-fb-user";
        }
        Date now = new Date();
        Date expires = new Date(now.getTime() + TimeUnit.DAYS.toMillis(60));
        AccessToken accessToken = new AccessToken(token, LOCAL_APP_ID, userId, pendingPermissions, null, null,
                AccessTokenSource.TEST_USER, expires, now, expires);
        callback.onSuccess(new LoginResult(accessToken, pendingPermissions, Collections.<String>emptySet()));
        return true;
    }
}
