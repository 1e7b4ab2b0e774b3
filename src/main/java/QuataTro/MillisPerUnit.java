/*
 * Gives int millisecond counts for units up to a day; the day value, 86,400,000, fits within int.
 * Unit is a source-only annotation.
 */
package QuataTro;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MillisPerUnit {

    public static final int ONE_MILLI = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {

    }
}
