/*
 * Holds one public long constant fixed at -1 for shared use.
 */
package BriviLia;

public class EtherLegiblePrediction_2 {
    public static final long PriceCoursePremature = -1;
}
