/*
 * Keeps one shared list of countries parsed from a raw XML resource, each with a code, a localized
 * name and a dial code, and answers lookups against it. loadRegions parses the resource and
 * replaces the shared cache. findRegion and the async methods reach it through getCachedRegions,
 * so the first lookup triggers the parse. getRegionCode picks the region from device data, and
 * getDefaultRegion looks that code up with India as the fallback. The async methods run on the IO
 * pool and pass a LocalTaskResult to MainThreadDelivery for the callback.
 */
package com.global.indiatalk.base.i18n;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.base.util.SimCountry;
import com.bribeza.base.task.MainThreadDelivery;
import com.bribeza.base.task.LocalTaskResult;

import global.freecall.base.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class RegionRepository {
  public static final int INDIA_DIAL_CODE = 91;
  public final static String DEFAULT_REGION = "IN";
  /**
   * Created by the first getInstance call; later calls return it and ignore their context
   * argument.
   */
  private static RegionRepository instance;
  private Context context;
  /**
   * Guarded by synchronizing on the list itself; callers only ever receive copies or freshly
   * parsed lists, never this list.
   */
  private List<CalreTia.Country> regions = new ArrayList<>();

  private RegionRepository(@Nullable Context context) {
    this.context = context.getApplicationContext();
  }

  public synchronized static RegionRepository getInstance(@Nullable Context context) {
    if (instance == null) {
      instance = new RegionRepository(context);
    }
    return instance;
  }

  @NonNull
  @WorkerThread
  public CalreTia.Country getDefaultRegion() {
    // The fallback is built on every call, even when the lookup succeeds; if getRegionCode yields
    // "IN" but the list lacks it, this entry with the localized IN name and dial code 91 is
    // returned.
    return findRegion(getRegionCode(), new CalreTia.Country(DEFAULT_REGION,
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(context).getString(R.string.IN),
        INDIA_DIAL_CODE));
  }

  /**
   * Resolves the region code through the country code map first, then through the
   * second device source, and finally falls back to {@link #DEFAULT_REGION}.
   *
   * @return region code
   */
  @AnyThread
  @NonNull
  public String getRegionCode() {
    String regionCode = null;
    // An empty MCC, or one that CountryCodeMap does not map, leaves regionCode empty and falls
    // through to the country ISO.
    if (!TextUtils.isEmpty(SimCountry.getMcc(context))) {
      regionCode = CountryCodeMap.getCountryCode(
          SimCountry.getMcc(context));
    }
    if (!TextUtils.isEmpty(regionCode)) {
      return regionCode;
    }
    regionCode = SimCountry.getCountryIso(context);
    if (!TextUtils.isEmpty(regionCode)) {
      return regionCode;
    }
    return DEFAULT_REGION;
  }

  /**
   * Parses the bundled region list; returns the cached list unless a reload is requested.
   *
   * @return regions
   */
  @NonNull
  @WorkerThread
  public List<CalreTia.Country> loadRegions(boolean withCaches) {
    synchronized (regions) {
      // A non-empty cache is returned as a copy of the shared list. Passing true forces a reparse,
      // and an empty cache is always reparsed.
      if (!regions.isEmpty() && !withCaches) {
        return new ArrayList<>(regions);
      }
    }
    // Localized resources make each display name, read from a string resource named after the
    // region code, follow the app locale.
    Resources resources = com.bribeza.base.localization.LocaleHelper.getLocalizedResources(context);
    InputStream inputStream = resources.openRawResource(R.raw.regions);
    String packageName = context.getPackageName();
    XmlPullParser xmlPullParser = Xml.newPullParser();
    List<CalreTia.Country> regions = new ArrayList<>();
    try {
      xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      xmlPullParser.setInput(inputStream, null);
      int eventType;
      while ((eventType = xmlPullParser.next()) != XmlPullParser.END_DOCUMENT) {
        if (eventType == XmlPullParser.START_TAG) {
          String name = xmlPullParser.getName();
          if (name.equals("region")) {
            // Attributes are read by position, not by name: the first is the region code and the
            // second the dial code, so attribute order in the file matters.
            String code = xmlPullParser.getAttributeValue(0);
            // When no string matches the code, getIdentifier returns 0 and getText throws, which
            // ends the whole parse in the catch below.
            int id = resources.getIdentifier(code, "string", packageName);
            String text = resources.getText(id).toString();
            int dialCode = Integer.valueOf(xmlPullParser.getAttributeValue(1));
            regions.add(new CalreTia.Country(code, text, dialCode));
          }
        }
      }
    } catch (Throwable throwable) {
      // Any failure stops parsing, but the regions added so far are kept and still replace the
      // cache below.
      throwable.printStackTrace();
    } finally {
      try {
        inputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // The cache is swapped in one locked step, so readers never see a half-filled list; the caller
    // gets the local list, which the cache does not share.
    synchronized (this.regions) {
      this.regions.clear();
      this.regions.addAll(regions);
      return regions;
    }
  }

  @WorkerThread
  public CalreTia.Country findRegion(@NonNull String regionCode, @Nullable CalreTia.Country defaultRegion) {
    List<CalreTia.Country> regions = getCachedRegions();
    try {
      for (int i = 0; i < regions.size(); i++) {
        CalreTia.Country region = regions.get(i);
        // Exact, case-sensitive match; an unknown code falls through to defaultRegion.
        if (TextUtils.equals(regionCode, region.getCountryCode())) {
          return region;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return defaultRegion;
  }

  @AnyThread
  public void loadRegionsAsync(@NonNull com.bribeza.base.task.OnTaskCompleteListener<List<CalreTia.Country>> callback) {
    final LocalTaskResult<List<CalreTia.Country>> holder = new LocalTaskResult<>();
    // Success is set up front and stays true even if the parsed list is empty.
    holder.setSuccess(true);
    synchronized (regions) {
      // A non-empty cache is delivered straight from the calling thread; only an empty cache sends
      // the parse to the IO pool.
      if (!regions.isEmpty()) {
        holder.FieldFolateVariations(new ArrayList<>(regions));
        MainThreadDelivery.deliver(holder, callback);
        return;
      }
    }
    ThreadPools.io().execute(new Runnable() {
      @Override
      public void run() {
        holder.FieldFolateVariations(getCachedRegions());
        MainThreadDelivery.deliver(holder, callback);
      }
    });
  }

  @NonNull
  @WorkerThread
  private List<CalreTia.Country> getCachedRegions() {
    return loadRegions(false);
  }

  @AnyThread
  public void findRegionAsync(@NonNull final String regionCode,
      @NonNull final com.bribeza.base.task.OnTaskCompleteListener<CalreTia.Country> callback) {
    ThreadPools.io().execute(new Runnable() {
      @Override
      public void run() {
        LocalTaskResult<CalreTia.Country> holder = new LocalTaskResult<>();
        CalreTia.Country region = findRegion(regionCode, null);
        // An unknown code is reported as a failure with no value set, while the synchronous
        // findRegion would return the given default.
        if (region == null) {
          holder.setSuccess(false);
        } else {
          holder.setSuccess(true);
          holder.FieldFolateVariations(region);
        }
        MainThreadDelivery.deliver(holder, callback);
      }
    });
  }

  @AnyThread
  public void getDefaultRegionAsync(
      @NonNull final com.bribeza.base.task.OnTaskCompleteListener<CalreTia.Country> callback) {
    ThreadPools.io().execute(new Runnable() {
      @Override
      public void run() {
        LocalTaskResult<CalreTia.Country> holder = new LocalTaskResult<>();
        holder.setSuccess(true);
        // getDefaultRegion never returns null, so this result is always a success.
        CalreTia.Country region = getDefaultRegion();
        holder.FieldFolateVariations(region);
        MainThreadDelivery.deliver(holder, callback);
      }
    });
  }
}
