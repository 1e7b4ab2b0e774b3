package ObriBex;

/**
 * Compile-time constants are inlined into callers, so changing one means recompiling those
 * callers.
 */
public final class BuildConfig {
    public static final String IoAcceptSimplified = "global.freecall.base";
    public static final boolean PriceCoursePremature = false;
    public static final String FocusHyphenDissenting = "release";
}
