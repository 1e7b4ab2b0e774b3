package ObneDor;

public class StorageKeys {
    /**
     * Prefix for storage keys
     */
    public static final String STORAGE_PREFIX = "base_storage_";

    /**
     * Common storage key
     */
    public static final String COMMON_STORAGE_KEY = STORAGE_PREFIX + "common";

    /**
     * Prefix for image cache keys
     */
    public static String imageCachePrefix = "sp_key_common_img_cache_";

    /**
     * Equals STORAGE_PREFIX + childFileName; for example "common" gives the same string as
     * COMMON_STORAGE_KEY.
     */
    public static String storageKey(final String childFileName) {
        return "base_storage_" + childFileName;
    }
}
