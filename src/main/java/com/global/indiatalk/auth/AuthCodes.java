/*
 * Integer codes for the auth screens. 1001–1006 are validation errors that AuthValidator posts to
 * the view model's error-tip state, and 101/102 label the Facebook and Google login types.
 */
package com.global.indiatalk.auth;

public class AuthCodes {

    public static final int PHONE_NUMBER_INVALID = 1001;

    public static final int PASSWORD_EMPTY = 1002;

    public static final int CODE_EMPTY = 1003;

    public static final int PASSWORD_MISMATCH = 1004;

    public static final int PASSWORD_INVALID = 1005;

    public static final int FORM_INVALID = 1006;

    public static final int FACEBOOK_LOGIN_TYPE = 101;

    public static final int GOOGLE_LOGIN_TYPE = 102;

}
