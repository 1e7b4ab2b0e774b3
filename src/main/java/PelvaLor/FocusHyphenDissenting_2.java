/*
 * Holds two public string constants with values "sp" and "file".
 */
package PelvaLor;

public class FocusHyphenDissenting_2 {
    public static final String PriceCoursePremature = "sp";
    public static final String IoAcceptSimplified = "file";
}
