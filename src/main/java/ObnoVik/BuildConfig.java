package ObnoVik;

/**
 * Compile-time constants inlined at each use; the boolean is false and the third string is
 * "release".
 */
public final class BuildConfig {
    public static final String IoAcceptSimplified = "global.freecall.common";
    public static final boolean PriceCoursePremature = false;
    public static final String FocusHyphenDissenting = "release";
    public static final String EtherLegiblePrediction = "com.global.free.india.talk";
    public static final String JalviTec = "gp";
    public static final String FieldFolateVariations = "1.2.48";
}
