// Stand-in for Facebook Android SDK core/login (com.facebook.android:facebook-core, facebook-login): not served by the Maven registry here; local only, no network.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public FacebookException(Throwable throwable) {
        super(throwable);
    }
}
