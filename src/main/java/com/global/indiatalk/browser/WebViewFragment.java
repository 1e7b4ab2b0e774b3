/*
 * Hosts a WebView that loads the URL passed in its arguments under EXTRA_URL, and shows a loading
 * view until the page first reports 100 percent progress. onCreate reads the URL. onCreateView
 * destroys any earlier WebView, builds a new one in the frame, starts the load and hooks a
 * one-shot progress observer. mIsWebViewAvailable is true only between onCreateView and
 * onDestroyView, and both getWebView and loadUrl go through it, so calls outside that window
 * return null or do nothing. The clients are created lazily and kept across view recreations.
 */
package com.global.indiatalk.browser;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.global.indiatalk.common.ui.widget.LoadingLayout;

/**
 * 以Fragment的形式承载WebView，加载完成前显示Loading View
 */
public class WebViewFragment extends BaseFragment {
    private FrameLayout mFrameWebView;
    private LoadingLayout mLoadingView;
    private BaseWebView mWebView = null;
    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;
    private boolean mIsWebViewAvailable = false;
//在Destroy的时候清理WebView
    private void clearWebView() {
        if(mWebView != null){
            mWebView.destroy();
            mWebView = null;
        }
    }
//初始化WebView，在需要的时候new出来
    private void initWebView(View view) {
        try{
            mWebView = new BaseWebView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(params);
            mFrameWebView = view.findViewById(R.id.fl_webview);
            // Removes whatever the inflated layout placed in the frame, so the new WebView is its
            // only child.
            mFrameWebView.removeAllViews();
            mFrameWebView.addView(mWebView);
            //设置的是View的Scroll滚动的样式
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(true);//设置垂直滑动的滚动条
            mWebView.setHorizontalScrollBarEnabled(false);//不设置水平的滚动
            WebViewHelper.bindClients(mWebView,getWebViewClient(),getWebChromeClient());
            // Loading starts here, before onCreateView shows the loading view. Progress reported
            // in the meantime is held as the latest LiveData value and replayed to the observer.
            if (!TextUtils.isEmpty(mUrl)) {
                mWebView.loadUrl(mUrl);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }
//这个Client是处理比如Title啊，加载进度啊去更新
    protected WebChromeClient getWebChromeClient() {
        if(mWebChromeClient == null){
            mWebChromeClient = new BrowserWebChromeClient();
        }
        return mWebChromeClient;
    }
//这个webViewClient是用来处理Web页面的跳转和加载状态
    protected WebViewClient getWebViewClient() {
        if(mWebViewClient == null){
            mWebViewClient = new BrowserWebViewClient(getContext());
        }
        return mWebViewClient;
    }

    public void loadUrl(String url) {
        // Calls made while no view exists are dropped, because getWebView returns null then.
        WebView webView = getWebView();
        if(webView == null){
            return;
        }
        webView.loadUrl(url);
    }


    private String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // This is the same key the activity uses, so the same URL string can be passed through
            // an intent or through fragment arguments.
            mUrl = bundle.getString(BrowserIntentKeys.EXTRA_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout parameters of the layout's root element.
        View rootView = inflater.inflate(R.layout.fragment_base_web,null);
        // Destroys any WebView left from an earlier view before a new one replaces it.
        clearWebView();
        initWebView(rootView);
        //加载完成前显示Loading类型的View
        mLoadingView = rootView.findViewById(R.id.base_loading_view);
        mLoadingView.setVisibility(View.VISIBLE);

        mIsWebViewAvailable = true;
        initWebViewLoadingViewModel();
        return rootView;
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
        if(mWebView == null){
            return;
        }
        if(hidden){
            mWebView.onPause();
        }else{
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWebView != null){
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        if(mWebView != null){
            mWebView.onResume();
        }
        super.onResume();
    }
//这里挂一个观察者，不断的观察WebView的加载进度，这样再判断是不是否刷完了
    private void initWebViewLoadingViewModel(){
        ((BrowserWebChromeClient) getWebChromeClient()).getProgressAsLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // The fragment owns this observer, and the chrome client outlives the view. So the
                // first value a new observer gets may be a stored 100 from an earlier load, which
                // hides the loading view at once. Only 100 goes on; null or 40, for example, just
                // waits for a later value.
                if(progress == null ||progress != 100){
                    return;
                }
                // The swap happens only when the frame is GONE. Otherwise the loading view is left
                // as it is, yet the observer is still removed below.
                if (null != mFrameWebView && mFrameWebView.getVisibility() == View.GONE) {
                    mFrameWebView.setVisibility(View.VISIBLE);
                    mLoadingView.setVisibility(View.GONE);
                }
                //这里把观察者清除，只用看到100的时候就可以去取消了
                ((BrowserWebChromeClient) getWebChromeClient()).getProgressAsLiveData().removeObserver(this);
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public BaseWebView getWebView(){
        // Returns null outside the window from onCreateView to onDestroyView, even though the
        // WebView itself lives until onDestroy.
        return mIsWebViewAvailable ? mWebView : null;
    }

}
