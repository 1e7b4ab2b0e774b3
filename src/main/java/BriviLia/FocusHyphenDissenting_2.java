/*
 * Holds one public static int set to -1; not final, so writable.
 */
package BriviLia;

public class FocusHyphenDissenting_2 {
    public static int PriceCoursePremature = -1;
}
