/*
 * Shows the user agreement page in a web view inside a dialog with an agree button. A click
 * notifies the listener, stores the agreed flag in the cache under the key SplashActivity reads,
 * and dismisses the dialog. The web view is paused and resumed with the fragment's pause, resume
 * and hidden changes, and destroyed in onDestroy. show creates the dialog and commits it at once.
 */
package com.global.indiatalk.welcome;

import TorveRio.AgreementUrls;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.browser.BrowserWebChromeClient;
import com.global.indiatalk.browser.BrowserWebViewClient;
import com.global.indiatalk.browser.WebViewHelper;
import com.global.indiatalk.common.ui.widget.AbstractCustomDialogFragment;
import com.bribeza.base.cache.YoloCache;

public class UserAgreementFragment extends AbstractCustomDialogFragment {

    private BaseWebView mWebView;
    private AgreeListener mAgreeListener;

    /**
     * The listener is kept until the agree button is clicked.
     */
    public UserAgreementFragment(AgreeListener agreeListener) {
        mAgreeListener = agreeListener;
        setCancelable(true);
    }

    /**
     * Reports the dialog as not cancelable to the base dialog class.
     */
    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public View onCreateDialogView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_agreement, null);
    }

    /**
     * Destroying and dropping the reference prevents later lifecycle calls from reaching a
     * destroyed web view.
     */
    private void clearWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initWebView() {
        try {
            // If the view is missing or of another type, the exception is printed, and any web
            // view already found keeps no clients.
            mWebView = (BaseWebView) findViewById(R.id.webview_user_agreement);

            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(true);
            mWebView.setHorizontalScrollBarEnabled(false);

            WebViewHelper.bindClients(mWebView, new BrowserWebViewClient(getContext()), new BrowserWebChromeClient());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void initDialogView() {
        // The listener runs first, then the flag is saved, so later sign-ins skip the dialog, and
        // the dialog closes.
        findViewById(R.id.btn_agree_user_agreement).setOnClickListener(v -> {
            if (mAgreeListener != null) {
                mAgreeListener.onAgree();
            }
            YoloCache.put("sp_key_base_user_did_agree_user_agreement", Boolean.TRUE);
            dismiss();
        });

        // The web view must be set up before loadUrl; if setup failed, loadUrl does nothing.
        initWebView();
        loadUrl(AgreementUrls.USER_AGREEMENT_URL);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy lets the fragment finish tearing down.
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mWebView == null) {
            return;
        }
        // A hidden dialog pauses its web view, and showing it again resumes it.
        if (hidden) {
            mWebView.onPause();
        } else {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWebView != null)
            mWebView.onPause();
    }

    @Override
    public void onResume() {
        // The web view is resumed before super.onResume and paused after super.onPause.
        if(mWebView != null)
            mWebView.onResume();
        super.onResume();
    }

    private void loadUrl(String url) {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl(url);
    }

    public static DialogFragment show(FragmentManager fragmentManager, AgreeListener agreeListener) {
        BaseDialogFragment fragment = new UserAgreementFragment(agreeListener);
        // showNow commits the transaction at once, so the returned fragment is already added under
        // its class name.
        fragment.showNow(fragmentManager, UserAgreementFragment.class.getSimpleName());
        return fragment;
    }

    public interface AgreeListener {
        void onAgree();
    }

}
