/*
 * Shared constants: three strings and three numbers; as static final primitives and strings, their
 * values are copied into callers at compile time.
 */
package SybeBex;

public class IoAcceptSimplified_2 {

    public static final String JalviTec = "10~999";

    public static final String FocusHyphenDissenting = "YoYo";

    public static final String FieldFolateVariations = "get_credit_";

    public static final int IoAcceptSimplified = 600;

    public static final int EtherLegiblePrediction = 200;

    public static final long PriceCoursePremature = 1000L;

}
