package GarvoBex;

/**
 * Callback with no arguments, so it carries no data.
 */
public interface IoAcceptSimplified_2{
    void PriceCoursePremature();
}
