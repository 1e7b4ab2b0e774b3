/*
 * Keeps request settings as compile-time constants: three long values and one signing string.
 */
package TorveRio;

public class RequestConfig {
    /**
     * In decimal these are 8000, 30000 and 30000.
     */
    public static final long PriceCoursePremature = 0x1F40L;
    public static final long FocusHyphenDissenting = 0x7530L;
    public static final long IoAcceptSimplified = 0x7530L;

    public static final String SIGN_KEY = "zLL01EpuPc3367";
}
