/*
 * A bottom-anchored dialog that lets a user link a Google or Facebook account. Clicks start the
 * provider's sign-in, and onActivityResult sends the Google request code to handleGoogleBindResult
 * and every other code to the Facebook CallbackManager. The manager's success callback stores the
 * token and calls bindFacebook. Each bind outcome is reported through ReportLogger. On success it
 * refreshes the profile, flags the ProfileViewModel and dismisses. On failure it signs out of that
 * provider and shows a toast. onActivityCreated must create the view model and Facebook callback
 * before any result arrives, because both callbacks use them.
 */
package com.global.indiatalk.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import CalleLor.GoogleSignInHelper;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.common.auth.LoginResponse;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.auth.profile.ProfileViewModel;
import com.global.indiatalk.common.report.biz.ReportLogger;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AuthBindAccountFragment extends BaseDialogFragment {

    /**
     * Shared by both bind callbacks and the loading observer, so it must be set before either bind
     * completes.
     */
    private ProfileViewModel mProfileViewModel;

    private CallbackManager mCallbackManager;

    /**
     * Set only by the Facebook success callback. facebookLogIn reuses it while it is unexpired, to
     * bind without showing the login UI again.
     */
    private AccessToken mAccessToken;

    private List<String> mFacebookPermissions = new ArrayList<>();

    private LoadingDialogFragment mLoadingDialogFragment;

    /**
     * A still-valid token binds at once. Otherwise it logs out of Facebook first, so the login UI
     * starts from no cached session, and the result comes back through the registered
     * CallbackManager.
     */
    private void facebookLogIn() {
        ReportLogger.logAuthAction(40, getContext());
        mFacebookPermissions.add("public_profile");
        if (mAccessToken != null && !mAccessToken.isExpired()) {
            bindFacebook();
            return;
        }
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), mFacebookPermissions);
    }

    /**
     * getResult throws ApiException when Google sign-in failed. Otherwise the account's ID token
     * is sent to the backend bind, and the result is handled in the listener below. Success is
     * logged as 61 and failure as 71.
     */
    private void handleGoogleBindResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            AuthManager.getInstance().bindGoogle(getContext(), idToken, taskResult -> {

                try {
                    if (taskResult.EtherLegiblePrediction()) {
                        ReportLogger.logAuth(61, taskResult.PriceCoursePremature(), taskResult.IoAcceptSimplified(), getContext());
                        AuthManager.getInstance().fetchProfile(getContext());
                        mProfileViewModel.setGoogleBindState(true);
                        ToastHelper.showShortToast(getContext(), true, getString(R.string.string_common_success));
                        dismiss();
                    } else {
                        ReportLogger.logAuth(71, taskResult.PriceCoursePremature(), taskResult.IoAcceptSimplified(), getContext());
                        // Signing out of Google clears the cached account, so the next bind
                        // attempt asks for an account again.
                        GoogleSignInHelper.getGoogleSignInClient(getContext()).signOut();
                        // Result code 7 gets the already-bound message, and any other failure gets
                        // the generic error toast.
                        if (taskResult.PriceCoursePremature() == 7) {
                            ToastHelper.showShortToast(getContext(), false,
                                    getString(R.string.profile_bind_already));
                        } else {
                            ToastHelper.showShortToast(getContext(), false, getString(R.string.unknown_error));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ReportLogger.logAuth(71, 0, throwable.getMessage(), getContext());
                }

            });

        } catch (ApiException e) {
            ReportLogger.logAuth(71, e.getStatusCode(), e.getStatusMessage(), getContext());
            // Every ApiException is logged, but a user cancellation shows no toast.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                ToastHelper.showShortToast(getContext(), false, getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Creates the manager that onActivityResult forwards Facebook results to. A cancel does
     * nothing, and an error is logged as 70 with code 0 and shown raw in a toast.
     */
    private void initFacebook() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mAccessToken = loginResult.getAccessToken();
                bindFacebook();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                ReportLogger.logAuth(70, 0, error.getMessage(), getContext());
                ToastHelper.showShortToast(getContext(), false, "error" + error.toString());
            }
        });
    }

    private void initView(View rootView) {
        View glogin = rootView.findViewById(R.id.google_login);
        glogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportLogger.logAuthAction(41, getContext());
                GoogleSignInHelper.signInFromFragment(AuthBindAccountFragment.this);
            }
        });

        View flogin = rootView.findViewById(R.id.facebook_login);
        flogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookLogIn();
            }
        });
    }

    /**
     * Pins the dialog to the bottom edge at full width, with the height fitted to the content. It
     * needs the dialog's window, so it runs in onActivityCreated.
     */
    private void initWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * The tag is the class's simple name, so each call adds a new dialog under the same tag.
     */
    public static void show(FragmentActivity activity) {
        new AuthBindAccountFragment().show(activity.getSupportFragmentManager(), AuthBindAccountFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindowParams();
        initViewModel();
        initFacebook();
        initLoadingObserver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleSignInHelper.signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleBindResult(task);
        } else {
            // Creates a manager if a result arrives before initFacebook, so the forward below does
            // not hit null.
            if (mCallbackManager == null) {
                mCallbackManager = CallbackManager.Factory.create();
            }
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view creation is logged as action 30, paired with action 50 in onDismiss.
        ReportLogger.logAuthAction(30, getContext());
        // No title bar and a transparent window background, so only the inflated layout's own
        // shape shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.dialog_fragment_auth_bind_account, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the automatic ones after a successful bind or when
        // loading ends.
        ReportLogger.logAuthAction(50, getContext());
    }

    /**
     * Needs mAccessToken to be non-null. It is set only by the Facebook success callback or
     * checked in facebookLogIn. Outcomes are logged as 60 and 70, mirroring Google's 61 and 71,
     * with the same code-7 "already bound" branch.
     */
    private void bindFacebook() {
        AuthManager.getInstance().bindFacebook(mAccessToken.getToken(), new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<LoginResponse> taskResult) {

                try {
                    if (taskResult.EtherLegiblePrediction()) {
                        ReportLogger.logAuth(60, taskResult.PriceCoursePremature(), taskResult.IoAcceptSimplified(), getContext());
                        AuthManager.getInstance().fetchProfile(getContext());
                        mProfileViewModel.setFacebookBindState(true);
                        ToastHelper.showShortToast(getContext(), true, getString(R.string.auth_toast_bind_facebook_success));
                        dismiss();
                    } else {
                        ReportLogger.logAuth(70, taskResult.PriceCoursePremature(), taskResult.IoAcceptSimplified(), getContext());
                        // On a failed bind it logs out of Facebook, which clears the SDK's current
                        // session.
                        LoginManager.getInstance().logOut();
                        if (taskResult.PriceCoursePremature() == 7) {
                            ToastHelper.showShortToast(getContext(), false,
                                    getString(R.string.profile_bind_already));
                        } else {
                            ToastHelper.showShortToast(getContext(), false, getString(R.string.unknown_error));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ReportLogger.logAuth(70, 0, throwable.getMessage(), getContext());
                }

            }
        });
    }

    /**
     * A true state shows a loading dialog. Any false state dismisses it and also closes this bind
     * dialog, so the end of profile loading ends the bind screen.
     */
    private void initLoadingObserver() {
        mProfileViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state) {
                    mLoadingDialogFragment = LoadingDialogFragment.showDialog(getActivity());
                } else {
                    if (mLoadingDialogFragment != null) {
                        mLoadingDialogFragment.dismiss();
                    }
                    dismiss();
                }
            }
        });
    }

    private void initViewModel() {
        // Scoped to this dialog fragment, not the activity, so its state ends when the dialog is
        // destroyed.
        mProfileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }
}
