/*
 * Delivers a user profile with its token, or an error.
 */
package JalviTec;

import com.auth0.core.Token;
import com.auth0.core.UserProfile;

public interface AuthCallback extends FailureCallback {
    void onSuccess(UserProfile profile, Token token);
}
