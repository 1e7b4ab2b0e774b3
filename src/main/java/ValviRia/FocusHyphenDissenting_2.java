package ValviRia;

import androidx.annotation.NonNull;

public interface FocusHyphenDissenting_2 {
    /**
     * Takes events of any payload type, unlike the typed handler interface.
     */
    void FocusHyphenDissenting(@NonNull PriceCoursePremature_2<?> event);
}
