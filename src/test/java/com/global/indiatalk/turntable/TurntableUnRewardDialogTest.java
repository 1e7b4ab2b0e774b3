/*
 * Hosts TurntableUnRewardDialog in a bare AppCompatActivity without any server. It counts calls to
 * the try-again listener through a one-element array and checks that the deny text removes the
 * fragment. showNow commits at once, so the dialog's view exists right after it, while the removal
 * shows only after the main looper is idled.
 */
package com.global.indiatalk.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.turntable.dialog.TurntableUnRewardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A rewarded ad closed before its reward gives no spin: the remind dialog offers the ad again or
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableUnRewardDialogTest {

    @Test
    public void tryAgainRunsTheGivenListenerAndDenyCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A final array lets the anonymous listener increase the count.
        final int[] tries = {0};
        TurntableUnRewardDialog dialog = new TurntableUnRewardDialog();
        dialog.setOnClickTryAgainBtnListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tries[0]++;
            }
        });
        dialog.showNow(activity.getSupportFragmentManager(), "dialog");

        dialog.getView().findViewById(R.id.sd_try_again).performClick();
        assertEquals(1, tries[0]);

        dialog.getView().findViewById(R.id.tv_lucky_card_dialog_deny).performClick();
        // Idling runs the pending fragment removal before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
