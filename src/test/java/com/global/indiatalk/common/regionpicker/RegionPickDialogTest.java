/*
 * Opens the region picker on a bare activity and on the add-contact screen, waits for its list to
 * fill, then finds a row by its shown name and clicks it. waitForList idles the main looper while
 * the list loads, then lays the list out so its rows exist as child views, which rowOf needs in
 * order to find them. The picked region reaches either the callback field or, after recreation,
 * the add-contact screen's region_name text. A search on the dial code fills a separate results
 * list.
 */
package com.global.indiatalk.common.regionpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.contact.AddContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The region picker lists raw/regions with names and dial codes; a pick hands the region on. */
@RunWith(RobolectricTestRunner.class)
public class RegionPickDialogTest {

    /**
     * Set by the pick callback in the tests that pass a lambda; it stays null until a row's click
     * has been delivered.
     */
    private CalreTia.Country mPicked;

    /** Waits up to 5 s for a list of the dialog (regions load on an executor) to hold min rows. */
    private static RecyclerView waitForList(View root, int id, int min) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        // Polls at most 100 times at 50 ms, so about 5 s. Each pass idles the main looper so
        // results posted from the loading executor reach the adapter. If the count never reaches
        // min, the loop just ends and the asserts that follow fail instead.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < min); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A test has no window to size the list, so it is measured and laid out by hand at 1080 by
        // 20000 px; the tall height lets many rows be bound as children before rowOf looks for
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View rowOf(RecyclerView list, String name) {
        // Only rows laid out as children are searched, so a region below the laid-out height is
        // not found and null comes back.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.region_name);
            // contentEquals compares characters, so a styled CharSequence from getText still
            // matches a plain String.
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsRegionsAndPickHandsOnTheDialCode() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegionPickDialog dialog = RegionPickDialog.showDialog("IN", activity, region -> mPicked = region);
        // Waiting for at least 20 rows means the regions have loaded, not only the hot block.
        RecyclerView list = waitForList(dialog.getView(), R.id.region_list, 20);

        // The 13 rows of the hot block first, then the regions of raw/regions, each with its name and "+code".
        assertTrue(list.getAdapter().getItemCount() > 13);
        View bangladesh = rowOf(list, activity.getString(R.string.BD));
        assertNotNull(bangladesh);
        assertEquals("+880", ((TextView) bangladesh.findViewById(R.id.isd_code)).getText().toString());

        // The click's handling is posted, so the looper is idled before the callback field is
        // read.
        bangladesh.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("BD", mPicked.getCountryCode());
        assertEquals(880, mPicked.getDialCode());
    }

    /** The add-contact screen rotated with its picker open still takes the region picked in it. */
    @Test
    public void aPickAfterRecreationReachesTheAddContactScreen() throws Exception {
        ActivityController<AddContactActivity> controller = Robolectric.buildActivity(AddContactActivity.class).setup();
        // Clicking the region name opens the picker, which recreate() then destroys and restores
        // along with the activity.
        controller.get().findViewById(R.id.region_name).performClick();
        controller.recreate();
        ShadowLooper.idleMainLooper();

        // The restored dialog is looked up by its tag because recreation builds a new instance.
        RegionPickDialog restored = (RegionPickDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag(RegionPickDialog.TAG_FRAGMENT);
        rowOf(waitForList(restored.getView(), R.id.region_list, 20), controller.get().getString(R.string.BD)).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(controller.get().getString(R.string.BD),
                ((TextView) controller.get().findViewById(R.id.region_name)).getText().toString());
        // After the pick the dialog is dismissed, so nothing is left under its tag.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(RegionPickDialog.TAG_FRAGMENT));
    }

    @Test
    public void searchMatchesTheDialCode() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegionPickDialog dialog = RegionPickDialog.showDialog("IN", activity, region -> mPicked = region);
        waitForList(dialog.getView(), R.id.region_list, 20);

        ((TextView) dialog.getView().findViewById(R.id.search_region)).setText("+880");
        // The query runs when the confirm button is clicked, and its results are read from
        // searching_region_list, not from region_list.
        dialog.getView().findViewById(R.id.search_region_confirm).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView results = waitForList(dialog.getView(), R.id.searching_region_list, 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The test expects a single match for +880: the region named by R.string.BD.
        assertEquals(1, results.getAdapter().getItemCount());
        TextView name = results.getChildAt(0).findViewById(R.id.region_name);
        assertEquals(activity.getString(R.string.BD), name.getText().toString());
    }
}
