/*
 * Stores the chosen language code in YoloCache and applies it across the app. wrapContext builds a
 * context whose configuration and JVM default locale use that code, and applyLayoutDirection syncs
 * the window with the configuration's direction. restartWithLanguage and recreateIfNeeded rebuild
 * activities when a requested code differs from the saved one. English is used whenever no code
 * has been saved.
 */
package com.bribeza.base.localization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import com.bribeza.base.cache.YoloCache;

import java.util.Locale;

public class LocaleHelper {

  public static Locale getSavedLocale() {
    String language = YoloCache.getString(LanguageConstants.SAVE_LANGUAGE_KEY, getDefaultLanguage());
      // A stored empty string falls back to the system locale. A missing key never reaches this
      // check, because the read defaults to English.
      if (TextUtils.isEmpty(language)) {
          return Resources.getSystem().getConfiguration().locale;
      } else {
          // The two Chinese tags include a region that new Locale(String) would not split out, so
          // they map to fixed locales. Any other code, such as "fr", becomes new Locale("fr").
          if (LanguageConstants.CHINESE_TRADITIONAL.equals(language)) {
              return Locale.TAIWAN;
          } else if (LanguageConstants.CHINESE_SIMPLIFIED.equals(language)) {
              return Locale.CHINA;
          } else {
              return new Locale(language);

          }
      }

  }

  private static boolean isSameLanguage(String language) {
    return TextUtils.equals(language, getSavedLanguage());
  }

  public static void recreateIfNeeded(final Activity context, String language) {
      if (!isEnabled()){
          return;
      }
    if (!isSameLanguage(language)) {
      // new Handler() binds to the calling thread's looper, so this must be called on a looper
      // thread. The post defers recreate until the current message returns.
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          context.recreate();
        }
      });
    }
  }

  public static void restartWithLanguage(Activity context, String language, Intent intent) {
      if (TextUtils.isEmpty(language)) {
          language = getDefaultLanguage();
      }
      // The code is saved before the activity starts so the new task reads the new language. When
      // the code already matches, the intent is never started.
      if (!isSameLanguage(language)) {
          saveLanguage(language);
          // These flags clear the existing task, so every activity is rebuilt under the new
          // language instead of being reused.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
              | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          context.startActivity(intent);
      }
  }


  public static Context wrapContext(Context context) {
      if (!isEnabled()){
          return context;
      }
      String language = getSavedLanguage();
      Locale locale = new Locale(language);
      if (LanguageConstants.CHINESE_TRADITIONAL.equals(language)) {
          locale = Locale.TAIWAN;
      }
      if (LanguageConstants.CHINESE_SIMPLIFIED.equals(language)) {
          locale = Locale.CHINA;
      }
      Configuration config = context.getResources().getConfiguration();
      config.setLocale(locale);
      // Layout direction follows the locale, so codes such as ar and fa produce right-to-left
      // layouts.
      config.setLayoutDirection(config.locale);
      // Also changes the process-wide defaults returned by Locale.getDefault and, on Android N and
      // later, LocaleList.getDefault.
      Locale.setDefault(locale);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          LocaleList.setDefault(new LocaleList(locale));
      }
      return context.createConfigurationContext(config);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static void applyLayoutDirection(Activity activity) {
    if (!isEnabled()){
      return;
    }
    int layoutDirection = activity.getResources().getConfiguration().getLayoutDirection();
    if (layoutDirection != activity.getWindow().getDecorView().getLayoutDirection()) {

      activity.getWindow().getDecorView().setLayoutDirection(layoutDirection);
    }
  }

  public static Resources getLocalizedResources(Context mContext) {
    Resources resources = mContext.getResources();
    Configuration conf = new Configuration(resources.getConfiguration());
    // Works on a copy of the configuration, then updateConfiguration writes it back into the same
    // Resources object. The returned instance is therefore the context's own, now changed.
    conf.locale = LocaleHelper.getSavedLocale();
    //noinspection deprecation
    resources.updateConfiguration(conf, resources.getDisplayMetrics());
    return resources;
  }

  public static String getSavedLanguage() {
    return YoloCache.getString(LanguageConstants.SAVE_LANGUAGE_KEY, getDefaultLanguage());
  }

  private static String getDefaultLanguage() {
      return LanguageConstants.ENGLISH;
  }

  private static void saveLanguage(String language) {
    YoloCache.put(LanguageConstants.SAVE_LANGUAGE_KEY, language);
  }

  public static boolean isEnabled() {
      return true;
  }
}
