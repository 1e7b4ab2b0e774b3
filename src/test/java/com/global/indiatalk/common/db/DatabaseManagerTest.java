/*
 * Opens the app's Room database through DatabaseManager.getInstance, checks each DAO's writes and
 * reads, and upgrades a hand-built version 3 file in place. Writes and counts go through
 * onDiskThread, which runs them on one background executor and waits up to ten seconds for each.
 * LiveData queries go through awaitValue, which idles the main looper until Room delivers a value.
 * initUtils sets up Utils before any database access. closeDatabase closes and clears the static
 * instance through reflection so each test starts on a fresh file. closeSingleton is public and
 * static so other test classes, such as ContactRepositoryTest, can reset the database too.
 */
package com.global.indiatalk.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.contact.SystemContactData;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.db.entity.SystemContactEntity;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * touchcall.db opens through DatabaseManager (Room finds the checked-in DatabaseManager_Impl), each
 * DAO round-trips its entity, and a version 3 file is migrated to version 4 with its rows kept.
 * Room refuses queries on the main thread, so DAO calls run on a single background thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Every entity in these tests uses this one national number, so a count by number sees every
     * row of its table.
     */
    private static final long NATIONAL_NUMBER = 9876543210L;

    /**
     * A single thread runs the submitted DAO calls one after another, never on the main thread.
     */
    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();

    /**
     * DatabaseManager takes the application from Utils.getApp(). In the app utilcode's own
     * provider initializes Utils at start; here it is done as that provider would, on the main
     * thread, before any background thread asks for the database.
     */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() throws Exception {
        // The singleton would otherwise outlive this test's application and its files.
        closeSingleton();
        // shutdownNow stops this instance's executor thread, since each test instance creates its
        // own.
        mDiskIO.shutdownNow();
    }

    /** Closes the app's Room singleton and forgets it, so the next test opens its own. */
    public static void closeSingleton() throws Exception {
        // Reads the private static field mAppDatabase by reflection; getDeclaredField throws
        // NoSuchFieldException if no such field exists, which fails the teardown.
        Field field = DatabaseManager.class.getDeclaredField("mAppDatabase");
        field.setAccessible(true);
        DatabaseManager database = (DatabaseManager) field.get(null);
        // The field is null when nothing opened the database, and then there is nothing to close.
        if (database != null) {
            database.close();
        }
        // Clearing the field makes the next getInstance build a new database.
        field.set(null, null);
    }

    @Test
    public void favouriteContactsRoundTripThroughContactDao() throws Exception {
        assertTrue(DatabaseManager.getInstance() instanceof DatabaseManager_Impl);
        final ContactEntity contact = new ContactEntity();
        contact.contactId = "c1";
        // The three-argument ContactData also carries a call screen id, "screen-1", which must
        // survive the read.
        contact.contactData = new ContactData("Asha", new PhoneNumber("IN", 91, NATIONAL_NUMBER), "screen-1");
        onDiskThread(() -> {
            DatabaseManager.getInstance().ContactsDao().insert(contact);
            return null;
        });

        // The count is by national number, so a result of one shows the insert took.
        assertEquals(1, (int) onDiskThread(() -> DatabaseManager.getInstance().ContactsDao().countByNationalNumber(NATIONAL_NUMBER)));
        ContactEntity read = awaitValue(DatabaseManager.getInstance().ContactsDao().getContactById("c1"));
        assertEquals("c1", read.contactId);
        assertEquals("Asha", read.contactData.name);
        assertEquals("screen-1", read.contactData.callScreenId);
        assertEquals("IN", read.contactData.phoneNumber.getRegionCode());
        assertEquals(91, read.contactData.phoneNumber.getCountryCode());
        assertEquals(NATIONAL_NUMBER, read.contactData.phoneNumber.getNationalNumber());

        // The same object is changed and passed to update, which matches the row by its id c1.
        contact.contactData.name = "Asha K";
        onDiskThread(() -> {
            DatabaseManager.getInstance().ContactsDao().update(contact);
            return null;
        });
        // Finding exactly one row by the old number and the new name shows the name was replaced
        // in place rather than added as a second row.
        assertEquals(1, awaitValue(DatabaseManager.getInstance().ContactsDao().getContactsByNumberAndName(NATIONAL_NUMBER, "Asha K")).size());

        onDiskThread(() -> {
            DatabaseManager.getInstance().ContactsDao().delete(contact);
            return null;
        });
        assertEquals(0, (int) onDiskThread(() -> DatabaseManager.getInstance().ContactsDao().countByNationalNumber(NATIONAL_NUMBER)));
        // After the delete the LiveData delivers null, and awaitValue accepts null as a delivered
        // value.
        assertNull(awaitValue(DatabaseManager.getInstance().ContactsDao().getContactById("c1")));
    }

    @Test
    public void systemContactsRoundTripThroughSysContactDao() throws Exception {
        // "zoe" (starred) and "Arjun" (not starred) are inserted opposite to the expected order,
        // so only the query's sort can put s2 first.
        final List<SystemContactEntity> contacts = Arrays.asList(
                systemContact("s1", "zoe", 1), systemContact("s2", "Arjun", 0));
        onDiskThread(() -> {
            DatabaseManager.getInstance().SysContactDao().insertAll(contacts);
            return null;
        });

        List<SystemContactEntity> all = awaitValue(DatabaseManager.getInstance().SysContactDao().getAllContacts());
        assertEquals(2, all.size());
        // ORDER BY name COLLATE NOCASE: "Arjun" before "zoe".
        assertEquals("s2", all.get(0).contactId);
        SystemContactEntity zoe = awaitValue(DatabaseManager.getInstance().SysContactDao().getContactById("s1"));
        // isStar 1 and rawContactId "raw-s1" show these fields survive the round trip.
        assertEquals(1, zoe.isStar);
        assertEquals("raw-s1", zoe.contactData.rawContactId);
        assertEquals(NATIONAL_NUMBER, zoe.contactData.phoneNumber.getNationalNumber());

        onDiskThread(() -> {
            DatabaseManager.getInstance().SysContactDao().deleteAll();
            return null;
        });
        // After deleteAll, counting by the shared number gives 0.
        assertEquals(0, (int) onDiskThread(() -> DatabaseManager.getInstance().SysContactDao().countByNationalNumber(NATIONAL_NUMBER)));
    }

    @Test
    public void callRecordsRoundTripAndTheOldestAreTrimmed() throws Exception {
        // Three records with start times 1000, 2000 and 3000; only the middle one is missed.
        final CallRecordEntity oldest = callRecord("Old", 1000L, CallRecordEntity.TYPE_OUTGOING);
        final CallRecordEntity missed = callRecord("Missed", 2000L, CallRecordEntity.TYPE_MISSED);
        final CallRecordEntity newest = callRecord("New", 3000L, CallRecordEntity.TYPE_OUTGOING);
        onDiskThread(() -> {
            DatabaseManager.getInstance().CallRecordDao().insert(oldest);
            DatabaseManager.getInstance().CallRecordDao().insert(missed);
            DatabaseManager.getInstance().CallRecordDao().insert(newest);
            return null;
        });

        assertEquals(3, (int) onDiskThread(() -> DatabaseManager.getInstance().CallRecordDao().count()));
        List<CallRecordEntity> all = awaitValue(DatabaseManager.getInstance().CallRecordDao().getAll());
        // getAll lists the newest start time first, so "New" is at index 0 and "Old" at index 2.
        assertEquals("New", all.get(0).name);
        CallRecordEntity read = all.get(2);
        assertEquals("Old", read.name);
        // The id was not set before the insert, so a positive value shows it was assigned on
        // insert.
        assertTrue(read.id > 0);
        assertEquals(91, read.countryCode);
        assertEquals(NATIONAL_NUMBER, read.phoneNumber);
        assertEquals("IN", read.regionCode);
        assertEquals("user-Old", read.userName);
        assertEquals("https://example.invalid/a.png", read.avatarUrl);
        assertEquals(125L, read.duration);
        assertEquals(7, read.spendCredit);
        assertEquals(1000L, read.startTime);
        assertEquals(CallRecordEntity.TYPE_OUTGOING, read.callType);

        // Of the three records, only the TYPE_MISSED one comes back.
        List<CallRecordEntity> missedOnly = awaitValue(DatabaseManager.getInstance().CallRecordDao().getAllMissedIncoming());
        assertEquals(1, missedOnly.size());
        assertEquals("Missed", missedOnly.get(0).name);

        // getRecords(n) gives the n oldest, which CallRecordDbOps.deleteOldRecords deletes.
        List<CallRecordEntity> oldestOne = onDiskThread(() -> DatabaseManager.getInstance().CallRecordDao().getRecords(1));
        assertEquals(1, oldestOne.size());
        assertEquals("Old", oldestOne.get(0).name);
        onDiskThread(() -> {
            // delete takes an array, so the one-record list is turned into one.
            DatabaseManager.getInstance().CallRecordDao().delete(oldestOne.toArray(new CallRecordEntity[0]));
            return null;
        });
        assertEquals(2, (int) onDiskThread(() -> DatabaseManager.getInstance().CallRecordDao().count()));
        // getRecords(0) gives an empty list, so trimming with a count of zero deletes nothing.
        assertEquals(0, onDiskThread(() -> DatabaseManager.getInstance().CallRecordDao().getRecords(0)).size());
    }

    /**
     * The version 3 schema is not in the tree; this file stands for an older one: callrecord
     * without spendCredit and without its index, no SystemContactEntity table.
     */
    @Test
    public void version3FileIsMigratedToVersion4KeepingItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the same path DatabaseManager opens, so Room finds this file instead of creating
        // a new one.
        File file = context.getDatabasePath(DatabaseManager.DATABASE_NAME);
        // The databases folder may not exist yet in a fresh test application.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The asserts below read the old contactName as name, callDurationInSecond as duration and
        // callDate as startTime, so the migration must carry these columns over.
        old.execSQL("CREATE TABLE `callrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `countryCode` INTEGER NOT NULL, `phoneNumber` INTEGER NOT NULL, `regionCode` TEXT, `userName` TEXT, `avatarUrl` TEXT, `callDurationInSecond` INTEGER NOT NULL, `callDate` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `ContactEntity` (`id` TEXT NOT NULL, `name` TEXT, `callscreenid` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table is where Room keeps its identity hash, so the file looks like one Room
        // created earlier.
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, "version-3-hash"});
        // One call row marked TYPE_MISSED and one contact row give the migration data to carry
        // over.
        old.execSQL("INSERT INTO callrecord (contactName, countryCode, phoneNumber, regionCode, callDurationInSecond, callDate, callStatus) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"Ravi", 91, NATIONAL_NUMBER, "IN", 60, 5000L, CallRecordEntity.TYPE_MISSED});
        old.execSQL("INSERT INTO ContactEntity (id, name, callscreenid, mRegionCode, mCountryCode, mNationalNumber) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"c9", "Meena", "screen-9", "IN", 91, NATIONAL_NUMBER});
        // setVersion writes SQLite's user_version; Room compares it with its own version 4 to
        // decide that a migration is needed.
        old.setVersion(3);
        // Closed before Room opens the same file.
        old.close();

        // Opening runs DatabaseMigrations (3 -> 4), then Room checks the schema against
        // DatabaseManager_Impl.onValidateSchema and would throw on a mismatch.
        List<CallRecordEntity> records = awaitValue(DatabaseManager.getInstance().CallRecordDao().getAll());
        assertEquals(1, records.size());
        assertEquals("Ravi", records.get(0).name);
        assertEquals(60L, records.get(0).duration);
        assertEquals(5000L, records.get(0).startTime);
        // spendCredit did not exist in version 3, so the migrated row must read 0.
        assertEquals(0, records.get(0).spendCredit);
        ContactEntity contact = awaitValue(DatabaseManager.getInstance().ContactsDao().getContactById("c9"));
        assertEquals("Meena", contact.contactData.name);
        assertEquals(NATIONAL_NUMBER, contact.contactData.phoneNumber.getNationalNumber());
        // Counting in the SystemContactEntity table would throw if the migration had not created
        // it; the table starts empty.
        assertEquals(0, (int) onDiskThread(() -> DatabaseManager.getInstance().SysContactDao().countByNationalNumber(NATIONAL_NUMBER)));
        // After opening, the file's user_version must be 4.
        assertEquals(4, (int) onDiskThread(() -> DatabaseManager.getInstance().getOpenHelper().getReadableDatabase().getVersion()));
        assertEquals(1, (int) onDiskThread(() -> {
            // Looks the index up in sqlite_master by type and name; a count of 1 shows the
            // migration created it.
            Cursor cursor = DatabaseManager.getInstance().getOpenHelper().getReadableDatabase().query(
                    "SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new Object[]{"index", "index_callrecord_countryCode_phoneNumber"});
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                // The cursor is closed in finally even if reading the count fails.
                cursor.close();
            }
        }));
    }

    /**
     * The raw id is "raw-" plus the contact id, and the original number is "+91" followed by the
     * shared national number.
     */
    private static SystemContactEntity systemContact(String id, String name, int isStar) {
        SystemContactEntity entity = new SystemContactEntity();
        entity.contactId = id;
        entity.isStar = isStar;
        entity.contactData = new SystemContactData();
        entity.contactData.name = name;
        entity.contactData.rawContactId = "raw-" + id;
        entity.contactData.originalNumber = "+91" + NATIONAL_NUMBER;
        entity.contactData.phoneNumber = new PhoneNumber("IN", 91, NATIONAL_NUMBER);
        return entity;
    }

    /**
     * Records differ only in name, start time and type, so tests tell them apart by those; the
     * user name is "user-" plus the name.
     */
    private static CallRecordEntity callRecord(String name, long startTime, int callType) {
        CallRecordEntity record = new CallRecordEntity();
        record.name = name;
        record.countryCode = 91;
        record.phoneNumber = NATIONAL_NUMBER;
        record.regionCode = "IN";
        record.userName = "user-" + name;
        record.avatarUrl = "https://example.invalid/a.png";
        record.duration = 125L;
        record.spendCredit = 7;
        record.startTime = startTime;
        record.callType = callType;
        return record;
    }

    private <T> T onDiskThread(Callable<T> work) throws Exception {
        // Blocks the calling thread for up to ten seconds. A slower call throws TimeoutException
        // and fails the test, and an exception inside the work comes back wrapped in
        // ExecutionException.
        return mDiskIO.submit(work).get(10, TimeUnit.SECONDS);
    }

    /**
     * Room computes LiveData values on its query executor and posts them to the main looper,
     * which Robolectric runs only when idled.
     */
    private static <T> T awaitValue(LiveData<T> liveData) throws InterruptedException {
        // The arrays let the anonymous observer store results that the method reads back after the
        // loop.
        final Object[] value = new Object[1];
        final boolean[] delivered = new boolean[1];
        Observer<T> observer = new Observer<T>() {
            @Override
            public void onChanged(T t) {
                value[0] = t;
                delivered[0] = true;
            }
        };
        liveData.observeForever(observer);
        long deadline = System.currentTimeMillis() + 10000;
        // The flag is checked after each idle, with a ten-second deadline; a null value still
        // counts as delivered.
        while (!delivered[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The observer is removed before asserting, so a failed wait leaves no observer on the
        // LiveData.
        liveData.removeObserver(observer);
        assertTrue("no value from " + liveData, delivered[0]);
        // The value was held as Object, so it is cast back to T here without a runtime check.
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }
}
