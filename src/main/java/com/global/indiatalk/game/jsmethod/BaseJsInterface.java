/*
 * Gives a page's JavaScript a bridge to the host app: it sends the signed-in user id back to the
 * page, reloads the starting URL, and shows or hides a loading dialog, acting on the WebView and
 * activity passed at construction. Every bridge method posts a Runnable through
 * activity.runOnUiThread, because WebView calls these methods off the main thread while WebView
 * and dialog calls belong on it. showLoading and hideLoading share the loadingDialog field, so
 * hideLoading has an effect only after showLoading has run.
 */
package com.global.indiatalk.game.jsmethod;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.bribeza.base.auth.BaseAuthManager;

public class BaseJsInterface {

    public final String gameId;
    /**
     * The page address given at construction; retry reloads exactly this address.
     */
    private String url;
    private LoadingDialogFragment loadingDialog;

    public BaseWebView webView;
    public AppCompatActivity activity;

    BaseJsInterface(BaseWebView baseWebView, Activity act, String webUrl, String gameId) {
        webView = baseWebView;
        // The cast requires act to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        activity = (AppCompatActivity) act;
        url = webUrl;
        this.gameId = gameId;
    }

    @JavascriptInterface
    public void deBug(String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    @JavascriptInterface
    public void getUserId() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseAuthManager.FocusHyphenDissenting authManager = BaseAuthManager.FocusHyphenDissenting;
                String userId = "";
                // When PriceCoursePremature() returns null, userId keeps its initial value and the
                // page still receives a setUid call.
                if (authManager.PriceCoursePremature() != null) {
                    userId = authManager.PriceCoursePremature().getUid();
                }
                // The page gets its answer through a call to its own setUid function, since the
                // request arrives from JavaScript as a void call and returns nothing.
                webView.loadUrl("javascript:setUid('" + userId + "')");
            }
        });

    }

    @JavascriptInterface
    public void getVersionCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:getversion('1')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    @JavascriptInterface
    public void retry() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });

    }

    @JavascriptInterface
    public void showLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = LoadingDialogFragment.showDialog(activity);
            }
        });
    }

}
