/*
 * Starts Google Sign-In from a fragment or an activity. The client requests an ID token for the
 * server client id, and is built only when Google Play services report SUCCESS. Each entry point
 * calls getGoogleSignInClient twice, once to test for null and once for the intent. When no client
 * can be built, it shows a long error toast instead. The result returns to the caller's
 * onActivityResult under signInRequestCode.
 */
package CalleLor;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleSignInHelper {
    /**
     * Public and mutable, so result handlers must compare against the current value, which is 1 by
     * default.
     */
    public static int signInRequestCode = 1;

    public static void signInFromFragment(Fragment fragment) {
        // A fragment with no context yields a null client, so the toast branch runs.
        if (getGoogleSignInClient(fragment.getContext()) != null) {
            fragment.startActivityForResult(getGoogleSignInClient(fragment.getContext()).getSignInIntent(), signInRequestCode);
        } else {
            ToastHelper.showLongToastRes(fragment.getContext(), false, R.string.google_service_not_available);
        }
    }

    public static void signInFromActivity(@NonNull Activity activity) {
        if (getGoogleSignInClient(activity.getApplicationContext()) != null) {
            activity.startActivityForResult(getGoogleSignInClient(activity.getApplicationContext()).getSignInIntent(), signInRequestCode);
        } else {
            ToastHelper.showLongToastRes(activity.getApplicationContext(), false, R.string.google_service_not_available);
        }
    }

    /**
     * Returns null for a null context or when Play services are not available.
     */
    public static GoogleSignInClient getGoogleSignInClient(Context context) {
        if (context == null) {
            return null;
        }

        GoogleSignInOptions googleSignInOptions = null;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.server_client_id))
                    .build();
        }
        if (googleSignInOptions == null) {
            return null;
        }

        return GoogleSignIn.getClient(context, googleSignInOptions);
    }
}
