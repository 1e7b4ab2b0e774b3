/*
 * Runs ContactRepository's add, update, delete, get and sync calls against a local BackendServer
 * with ContactsEndpoints registered, and checks that each change reaches both the server's held
 * favourites and Room. Each repository call returns LiveData, which await observes while idling
 * the main looper until a value passes a predicate. `r -> true` takes the first answer, and
 * stricter checks skip interim values. serverFavourites looks up the map for the uid sent in the
 * first recorded call, so at least one call must have been made. tearDown closes the shared Room
 * singleton so each test gets a fresh database.
 */
package com.global.indiatalk.common.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.TaskResult;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import backend.BackendServer;
import backend.ContactsEndpoints;

/**
 * Favourites through ContactRepository (what the favourites tab and the add / edit / detail
 * screens call) against the backend stand-in: the server first, then Room.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactRepositoryTest {

    private BackendServer mServer;
    private ContactsEndpoints mContacts;

    @Before
    public void setUp() throws Exception {
        // No user signed in (another test may have left one in the static auth state).
        com.bribeza.base.auth.BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        // register comes before start, so the contacts endpoints are in place before any request
        // can arrive.
        mContacts = ContactsEndpoints.register(mServer);
        mServer.start();
        // Synced already: the tab reads Room only.
        YoloCache.put(ContactSyncKeys.SHOULD_SYNC_KEY, Boolean.FALSE);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
        // Closing the Room singleton makes the next test open a new database instead of seeing
        // this one's rows.
        com.global.indiatalk.common.db.DatabaseManagerTest.closeSingleton();
    }

    @Test
    public void addedFavouriteIsHeldByTheServerAndRoomAndListed() {
        TaskResult<ContactEntity> added = await(ContactRepository.addContact(
                RuntimeEnvironment.getApplication(), favourite("c1", "Anu", 9876543210L)), r -> true);

        // EtherLegiblePrediction() is true here, and FocusHyphenDissenting() carries the contact
        // with the id that was sent.
        assertTrue(added.EtherLegiblePrediction());
        assertEquals("c1", added.FocusHyphenDissenting().contactId);
        // The server holds c1 with its fields under contact_data and the number split out, e.g.
        // national_number 9876543210 under phone_number.
        JsonObject held = serverFavourites().get("c1");
        assertEquals("Anu", held.getAsJsonObject("contact_data").get("name").getAsString());
        assertEquals(9876543210L, held.getAsJsonObject("contact_data").getAsJsonObject("phone_number")
                .get("national_number").getAsLong());
        // The predicate skips not-yet-loaded and empty values, since the list may be delivered
        // before Room holds the row.
        List<ContactEntity> listed = await(ContactRepository.syncContacts(RuntimeEnvironment.getApplication()),
                r -> r.isLoaded() && r.FocusHyphenDissenting() != null && !r.FocusHyphenDissenting().isEmpty())
                .FocusHyphenDissenting();
        assertEquals("Anu", listed.get(0).contactData.name);
        // Country code 91 comes from the PhoneNumber built by favourite and survives the server
        // and Room round trip.
        assertEquals(91, listed.get(0).contactData.phoneNumber.getCountryCode());
        // Synced already: listing made no contacts/get call.
        assertEquals(1, mServer.calls.size());
    }

    @Test
    public void sameNumberAgainGivesCode42AndNothingNew() {
        await(ContactRepository.addContact(RuntimeEnvironment.getApplication(),
                favourite("c1", "Anu", 9876543210L)), r -> true);

        // A new id, c2, with the same national number 9876543210 is what brings the duplicate
        // answer.
        TaskResult<ContactEntity> again = await(ContactRepository.addContact(
                RuntimeEnvironment.getApplication(), favourite("c2", "Anu 2", 9876543210L)), r -> true);

        assertFalse(again.EtherLegiblePrediction());
        // PriceCoursePremature() is 42 for the repeated number.
        assertEquals(42, again.PriceCoursePremature());
        // the answer carries the contact already held for the number
        assertEquals("c1", again.FocusHyphenDissenting().contactId);
        assertEquals(1, serverFavourites().size());
        // A null test takes the first value delivered, which must be null since c2 never reached
        // Room.
        assertNull(await(ContactRepository.getContact("c2"), null));
    }

    @Test
    public void editAndDeleteFollowThroughToServerAndRoom() {
        ContactEntity contact = await(ContactRepository.addContact(RuntimeEnvironment.getApplication(),
                favourite("c1", "Anu", 9876543210L)), r -> true).FocusHyphenDissenting();

        contact.contactData.name = "Anu K";
        // updateContact sends the edited name; afterwards both the server copy and Room's row must
        // read "Anu K".
        assertTrue(await(ContactRepository.updateContact(RuntimeEnvironment.getApplication(), contact),
                r -> true).EtherLegiblePrediction());
        assertEquals("Anu K", serverFavourites().get("c1").getAsJsonObject("contact_data").get("name").getAsString());
        // r != null skips an empty first value before Room's row arrives.
        assertEquals("Anu K", await(ContactRepository.getContact("c1"), r -> r != null).contactData.name);

        // Another favourite's number: 42, and Room keeps the old number.
        await(ContactRepository.addContact(RuntimeEnvironment.getApplication(),
                favourite("c2", "Bala", 9123456780L)), r -> true);
        // Moving c1 to c2's number 9123456780 gets the same 42 answer as a duplicate add.
        contact.contactData.phoneNumber = new PhoneNumber("IN", 91, 9123456780L);
        assertEquals(42, await(ContactRepository.updateContact(RuntimeEnvironment.getApplication(), contact),
                r -> true).PriceCoursePremature());
        assertEquals(9876543210L, await(ContactRepository.getContact("c1"), r -> r != null)
                .contactData.phoneNumber.getNationalNumber());

        // deleteContact removes c1 from both places; c2 stays on the server, hence one favourite
        // left.
        assertTrue(await(ContactRepository.deleteContact(RuntimeEnvironment.getApplication(), contact),
                r -> true).EtherLegiblePrediction());
        assertEquals(1, serverFavourites().size());
        assertNull(serverFavourites().get("c1"));
        // Waiting for null shows that Room's delete has been applied.
        assertNull(await(ContactRepository.getContact("c1"), r -> r == null));
    }

    @Test
    public void syncFlagGatesContactsGet() {
        // Builds a favourite in the JSON shape the endpoints hold: contact_id, then contact_data
        // with a name and a phone_number of region_code, country_code and national_number.
        JsonObject held = new JsonObject();
        held.addProperty("contact_id", "s1");
        JsonObject data = new JsonObject();
        data.addProperty("name", "From server");
        JsonObject phone = new JsonObject();
        phone.addProperty("region_code", "IN");
        phone.addProperty("country_code", 91);
        phone.addProperty("national_number", 9123456780L);
        data.add("phone_number", phone);
        held.add("contact_data", data);
        // The request carries no uid before a login: the favourites of the empty uid.
        mContacts.of(null).put("s1", held);

        // Flag clear: Room only, no call.
        await(ContactRepository.syncContacts(RuntimeEnvironment.getApplication()), r -> r.isLoaded());
        assertTrue(mServer.calls.isEmpty());

        // enableSync sets the flag, so the next syncContacts asks the server first.
        ContactRepository.enableSync();
        List<ContactEntity> synced = await(ContactRepository.syncContacts(RuntimeEnvironment.getApplication()),
                r -> r.isLoaded() && r.FocusHyphenDissenting() != null && !r.FocusHyphenDissenting().isEmpty())
                .FocusHyphenDissenting();
        // The first and only request must be contacts/get, and its favourite must appear in the
        // synced list.
        assertEquals("contacts/get", mServer.calls.get(0).path);
        assertEquals("From server", synced.get(0).contactData.name);
        assertEquals(9123456780L, synced.get(0).contactData.phoneNumber.getNationalNumber());
        // A successful sync clears the flag again.
        assertFalse(YoloCache.getBoolean(ContactSyncKeys.SHOULD_SYNC_KEY, true));
    }

    private Map<String, JsonObject> serverFavourites() {
        // Uses the uid field of the first recorded call as the key, so it must run after at least
        // one request; calls.get(0) throws otherwise.
        return mContacts.of(mServer.calls.get(0).field("uid"));
    }

    private static ContactEntity favourite(String id, String name, long number) {
        // Every favourite made here has region IN and country code 91, so only the id, name and
        // national number vary.
        ContactEntity contact = new ContactEntity();
        contact.contactId = id;
        contact.contactData = new ContactData(name, new PhoneNumber("IN", 91, number));
        return contact;
    }

    /** Observes until a value passes (any value when the test is null), idling the main looper. */
    public static <T> T await(LiveData<T> liveData, Predicate<T> test) {
        // Only values that pass the test are stored; when several arrive in one idle, the last
        // passing one is returned.
        AtomicReference<T> seen = new AtomicReference<>();
        // A one-element array lets the lambda set the flag, since the locals it captures must be
        // effectively final.
        boolean[] got = {false};
        Observer<T> observer = value -> {
            if (test == null || test.test(value)) {
                seen.set(value);
                got[0] = true;
            }
        };
        // observeForever needs no lifecycle owner; the observer is removed below so the LiveData
        // stops calling it once this returns.
        liveData.observeForever(observer);
        long end = System.currentTimeMillis() + 5000;
        // Idling runs posted main-thread work, where LiveData delivers its values; the short sleep
        // gives background work time between checks, for five seconds at most.
        while (!got[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        liveData.removeObserver(observer);
        // Fails with "no value" when nothing passed within the five seconds.
        assertTrue("no value", got[0]);
        return seen.get();
    }
}
