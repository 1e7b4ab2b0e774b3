package QualeTec;

import androidx.annotation.NonNull;

import java.util.Random;

public class RandomHex {
    /**
     * generate a random lowercase hex string
     * @param i length of string, at least 1
     * @return the hex string
     */
    @NonNull
    public static String randomHex(int i) {
        // Zero or negative lengths are raised to 1, so the result is never empty.
        if(i<1) i = 1;
        StringBuffer buffer = new StringBuffer();
        // Each digit is 0 to 15, giving one hex character that is already lowercase.
        for(int j=0;j<i;j++)
            buffer.append(Integer.toHexString(new Random().nextInt(16)));
        return buffer.toString().toLowerCase();
    }
}
