/*
 * Drives the home screen's Contacts tab and the favourite detail, add and edit screens end to end.
 * It runs against a local backend server whose contacts endpoints record what each user holds, and
 * it checks Room through ContactRepository. Each test signs in as a visitor in setUp, then either
 * imports device contacts from a registered content provider or saves favourites through the add
 * screen. Helpers build the activity a screen launched from its intent, open a detail's menu sheet
 * by the tag "bottom", and read list rows by binding each adapter position. Loading and saving
 * finish asynchronously, so waiting is done by idling the main looper until a condition holds.
 */
package com.global.indiatalk.contact;

import static com.global.indiatalk.auth.AuthTestSupport.assertOnScreenApart;

import static com.global.indiatalk.auth.AuthTestSupport.onScreen;
import static com.global.indiatalk.common.contact.ContactRepositoryTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.call.utils.SystemContactHelperTest;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.contact.ContactSyncKeys;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.contact.fragment.ContactFavFragment;
import com.global.indiatalk.contact.fragment.ContactFragment;
import com.global.indiatalk.contact.fragment.ContactSystemFragment;
import com.global.indiatalk.contact.widget.BottomDialog;
import com.global.indiatalk.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.ContactsEndpoints;

/**
 * The Contacts tab of the home screen and the favourite screens, through the app's own joins:
 * device contacts in the system tab, adding, editing and deleting favourites on the stand-in and
 * in Room.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    /**
     * setUp renews these three for every test. mContacts.of(mUid) is the map of contacts the
     * server holds for that user, keyed by contact id.
     */
    private BackendServer mServer;
    private ContactsEndpoints mContacts;
    private String mUid;

    @Before
    public void setUp() throws Exception {
        // The current user is cleared first, so the uid read after the login comes from this
        // test's own sign-in.
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        mContacts = ContactsEndpoints.register(mServer);
        mServer.start();
        // The login reports back on a callback; the test waits up to 5 s for it and fails if it
        // never comes.
        AtomicBoolean signedIn = new AtomicBoolean();
        AuthManager.getInstance().visitorLogin(task -> signedIn.set(true));
        assertTrue(waitFor(signedIn::get, 5000));
        mUid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // Requests made while signing in are dropped, so the record holds only the test's own
        // calls.
        mServer.calls.clear();
        YoloCache.put(ContactSyncKeys.SHOULD_SYNC_KEY, Boolean.FALSE);
        // Endless loading animations get a frame only when the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
        // The database singleton is closed so that the next test opens its own.
        com.global.indiatalk.common.db.DatabaseManagerTest.closeSingleton();
    }

    @Test
    public void systemTabImportsDeviceContactsByLetter() {
        HomeActivity home = contactsTab();
        View system = childOf(home, ContactSystemFragment.class).requireView();

        // Imports the three provider rows; rows() reads them by binding every position.
        RecyclerView list = importDeviceContacts(home);

        // Rows come sorted by name regardless of case, and each row starts its own letter section,
        // so each one shows its letter.
        assertEquals(Arrays.asList("A:Arjun", "B:bala", "Z:zoe"), rows(list));
        // The letters stand beside the names, not over them.
        assertTrue(waitFor(() -> onScreen(list.getChildAt(0)), 2000));
        assertOnScreenApart(home, list, system.findViewById(R.id.side_bar));
        // After an import, the import button is hidden.
        assertEquals(View.GONE, system.findViewById(R.id.tv_contact_import_system_contact).getVisibility());

        // The tab's refresh button reads the device again.
        SystemContactHelperTest.PhonesProvider.ROWS = new Object[][]{SystemContactHelperTest.PhonesProvider.THREE[0]};
        // On the system tab the floating button re-reads the device, which now holds a single
        // provider row.
        home.findViewById(R.id.iv_contact_float_btn).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals(Arrays.asList("Z:zoe"), rows(list));
    }

    /** Without READ_CONTACTS the import asks for it (code 2) and loads once it is granted. */
    @Test
    public void importAsksForContactsPermissionFirst() {
        HomeActivity home = contactsTab();
        SystemContactHelperTest.PhonesProvider.ROWS = SystemContactHelperTest.PhonesProvider.THREE;
        Robolectric.setupContentProvider(SystemContactHelperTest.PhonesProvider.class, ContactsContract.AUTHORITY);
        View system = childOf(home, ContactSystemFragment.class).requireView();
        TextView importButton = system.findViewById(R.id.tv_contact_import_system_contact);
        assertTrue(onScreen(importButton) && importButton.getText().length() > 0);
        // READ_CONTACTS has not been granted in this test, so the click requests it instead of
        // loading.
        importButton.performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(asked.requestedPermissions));
        // Robolectric does not answer a permission request by itself: the grant is made on the
        // application, and the result is handed to the activity by hand with the same request
        // code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(2, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = system.findViewById(R.id.contact_list);
        // Once the permission is granted, all three provider rows load.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
    }

    /** A device contact's detail: edit (not a favourite yet) opens the add screen filled in, which stars it. */
    @Test
    public void deviceContactIsStarredFromItsDetail() {
        HomeActivity home = contactsTab();
        RecyclerView list = importDeviceContacts(home);
        // A holder for position 0 is created and bound directly, so its detail button gets its
        // listener without depending on the list's layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.img_sys_detail_entrance).performClick();
        // start() reads the intent the home screen launched and builds the detail from it, so the
        // extras carry over.
        ContactSystemDetailActivity detail = start(home, ContactSystemDetailActivity.class);
        TextView name = detail.findViewById(R.id.contact_name);
        // The detail fills in its name asynchronously, so the test waits for it.
        assertTrue(waitFor(() -> "Arjun".equals(name.getText().toString()), 2000));

        ((BottomDialog) sheet(detail)).requireDialog().findViewById(R.id.edit_contact).performClick();
        // The contact is not a favourite yet, so edit opens the add screen with the name filled
        // in; saving closes that screen.
        AddContactActivity add = start(detail, AddContactActivity.class);
        assertEquals("Arjun", ((EditText) add.findViewById(R.id.edit_contact_name)).getText().toString());
        add.findViewById(R.id.finish).performClick();
        assertTrue(waitFor(add::isFinishing, 5000));

        // The server stores the new favourite under the device contact's id, taken from the
        // detail's contact_system extra, together with its national number.
        String systemId = detail.getIntent().getStringExtra("contact_system");
        JsonObject held = mContacts.of(mUid).get(systemId);
        assertEquals(4155550123L, held.getAsJsonObject("contact_data").getAsJsonObject("phone_number")
                .get("national_number").getAsLong());

        // Starred now: the star on its detail removes the favourite again.
        detail = Robolectric.buildActivity(ContactSystemDetailActivity.class, detail.getIntent()).setup().get();
        // The detail is rebuilt from the same intent so that it shows the starred state. The star
        // appears once loading ends, and clicking it deletes the favourite on the server and
        // toasts the removal.
        View star = detail.findViewById(R.id.iv_contact_star);
        assertTrue(waitFor(() -> star.getVisibility() == View.VISIBLE, 2000));
        star.performClick();
        assertTrue(waitFor(() -> mContacts.of(mUid).isEmpty(), 5000));
        assertTrue(waitFor(() -> "Removed from favorites".equals(toastText()), 2000));
    }

    /** The add screen's contacts button: the picked device contact fills the name and number. */
    @Test
    public void deviceContactPickedIntoTheAddScreen() {
        // The provider holds only the second row, and READ_CONTACTS is granted, so reading the
        // picked contact needs no permission request.
        SystemContactHelperTest.PhonesProvider.ROWS = new Object[][]{SystemContactHelperTest.PhonesProvider.THREE[1]};
        Robolectric.setupContentProvider(SystemContactHelperTest.PhonesProvider.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();

        add.findViewById(R.id.go_to_system).performClick();
        // The contacts button starts a pick for result. The reply is delivered with a Data URI
        // whose last segment is the row id.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "12")));

        EditText number = add.findViewById(R.id.phone_number);
        // Name and number are filled in after the picked row is read, so the number is awaited
        // before the name is checked.
        assertTrue(waitFor(() -> "4155550123".equals(number.getText().toString()), 5000));
        assertEquals("Arjun", ((EditText) add.findViewById(R.id.edit_contact_name)).getText().toString());
    }

    @Test
    public void favouriteAddedFromTheTabIsStoredAndListed() {
        HomeActivity home = contactsTab();
        ContactFragment contacts = (ContactFragment) home.getSupportFragmentManager()
                .findFragmentByTag(ContactFragment.class.getSimpleName());
        ((TabLayout) contacts.requireView().findViewById(R.id.contact_tablayout)).getTabAt(1).select();
        // With the second tab selected, the floating button opens the add screen; on the system
        // tab the same button re-reads the device.
        contacts.requireView().findViewById(R.id.iv_contact_float_btn).performClick();
        AddContactActivity add = start(home, AddContactActivity.class);
        // Each field must be on screen before typing, which also shows that the layout gives each
        // field a size.
        for (int id : new int[]{R.id.edit_contact_name, R.id.phone_number, R.id.region_name, R.id.finish}) {
            assertTrue(waitFor(() -> onScreen(add.findViewById(id)), 2000));
        }

        save(add, "Anu", "9876543210");

        // Saving opens the new contact's detail; its contact_id extra is the key under which the
        // server holds the contact.
        Intent detail = shadowOf(add).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Added to favorites", toastText());
        assertEquals(1, mContacts.of(mUid).size());
        JsonObject held = mContacts.of(mUid).get(detail.getStringExtra("contact_id"));
        assertEquals("Anu", held.getAsJsonObject("contact_data").get("name").getAsString());
        // Room holds the same contact: await polls the repository until it returns non-null.
        assertEquals("Anu", await(ContactRepository.getContact(detail.getStringExtra("contact_id")),
                c -> c != null).contactData.name);
        RecyclerView favourites = childOf(home, ContactFavFragment.class).requireView().findViewById(R.id.contact_list);
        assertTrue(waitFor(() -> favourites.getAdapter().getItemCount() == 1, 2000));
        // Favourite rows show no letter, so each reads as an empty letter followed by the name.
        assertEquals(Arrays.asList(":Anu"), rows(favourites));
    }

    /** 42: the server holds the number already; the add screen opens the detail of the held contact. */
    @Test
    public void sameNumberAgainOpensTheHeldContact() {
        // A first save makes the server hold the number; its key is read back as the only entry.
        save(Robolectric.buildActivity(AddContactActivity.class).setup().get(), "Kavya", "9812345670");
        String held = mContacts.of(mUid).keySet().iterator().next();

        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        save(add, "Kavya 2", "9812345670");

        // The second save with the same number adds nothing: the server still holds one contact,
        // and the add screen opens the detail of the first.
        assertEquals(1, mContacts.of(mUid).size());
        assertEquals("Added to favorites", toastText());
        Intent opened = shadowOf(add).getNextStartedActivity();
        assertEquals(held, opened.getStringExtra("contact_id"));
        ContactDetailActivity detail = detail(held);
        // The detail shows the first save's name, not the one typed the second time.
        assertEquals("Kavya", ((TextView) detail.findViewById(R.id.contact_name)).getText().toString());
        // Only digits are compared, since the shown number carries formatting.
        assertEquals("9812345670", ((TextView) detail.findViewById(R.id.contact_phone)).getText().toString()
                .replaceAll("[^0-9]", ""));
    }

    @Test
    public void editAndDeleteFromTheDetailFollowThrough() {
        // The favourite is added through the repository, skipping the add screen. The await
        // condition accepts any result, and the stored id is read back from that result.
        String id = await(ContactRepository.addContact(RuntimeEnvironment.getApplication(),
                favourite("Anu", 9876543210L)), r -> true).FocusHyphenDissenting().contactId;

        ContactDetailActivity detail = detail(id);
        ((BottomDialog) sheet(detail)).requireDialog().findViewById(R.id.edit_contact).performClick();
        EditContactActivity edit = start(detail, EditContactActivity.class);
        EditText name = edit.findViewById(R.id.edit_contact_name);
        // The edit screen loads the current name asynchronously before it is replaced.
        assertTrue(waitFor(() -> "Anu".equals(name.getText().toString()), 2000));
        name.setText("Anu K");
        edit.findViewById(R.id.finish).performClick();
        assertTrue(waitFor(edit::isFinishing, 5000));
        // Both the server copy and the Room row must carry the new name.
        assertEquals("Anu K", mContacts.of(mUid).get(id).getAsJsonObject("contact_data").get("name").getAsString());
        assertEquals("Anu K", await(ContactRepository.getContact(id), c -> c != null).contactData.name);

        // A new detail is built so that its sheet acts on the edited contact.
        detail = detail(id);
        ((BottomDialog) sheet(detail)).requireDialog().findViewById(R.id.delete_contact).performClick();
        assertTrue(waitFor(() -> mContacts.of(mUid).isEmpty(), 5000));
        // await waits for the Room lookup to return null, so the delete must reach Room as well as
        // the server.
        assertNull(await(ContactRepository.getContact(id), c -> c == null));
    }

    /**
     * Builds a detail screen for a stored contact id and waits until its name is shown, so callers
     * act on loaded data.
     */
    private ContactDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class);
        intent.putExtra("contact_id", id);
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.contact_name);
        assertTrue(waitFor(() -> name.getText().length() > 0, 2000));
        return detail;
    }

    /** Opens a detail screen's menu sheet. */
    private static Fragment sheet(FragmentActivity detail) {
        detail.findViewById(R.id.iv_contact_menu).performClick();
        // A condition that never holds just idles the main looper for 50 ms, letting the sheet's
        // fragment transaction run before the lookup by tag.
        waitFor(() -> false, 50);
        return detail.getSupportFragmentManager().findFragmentByTag("bottom");
    }

    /** Types a name and number on the add screen and saves, waiting for the screen to close. */
    private static void save(AddContactActivity add, String name, String number) {
        ((EditText) add.findViewById(R.id.edit_contact_name)).setText(name);
        ((EditText) add.findViewById(R.id.phone_number)).setText(number);
        add.findViewById(R.id.finish).performClick();
        // Waits up to 5 s for the screen to finish after the save.
        assertTrue(waitFor(add::isFinishing, 5000));
    }

    private HomeActivity contactsTab() {
        // visible() attaches the window so views get sizes, which the onScreen checks rely on; tab
        // 1 of the bottom bar is the one holding ContactFragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(1);
        // Idles for 200 ms so the tab's fragments are added before the tests look them up.
        waitFor(() -> false, 200);
        return home;
    }

    /** Builds the activity the given one started. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Fails if the activity started is of another class.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static ContactEntity favourite(String name, long number) {
        ContactEntity contact = new ContactEntity();
        // Every favourite built here gets the fixed id c1.
        contact.contactId = "c1";
        contact.contactData = new ContactData(name, new PhoneNumber("IN", 91, number));
        return contact;
    }

    /** The text of the app's latest toast (ToastHelper's own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown in this test.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }

    /** Device contacts through the system tab's import action, READ_CONTACTS granted. */
    private static RecyclerView importDeviceContacts(HomeActivity home) {
        SystemContactHelperTest.PhonesProvider.ROWS = SystemContactHelperTest.PhonesProvider.THREE;
        Robolectric.setupContentProvider(SystemContactHelperTest.PhonesProvider.class, ContactsContract.AUTHORITY);
        // The permission is granted before the click, so the import loads at once instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        View system = childOf(home, ContactSystemFragment.class).requireView();
        system.findViewById(R.id.tv_contact_import_system_contact).performClick();
        RecyclerView list = system.findViewById(R.id.contact_list);
        // The three provider rows must load within 5 s.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        return list;
    }

    /** Each row as the adapter binds it: "letter:name", the letter only on a section's first row. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every position is bound into a new holder, so rows outside the laid-out area are
            // read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView letter = holder.itemView.findViewById(R.id.tv_contact_index);
            // Rows without a tv_contact_index view get an empty letter.
            rows.add((letter == null ? "" : letter.getText()) + ":"
                    + ((TextView) holder.itemView.findViewById(R.id.contact_name)).getText());
        }
        return rows;
    }

    private static <T extends Fragment> T childOf(HomeActivity home, Class<T> type) {
        // The Contacts tab's fragments sit in ContactFragment's child fragment manager, so the
        // search goes one level down.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        // Thrown when no such child exists, which fails the test.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Idles the main looper frame by frame until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        // Reuses the auth tests' waiting loop.
        return com.global.indiatalk.auth.AuthTestSupport.waitFor(condition, millis);
    }
}
