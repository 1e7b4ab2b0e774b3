package MitaLia;

/**
 * Compile-time constants that are inlined into readers, so an edit takes effect only after those
 * readers are recompiled.
 */
public final class BuildConfig {
    public static final boolean PriceCoursePremature = false;
    public static final String FocusHyphenDissenting = "release";
    public static final String IoAcceptSimplified = "com.bigkoo.pickerview";
    public static final String EtherLegiblePrediction = "";
    public static final String FieldFolateVariations = "4.1.6";
    public static final int JalviTec = 31;
}
