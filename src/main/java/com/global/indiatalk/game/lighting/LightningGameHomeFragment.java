/*
 * Shows a game page in a WebView built in code, switching between a loading view and the WebView's
 * frame until the page reports full progress. onCreate reads the URL and game id from the
 * arguments, onCreateView builds the WebView and starts loading, and onActivityCreated registers a
 * LightningGameJsInterface under the JavaScript name android. The WebView follows the fragment's
 * lifecycle: it is paused and resumed with the fragment or when hidden, and destroyed in onDestroy
 * or when the view is rebuilt.
 */
package com.global.indiatalk.game.lighting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.browser.BrowserWebChromeClient;
import com.global.indiatalk.browser.BrowserWebViewClient;
import com.global.indiatalk.browser.WebViewHelper;
import com.global.indiatalk.common.ui.widget.LoadingLayout;

public class LightningGameHomeFragment extends BaseFragment {
    private BaseWebView mWebView = null;
    private FrameLayout mFrameWebView;
    private WebChromeClient mWebChromeClient;
    private WebViewClient mWebViewClient;
    private String url;
    private boolean mIsWebViewAvailable = false;
    private String mGameId;

    private LoadingLayout mLoadingView;

    /**
     * Destroys and drops any existing WebView, so rebuilding the view does not leave the previous
     * one alive; onDestroy uses this same method for final cleanup.
     */
    private void clearWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Created lazily and kept, so the client bound to the WebView is the same object whose
     * progress LiveData is observed later.
     */
    private WebChromeClient getWebChromeClient(){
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

    private void initWebView(View view) {
        try {
            mWebView = new BaseWebView(getContext());
            // The WebView fills the fl_webview frame, which is emptied first so that it holds a
            // single WebView.
            FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(
                 ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(params);

            mFrameWebView = view.findViewById(R.id.fl_webview);
            mFrameWebView.removeAllViews();
            mFrameWebView.addView(mWebView);

            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(true);
            mWebView.setHorizontalScrollBarEnabled(false);

            WebViewHelper.bindClients(mWebView, getWebViewClient(), getWebChromeClient());
            mWebView.loadUrl(url);
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the WebView exists unless its construction failed; the
        // bridge gets the same url and game id that were read from the arguments.
        if (mWebView != null) {
            mWebView.addJavascriptInterface(new LightningGameJsInterface(mWebView, getActivity(), url, mGameId),"android");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("extra_url");
            mGameId = bundle.getString("extra_game_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_home_web, null);
        clearWebView();
        initWebView(view);

        mLoadingView = view.findViewById(R.id.game_home_loading_view);
        // The loading view starts visible, and the progress observer hides it when loading
        // completes.
        mLoadingView.setVisibility(View.VISIBLE);

        mIsWebViewAvailable = true;

        initWebViewLoadingViewModel();
        return view;
    }

    @Override
    public void onDestroy() {
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mWebView != null) {
            // Hiding the fragment pauses the WebView as onPause does, and showing it resumes the
            // WebView.
            if (hidden) {
                mWebView.onPause();
            } else {
                mWebView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }

        super.onResume();
    }

    private void initWebViewLoadingViewModel() {
        BrowserWebChromeClient webChromeClient = ((BrowserWebChromeClient) getWebChromeClient());
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        webChromeClient.getProgressAsLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // At 100 the frame is shown and the loading view hidden, then the observer removes
                // itself, so later loads in the same WebView no longer toggle them. For example,
                // progress 40 then 100 shows loading, then the page. Any progress below 100, or
                // null, hides the frame and shows loading again.
                if (progress != null && progress == 100) {
                    if (mFrameWebView != null && mFrameWebView.getVisibility() == View.GONE) {
                        mFrameWebView.setVisibility(View.VISIBLE);
                        mLoadingView.setVisibility(View.GONE);
                    }
                    ((BrowserWebChromeClient) getWebChromeClient()).getProgressAsLiveData().removeObserver(this);
                } else {
                    if (mFrameWebView != null && mFrameWebView.getVisibility() == View.VISIBLE) {
                        mFrameWebView.setVisibility(View.GONE);
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
