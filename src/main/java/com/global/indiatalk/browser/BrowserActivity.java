/*
 * A full-screen activity with the status bar hidden that takes a URL from its launching intent and
 * hosts a WebViewFragment which receives that URL as an argument. In onCreate, handleIntent must
 * run before initWebViewFragment, because the fragment's bundle is filled from mUrl.
 */
package com.global.indiatalk.browser;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.browser.viewmodel.BrowserViewModel;
import com.global.indiatalk.common.ui.CommonActivity;

public class BrowserActivity extends CommonActivity {

    public static final String EXTRA_URL = "extra_url";

    private BrowserViewModel browserViewModel;

    private String mUrl;

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // A missing intent, missing extras or missing key all leave mUrl null, and that null is
        // still passed on to the fragment.
        mUrl = bundle == null ? null : bundle.getString(EXTRA_URL);
    }

    private void initWebViewFragment(){
        Fragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, mUrl);
        fragment.setArguments(bundle);
        // commitNow runs the replace synchronously, so the fragment is attached before onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_view_fragment_container, fragment).commitNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        BarUtils.setStatusBarVisibility(this, false);

        browserViewModel = new ViewModelProvider(this).get(BrowserViewModel.class);

        handleIntent();
        initWebViewFragment();
    }

}
