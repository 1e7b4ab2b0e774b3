/*
 * Final class with a private constructor and no other members, so it cannot be instantiated.
 */
package CytaNor;

public final class PriceCoursePremature_2 {
    private PriceCoursePremature_2() {
    }
}
