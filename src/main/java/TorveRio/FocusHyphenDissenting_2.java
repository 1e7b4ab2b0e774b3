package TorveRio;

public class FocusHyphenDissenting_2 {
    /**
     * Both key names are not final, so any class may reassign them.
     */
    public static String IoAcceptSimplified = "token";
    public static String PriceCoursePremature = "local_token";
}
