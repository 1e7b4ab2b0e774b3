/*
 * Shows an about screen with the app's release version and a row that opens the privacy policy in
 * the in-app browser. onCreate inflates the layout, sets the toolbar title, then looks up the
 * views and wires them. The static openAbout and openPrivacyPolicy let other screens reach the
 * same targets with just a Context.
 */
package com.global.indiatalk.supplement;

import TorveRio.ApiConstants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.browser.BrowserLauncher;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;

public class AboutActivity extends ToolbarCommonActivity {
    private TextView mVersionTextView;
    private RelativeLayout mAgreementRelativeLayout;

    private void initView() {
        mVersionTextView = (TextView) findViewById(R.id.build_version_about_textView);
        mAgreementRelativeLayout = (RelativeLayout) findViewById(R.id.user_agreement_about_relativeLayout);
    }

    private void initEvent() {
        mVersionTextView.setText("release " + TorveRio.AppInfo.versionName);
        mAgreementRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy(AboutActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setToolbarMainTitle(R.string.drawer_about);
        // initView must follow setContentView, since findViewById finds nothing before the layout
        // exists, and must precede initEvent, which dereferences both views.
        initView();
        initEvent();
    }

    public static void openAbout(@NonNull Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        ActivityLauncher.start(context, intent);
    }

    @Override
    protected void onSignOut() {

    }

    /**
     * Static, so other screens can open the policy too; the browser title comes from the
     * activity_about_user string resource of the given context.
     */
    public static void openPrivacyPolicy(Context context) {
        BrowserLauncher.launch(context, ApiConstants.PRIVACY_POLICY_URL, context.getResources().getString(R.string.activity_about_user));
    }
}
