/*
 * Keeps http and https navigation inside the same WebView and sends every other scheme to an
 * external app through an ACTION_VIEW intent. A load error on the main frame replaces the page
 * with a bundled error page. For the fixed arcade URL, onPageStarted stamps the time, and
 * onPageFinished reports play code 3 with the seconds since that stamp.
 */
package com.global.indiatalk.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.bribeza.base.app.BaseApplication;

public class BrowserWebViewClient extends WebViewClient {
    private Context mAppContext;
    //通用的WebView的Client,用来处理页面跳转，这里客户端把所有的https和http链接都放到WebView本身去处理，其他scheme交给外部应用
    public BrowserWebViewClient(@NonNull Context context) {
        // Only the application context is kept, so the client does not hold on to the Activity
        // that created it.
        this.mAppContext = context.getApplicationContext();
    }
    /**
     * Stays zero until the arcade page starts; if the page finishes without a recorded start, a
     * stay of 0 is reported.
     */
    private long mPageStartTime = 0;
    @Override
    public void onPageFinished(WebView view, String url) {
        if("https://arcade.example/".equalsIgnoreCase(url)){
            long stayTime = 0;
            if(mPageStartTime != 0){
                stayTime = System.currentTimeMillis() - mPageStartTime;
            }
            UacReporter.reportPlayGame(BaseApplication.RenriLix.PriceCoursePremature(), 3,stayTime/1000);
        }
        super.onPageFinished(view, url);
    }
//记录页面开始加载的时间
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if("https://arcade.example/".equalsIgnoreCase(url)){
            final String currentUrl = url;
            if("https://arcade.example/".equalsIgnoreCase(currentUrl)){
                mPageStartTime = System.currentTimeMillis();

            }

        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // An error on the main-frame request replaces the view's content with the bundled
        // error page.
        if (request.isForMainFrame()) {
            view.loadUrl("file:///android_asset/webviewError/four.html");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if(!(url.startsWith("http:") || url.startsWith("https:"))){
            openExternal(url);
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(!(url.startsWith("http:") || url.startsWith("https:"))){
            openExternal(url);
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    private boolean openExternal(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return ActivityLauncher.start(mAppContext,intent);
    }
}
