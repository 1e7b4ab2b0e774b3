package TorchClosestTerminated;

/**
 * App info sent with every ad server request (AdConfigStore.setAppInfo).
 */
public class EtherLegiblePrediction_2 {
    /**
     * Channel.
     */
    public static String IoAcceptSimplified = "";
    /**
     * App name.
     */
    public static String PriceCoursePremature = "";
    /**
     * Package name.
     */
    public static String JalviTec = "";
    /**
     * Version name.
     */
    public static String FocusHyphenDissenting = "";
    /**
     * Version code.
     */
    public static int EtherLegiblePrediction = 0;
    /**
     * Cache key of the first-open time.
     */
    public static String FieldFolateVariations = "sp_key_telsavio_first_open_time";
}
