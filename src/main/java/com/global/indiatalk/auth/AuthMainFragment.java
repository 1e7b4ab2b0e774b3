/*
 * The sign-in screen, offering Google, Facebook and visitor login through AuthFragmentViewModel.
 * Google results reach handleSignInResult through onActivityResult and pass their ID token to
 * signInWithGoogle. Facebook results go through the CallbackManager to a callback that stores the
 * token and calls signInWithFacebook. Setup follows the fragment lifecycle: onCreateView inflates,
 * onViewCreated looks up the buttons, and onActivityCreated creates the view model, registers the
 * Facebook callback and only then wires the clicks, which need both. The view model's loading
 * state drives one loading dialog at a time.
 */
package com.global.indiatalk.auth;

import CalleLor.GoogleSignInHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.viewmodel.AuthFragmentViewModel;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AuthMainFragment extends BaseFragment {

    private View mRootView;

    private View mGoogleLogin;

    private View mFacebookLogin;

    private AuthFragmentViewModel mAuthFragmentViewModel;

    /**
     * The last token from a successful Facebook login, kept so later clicks can sign in without
     * the login UI while it is valid.
     */
    private AccessToken accessToken;

    private CallbackManager mCallbackManager;

    private View mVisitorLogin;

    private List<String> mFacebookPermissions = new ArrayList<>();

    private LoadingDialogFragment mLoadingDialogFragment;

    /**
     * getResult throws ApiException when Google sign-in failed. A result can arrive while the view
     * model is still null, so initViewModel is tried here. Its failure is swallowed; for example,
     * getViewLifecycleOwner throws without a view. In that case the token is not sent.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            if (mAuthFragmentViewModel == null) {
                try {
                    initViewModel();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (mAuthFragmentViewModel != null) {
                mAuthFragmentViewModel.signInWithGoogle(idToken);
            }
        } catch (ApiException e) {
            // Status 12501 shows nothing. Any other status shows the generic error, wrapped
            // because getString throws once the fragment is detached.
            if (e.getStatusCode() != 12501) {
                try {
                    ToastHelper.showShortToast(getContext(), false, getString(R.string.unknown_error));
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void initEvent() {
        mGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleSignInHelper.signInFromFragment(AuthMainFragment.this);
            }
        });
        mFacebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFacebookPermissions.add("public_profile");
                // With a still valid token, the backend sign-in is tried again with it.
                if (accessToken != null && !accessToken.isExpired()) {
                    mAuthFragmentViewModel.signInWithFacebook(accessToken.getToken());
                    return;
                }
                // Starting login from the fragment returns the result to this fragment's
                // onActivityResult, which forwards it to mCallbackManager.
                LoginManager.getInstance().logInWithReadPermissions(AuthMainFragment.this, mFacebookPermissions);
            }
        });
        mVisitorLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visitor sign-in passes null as its only argument.
                mAuthFragmentViewModel.visitorSignIn(null);
            }
        });
    }

    /**
     * The success callback stores the token for reuse and starts the backend sign-in. A cancel is
     * ignored, and an error shows the raw exception text.
     */
    private void initFacebook() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                mAuthFragmentViewModel.signInWithFacebook(accessToken.getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                ToastHelper.showShortToast(getContext(), false, "error" + error.toString());
            }
        });
    }

    /**
     * Needs mRootView from onCreateView, which is why it runs in onViewCreated.
     */
    private void initView() {
        mGoogleLogin = mRootView.findViewById(R.id.google_login);
        mFacebookLogin = mRootView.findViewById(R.id.facebook_login);
        mVisitorLogin = mRootView.findViewById(R.id.visitor_login);
    }

    private void initViewModel() {
        mAuthFragmentViewModel = new ViewModelProvider(this).get(AuthFragmentViewModel.class);
        // The observer is bound to the fragment's view lifecycle, so it goes away with the view.
        mAuthFragmentViewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // Any open loading dialog is closed first, so at most one exists. For example, two
                // true states in a row close the first dialog before showing the second. A false
                // or null state only closes it.
                if (mLoadingDialogFragment != null) {
                    mLoadingDialogFragment.dismiss();
                    mLoadingDialogFragment = null;
                }

                if (state == null) {
                    return;
                }

                if (state) {
                    mLoadingDialogFragment = LoadingDialogFragment.showDialog(getActivity());
                }
            }
        });
    }

    /**
     * The order matters: the click handlers in initEvent call the view model and rely on the
     * Facebook callback already being registered.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        initFacebook();
        initEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleSignInHelper.signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // Creates a manager if a result comes back before initFacebook, so the forward below
            // does not hit null.
            if (mCallbackManager == null) {
                mCallbackManager = CallbackManager.Factory.create();
            }
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView looks up the buttons from it later.
        mRootView = inflater.inflate(R.layout.fragment_limited_auth_main, container, false);
        return mRootView;
    }

}
