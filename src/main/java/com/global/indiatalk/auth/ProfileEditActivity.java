/*
 * Lets the user edit a nickname and link a Google or Facebook sign-in to the current account, with
 * every field driven by LiveData in ProfileViewModel. onCreate binds the views, then registers
 * observers that repaint labels and rows whenever the view model changes. onStart refetches the
 * data each time the screen becomes visible. Google results come back through onActivityResult
 * into handleGoogleBindResult, and Facebook results go through callbackManager to the registered
 * callback, which calls bindFacebook. Back saves a changed nickname, and the loading observer
 * closes the screen once that save ends. Binding one provider hides the row that offers the other.
 */
package com.global.indiatalk.auth;

import com.global.indiatalk.common.auth.AuthManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.auth.LoginResponse;
import com.global.indiatalk.common.auth.profile.ProfileViewModel;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class ProfileEditActivity extends ToolbarCommonActivity {

    private EditText mNickname;
    private TextView mGoogleBindState;
    private TextView mFacebookBindState;

    private View mBindGoogleContainer;
    private View mBindFacebookContainer;

    private View mBindGoogleDivider;
    private View mBindFacebookDivider;

    private ProfileViewModel mProfileViewModel;

    private LinearLayout mJumpToBindGoogle, mJumpToBindFacebook;
    /**
     * Receives every activity result that is neither the Google sign-in code nor BIND_EMAIL_CODE,
     * and forwards it to the Facebook login callback registered in onCreate.
     */
    private CallbackManager callbackManager;
    private List<String> mFacebookPermissions = new ArrayList<>();

    /**
     * Holds the token from the last successful Facebook login. facebookLogIn reuses it while it
     * has not expired, and bindFacebook sends its string to the view model.
     */
    private AccessToken accessToken;
    private LoadingDialogFragment mLoadingDialog;

    /**
     * Request code whose result only triggers a refetch of profile data in onActivityResult.
     */
    public static final int BIND_EMAIL_CODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        setToolbarMainTitle(getString(R.string.activity_edit_profile));
        // Initialize callback manager.
        callbackManager = CallbackManager.Factory.create();

        // initView must run first because the observers write to the views it looks up, and
        // initViewModel must run before every init*Observer call because they read
        // mProfileViewModel.
        initView();
        initViewModel();
        initToolbarRightLayout();
        initNickNameObserver();
        initGoogleBindStateObserver();
        initLoadingObserver();
        initFacebookBindStateObserver();

        // On success the token is stored before bindFacebook runs, because bindFacebook reads the
        // field; cancel and error leave the screen unchanged.
        LoginManager.getInstance().registerCallback(this.callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        accessToken = loginResult.getAccessToken();
                        bindFacebook();
                    }

                    @Override
                    public void onCancel() {}

                    @Override
                    public void onError(FacebookException exception) {}
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetching on every start means returning from the avatar editor or an external sign-in
        // shows current data without extra wiring.
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears the ignoreShowAD flag that both bind clicks set to true before handing off to an
     * external sign-in screen.
     */
    @Override
    public void unblockAD() {
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
    }

    private void initFacebookBindStateObserver() {
        // The Boolean is unboxed by if (bind), so the LiveData must never hold null. When Facebook
        // is bound the label turns to the darker text colour, the Facebook jump row hides, and the
        // whole Google row with its divider hides too; unbound restores all three.
        mProfileViewModel.getFacebookBindState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bind) {
                if (bind) {
                    mFacebookBindState.setText(getString(R.string.profile_bind_yes));
                    mFacebookBindState.setTextColor(getResources().getColor(R.color.abtalk_message_text_color));
                    mJumpToBindFacebook.setVisibility(View.GONE);
                    mBindGoogleContainer.setVisibility(View.GONE);
                    mBindGoogleDivider.setVisibility(View.GONE);
                } else {
                    mFacebookBindState.setText(getString(R.string.profile_not_bind));
                    mFacebookBindState.setTextColor(getResources().getColor(R.color.abtalk_message_light_text_color));
                    mJumpToBindFacebook.setVisibility(View.VISIBLE);
                    mBindGoogleContainer.setVisibility(View.VISIBLE);
                    mBindGoogleDivider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initGoogleBindStateObserver() {
        // Mirror of the Facebook observer: a bound Google account hides its own jump row plus the
        // entire Facebook row and divider, so the two providers never offer linking at the same
        // time once one is set.
        mProfileViewModel.getGoogleBindState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bind) {
                if (bind) {
                    mGoogleBindState.setText(getString(R.string.profile_bind_yes));
                    mGoogleBindState.setTextColor(getResources().getColor(R.color.abtalk_message_text_color));
                    mJumpToBindGoogle.setVisibility(View.GONE);
                    mBindFacebookContainer.setVisibility(View.GONE);
                    mBindFacebookDivider.setVisibility(View.GONE);
                } else {
                    mGoogleBindState.setText(getString(R.string.profile_not_bind));
                    mGoogleBindState.setTextColor(getResources().getColor(R.color.abtalk_message_light_text_color));
                    mJumpToBindGoogle.setVisibility(View.VISIBLE);
                    mBindFacebookContainer.setVisibility(View.VISIBLE);
                    mBindFacebookDivider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A false value means the save finished, so the dialog (if one was shown) is dismissed and the
     * screen closes.
     */
    private void initLoadingObserver() {
        mProfileViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // The dialog reference is kept so the false branch can dismiss the same instance.
                if (loading) {
                    mLoadingDialog = LoadingDialogFragment.showDialog(ProfileEditActivity.this);
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // finish runs even when no dialog was ever shown, for example if the first
                    // value delivered is false.
                    finish();
                }
            }
        });
    }

    private void initNickNameObserver() {
        mProfileViewModel.getNickName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String nickName) {
                // For an empty nickname only the hint is set, and any text already typed in the
                // field is left as it is.
                if (nickName == null || nickName.length() == 0) {
                    mNickname.setHint(getString(R.string.profile_hint_nickname));
                } else {
                    mNickname.setText(nickName);
                    mNickname.setTextColor(getResources().getColor(R.color.abtalk_message_text_color));
                    // Puts the cursor after the last character, so for "abc" the selection index
                    // is 3.
                    mNickname.setSelection(nickName.length());
                }
            }
        });
    }

    private void initToolbarRightLayout() {
        // The more menu, whose only item leads to account deletion, is added only when GarvoBex()
        // is false, the opposite of the case where BindAccountGuard demands a bind.
        if (!AuthManager.getInstance().GarvoBex()) {
            final TextView view = setToolbarRightIcon(R.mipmap.india_ic_more, R.string.profile_more);
            // The returned toolbar view is captured so the popup can anchor to it.
            setToolbarRightViewClickListener(v -> showPopupMenu(view));
        }
    }


    private void initView() {
        UiUtils.setLightStatusBar(getWindow(), true);
        mNickname = (EditText) findViewById(R.id.edit_nickname);
        mGoogleBindState = (TextView) findViewById(R.id.bind_state_google);
        mFacebookBindState = (TextView) findViewById(R.id.bind_state_facebook);
        mJumpToBindGoogle = (LinearLayout) findViewById(R.id.jump_to_bind_google);
        mJumpToBindFacebook = (LinearLayout) findViewById(R.id.jump_to_bind_facebook);

        mBindGoogleContainer = findViewById(R.id.bind_google_container);
        mBindFacebookContainer = findViewById(R.id.bind_facebook_container);

        mBindGoogleDivider = findViewById(R.id.bind_google_divider_line);
        mBindFacebookDivider = findViewById(R.id.bind_facebook_divider_line);

        findViewById(R.id.edit_profile_avatar).setOnClickListener(v -> startActivity(
                new Intent(ProfileEditActivity.this, com.global.indiatalk.auth.avatar.EditAvatarActivity.class)));

        mJumpToBindGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving so unblockAD has something to clear when the flow returns.
                IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;
                CalleLor.GoogleSignInHelper.signInFromActivity(ProfileEditActivity.this);
            }
        });

        mJumpToBindFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;
                facebookLogIn();
            }
        });
    }

    private void showPopupMenu(View targetView) {
        // Anchored under the toolbar icon; an outside tap closes it, the background is colour 0,
        // and the delete item opens the confirmation dialog.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_small_delete)
                .config(new QuickPopupConfig()
                        .outSideDismiss(true)
                        .backgroundColor(0)
                        .withClick(R.id.tv_delete, v ->
                                DeleteAccountConfirmDialog.showDeleteDialog(this), true))
                .show(targetView);
    }

    private void initViewModel() {
        mProfileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    /**
     * updateProfileInfo either finishes directly or starts a save that finishes through the
     * loading observer.
     */
    @Override
    public void onBackPressed() {
        // Back never calls super, so the screen closes only through finish inside
        // updateProfileInfo or through the loading observer after a save; "keep" is the gender
        // value sent with the nickname.
        updateProfileInfo("keep", this.mNickname.getText().toString());
    }

    private void refreshData() {
        mProfileViewModel.fetchData();
    }

    /**
     * Finishes at once when both the field and the stored nickname are empty, or when they are
     * equal; otherwise it starts a save. Stored "abc" with field "abc" finishes, field "abd"
     * saves, and an empty field with stored "abc" also saves because TextUtils.equals("", "abc")
     * is false.
     */
    private void updateProfileInfo(String gender, String nickname) {
        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(mProfileViewModel.getNickName().getValue())) {
            finish();
        } else {
            if (TextUtils.equals(nickname, mProfileViewModel.getNickName().getValue())) {
                finish();
            } else {
                mProfileViewModel.updateProfileInfo(gender, nickname);
            }
        }
    }

    /**
     * implementation for Facebook Login
     */
    private void facebookLogIn() {
        // Adds "public_profile" again on every call, because the list is never cleared.
        this.mFacebookPermissions.add("public_profile");
        // With no token or an expired one, any old Facebook session is logged out before a new
        // login starts; its result returns through onActivityResult, callbackManager and
        // onSuccess. A live token skips straight to bindFacebook.
        if (this.accessToken == null || this.accessToken.isExpired()) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, mFacebookPermissions);
        } else {
            bindFacebook();
        }
    }

    private void bindFacebook() {
        // accessToken must be non-null here; both callers reach this only after a login success or
        // a live-token check.
        mProfileViewModel.bindFacebook(accessToken.getToken(), new OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<LoginResponse> task) {
                if (task.EtherLegiblePrediction()) {
                    // On success the profile is refetched and the bind state is also set locally,
                    // so the observer repaints the row without waiting for the fetch.
                    AuthManager.getInstance().fetchProfile(getApplicationContext());
                    mProfileViewModel.setFacebookBindState(true);
                    ToastHelper.showShortToast(getApplicationContext(), true, getString(R.string.auth_toast_bind_facebook_success));
                } else {
                    // A failed bind logs out of the Facebook session before the error toast is
                    // chosen.
                    LoginManager.getInstance().logOut();

                    int code = task.PriceCoursePremature();

                    // 7: account is already bound elsewhere
                    if (code == 7) {
                        ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.profile_bind_already));
                    } else {
                        ToastHelper.showShortToast(getApplicationContext(), false, getString(com.global.indiatalk.R.string.unknown_error));
                    }
                }
            }
        });
    }

    private void handleGoogleBindResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so the bind
            // request is sent only for a real account.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            AuthManager.getInstance().bindGoogle(getApplicationContext(), idToken, new OnTaskCompleteListener<LoginResponse>() {
                @Override
                public void onComplete(BaseTaskResult<LoginResponse> task) {
                    if (task.EtherLegiblePrediction()) {
                        AuthManager.getInstance().fetchProfile(getApplicationContext());
                        mProfileViewModel.setGoogleBindState(true);
                        ToastHelper.showShortToast(getApplicationContext(), true, getString(com.global.indiatalk.R.string.string_common_success));
                    } else {
                        // A rejected bind signs the Google client out before the error toast is
                        // shown.
                        CalleLor.GoogleSignInHelper.getGoogleSignInClient(ProfileEditActivity.this).signOut();

                        int code = task.PriceCoursePremature();
                        // 7: account is already bound elsewhere
                        if (code == 7) {
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(com.global.indiatalk.R.string.profile_bind_already));
                        } else {
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(com.global.indiatalk.R.string.unknown_error));
                        }
                    }
                }
            });
        } catch (ApiException e) {
            // A user cancel shows nothing; every other status code shows the generic error toast.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                ToastHelper.showShortToast(getApplicationContext(), false, getString(com.global.indiatalk.R.string.unknown_error));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are matched first, then the email-bind code, which only refetches data;
        // everything else, including Facebook login results, goes to callbackManager.
        if (CalleLor.GoogleSignInHelper.signInRequestCode == requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleBindResult(task);
        } else if (requestCode == BIND_EMAIL_CODE) {
        if (mProfileViewModel != null) {
            mProfileViewModel.fetchData();
        }
        } else {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        }
}

}
