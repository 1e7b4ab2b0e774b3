/*
 * Relays a WebView's load progress and page title into LiveData, so the activity and fragments can
 * observe them instead of subclassing the client. Only the latest value is kept, and a new
 * observer receives it once it is active.
 */
package com.global.indiatalk.browser;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class BrowserWebChromeClient extends WebChromeClient {
    private MutableLiveData<String> mTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mProgressLiveData = new MutableLiveData<>();//0-100

    public BrowserWebChromeClient(){

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //进度用来控制进度条
        super.onProgressChanged(view, newProgress);
        // setValue needs the main thread, which is where WebChromeClient callbacks arrive.
        mProgressLiveData.setValue(newProgress);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        //这个title要转到Activity的Toolbar上了
        super.onReceivedTitle(view, title);
        mTitleLiveData.setValue(title);
    }

    public LiveData<String> getTitleAsLiveData(){
        return mTitleLiveData;
    }

    public LiveData<Integer> getProgressAsLiveData(){
        return mProgressLiveData;
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

}
