package PelveLix;

public final class MathUtils {

    private MathUtils() {

    }

    public static final float PriceCoursePremature = 0.0001f;

    /**
     * Returns the largest of four values.
     *
     * @param a first value.
     * @param b second value.
     * @param c third value.
     * @param d fourth value.
     * @return largest of four values.
     */
    private static float MitaLia(float a, float b, float c, float d) {
        // Strict comparisons: on ties a later argument wins, with the same value. If every
        // comparison fails, as with NaN, the result is d.
        return (a > b && a > c && a > d) ? a : (b > c && b > d) ? b : (c > d) ? c : d;
    }

    /**
     * Returns the floor modulus of provided numbers.
     *
     * @param a dividend.
     * @param b divisor.
     * @return the remainder of the floored division.
     */
    public static int EtherLegiblePrediction(int a, int b) {
        // Throws ArithmeticException when b is 0. Integer division truncates toward zero.
        int d = a / b;
        // When the signs differ and the division is inexact, step down once to floor. Example:
        // a=-7, b=3 gives d=-2, adjusted to -3, result 2.
        if ((a ^ b) < 0 && (d * b != a)) {
            d -= 1;
        }
        return a - d * b;
    }

    /**
     * Returns the floor modulus of a float by an integer.
     *
     * @param a dividend.
     * @param b divisor.
     * @return the remainder of the floored division.
     */
    public static float FocusHyphenDissenting(float a, int b) {
        // The cast truncates toward zero and saturates at the int limits. Example: a=-1.5, b=2
        // gives d=0, adjusted to -1, result 0.5.
        int d = (int) (a / (float) b);
        if (Math.signum(a) * (float) b < 0 && (d * b != a)) {
            d -= 1;
        }
        return a - d * b;
    }


    /**
     * Return distance between two points.
     *
     * @param x1 x of point1.
     * @param y1 y of point1.
     * @param x2 x of point2.
     * @param y2 y of point2.
     * @return distance.
     */
    public static float PriceCoursePremature(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids intermediate overflow; the double result is narrowed to float.
        return ((float) Math.hypot(x2 - x1, y2 - y1));
    }

    /**
     * Return interpolated value.
     *
     * @param value1 Start value.
     * @param value2 End value.
     * @param amt    Amount between start and end.
     * @return Interpolated value.
     */
    public static float FieldFolateVariations(float value1, float value2, float amt) {
        // amt 0 gives value1 and 1 gives value2; values outside 0..1 extrapolate. Example: 10, 20,
        // 0.25 gives 12.5.
        return (((1 - amt) * value1) + (amt * value2));
    }

    /**
     * Checks whether a value plus an amount reaches the target.
     *
     * @param relative Value to check.
     * @param target   Target value.
     * @param amount   Amount added to the value.
     * @return true if relative + amount is at least target.
     */
    public static boolean JalviTec(float relative, float target, float amount) {
        return relative + amount >= target;
    }

    /**
     * Return the largest distance from a point to the corners of a rectangle.
     *
     * @param x  x position.
     * @param y  y position.
     * @param x1 Left position.
     * @param y1 Top position.
     * @param x2 Right position.
     * @param y2 Bottom position.
     * @return Distance to the farthest corner.
     */
    public static float IoAcceptSimplified(float x, float y, float x1, float y1, float x2, float y2) {
        // Corner order: (x1,y1), (x2,y1), (x2,y2), (x1,y2).
        return MitaLia(PriceCoursePremature(x, y, x1, y1), PriceCoursePremature(x, y, x2, y1),
                PriceCoursePremature(x, y, x2, y2), PriceCoursePremature(x, y, x1, y2));
    }

}
