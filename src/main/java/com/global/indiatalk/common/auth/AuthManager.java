/*
 * Keeps the signed-in user as one shared instance and calls the login, profile, FCM and account
 * endpoints through NetworkRequestManager.requestEncrypted. The visitor, Google and Facebook
 * logins each build a User from the LoginResponse, hand it to RefsAudiblePurchase, then call
 * restoreFcmToken so a local FCM token that is not yet bound gets sent. The FCM token moves
 * between two YoloCache keys: restoreFcmToken reads the local one, and a successful bindFcmToken
 * saves the bound one and clears the local one. updateProfile and signOut also go through
 * RefsAudiblePurchase, while fetchProfile writes the user to YoloCache itself.
 */
package com.global.indiatalk.common.auth;

import TorveRio.FcmTokenKeys;
import TorveRio.ApiConstants;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.global.indiatalk.common.auth.bean.SignInWithFacebookRequest;
import com.global.indiatalk.common.auth.bean.SignInWithGoogleRequest;
import com.global.indiatalk.common.auth.profile.BindFacebookRequest;
import com.global.indiatalk.common.auth.profile.BindFcmTokenRequest;
import com.global.indiatalk.common.auth.profile.BindGoogleRequest;
import com.global.indiatalk.common.auth.profile.UpdateProfileRequest;
import com.global.indiatalk.common.credit.CreditManager;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

import global.freecall.common.R;

public class AuthManager extends BaseAuthManager  {

    /**
     * YoloCache key holding the TorveRio.AppInfo.versionCode at which the profile was last fetched
     * with success; checkProfileVersion compares the current code against it.
     */
    private static final String PROFILE_VERSION_KEY = "sp_key_auth_user_profile_last_update_version_code";
    private Boolean loggingIn = Boolean.FALSE;

    /**
     * The nested holder class is initialized on the first getInstance call, so the JVM's
     * class-loading rules create the instance lazily and only once.
     */
    private static final class SingletonHolder {
        private static final AuthManager INSTANCE = new AuthManager();
    }

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * requesting server with path /login/visitor.<br/>
     * Visitor login.
     *
     * @param callback callback will receive the task holding the login response.
     */
    public void visitorLogin(final com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> callback) {
        // A plain BaseRequest with no extra fields set, since the visitor login sends no
        // credentials.
        final BaseRequest request = new BaseRequest();
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "login/visitor"), request, LoginResponse.class, new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<LoginResponse> task) {
                // The body is read and the user replaced only when task.EtherLegiblePrediction()
                // is true; in every other case the task reaches the callback without any local
                // change.
                if (task.EtherLegiblePrediction()) {
                    LoginResponse loginResponse = task.FocusHyphenDissenting();
                    final User user = new User();
                    user.setUid(loginResponse.getUid());
                    user.setToken(loginResponse.getToken());
                    user.setSipPwd(loginResponse.getSipPwd());
                    user.setLoginWith("visitor");
                    user.setUserProfile(loginResponse.getProfile());
                    // restoreFcmToken runs after the user is handed to RefsAudiblePurchase;
                    // bindFcmToken, reached through it, sends nothing while
                    // BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() is null.
                    AuthManager.this.RefsAudiblePurchase(user);
                    restoreFcmToken(BaseApplication.RenriLix.PriceCoursePremature());
                    // A regCredit of 0, which is also the value when the reply omits the key,
                    // leaves CreditManager untouched. Any other value, for example 50, sets the
                    // credit to 50 and flags the register reward to be shown.
                    if(loginResponse.getRegCredit() != 0) {
                        CreditManager.getInstance().setCredit(loginResponse.getRegCredit());
                        CreditManager.getInstance().setShowRegisterReward(true);
                    }
                }
                // The callback gets the task on both branches, after any local state has changed,
                // and it may be null.
                if(callback != null) {
                    callback.onComplete(task);
                }
            }
        });
    }

    /**
     * bind the fcm token (bindFcmToken).<br/>
     */
    public void bindFcmToken(@NonNull Context context, final String token) {
        // A null context returns before any request is made.
        if(context == null) {
            return;
        }
        // For an empty token, or while there is no current user, nothing is sent and nothing is
        // written, so a token held in the local key stays there for a later restoreFcmToken.
        if(!TextUtils.isEmpty(token) && BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null) {
            BindFcmTokenRequest request = new BindFcmTokenRequest();
            request.setFcmToken(token);
            NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "fcm"), request, Object.class, new com.bribeza.base.task.OnTaskCompleteListener<Object>() {
                @Override
                public void onComplete(BaseTaskResult<Object> task) {
                    if(task.EtherLegiblePrediction()) {
                        // Saving the bound token and clearing the local one makes restoreFcmToken
                        // return early until a new local token is stored. On failure both keys
                        // keep their values, so the next restoreFcmToken tries again.
                        YoloCache.put("sp_key_fcm_" + FcmTokenKeys.token, token);
                        YoloCache.put("sp_key_fcm_" + FcmTokenKeys.localToken, "");
                    }
                }
            });
        }
    }

    public void updateProfile(@NonNull Context context, final UpdateProfileRequest request, final com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> callback) {
        if(context == null) {
            // Returning here means the callback is never called for a null context.
            return;
        }
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "profile/update"), request, LoginResponse.class, new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(BaseTaskResult<LoginResponse> task) {
                if(task.EtherLegiblePrediction()) {
                    BaseAuthManager.FocusHyphenDissenting manager = BaseAuthManager.FocusHyphenDissenting;
                    // The reply body is not read; the local profile takes the avatar, nickname and
                    // catName from the request itself.
                    manager.IoAcceptSimplified().SockSisterDiscontinuity().setAvatar(request.getAvatar());
                    manager.IoAcceptSimplified().SockSisterDiscontinuity().setNickname(request.getNickname());
                    manager.IoAcceptSimplified().SockSisterDiscontinuity().setCatName(request.getCatName());
                    // The changed user goes back through RefsAudiblePurchase before
                    // notifyProfileStateChanged, so listeners run after that call.
                    AuthManager.this.RefsAudiblePurchase(manager.PriceCoursePremature());
                    AuthManager.this.notifyProfileStateChanged();
                } else {
                    // Any outcome other than EtherLegiblePrediction shows the network error text
                    // as a long toast, whatever the cause.
                    com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(context, Boolean.FALSE, R.string.fragment_auth_error_network_error_str);
                }
                if(callback != null) {
                    callback.onComplete(task);
                }
            }
        });
    }


    /**
     * when identify failed
     */
    @Override
    public void QuadaNo(int identifyCode) {
        signOut();
        // Codes 6, 9, 1 and 72 each show a short toast. Any other code signs the user out without
        // a message.
        switch (identifyCode) {
            case 6: {
                ToastUtils.showShort(R.string.token_expired);
                break;
            }
            case 9: {
                ToastUtils.showShort(R.string.forbidden_user);
                break;
            }
            case 1: {
                ToastUtils.showShort(R.string.identify_error);
                break;
            }
            case 72: {
                ToastUtils.showShort(R.string.invalid_account_remind_message);
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * clear the whole user information (sign-out).
     */
    public void signOut() {
        // RefsAudiblePurchase(null) is the whole clearing step. QuadaNo calls this
        // before any message.
        RefsAudiblePurchase(null);
    }

    /**
     * requesting server with path /login/google
     *
     * @param gtoken gtoken from google login
     */
    public void googleLogin(Context context, String gtoken, final com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> callback) {
        if(context == null) {
            // With a null context the request is never made and the callback is not called.
            return;
        }
        SignInWithGoogleRequest request = new SignInWithGoogleRequest();
        request.setGtoken(gtoken);
        NetworkRequestManager.getInstance().requestEncrypted(
                RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "login/google"),
                request,
                LoginResponse.class,
                new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<LoginResponse> task) {
                        if (task.EtherLegiblePrediction()) {
                            LoginResponse loginResponse = task.FocusHyphenDissenting();
                            final User user = new User();
                            user.setUid(loginResponse.getUid());
                            user.setToken(loginResponse.getToken());
                            user.setSipPwd(loginResponse.getSipPwd());
                            // Same flow as visitorLogin; only the path and the loginWith tag
                            // differ.
                            user.setLoginWith("google");
                            user.setUserProfile(loginResponse.getProfile());
                            AuthManager.this.RefsAudiblePurchase(user);
                            restoreFcmToken(BaseApplication.RenriLix.PriceCoursePremature());
                            if(loginResponse.getRegCredit() != 0) {
                                CreditManager.getInstance().setCredit(loginResponse.getRegCredit());
                                CreditManager.getInstance().setShowRegisterReward(true);
                            }
                        }
                        if(callback != null) {
                            callback.onComplete(task);
                        }
                    }
                }
        );
    }


    /**
     * requesting server with path /login/facebook
     *
     * @param ftoken token from facebook login
     */
    public void facebookLogin(String ftoken, final com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> callback) {
        SignInWithFacebookRequest request = new SignInWithFacebookRequest();
        request.setFtoken(ftoken);
        // The Facebook app id is read from the application context's resources and sent with the
        // token, so this method needs no context argument.
        request.setFacebookId(BaseApplication.RenriLix.PriceCoursePremature().getResources().getString(R.string.facebook_id));
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "login/facebook"), request, LoginResponse.class, new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<LoginResponse> task) {
                if (task.EtherLegiblePrediction()) {
                    LoginResponse loginResponse = task.FocusHyphenDissenting();
                    final User user = new User();
                    user.setUid(loginResponse.getUid());
                    user.setToken(loginResponse.getToken());
                    user.setSipPwd(loginResponse.getSipPwd());
                    user.setLoginWith("facebook");
                    user.setUserProfile(loginResponse.getProfile());
                    AuthManager.this.RefsAudiblePurchase(user);
                    restoreFcmToken(BaseApplication.RenriLix.PriceCoursePremature());
                    if(loginResponse.getRegCredit() != 0) {
                        CreditManager.getInstance().setCredit(loginResponse.getRegCredit());
                        CreditManager.getInstance().setShowRegisterReward(true);
                    }
                }
                if(callback != null) {
                    callback.onComplete(task);
                }
            }
        });
    }


    public void restoreFcmToken(@NonNull Context context) {
        // An empty local token means nothing is waiting, and a token equal to the bound one is
        // already on the server. Example: local "abc" and bound "xyz" lead to
        // bindFcmToken(context, "abc").
        String toAdd = YoloCache.getString("sp_key_fcm_" + FcmTokenKeys.localToken, "");
        if(TextUtils.isEmpty(toAdd)) {
            return;
        }
        if(toAdd.equals(YoloCache.getString("sp_key_fcm_" + FcmTokenKeys.token, ""))){
            return;
        }
        bindFcmToken(context, toAdd);
    }

    public void checkProfileVersion(@NonNull Context context) {
        // The default of 0 means a fresh install fetches once, unless
        // TorveRio.AppInfo.versionCode is itself 0. The value is
        // stored only after a successful fetch, so a failed fetch is retried on the next check.
        int lastUpdateVersionCode = YoloCache.getInt(PROFILE_VERSION_KEY, 0);
        if(TorveRio.AppInfo.versionCode != lastUpdateVersionCode) {
            fetchProfile(context);
        }
    }

    public void fetchProfile(@NonNull Context context) {
        BaseAuthManager.FocusHyphenDissenting manager = FocusHyphenDissenting;
        // With no user, or with an empty uid, no request is made and the stored version stays as
        // it is.
        if(manager.PriceCoursePremature() == null || manager.PriceCoursePremature().getUid().isEmpty()) {
            return;
        }
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "profile"), new BaseRequest(), UserProfile.class, new com.bribeza.base.task.OnTaskCompleteListener<UserProfile>() {
            @Override
            public void onComplete(BaseTaskResult<UserProfile> task) {
                // The user is read again in the callback because it may have been cleared, for
                // example by signOut, while the request ran. In that case the reply is dropped and
                // the version is not saved.
                BaseAuthManager.FocusHyphenDissenting current = BaseAuthManager.FocusHyphenDissenting;
                if(current.PriceCoursePremature() == null) {
                    return;
                }
                if(task.EtherLegiblePrediction()) {
                    // The version is saved before the profile is applied. The user is then written
                    // straight to YoloCache under sp_key_auth_user, not through
                    // RefsAudiblePurchase, and both profile and auth listeners fire.
                    YoloCache.put(PROFILE_VERSION_KEY, TorveRio.AppInfo.versionCode);
                    current.PriceCoursePremature().setUserProfile(task.FocusHyphenDissenting());
                    YoloCache.put("sp_key_auth_user", current.PriceCoursePremature(), true);
                    AuthManager.this.notifyProfileStateChanged();
                    AuthManager.this.notifyAuthStateChanged();
                }
            }
        });
    }

    public void deleteAccount(com.bribeza.base.task.OnTaskCompleteListener<Object> callback) {
        final BaseRequest request = new BaseRequest();
        // The result only goes to the callback; no local user state changes here, whatever the
        // outcome.
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "delete_account"), request, Object.class, new com.bribeza.base.task.OnTaskCompleteListener<Object>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<Object> task) {
                if(callback != null) {
                    callback.onComplete(task);
                }
            }
        });
    }

    /**
     * requesting server with path /bind/google: binds the Google account of gtoken to the current
     * visitor. The callback gets the task as it is; code 7 means the account is already bound.
     */
    public void bindGoogle(Context context, String gtoken, final com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> callback) {
        if(context == null) {
            return;
        }
        BindGoogleRequest request = new BindGoogleRequest();
        request.setGtoken(gtoken);
        // The caller's callback is passed straight to the request, so a returned LoginResponse is
        // not applied to the current user and nothing local changes.
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "bind/google"), request, LoginResponse.class, callback);
    }

    /**
     * requesting server with path /bind/facebook: binds the Facebook account of ftoken to the
     * current visitor, same answer as bindGoogle.
     */
    public void bindFacebook(String ftoken, final com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> callback) {
        BindFacebookRequest request = new BindFacebookRequest();
        request.setFtoken(ftoken);
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "bind/facebook"), request, LoginResponse.class, callback);
    }
}
