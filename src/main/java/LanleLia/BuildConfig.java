package LanleLia;

/**
 * Compile-time constants that are inlined into readers, so an edit needs those readers to be
 * recompiled.
 */
public final class BuildConfig {
    public static final String IoAcceptSimplified = "cz.msebera.httpclient.android";
    public static final String FocusHyphenDissenting = "release";
    public static final boolean PriceCoursePremature = false;
    public static final int JalviTec = -1;
    public static final String EtherLegiblePrediction = "";
    public static final String FieldFolateVariations = "";
}
