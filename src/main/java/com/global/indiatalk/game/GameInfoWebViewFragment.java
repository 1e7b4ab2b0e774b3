/*
 * Web view fragment for game info pages. onCreateView builds a fresh BaseWebView, binds cached
 * clients and loads the URL from the arguments. onActivityCreated adds a GameJsInterface under the
 * name "android" and loads each non-empty URL later posted through launchUrl. The chrome client is
 * created once and reused, so its progress and title LiveData match the client bound to the web
 * view. mIsWebViewAvailable gates getWebView between onCreateView and onDestroyView, while the web
 * view itself is destroyed only in onDestroy.
 */
package com.global.indiatalk.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.browser.BrowserWebChromeClient;
import com.global.indiatalk.browser.BrowserWebViewClient;
import com.global.indiatalk.browser.WebViewHelper;
import com.global.indiatalk.game.jsmethod.GameJsInterface;

public class GameInfoWebViewFragment extends BaseFragment {

    private MutableLiveData<String> mLaunchUrlAsLiveData = new MutableLiveData<>();

    private BaseWebView mWebView = null;

    private boolean mIsWebViewAvailable = false;

    private WebViewClient mWebViewClient;

    private WebChromeClient mWebChromeClient;

    private String url;

    private String mGameId;

    private void clearWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Lazy, cached creation means bindClients and the LiveData getters share one instance. The
     * casts in those getters rely on this returning a BrowserWebChromeClient.
     */
    protected WebChromeClient getWebChromeClient() {
        if (mWebChromeClient == null) {
            mWebChromeClient = new BrowserWebChromeClient();
        }
        return mWebChromeClient;
    }

    protected WebViewClient getWebViewClient() {
        if (mWebViewClient == null) {
            mWebViewClient = new BrowserWebViewClient(getContext());
        }
        return mWebViewClient;
    }

    /**
     * Does nothing while the view is unavailable, before onCreateView or after onDestroyView.
     */
    public void loadUrl(String url) {
        final BaseWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This depends on onCreateView having already set mWebView. The activity is the observer's
        // owner, so observation follows the activity's lifecycle rather than the view's.
        mWebView.addJavascriptInterface(new GameJsInterface(mWebView,getActivity(),url, mGameId),"android");
        mLaunchUrlAsLiveData.observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(final String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                loadUrl(s);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("extra_url");
            mGameId = arguments.getString("extra_game_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // If the view is recreated, the previous web view is destroyed before a new one replaces
        // it.
        clearWebView();
        mWebView = new BaseWebView(getContext());

        WebViewHelper.bindClients(mWebView, getWebViewClient(), getWebChromeClient());
        mWebView.loadUrl(url);
        // Marks the web view usable for getWebView and loadUrl.
        mIsWebViewAvailable = true;
        return mWebView;
    }

    @Override
    public void onDestroy() {
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only the flag is cleared here. mWebView is kept until onDestroy calls clearWebView.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The web view is paused while the fragment is hidden and resumed when it is shown again.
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

    public LiveData<String> getLaunchUrlAsLiveData() {
        return mLaunchUrlAsLiveData;
    }

    /**
     * WebView load progress, 0~100
     */
    public LiveData<Integer> getProgressAsLiveData() {
        return ((BrowserWebChromeClient) getWebChromeClient()).getProgressAsLiveData();
    }

    public LiveData<String> getTitleAsLiveData() {
        return ((BrowserWebChromeClient) getWebChromeClient()).getTitleAsLiveData();
    }

    @Deprecated
    public BaseWebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    public void launchUrl(String url) {
        // postValue hands the URL to the main thread later. If several are posted before dispatch,
        // only the last one is delivered.
        mLaunchUrlAsLiveData.postValue(url);
    }
}
