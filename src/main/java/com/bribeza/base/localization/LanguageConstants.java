/*
 * String constants for the language codes the app can store, and the preference key they are
 * stored under.
 */
package com.bribeza.base.localization;

public class LanguageConstants {

  public static final String SETTING_KEY_PREFIX = "sp_key_setting_";
  // languages
  public static final String ENGLISH = "en";
  public static final String INDONESIAN = "in";
  /**
   * Resolves to "sp_key_setting_save_language"; LocaleHelper reads and writes the chosen code
   * under this key.
   */
  public static final String SAVE_LANGUAGE_KEY = SETTING_KEY_PREFIX + "save_language";
  /**
   * This and CHINESE_TRADITIONAL are hyphenated tags, which LocaleHelper maps to Locale.CHINA and
   * Locale.TAIWAN instead of passing them to new Locale.
   */
  public static final String CHINESE_SIMPLIFIED = "zh-CN";
  public static final String ARABIC = "ar";
  public static final String CHINESE_TRADITIONAL = "zh-TW";
  public static final String HINDI = "hi";
  public static final String FRENCH = "fr";
  public static final String SPANISH = "es";
  public static final String RUSSIAN = "ru";
  public static final String PORTUGUESE = "pt";
  public static final String THAI = "th";
  public static final String FARSI = "fa";
}
