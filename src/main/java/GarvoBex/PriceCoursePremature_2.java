package GarvoBex;

import android.view.View;

/**
 * Callback that receives a View as its only argument.
 */
public interface PriceCoursePremature_2 {
    void PriceCoursePremature(View view);
}
