/*
 * Holds the string prefix "sp_key_base_" that other key constants build on.
 */
package BriviLia;

public class IoAcceptSimplified_2 {
    public static final String PriceCoursePremature = "sp_key_base_";
}
