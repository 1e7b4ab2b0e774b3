/*
 * Single-method interface whose implementations each supply one string on request.
 */
package QuadaNo;

public interface PriceCoursePremature_2 {

    String PriceCoursePremature();
}
