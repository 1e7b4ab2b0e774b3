/*
 * Shows a game page in a WebView that is built again each time the fragment's view is created.
 * onCreate reads the URL and game id from the arguments, onCreateView builds the WebView, loads
 * the URL and places it in the layout's container, and onActivityCreated then registers the script
 * interface with those values. The WebView is paused and resumed with the fragment and its hidden
 * state, and destroyed in onDestroy or when a later onCreateView replaces it.
 */
package com.global.indiatalk.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.browser.BrowserWebChromeClient;
import com.global.indiatalk.browser.BrowserWebViewClient;
import com.global.indiatalk.browser.WebViewHelper;
import com.global.indiatalk.game.jsmethod.GameRewardJsInterface;

/**
 * Hosts a game page in a BaseWebView and exposes GameRewardJsInterface to its scripts under the name
 * "android". The URL and game id come from the fragment arguments.
 */
public class GamePlayWebViewFragment extends BaseFragment {
    private BaseWebView mWebView = null;
    /**
     * True from onCreateView until onDestroyView; getWebView returns null outside that span, so
     * loadUrl does nothing then.
     */
    private boolean mIsWebViewAvailable = false;
    private String url;
    private String mGameId;
    private WebChromeClient mWebChromeClient;
    private WebViewClient mWebViewClient;

    /**
     * Does nothing when no WebView exists, so onCreateView and onDestroy can both call it.
     */
    private void clearWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Built lazily and then reused, so each WebView created in onCreateView gets the same client
     * object.
     */
    private WebChromeClient getWebChromeClient() {
        if (mWebChromeClient == null) {
            mWebChromeClient = new BrowserWebChromeClient();
        }
        return mWebChromeClient;
    }

    private WebViewClient getWebViewClient() {
        if (mWebViewClient == null) {
            mWebViewClient = new BrowserWebViewClient(getContext());
        }
        return mWebViewClient;
    }

    public void loadUrl(String url){
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        webView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already set mWebView; url and mGameId stay null if the
        // fragment had no arguments.
        mWebView.addJavascriptInterface(new GameRewardJsInterface(mWebView,getActivity(),url,mGameId),"android");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle set = getArguments();
        if (set != null){
            url = set.getString(GameConstants.EXTRA_URL);
            mGameId = set.getString(GameConstants.EXTRA_GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        clearWebView();
        mWebView = new BaseWebView(getContext());
        WebViewHelper.bindClients(mWebView, getWebViewClient(), getWebChromeClient());

        mWebView.loadUrl(url);

        mIsWebViewAvailable = true;

        View content = inflater.inflate(R.layout.simple_web_view_fragment, container, false);
        final ViewGroup groupContainer = content.findViewById(R.id.web_view_container);
        groupContainer.addView(getWebView());
        return content;
    }

    @Override
    public void onDestroy() {
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The WebView is kept, not destroyed, so it can still be paused and resumed; only
        // onDestroy or the next onCreateView releases it.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mWebView.onPause();
        } else {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Deprecated
    public BaseWebView getWebView() {
        // Returns null outside the view's lifetime even though mWebView may still hold an object.
        return mIsWebViewAvailable ? mWebView : null;
    }
}
