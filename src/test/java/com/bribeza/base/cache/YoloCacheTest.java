/*
 * Tests YoloCache's routing by key prefix. "sp_" keys go to the SharedPreferences file
 * "base_storage_key", and "file_" keys go to files named after the key under
 * filesDir/base_storage_file. Each store is round-tripped as plain and as encrypted values. The
 * tests also check that a key without either prefix is refused and that an encrypted value cannot
 * be read under a key other than its own.
 */
package com.bribeza.base.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The cache stores "sp" keys in preferences and "file" keys in files, plain or encrypted. */
@RunWith(RobolectricTestRunner.class)
public class YoloCacheTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // The cache is initialised with the application context before every test, since every
        // call below depends on it.
        YoloCache.init(mContext);
    }

    @Test
    public void spKeyRoundTripsPlainAndEncrypted() {
        assertTrue(YoloCache.put("sp_key_home_open_app_count", 3));
        assertEquals(3, YoloCache.getInt("sp_key_home_open_app_count", 0));
        // An int stored, a long asked for.
        assertEquals(3L, YoloCache.getLong("sp_key_home_open_app_count", 0L));
        SharedPreferences prefs = mContext.getSharedPreferences("base_storage_key", Context.MODE_PRIVATE);
        assertTrue(prefs.getString("sp_key_home_open_app_count", "").endsWith("@3"));

        // The third argument asks for encryption. The stored string then starts with "0#" and no
        // longer contains the plain text, yet getString still returns the original.
        assertTrue(YoloCache.put("sp_key_auth_user", "secret#token", true));
        assertEquals("secret#token", YoloCache.getString("sp_key_auth_user", ""));
        String stored = prefs.getString("sp_key_auth_user", "");
        assertTrue(stored.startsWith("0#"));
        assertFalse(stored.contains("secret"));

        // After delete the key is gone and reads fall back to the default.
        assertTrue(YoloCache.delete("sp_key_auth_user"));
        assertFalse(YoloCache.contains("sp_key_auth_user"));
        assertEquals("none", YoloCache.getString("sp_key_auth_user", "none"));
    }

    @Test
    public void fileKeyRoundTripsPlainAndEncrypted() throws Exception {
        // "b#c" checks that an element containing '#' survives the file round trip.
        List<String> list = new ArrayList<>(Arrays.asList("a", "b#c"));
        assertTrue(YoloCache.put("file_key_cloud_list", list));
        List<String> read = YoloCache.get("file_key_cloud_list", null, List.class);
        assertEquals(list, read);
        assertTrue(YoloCache.contains("file_key_cloud_list"));

        Map<String, Long> map = new HashMap<>();
        map.put("credit", 42L);
        assertTrue(YoloCache.put("file_key_install_info", map, true));
        Map<String, Long> readMap = YoloCache.get("file_key_install_info", null, Map.class);
        // 42 comes back as a Long, so the value's type survives storage and decryption.
        assertEquals(Long.valueOf(42L), readMap.get("credit"));
        File file = new File(new File(mContext.getFilesDir(), "base_storage_file"), "file_key_install_info");
        String onDisk = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The raw file bytes do not contain the map's key, so encrypted file entries are not
        // written as readable text.
        assertFalse(onDisk.contains("credit"));

        assertTrue(YoloCache.delete("file_key_install_info"));
        // A deleted file key returns the default, here null.
        assertNull(YoloCache.get("file_key_install_info", null, Map.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void keyWithoutPrefixIsRefused() {
        // "key_home_x" starts with neither "sp_" nor "file_", so put throws
        // IllegalArgumentException.
        YoloCache.put("key_home_x", 1);
    }

    @Test
    public void encryptedValueDoesNotReadUnderAnotherKey() throws Exception {
        assertTrue(YoloCache.put("sp_key_home_a", "value", true));
        SharedPreferences prefs = mContext.getSharedPreferences("base_storage_key", Context.MODE_PRIVATE);
        // Copies the encrypted text of key a unchanged into key b.
        prefs.edit().putString("sp_key_home_b", prefs.getString("sp_key_home_a", "")).commit();
        // Reading key b yields the default, so the cipher text is tied to the key it was written
        // under.
        assertEquals("gone", YoloCache.getString("sp_key_home_b", "gone"));
        // A key that was never written returns the given default.
        assertTrue(YoloCache.getBoolean("sp_key_home_missing", true));
    }
}
