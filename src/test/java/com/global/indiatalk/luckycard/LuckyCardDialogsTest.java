/*
 * Shows the lucky card result and interrupt dialog fragments on a bare AppCompatActivity and
 * drives each one through its get button. A shared counting listener records dismissals in
 * mDismissCount, which starts at zero in every test because JUnit makes a new instance per test
 * method. YoloCache is initialised before any dialog runs, because the interrupt dialog's flag is
 * kept there. Two tests recreate the activity to check that the fragment comes back under its tag
 * and still closes.
 */
package com.global.indiatalk.luckycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.luckycard.dialog.LuckyCardInterruptDialogFragment;
import com.global.indiatalk.luckycard.dialog.LuckyCardResultDialogFragment;
import com.global.indiatalk.luckycard.widget.LuckyCardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The lucky card round's closing dialogs: the result dialog shows the won card and closes only by
 * its button; the interrupt dialog closes the unfinished round once.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyCardDialogsTest {

    private AppCompatActivity mActivity;
    private int mDismissCount;

    /**
     * Passed to each dialog's constructor. The recreate tests check removal by tag rather than
     * this count.
     */
    private final DialogInterface.OnDismissListener mCountingListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            mDismissCount++;
        }
    };

    @Before
    public void setUp() {
        YoloCache.init(RuntimeEnvironment.getApplication());
        // This activity hosts the first two tests; the recreate tests build their own.
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void resultDialogShowsTheWonCardAndClosesOnlyByGet() {
        LuckyCardResultDialogFragment dialog = new LuckyCardResultDialogFragment(
                new LuckyCardInfo(50, R.mipmap.india_img_card_result1, R.color.white, 1), mCountingListener);
        // showNow commits the fragment at once, so its view can be looked up after the looper is
        // idled.
        dialog.showNow(mActivity.getSupportFragmentManager(), "result");
        shadowOf(Looper.getMainLooper()).idle();

        TextView credit = dialog.getView().findViewById(R.id.tv_lucky_card_dialog_credit);
        assertEquals("50", credit.getText().toString());
        // Not cancelable, so back or an outside touch does not close it and the get button is left
        // as the way out.
        assertFalse(dialog.isCancelable());

        dialog.getView().findViewById(R.id.tv_lucky_card_dialog_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one dismissal shows that the button closed the dialog and the listener ran once,
        // not twice.
        assertEquals(1, mDismissCount);
    }

    @Test
    public void interruptDialogGetRunsTheListenerOnceAndMarksTheRoundClosed() {
        // The flag starts as false, so the final assertion shows that the get click set it to
        // true.
        YoloCache.put("sp_key_common_lucky_card_play_success", false);
        LuckyCardInterruptDialogFragment dialog = new LuckyCardInterruptDialogFragment(mCountingListener);
        dialog.showNow(mActivity.getSupportFragmentManager(), "interrupt");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.tv_lucky_card_dialog_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mDismissCount);
        assertTrue(YoloCache.getBoolean("sp_key_common_lucky_card_play_success", false));
    }

    @Test
    public void interruptDialogIsRestoredWhenTheActivityIsRecreated() {
        // A separate controller from setUp's activity, because this one is recreated.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new LuckyCardInterruptDialogFragment(mCountingListener).showNow(controller.get().getSupportFragmentManager(), "interrupt");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity; the restored dialog is then looked up under
        // the same tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        LuckyCardInterruptDialogFragment restored = (LuckyCardInterruptDialogFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("interrupt");
        restored.getView().findViewById(R.id.tv_lucky_card_dialog_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup means the get click removed the restored dialog from the new activity's
        // manager.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("interrupt"));
    }

    @Test
    public void resultDialogShowsItsCardAgainWhenTheActivityIsRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new LuckyCardResultDialogFragment(new LuckyCardInfo(50, R.mipmap.india_img_card_result1, R.color.white, 1),
                mCountingListener).showNow(controller.get().getSupportFragmentManager(), "result");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        LuckyCardResultDialogFragment restored = (LuckyCardResultDialogFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("result");
        TextView credit = restored.getView().findViewById(R.id.tv_lucky_card_dialog_credit);
        // The restored dialog still shows 50, so the card info survives the recreate.
        assertEquals("50", credit.getText().toString());
        restored.getView().findViewById(R.id.tv_lucky_card_dialog_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("result"));
    }
}
