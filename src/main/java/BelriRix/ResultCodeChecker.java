/*
 * Checks an integer result code against two static codes that callers can reassign.
 */
package BelriRix;

public class ResultCodeChecker {
    public static int FIRST_RESULT_CODE = 82;
    public static int SECOND_RESULT_CODE = 53;
    public static int THIRD_RESULT_CODE = 52;

    /**
     * Only FIRST and SECOND count, so 82 or 53 gives true and 52 gives false.
     */
    public static boolean isAcceptedResultCode(int resultCode) {
        return resultCode == FIRST_RESULT_CODE || resultCode == SECOND_RESULT_CODE;
    }
}
