package TorreDex;

/**
 * Compile-time constants are copied into callers, so callers see an edit only after they are
 * recompiled.
 */
public final class BuildConfig {
    public static final String IoAcceptSimplified = "com.google.firebase.installations.interop";
    public static final boolean PriceCoursePremature = false;
    public static final String FocusHyphenDissenting = "release";
    public static final String EtherLegiblePrediction = "";
    public static final int JalviTec = -1;
    public static final String FieldFolateVariations = "17.0.1";
}
