package TorvaTor;

/**
 * Compile-time constants; callers inline these values, so an edit needs those callers recompiled.
 */
public final class BuildConfig {
  public static final String IoAcceptSimplified = "com.telsavio.telsavio";
  public static final boolean PriceCoursePremature = false;
  public static final String FocusHyphenDissenting = "release";
  public static final String EtherLegiblePrediction = "test.telsavio";
  public static final String JalviTec = "gp";
}
