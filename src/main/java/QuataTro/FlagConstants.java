/*
 * Defines single-bit int masks at bits 0, 10, 20 and 30 that can be OR-ed together, plus a
 * source-only Flag annotation.
 */
package QuataTro;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FlagConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {

    }
    public static final int BIT_0 = 1 << 0;
    public static final int BIT_10 = 1 << 10;
    public static final int BIT_20 = 1 << 20;
    public static final int BIT_30 = 1 << 30;
}
