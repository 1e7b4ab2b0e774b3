/*
 * Plays the pound key through the DtmfTonePlayer singleton and checks on the SoundPool shadow that
 * the pound clip played and the star clip did not.
 */
package com.global.indiatalk.core.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import global.freecall.core.R;

/** A dial pad key plays its own DTMF clip. */
@RunWith(RobolectricTestRunner.class)
public class DtmfTonePlayerTest {

    @Test
    public void keyPlaysItsTone() {
        DtmfTonePlayer player = DtmfTonePlayer.getInstance();
        // The pool is a private field, read by reflection so its shadow can report which raw
        // resources were played.
        SoundPool pool = ReflectionHelpers.getField(player, "soundPool");

        player.playTone("#");

        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.dtmf_pound));
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.dtmf_star));
    }
}
