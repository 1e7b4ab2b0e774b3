package ObriBex;

/**
 * Compile-time constants are inlined into callers, so changing one means recompiling those
 * callers.
 */
public final class PriceCoursePremature_2 {
    public static final String IoAcceptSimplified = "global.freecall.base";
    public static final boolean PriceCoursePremature = false;
    public static final String FocusHyphenDissenting = "release";
}
