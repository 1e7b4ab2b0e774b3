/*
 * Base activity that links its lifetime to the auth listener list and passes activity results on
 * to its fragments. The listener is added in onCreate and removed in onDestroy. On each auth
 * change it calls onSignOut when PriceCoursePremature() returns null and onSignIn otherwise;
 * subclasses override these hooks, and by default sign-out finishes the activity. Each result
 * reaches every top-level fragment and, through recursion, all nested child fragments.
 */
package com.global.indiatalk.common.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.common.auth.AuthManager;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.AuthStateListener;

import java.util.List;

public class CommonActivity extends BaseActivity {

    private AuthStateListener mAuthStateListener = new AuthStateListener() {
        @Override
        public void onAuthStateChanged() {
            if (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null) {
                CommonActivity.this.onSignOut();
            } else {
                CommonActivity.this.onSignIn();
            }
        }
    };

    protected void onSignIn() {

    }

    protected void onSignOut() {
        finish();
    }

    /**
     * Depth-first: a fragment receives the result before its children, and each child before its
     * own children.
     */
    private void handleResult(final Fragment fragment, final int requestCode, final int resultCode, final Intent intent) {
        fragment.onActivityResult(requestCode, resultCode, intent);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment fragment1 : fragments) {
            if (fragment1 != null) {
                handleResult(fragment1, requestCode, resultCode, intent);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment list is read again on each pass, and null entries are skipped.
        for (int i = 0; i < fragmentManager.getFragments().size(); ++i) {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTouchListener(getWindow().getDecorView());
        AuthManager.getInstance().addAuthStateListener(mAuthStateListener);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener before destruction keeps the shared AuthManager from holding this
        // activity or calling back into it after it is destroyed.
        AuthManager.getInstance().removeAuthStateListener(mAuthStateListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
