/*
 * Shows a BottomDialog inside a bare Robolectric activity, clicks its three buttons by view id and
 * appends each Callback invocation to one string, so the button-to-callback mapping and the order
 * of calls are checked at once.
 */
package com.global.indiatalk.contact.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The detail screens' sheet: each button reports to the host's Callback.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomDialogTest {

    @Test
    public void eachButtonReportsItsAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final StringBuilder clicks = new StringBuilder();
        BottomDialog dialog = new BottomDialog("c1");
        dialog.setCallback(new BottomDialog.Callback() {
            @Override
            public void onCancelClick() {
                clicks.append("cancel;");
            }

            @Override
            public void onDeleteClick() {
                clicks.append("delete;");
            }

            @Override
            public void onEditClick() {
                clicks.append("edit;");
            }
        });
        // showNow commits the fragment at once, and idling the main looper lets the dialog finish
        // showing so requireDialog can find its views.
        dialog.showNow(activity.getSupportFragmentManager(), "bottom");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.requireDialog().findViewById(R.id.edit_contact).performClick();
        dialog.requireDialog().findViewById(R.id.delete_contact).performClick();
        dialog.requireDialog().findViewById(R.id.cancel).performClick();

        // The tokens keep click order, so a button wired to the wrong callback changes the string.
        assertEquals("edit;delete;cancel;", clicks.toString());
    }
}
