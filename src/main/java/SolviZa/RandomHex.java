/*
 * Builds random lowercase hex strings one digit at a time.
 */
package SolviZa;

import androidx.annotation.NonNull;

import java.util.Random;

public class RandomHex {

    @NonNull
    public static String randomHexString(int len) {
        // Lengths below 1 become 1, so 0 or -5 yield one digit.
        if (len < 1) len = 1;
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < len; index++) {
            sb.append(Integer.toHexString(new Random().nextInt(16)));
        }

        return sb.toString().toLowerCase();
    }
}
