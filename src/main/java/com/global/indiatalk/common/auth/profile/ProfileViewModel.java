/*
 * Keeps profile state in LiveData for observers: login type, three account-binding flags, avatar,
 * nickname, phone and cat name. The constructor registers a listener with AuthManager. On each
 * profile change, that listener stores the user from
 * BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() and calls fetchData, which derives
 * every other value from that user. onCleared unregisters the listener. updateProfileInfo sends
 * edits through AuthManager and raises the loading flag until its callback returns.
 */
package com.global.indiatalk.common.auth.profile;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.task.BaseTaskResult;

public class ProfileViewModel extends AndroidViewModel {
    private Context mAPPContext;
    /**
     * AuthManager invokes this after the constructor registers it; LiveData.setValue must run on
     * the main thread, so the callback has to arrive there.
     */
    private com.bribeza.base.auth.ProfileStateListener mProfileStateListener = new com.bribeza.base.auth.ProfileStateListener() {
        @Override
        public void onProfileStateChanged() {
            mCurrentUser.setValue(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature());
            // fetchData reads mCurrentUser, so it must follow the setValue above, or it would
            // derive values from the previous user.
            fetchData();
        }
    };

    private MutableLiveData<User> mCurrentUser = new MutableLiveData<>();
    private MutableLiveData<Boolean> mGoogleBindState = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFacebookBindState = new MutableLiveData<>();
    private MutableLiveData<Boolean> mEmailBindState = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoadingState = new MutableLiveData<>();
    private MutableLiveData<String> mAvatarUrl = new MutableLiveData<>();
    private MutableLiveData<String> mNickName = new MutableLiveData<>();
    private MutableLiveData<String> mPhone = new MutableLiveData<>();
    private MutableLiveData<String> mCatName = new MutableLiveData<>();

    /**
     * Derives all other state from mCurrentUser. If no user has been set, whether by the listener
     * or through getCurrentUser, it returns at once and leaves every value as it was.
     */
    public void fetchData() {
        User user = mCurrentUser.getValue();
        if (user == null) {
            return;
        }

        UserProfile userProfile = user.getUserProfile();
        // The flags are reset first so that a platform no longer present in the profile stops
        // showing as bound.
        mGoogleBindState.setValue(false);
        mFacebookBindState.setValue(false);
        mEmailBindState.setValue(false);

        // For example, a plat value containing both "Google" and "Facebook" leaves both flags
        // true, while a null profile or plat leaves both false.
        if (userProfile != null && userProfile.getPlat() != null && userProfile.getPlat().contains("Google")) {
            mGoogleBindState.setValue(true);
        }

        if (userProfile != null && userProfile.getPlat() != null && userProfile.getPlat().contains("Facebook")) {
            mFacebookBindState.setValue(true);
        }

        if (userProfile != null && !TextUtils.isEmpty(userProfile.getEmail())) {
            mEmailBindState.setValue(true);
        }

        // Maps the login source string to a LOGIN_TYPE constant; "visitor" and any unknown or null
        // value both give LOGIN_TYPE_VISITOR (5).
        if (TextUtils.equals(user.getLoginWith(), "google")) {
            mLoginType.setValue(LOGIN_TYPE_GOOGLE);
        } else if (TextUtils.equals(user.getLoginWith(), "phone")) {
            mLoginType.setValue(LOGIN_TYPE_PHONE);
        } else if (TextUtils.equals(user.getLoginWith(), "mail")) {
            mLoginType.setValue(LOGIN_TYPE_EMAIL);
        } else if (TextUtils.equals(user.getLoginWith(), "facebook")) {
            mLoginType.setValue(LOGIN_TYPE_FACEBOOK);
        } else if (TextUtils.equals(user.getLoginWith(), "visitor")) {
            mLoginType.setValue(LOGIN_TYPE_VISITOR);
        } else {
            mLoginType.setValue(LOGIN_TYPE_VISITOR);
        }

        // The flags and login type are already set at this point, so a user without a profile
        // still updates them, while phone, avatar, cat name and nickname keep their old values.
        if (userProfile == null) {
            return;
        }

        // A missing phone is reset to "", whereas an empty avatar or cat name below leaves the
        // earlier value in place.
        if (userProfile.getPhone() != null && userProfile.getPhone().length() != 0) {
            mPhone.setValue(userProfile.getPhone());
        } else {
            mPhone.setValue("");
        }

        if (userProfile.getAvatar() != null && userProfile.getAvatar().length() != 0) {
            mAvatarUrl.setValue(userProfile.getAvatar());
        }

        if (userProfile.getCatName() != null && userProfile.getCatName().length() != 0) {
            mCatName.setValue(userProfile.getCatName());
        }


        // Copied without a check, so a null nickname reaches observers as null.
        mNickName.setValue(userProfile.getNickname());
    }

    private MutableLiveData<Integer> mLoginType = new MutableLiveData<>();

    /**
     * The listener is removed only in onCleared, which stops AuthManager from calling into a
     * cleared ViewModel.
     */
    public ProfileViewModel(Application application) {
        super(application);
        mAPPContext = application.getApplicationContext();

        com.global.indiatalk.common.auth.AuthManager.getInstance().addProfileStateListener(mProfileStateListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        com.global.indiatalk.common.auth.AuthManager.getInstance().removeProfileStateListener(mProfileStateListener);
    }

    /**
     * "keep" means reuse the avatar held in mAvatarUrl. For example, "keep" with mAvatarUrl
     * "a.png" sends "a.png", and with nothing held sends "". cat_name is not passed here, so it
     * comes unchanged from the builder's copy of the current profile.
     */
    public void updateProfileInfo(String avatarUrl, String name) {
        mLoadingState.setValue(true);
        if (avatarUrl.equals("keep")) {
            avatarUrl = mAvatarUrl.getValue();
        }
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        UpdateProfileRequest update = new UpdateProfileRequest.Builder(mAPPContext)
                .avatar(avatarUrl)
                .nickname(name)
                .build();

        com.global.indiatalk.common.auth.AuthManager.getInstance().updateProfile(mAPPContext.getApplicationContext(), update,
                new com.bribeza.base.task.OnTaskCompleteListener<com.global.indiatalk.common.auth.LoginResponse>() {
            @Override
            public void onComplete(BaseTaskResult<com.global.indiatalk.common.auth.LoginResponse> task) {
                // Clears the loading flag whatever the result; this callback itself leaves the
                // profile values untouched.
                mLoadingState.setValue(false);
            }
        });
    }

    public void bindFacebook(String token,
            com.bribeza.base.task.OnTaskCompleteListener<com.global.indiatalk.common.auth.LoginResponse> task) {
        com.global.indiatalk.common.auth.AuthManager.getInstance().bindFacebook(token, task);
    }

    public LiveData<String> getAvatarUrl() {
        return mAvatarUrl;
    }

    public MutableLiveData<User> getCurrentUser() {
        return mCurrentUser;
    }

    public LiveData<Boolean> getEmailBindState() {
        return mEmailBindState;
    }

    public LiveData<Boolean> getFacebookBindState() {
        return mFacebookBindState;
    }

    public LiveData<Boolean> getGoogleBindState() {
        return mGoogleBindState;
    }

    public LiveData<Boolean> getLoadingState() {
        return mLoadingState;
    }

    public LiveData<String> getNickName() {
        return mNickName;
    }

    public LiveData<String> getPhone() {
        return mPhone;
    }

    public LiveData<Integer> getSuperscript() {
        return mLoginType;
    }

    /**
     * These setters overwrite a flag directly; the next fetchData call recomputes every flag from
     * the profile.
     */
    public void setEmailBindState(boolean state) {
        mEmailBindState.setValue(state);
    }

    public void setFacebookBindState(boolean state) {
        mFacebookBindState.setValue(state);
    }

    public void setGoogleBindState(boolean state) {
        mGoogleBindState.setValue(state);
    }

    /**
     * Login type values published through getSuperscript; fetchData falls back to
     * LOGIN_TYPE_VISITOR when the login source matches no other case.
     */
    public final static int LOGIN_TYPE_GOOGLE = 1;
    public final static int LOGIN_TYPE_PHONE = 2;
    public final static int LOGIN_TYPE_FACEBOOK = 3;
    public final static int LOGIN_TYPE_EMAIL = 4;
    public final static int LOGIN_TYPE_VISITOR = 5;
    public void setPhone(String phone) {
        mPhone.setValue(phone);
    }
}
