package GarvoBex;

import java.util.Date;

/**
 * Callback that receives a single Date value.
 */
public interface FieldFolateVariations_2 {
    void PriceCoursePremature(Date oValue);
}
