/*
 * WebView subclass that changes only setOverScrollMode: errors from it that match known
 * WebView-loading failures are printed and swallowed, while any other error is rethrown.
 */
package com.global.indiatalk.base.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWebView(
        Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BaseWebView(Context context, AttributeSet attrs,
                       int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (final Throwable e) {
            if (e.getCause() == null) {
                e.toString();
            } else {
                e.getCause().toString();
            }

            // The full stack-trace text includes nested causes, so a match anywhere in the cause
            // chain counts.
            final String log = Log.getStackTraceString(e);
            // If none of the four substrings appears the error is rethrown unchanged; the last one
            // matches any IllegalArgumentException at all.
            if (!log.contains("android.content.pm.PackageManager$NameNotFoundException")
                && !log.contains("java.lang.RuntimeException: Cannot load WebView")
                && !log.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
                && !log.contains("java.lang.IllegalArgumentException")) {
                throw e;
            }
            e.printStackTrace();
        }
    }
}
