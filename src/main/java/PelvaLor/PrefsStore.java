/*
 * Stores values as strings in SharedPreferences, taking the preferences file name from the key
 * itself, and turns each failure into a false or null result instead of an exception.
 */
package PelvaLor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsStore {
    /**
     * Stores String.valueOf(value) and commits synchronously, so a null value becomes the text
     * "null"; a null context or empty key makes getPrefs return null, and the resulting exception
     * is caught here as false.
     */
    public static <T> boolean put(Context context, String key, T value) {
        try {
            return getEditor(context, key).putString(key, String.valueOf(value)).commit();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> T get(Context context, String key) {
        try {
            // The cast is unchecked, so a non-String T fails at the caller, outside this catch.
            return (T) getPrefs(context, key).getString(key, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean delete(Context context, String key) {
        try {
            return getEditor(context, key).remove(key).commit();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean contains(Context context, String key) {
        try {
            return getPrefs(context, key).contains(key);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    // The preferences file is chosen by the key's second "_"-separated segment.
    private static SharedPreferences getPrefs(Context context, String key) throws Throwable {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String[] keys = key.split("_");
        // Example: "sp_key_base_custom_did" splits into sp, key, base, custom, did and opens
        // "base_storage_key"; a key without an underscore uses "base_storage_common".
        return context.getSharedPreferences(keys.length > 1 ? "base_storage_" + keys[1] : "base_storage_common", 0);
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) throws Throwable {
        return getPrefs(context, key).edit();
    }
}
