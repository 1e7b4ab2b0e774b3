/*
 * Checks that the language set by LocaleHelper.restartWithLanguage is the one
 * LocaleHelper.wrapContext applies afterwards. The application context starts as "en"; after
 * switching to "ar", the wrapped resources report "ar" and a right-to-left layout direction.
 */
package com.bribeza.base.localization;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switching the language through LocaleHelper changes the resources' locale. */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void switchingTheLanguageChangesTheResourcesLocale() {
        // restartWithLanguage needs a running activity as its first argument, so a bare Activity
        // is built and resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("en", LocaleHelper.wrapContext(app).getResources().getConfiguration().locale.getLanguage());

        // The intent passed is the one the switch restarts with.
        LocaleHelper.restartWithLanguage(activity, "ar", new Intent(app, Activity.class));

        Configuration config = LocaleHelper.wrapContext(app).getResources().getConfiguration();
        assertEquals("ar", config.locale.getLanguage());
        // Arabic being right-to-left shows that the configuration gets the layout direction as
        // well as the language.
        assertEquals(View.LAYOUT_DIRECTION_RTL, config.getLayoutDirection());
    }
}
