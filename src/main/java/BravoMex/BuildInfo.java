/*
 * Fixed release-build constants, with debug off, the application id and the build type.
 */
package BravoMex;

public final class BuildInfo {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.bribeza.base";
  public static final String BUILD_TYPE = "release";
}
