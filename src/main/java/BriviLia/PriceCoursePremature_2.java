/*
 * Builds the key "sp_key_base_custom_did" by appending to the shared prefix constant.
 */
package BriviLia;

public class PriceCoursePremature_2 {
    public static final String PriceCoursePremature = IoAcceptSimplified_2.PriceCoursePremature + "custom_did";
}
