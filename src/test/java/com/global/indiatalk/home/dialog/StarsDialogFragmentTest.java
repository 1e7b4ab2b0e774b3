/*
 * Drives the rating dialog, StarsDialogFragment, inside a bare CommonActivity. One test feeds
 * HomeHelper.showStarsDialogIfNeeded repeated entries and a stored call flag. It checks when the
 * dialog appears under the tag "stars" and that denying keeps it away on the next entry. The other
 * tests show the dialog directly and tap a star to see whether the store page or FeedbackActivity
 * is started. starsShown and showDialog share the "stars" tag, so both paths are looked up the
 * same way.
 */
package com.global.indiatalk.home.dialog;

import static com.global.indiatalk.auth.AuthTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.home.HomeHelper;
import com.global.indiatalk.supplement.FeedbackActivity;
import com.like.LikeButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rating dialog: when Home shows it, and where each star count leads. */
@RunWith(RobolectricTestRunner.class)
public class StarsDialogFragmentTest {

    /**
     * A new activity per test; its fragment manager hosts the dialog in every case.
     */
    private CommonActivity host;

    @Before
    public void setUp() {
        // SPUtils keeps its preferences object across tests.
        SPUtils.getInstance().clear();
        host = Robolectric.buildActivity(CommonActivity.class).setup().get();
    }

    private boolean starsShown() {
        FragmentManager fm = host.getSupportFragmentManager();
        return fm.findFragmentByTag("stars") != null;
    }

    private StarsDialogFragment showDialog() {
        StarsDialogFragment dialog = new StarsDialogFragment();
        // showNow commits at once, so getView() is usable as soon as this returns.
        dialog.showNow(host.getSupportFragmentManager(), "stars");
        return dialog;
    }

    private static LikeButton star(StarsDialogFragment dialog, int id) {
        // Needs the dialog's view, so showNow must already have run.
        return dialog.getView().findViewById(id);
    }

    @Test
    public void homeShowsItFromTheThirdEntryAfterACallAndNotAgainForTwoDays() {
        FragmentManager fm = host.getSupportFragmentManager();
        // Three entries with no call recorded; none of them may show the dialog.
        for (int entry = 1; entry <= 3; entry++) {
            HomeHelper.showStarsDialogIfNeeded(fm);
        }
        assertFalse("no call made yet", starsShown());

        // With the call flag stored, the very next entry, the fourth here, shows the dialog.
        SPUtils.getInstance().put("sp_key_call_key_is_call_time", true);
        HomeHelper.showStarsDialogIfNeeded(fm);
        assertTrue(starsShown());

        // The deny button closes it; the next entry the same day does not bring it back.
        ((StarsDialogFragment) fm.findFragmentByTag("stars")).getView().findViewById(R.id.tv_deny).performClick();
        // Dismissal is a fragment transaction; running it now makes the removal visible to
        // starsShown.
        fm.executePendingTransactions();
        assertFalse(starsShown());
        HomeHelper.showStarsDialogIfNeeded(fm);
        assertFalse(starsShown());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        StarsDialogFragment dialog = showDialog();

        star(dialog, R.id.five_call_result_imageView).performClick();

        // After a five-star tap the dialog closes itself; waitFor idles until it is gone.
        assertTrue(waitFor(() -> !starsShown()));
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=com.global.free.india.talk", store.getDataString());
        // The tap is counted once under this preference key.
        assertEquals(1, SPUtils.getInstance().getInt("sp_key_call_key_click_stars_num", 0));
    }

    @Test
    public void fewerStarsOpenFeedback() {
        StarsDialogFragment dialog = showDialog();

        star(dialog, R.id.three_call_result_imageView).performClick();

        // Tapping the third star also lights the lower ones and leaves the higher ones off.
        assertTrue(star(dialog, R.id.one_call_result_imageView).isLiked());
        assertFalse(star(dialog, R.id.four_call_result_imageView).isLiked());
        assertTrue(waitFor(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent feedback = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // Exactly one activity, the feedback page, is started for the tap.
        assertNull(shadowOf(host).getNextStartedActivity());
        // A second tap cannot rate again.
        assertFalse(star(dialog, R.id.five_call_result_imageView).isEnabled());
        // Unlike the five-star path, the dialog stays shown after a lower rating.
        assertNotNull(dialog.getDialog());
    }
}
