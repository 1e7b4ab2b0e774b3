/*
 * Hosts a full-size WebView whose URL arrives through mLaunchUrlAsLiveData rather than through
 * arguments. launchUrl stores the URL, and an observer registered in onActivityCreated calls
 * loadUrl for each non-empty value. The WebView is built in onCreateView and destroyed in
 * onDestroy, and pause and resume are forwarded to it, also when the fragment is hidden or shown.
 * Both clients are created lazily and kept, so the progress and title LiveData can be fetched
 * before the view exists, as the hosting activity does right after adding the fragment.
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

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.base.BaseWebView;

public class SimpleWebViewFragment extends BaseFragment {
    private MutableLiveData<String> mLaunchUrlAsLiveData = new MutableLiveData<>();
    private BaseWebView mWebView;
    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;

    private void clearWebView() {
        if(mWebView != null){
            mWebView.destroy();
            mWebView = null;
        }
    }

    public SimpleWebViewFragment(){

    }

    private void initWebView() {
        try{
            // If construction throws, the error is only printed. If it fails before the
            // assignment, mWebView stays null, so onCreateView adds nothing and loadUrl does
            // nothing.
            mWebView = new BaseWebView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(params);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(true);//设置垂直滑动的滚动条
            mWebView.setHorizontalScrollBarEnabled(false);//设置水平的滚动
            WebViewHelper.bindClients(mWebView,getWebViewClient(),getWebChromeClient());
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
        if(mWebView == null){
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is the lifecycle owner, so a URL that launchUrl set before this point is
        // still delivered once the activity is active.
        mLaunchUrlAsLiveData.observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if(TextUtils.isEmpty(url)){
                    return;
                }
                loadUrl(url);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.simple_web_view_fragment,container,false);
        initWebView();
        if(mWebView != null){
            ViewGroup webViewContainer = rootView.findViewById(R.id.web_view_container);
            webViewContainer.addView(mWebView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(mWebView == null){
            return;
        }
        // Hiding pauses the WebView and showing resumes it, just as the fragment's own pause and
        // resume do.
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
//WebView要加载的Url
    public LiveData<String> getLaunchUrlAsLiveData() {
        return mLaunchUrlAsLiveData;
    }
//WebView的进度改变的回调接口
    public LiveData<Integer> getProgressAsLiveData() {
        // The cast holds only while getWebChromeClient returns a BrowserWebChromeClient; an
        // override that returns another type makes this throw ClassCastException.
        return ((BrowserWebChromeClient) getWebChromeClient()).getProgressAsLiveData();
    }
//WebView的TitleChange的回调
    public LiveData<String> getTitleAsLiveData() {
        return ((BrowserWebChromeClient)getWebChromeClient()).getTitleAsLiveData();
    }

    public void launchUrl(String url) {
        // setValue must run on the main thread. Setting the same URL again makes the observer load
        // it again.
        mLaunchUrlAsLiveData.setValue(url);
    }
}
