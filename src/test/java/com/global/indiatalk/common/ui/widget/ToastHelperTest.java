/*
 * Checks that the toast helper shows short and long toasts, from text or from a string resource,
 * in the helper's own layout, and that an empty text shows nothing. Each call is followed by
 * idling the main looper, because the toast is only recorded once the posted show has run.
 */
package com.global.indiatalk.common.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import global.freecall.common.R;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheMessageInItsOwnLayoutOnTheMainThread() {
        ToastHelper.showShortToast(context, false, "Network error");
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        // The text is read from content_toast_textView in the toast's custom view, not from a
        // standard toast message.
        TextView text = toast.getView().findViewById(R.id.content_toast_textView);
        assertEquals("Network error", text.getText().toString());
    }

    @Test
    public void longResourceToastIsLong() {
        // The string comes from the app's R, while the layout id comes from the common module's R
        // imported above.
        ToastHelper.showLongToastRes(context, true, com.global.indiatalk.R.string.unknown_error);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void emptyTextShowsNothing() {
        ToastHelper.showShortToast(context, true, "");
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric clears its toast record between tests, so null here means this call showed
        // no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
