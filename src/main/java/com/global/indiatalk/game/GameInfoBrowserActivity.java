/*
 * Browser screen for game information pages. It reads URL, title and game id from the intent,
 * passes URL and id to a GameInfoWebViewFragment and asks it to load the URL. It then drives the
 * toolbar title and the progress bar from the fragment's LiveData. initView must run before
 * initWebViewFragment because the progress observer uses the bar. handleIntent must also run
 * before it so that the fragment's arguments are filled.
 */
package com.global.indiatalk.game;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.browser.AnimateHorizontalProgressBar;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;

public class GameInfoBrowserActivity extends ToolbarCommonActivity {

    private GameInfoWebViewFragment mGameInfoWebViewFragment;

    private String mUrl;

    private String mTitle;

    private String mGameId;

    private AnimateHorizontalProgressBar mAnimateHorizontalProgressBar = null;

    @Override
    public void onBackPressed() {
        // Result code 1001 reports to the caller that the screen was left with back.
        setResult(1001);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        initView();
        handleIntent();
        initWebViewFragment();
    }

    private void initView() {
        mAnimateHorizontalProgressBar = (AnimateHorizontalProgressBar) findViewById(R.id.web_view_progress_bar);
    }

    private void handleIntent() {
        final Intent intent = getIntent();
        // With no intent, URL, title and id stay null. The fragment then gets null arguments and
        // no launch is posted.
        if (intent == null) {
            return;
        }

        mUrl = intent.getStringExtra("extra_url");
        mTitle = intent.getStringExtra("extra_title");
        mGameId = intent.getStringExtra("extra_game_id");
    }

    private void initWebViewFragment() {
        mGameInfoWebViewFragment = new GameInfoWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", mUrl);
        bundle.putString("extra_game_id", mGameId);
        mGameInfoWebViewFragment.setArguments(bundle);
        // commitNow attaches the fragment synchronously, so it is already in place when launchUrl
        // and the observers below reach it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.web_view_fragment_container, mGameInfoWebViewFragment)
                .commitNow();

        if (!TextUtils.isEmpty(mUrl)) {
            // launchUrl only posts the URL to the fragment's LiveData. The fragment loads it when
            // its own observer fires.
            mGameInfoWebViewFragment.launchUrl(mUrl);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            setToolbarMainTitle(mTitle);
        } else {
            // Without an explicit title, the launch URL is shown as a fallback title. It is
            // applied only while the page title is still empty.
            mGameInfoWebViewFragment.getLaunchUrlAsLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(final String s) {
                    if (!TextUtils.isEmpty(s)) {
                        if (TextUtils.isEmpty(mGameInfoWebViewFragment.getTitleAsLiveData().getValue())) {
                            setToolbarMainTitle(s);
                        }
                    }
                }
            });

            // A non-empty page title always replaces the URL fallback, and an empty one is
            // ignored.
            mGameInfoWebViewFragment.getTitleAsLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(final String s) {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }

                    setToolbarMainTitle(s);
                }
            });
        }

        // init progress
        mAnimateHorizontalProgressBar.setMax(100);
        mGameInfoWebViewFragment.getProgressAsLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Null or 100 hides the bar. A value such as 40 makes the bar visible and sets it
                // to 40 out of the max of 100.
                if (i == null || i == 100) {
                    mAnimateHorizontalProgressBar.setVisibility(View.GONE);
                } else {
                    if (mAnimateHorizontalProgressBar.getVisibility() != View.VISIBLE) {
                        mAnimateHorizontalProgressBar.setVisibility(View.VISIBLE);
                    }
                    mAnimateHorizontalProgressBar.setProgress(i);
                }
            }
        });
    }
}
