/*
 * A fake contacts provider, registered under ContactsContract.AUTHORITY, answers queries from the
 * static PhonesProvider.ROWS. startWithContacts installs it with THREE, grants READ_CONTACTS and
 * builds a HostActivity for the helper calls to use. Tests wait on the LiveData from getContacts
 * or forceLoadContacts until the result reaches a given count. Changing ROWS between calls then
 * shows whether a call read the provider again or served stored rows.
 */
package com.global.indiatalk.call.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.lifecycle.LiveData;

import com.bribeza.base.network.TaskResult;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.common.contact.ContactRepositoryTest;
import com.global.indiatalk.common.db.entity.SystemContactEntity;
import com.global.indiatalk.contact.ContactSectionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Device contacts: with READ_CONTACTS granted, SystemContactHelper reads the contacts provider
 * into Room and serves them sorted by name, which the system tab groups by first letter.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemContactHelperTest {

    /** The phone rows of a contacts provider, in the order a device might return them. */
    public static class PhonesProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. query reads it on every
         * call, so it must be set before the first query, and a test may swap it between loads.
         */
        public static Object[][] ROWS;
        /**
         * Each row holds _ID, RAW_CONTACT_ID, CONTACT_ID, the number and the display name. The
         * rows are out of name order, and the numbers come bare, with "+1", and with a "0091"
         * prefix.
         */
        public static final Object[][] THREE = {
                {"11", "1", "1", "9876543210", "zoe"},
                {"12", "2", "2", "+14155550123", "Arjun"},
                {"13", "3", "3", "0091 98765 43211", "bala"},
        };

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so it returns only the requested columns,
            // in the requested order. Selection, arguments and sort order are ignored, so rows
            // always come back in ROWS order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Maps each requested column to its row index. For example, projection
                    // {NUMBER, DISPLAY_NAME} on THREE[1] gives {"+14155550123", "Arjun"}.
                    switch (projection[i]) {
                        case ContactsContract.Data._ID: values[i] = row[0]; break;
                        case ContactsContract.Data.RAW_CONTACT_ID: values[i] = row[1]; break;
                        case ContactsContract.Data.CONTACT_ID: values[i] = row[2]; break;
                        case ContactsContract.CommonDataKinds.Phone.NUMBER: values[i] = row[3]; break;
                        case ContactsContract.Data.DISPLAY_NAME: values[i] = row[4]; break;
                        // Any column the rows do not carry is returned as null rather than failing
                        // the query.
                        default: values[i] = null;
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The remaining operations store nothing: inserts return null, and deletes and updates
         * report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * An empty BaseActivity subclass, so the helper calls get a real activity to run against.
     */
    public static class HostActivity extends BaseActivity {
    }

    @After
    public void closeDatabase() throws Exception {
        com.global.indiatalk.common.db.DatabaseManagerTest.closeSingleton();
    }

    private BaseActivity startWithContacts() {
        PhonesProvider.ROWS = PhonesProvider.THREE;
        // Routes contacts queries made through the application's ContentResolver to
        // PhonesProvider.
        Robolectric.setupContentProvider(PhonesProvider.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Waits through ContactRepositoryTest.await until the result's FocusHyphenDissenting() list is
     * non-null and has exactly the given size, skipping interim results of other sizes, and then
     * returns that list.
     */
    private static List<SystemContactEntity> awaitSize(
            LiveData<TaskResult<List<SystemContactEntity>>> liveData, int size) {
        return ContactRepositoryTest.await(liveData,
                r -> r.FocusHyphenDissenting() != null && r.FocusHyphenDissenting().size() == size)
                .FocusHyphenDissenting();
    }

    @Test
    public void deviceContactsComeSortedByNameWithTheirLetters() {
        BaseActivity activity = startWithContacts();

        List<SystemContactEntity> contacts = awaitSize(SystemContactHelper.getContacts(activity), 3);
        // The names come back as Arjun, bala, zoe, although the provider returns zoe, Arjun, bala.
        assertEquals("Arjun", contacts.get(0).contactData.name);
        assertEquals("bala", contacts.get(1).contactData.name);
        assertEquals("zoe", contacts.get(2).contactData.name);
        assertEquals(Arrays.asList("A", "B", "Z"), ContactSectionUtils.getSections(contacts));
        // A number without a prefix takes the default region's dial code; "00" becomes "+".
        assertEquals(9876543210L, contacts.get(2).contactData.phoneNumber.getNationalNumber());
        // "+14155550123" (Arjun, index 0) gives dial code 1, and "0091 98765 43211" (bala, index
        // 1) gives 91.
        assertEquals(1, contacts.get(0).contactData.phoneNumber.getCountryCode());
        assertEquals(91, contacts.get(1).contactData.phoneNumber.getCountryCode());
    }

    /** A phone row without a number is left out; the rows after it are still read and kept. */
    @Test
    public void rowWithoutNumberKeepsTheOtherContacts() {
        BaseActivity activity = startWithContacts();
        // ROWS is replaced after setup but before the first getContacts, so the very first read
        // already sees the null-number row between zoe and Arjun.
        PhonesProvider.ROWS = new Object[][]{PhonesProvider.THREE[0], {"14", "4", "4", null, "nobody"},
                PhonesProvider.THREE[1]};

        TaskResult<List<SystemContactEntity>> result =
                ContactRepositoryTest.await(SystemContactHelper.getContacts(activity), TaskResult::isLoaded);
        assertTrue(result.EtherLegiblePrediction());
        // Two of the three rows remain, which shows that reading went on past the skipped row.
        assertEquals(2, result.FocusHyphenDissenting().size());
    }

    /** After one read the tab is served from Room; only the import action reads the device again. */
    @Test
    public void laterLoadsComeFromRoomUntilTheImportRereads() {
        BaseActivity activity = startWithContacts();
        awaitSize(SystemContactHelper.getContacts(activity), 3);
        // The provider now holds one row, but the three from the first load are already stored.
        PhonesProvider.ROWS = new Object[][]{PhonesProvider.THREE[0]};

        // Still three, because getContacts served the stored rows. Only forceLoadContacts reads
        // the provider again and ends with zoe alone.
        assertEquals(3, awaitSize(SystemContactHelper.getContacts(activity), 3).size());
        assertEquals("zoe", awaitSize(SystemContactHelper.forceLoadContacts(activity), 1).get(0).contactData.name);
    }
}
