/*
 * Runs ViewTaskManager's per-view countdown on Robolectric's main looper: attach gives a view an
 * end time and a step, and the shared listener stores each secondsLeft it receives and counts
 * calls to PriceCoursePremature. Moving the looper clock with idleFor or idle is what drives the
 * steps, and cancelForView stops any further calls for that view.
 */
package com.global.indiatalk.base.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewTaskManagerTest {

    /**
     * JUnit makes a new instance for each test, so ticks and finished start empty and zero in both
     * tests.
     */
    private final List<Long> ticks = new ArrayList<>();
    private int finished;

    private final CountdownClock.FocusHyphenDissenting_2 listener = new CountdownClock.FocusHyphenDissenting_2() {
        @Override
        public void IoAcceptSimplified(View view, long secondsLeft) {
            ticks.add(secondsLeft);
        }

        @Override
        public void PriceCoursePremature(View view) {
            finished++;
        }
    };

    @Test
    public void countsDownEverySecondAndFinishesOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        // End 3000 ms from now with a 1000 ms step: over 5 s of clock the listener receives
        // secondsLeft 3, 2 and 1, then exactly one PriceCoursePremature call, even though the
        // clock runs past the end.
        ViewTaskManager.create().attach(view, ViewTaskManager.elapsedRealtime() + 3000, 1000, listener);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(3, ticks.size());
        assertEquals(Long.valueOf(3), ticks.get(0));
        assertEquals(Long.valueOf(1), ticks.get(2));
        assertEquals(1, finished);
    }

    @Test
    public void cancelledViewGetsNothingMore() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewTaskManager manager = ViewTaskManager.create();
        manager.attach(view, ViewTaskManager.elapsedRealtime() + 3000, 1000, listener);
        // idle() runs only what is already due, the first step, so exactly one value is recorded
        // before the cancel.
        shadowOf(Looper.getMainLooper()).idle();

        manager.cancelForView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // One tick from before the cancel and no finish show that the pending steps for that view
        // were dropped.
        assertEquals(1, ticks.size());
        assertEquals(0, finished);
    }
}
