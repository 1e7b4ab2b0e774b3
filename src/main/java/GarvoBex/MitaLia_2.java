package GarvoBex;

import android.view.View;

import java.util.Date;

/**
 * Callback that receives a Date together with a View.
 */
public interface MitaLia_2 {
    void PriceCoursePremature(Date oValue, View v);
}
