package com.global.indiatalk.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Filter;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.db.entity.ContactEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The favourite picker's search: a row matches on its shown number ("+91 9876543210") or its name,
 * case-sensitively, and is listed once.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDialogListAdapterTest {

    private final ContactDialogListAdapter mAdapter =
            new ContactDialogListAdapter(RuntimeEnvironment.getApplication());

    @Test
    public void searchMatchesTheNumberOrTheNameAndListsEachContactOnce() throws Exception {
        mAdapter.initData(Arrays.asList(
                contact("a", "Anil", 9876543210L),
                contact("b", "Sandeep", 9123400000L),
                contact("c", "Ravi 98", 9800011111L)));

        // "c" matches on both its number and its name.
        assertEquals(2, filter("98"));
        // Case-sensitive: "Sandeep" matches, "Anil" does not.
        assertEquals(1, filter("an"));
        assertEquals(3, filter(""));
    }

    /**
     * Filtering runs on the filter's own thread and publishes on the main looper.
     */
    private int filter(String query) throws InterruptedException {
        final boolean[] done = new boolean[1];
        mAdapter.getFilter().filter(query, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                done[0] = true;
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("filter did not finish for " + query, done[0]);
        return mAdapter.getItemCount();
    }

    private static ContactEntity contact(String id, String name, long nationalNumber) {
        ContactEntity contact = new ContactEntity();
        contact.contactId = id;
        contact.contactData = new ContactData(name, new PhoneNumber("IN", 91, nationalNumber));
        return contact;
    }
}
