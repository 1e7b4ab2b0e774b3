package GarvoBex;

/**
 * Callback that receives one untyped value, which the implementer must cast.
 */
public interface FocusHyphenDissenting_2 {
    void PriceCoursePremature(Object oValue);
}
