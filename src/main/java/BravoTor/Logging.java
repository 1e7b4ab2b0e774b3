/*
 * Static logging helpers that hold no state and cannot be instantiated. Each public method passes
 * its tag through FieldFolateVariations, and those given a format string also run String.format
 * over their arguments; nothing is returned, stored or written out.
 */
package BravoTor;

public final class Logging {
    private Logging() {
    }

    public static void EtherLegiblePrediction(String tag, String format, Object... args) {
        FieldFolateVariations(tag);
        // The format still runs, so a pattern that does not match its arguments throws an
        // IllegalFormatException here.
        String.format(format, args);
    }

    /**
     * Prefixes the tag with "TransportRuntime.": tag "Net" gives "TransportRuntime.Net", an empty
     * tag gives the prefix alone, and a null tag becomes "TransportRuntime.null" through
     * String.valueOf.
     */
    private static String FieldFolateVariations(String tag) {
        String prefix = String.valueOf("TransportRuntime.");
        String suffix = String.valueOf(tag);
        return suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
    }

    public static void FocusHyphenDissenting(String tag, String format, Object arg1, Object arg2) {
        FieldFolateVariations(tag);
        String.format(format, arg1, arg2);
    }

    public static void IoAcceptSimplified(String tag, String format, Object arg) {
        FieldFolateVariations(tag);
        String.format(format, arg);
    }

    public static void PriceCoursePremature(String tag, String message) {
        FieldFolateVariations(tag);
    }

    public static void MitaLia(String tag, String message) {
        FieldFolateVariations(tag);
    }

    public static void DordaTor(String tag, String format, Object arg) {
        FieldFolateVariations(tag);
        String.format(format, arg);
    }

    public static void JalviTec(String tag, String message, Throwable error) {
        FieldFolateVariations(tag);
    }
}
