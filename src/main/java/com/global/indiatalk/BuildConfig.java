package com.global.indiatalk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.global.free.india.talk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final int VERSION_CODE = 1248;
  public static final String VERSION_NAME = "1.2.48";
  public static final String BUILD_TIMESTAMP = "1721307727";
  public static final String PACKAGE_NAME = "com.global.free.india.talk";
}
