package MilesFoldingInterjection;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * File backend of the cache: one file per "file..." key under files/base_storage_file. Until
 * init has been called every read gives null and every write false.
 */
public class FileStore {

    private static final String DIR_NAME = "base_storage_file";
    private static File sDir;

    /**
     * Chooses the directory; called once from YoloCache.init.
     */
    public static synchronized void init(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        sDir = dir;
    }

    /**
     * Returns the stored text, or null when the key has no file or the file cannot be read.
     */
    public static synchronized String read(String key) {
        File file = fileOf(key);
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes to a temporary file first and renames it, so a reader never sees half a value.
     */
    public static synchronized boolean write(String key, String value) {
        File file = fileOf(key);
        if (file == null || value == null) return false;
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    public static synchronized boolean contains(String key) {
        File file = fileOf(key);
        return file != null && file.isFile();
    }

    /**
     * Deleting a key that has no file counts as success.
     */
    public static synchronized boolean delete(String key) {
        File file = fileOf(key);
        if (file == null) return false;
        return !file.exists() || file.delete();
    }

    // The key is URL-encoded, so any character, '/' included, gives one flat file name.
    private static File fileOf(String key) {
        if (sDir == null || TextUtils.isEmpty(key)) return null;
        try {
            return new File(sDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
