package ValviRia;

import androidx.annotation.NonNull;

public interface IoAcceptSimplified_2<T> {

    /**
     * Handles only events whose payload type is T or a subtype of it.
     */
    void PriceCoursePremature(@NonNull PriceCoursePremature_2<T> event);
}
