package NorbeTor;

import ValviRia.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.google.firebase.DataCollectionDefaultChange;

/**
 * A helper class to manage the automatic data collection status for Firebase products, which is
 * read from shared preferences or the manifest meta-data; changes are sent to the given publisher.
 */
public class DataCollectionConfig {

  /**
   * The shared preferences and manifest meta-data key for the data collection flag.
   */
  @VisibleForTesting
  public static final String DATA_COLLECTION_ENABLED_KEY =
      "firebase_data_collection_default_enabled";

  /**
   * Each persistence key gets its own preferences file, named with this prefix plus the key.
   */
  private static final String PREFS_NAME_PREFIX = "com.google.firebase.common.prefs:";

  private final SharedPreferences prefs;
  private final Publisher publisher;
  private final Context appContext;

  private boolean enabled;

  public DataCollectionConfig(Context app, String persistenceKey, Publisher
      publisher) {
    // The storage context must exist before the preferences are opened. On API 24 and up it is
    // device-protected, so the flag can be read before the user unlocks the device.
    this.appContext = createStorageContext(app);
    this.prefs = appContext.getSharedPreferences(PREFS_NAME_PREFIX + persistenceKey, Context
        .MODE_PRIVATE);
    this.publisher = publisher;
    // The flag is resolved once here: the stored value first, then the manifest meta-data, then
    // true.
    this.enabled = readPersistedEnabled();
  }

  private boolean readManifestEnabled() {
    try {
      PackageManager pm = appContext.getPackageManager();
      if (pm != null) {
        ApplicationInfo ai =
            pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
        if (ai != null) {
          Bundle metadata = ai.metaData;
          if (metadata != null && metadata.containsKey(DATA_COLLECTION_ENABLED_KEY)) {
            return ai.metaData.getBoolean(DATA_COLLECTION_ENABLED_KEY);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // fall through to the default value
    }
    // Reached when there is no package manager, no application info, no meta-data, no such key, or
    // the package is not found.
    return true;
  }

  /**
   * Null clears the stored override and falls back to the manifest or the default. True or false
   * is stored and then applied.
   */
  public synchronized void setEnabled(Boolean enabledObj) {
    if (enabledObj == null) {
      // Remove the stored value and resolve it again from the manifest, then the default
      prefs.edit().remove(DATA_COLLECTION_ENABLED_KEY).apply();
      applyEnabled(readManifestEnabled());
    } else {
      boolean enabled = Boolean.TRUE.equals(enabledObj);
      prefs.edit().putBoolean(DATA_COLLECTION_ENABLED_KEY, enabled).apply();
      applyEnabled(enabled);
    }
  }

  public synchronized boolean isEnabled() {
    return enabled;
  }

  private synchronized void applyEnabled(boolean newEnabled) {
    // Publishes only on an actual change, so setting the same value twice sends one event at most.
    if (this.enabled != newEnabled) {
      this.enabled = newEnabled;
      publisher.publish(
          new ValviRia.Event<>(
              DataCollectionDefaultChange.class,
              new DataCollectionDefaultChange(newEnabled)));
    }
  }

  private boolean readPersistedEnabled() {
    if (prefs.contains(DATA_COLLECTION_ENABLED_KEY)) {
      // The default is never used here, because contains() was checked first.
      return prefs.getBoolean(DATA_COLLECTION_ENABLED_KEY, true);
    }
    return readManifestEnabled();
  }

  private static Context createStorageContext(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return context;
    }
    return ContextCompat.createDeviceProtectedStorageContext(context);
  }
}
