/*
 * Two Robolectric tests on AboutActivity. The first clicks the row with id
 * user_agreement_about_relativeLayout and checks the next started intent: it must target
 * BrowserToolbarActivity and carry the policy URL and the activity_about_user title as extras. The
 * second taps the toolbar label through AuthTestSupport.tapOnScreen and expects the activity to be
 * finishing.
 */
package com.global.indiatalk.supplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.global.indiatalk.R;
import com.global.indiatalk.auth.AuthTestSupport;
import com.global.indiatalk.browser.BrowserIntentKeys;
import com.global.indiatalk.browser.BrowserToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import TorveRio.ApiConstants;

/** About: the privacy policy row opens the policy in the in-app browser; the toolbar's Back word closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void privacyPolicyOpensInTheInAppBrowser() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.user_agreement_about_relativeLayout).performClick();

        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(BrowserToolbarActivity.class.getName(), browser.getComponent().getClassName());
        // The URL extra must be exactly ApiConstants.PRIVACY_POLICY_URL.
        assertEquals(ApiConstants.PRIVACY_POLICY_URL, browser.getStringExtra(BrowserIntentKeys.EXTRA_URL));
        assertEquals(about.getString(R.string.activity_about_user), browser.getStringExtra(BrowserIntentKeys.EXTRA_TITLE));
    }

    @Test
    public void aFingerOnTheToolbarsBackWordClosesTheScreen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        AuthTestSupport.tapOnScreen(about.findViewById(R.id.tv_nav_label));

        // isFinishing is true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue(about.isFinishing());
    }
}
