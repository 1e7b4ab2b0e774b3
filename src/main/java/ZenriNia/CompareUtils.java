/*
 * Two small checks: case-insensitive string equality, and whether a millisecond timestamp lies
 * more than a second in the past.
 */
package ZenriNia;

import java.util.Date;

public class CompareUtils {

    /**
     * Both arguments must be non-null, since each is lowercased before the comparison.
     */
    public static boolean equalsIgnoreCase(String compare, String result) {

        if (compare.toLowerCase().equals(result.toLowerCase())) {
            return true;
        }

        return false;
    }

    public static boolean isOlderThanOneSecond(Long timestamp) {

        if(timestamp == null){
            return true;
        }

        // A null timestamp counts as old; exactly 1000 ms ago does not, and a future timestamp
        // gives false.
        return new Date().getTime() - timestamp > 1000;
    }

}
