/*
 * Hosts the sign-in entry screen. On creation it sets the auth layout, tints the status bar black,
 * and places AuthMainFragment into the auth container. When the base class reports a sign-in, it
 * opens HomeActivity and finishes itself, and sign-out is ignored.
 */
package com.global.indiatalk.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.home.HomeActivity;

import java.util.List;

/**
 * sign in and sign up entrance
 */
public class AuthActivity extends CommonActivity {

    private void bindLiveData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = Fragment.instantiate(getApplicationContext(), AuthMainFragment.class.getName());
        fragmentTransaction.replace(R.id.auth_fragment_container, fragment);
        List<Fragment> fragments = fragmentManager.getFragments();
        // The fragment list is read before this commit. On a fresh start it is empty, so the first
        // fragment is not put on the back stack and back cannot leave an empty container. After
        // recreation the restored fragment is present, so the replace is pushed.
        if (fragments.size() != 0) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onSignOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        initToolbar();
        bindLiveData();
    }

    @Override
    protected void onSignIn() {
        // Finishing after the launch removes the auth screen, so back from home does not return to
        // it.
        ActivityLauncher.start(this, new Intent(this, HomeActivity.class));
        finish();
    }

    private void initToolbar() {
        Window window = getWindow();
        int bgColor = getResources().getColor(R.color.black);
        UiUtils.setStatusBarColor(window, bgColor, true);
    }

}
