package com.global.indiatalk.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.call.utils.SystemContactHelperTest;
import com.global.indiatalk.common.contact.ContactSyncKeys;
import com.global.indiatalk.common.db.DatabaseManager;
import com.global.indiatalk.contact.fragment.ContactFragment;
import com.global.indiatalk.contact.fragment.ContactSystemFragment;
import com.global.indiatalk.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

    private BackendServer mServer;
    private ContactsEndpoints mContacts;

    @Before
    public void setUp() throws Exception {
        User user = new User();
        user.setUid("u1");
        user.setToken("t1");
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(user);
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        mContacts = ContactsEndpoints.register(mServer);
        mServer.start();
        YoloCache.put(ContactSyncKeys.SHOULD_SYNC_KEY, Boolean.FALSE);
        // Endless loading animations get a frame only when the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
        Field field = DatabaseManager.class.getDeclaredField("mAppDatabase");
        field.setAccessible(true);
        DatabaseManager database = (DatabaseManager) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }

    @Test
    public void systemTabImportsDeviceContactsByLetter() {
        SystemContactHelperTest.PhonesProvider.ROWS = SystemContactHelperTest.PhonesProvider.THREE;
        Robolectric.setupContentProvider(SystemContactHelperTest.PhonesProvider.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(1);
        waitFor(() -> false, 200);
        View system = childOf(home, ContactSystemFragment.class).requireView();

        system.findViewById(R.id.tv_contact_import_system_contact).performClick();
        RecyclerView list = system.findViewById(R.id.contact_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));

        assertEquals(Arrays.asList("A:Arjun", "B:bala", "Z:zoe"), rows(list));
        assertEquals(View.GONE, system.findViewById(R.id.tv_contact_import_system_contact).getVisibility());
    }

    /** Each row as the adapter binds it: "letter:name", the letter only on a section's first row. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView letter = holder.itemView.findViewById(R.id.tv_contact_index);
            rows.add((letter == null ? "" : letter.getText()) + ":"
                    + ((TextView) holder.itemView.findViewById(R.id.contact_name)).getText());
        }
        return rows;
    }

    private static <T extends Fragment> T childOf(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Idles the main looper frame by frame until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return condition.getAsBoolean();
    }
}
