/*
 * Callback receiving the chosen Date together with the triggering View.
 */
package GarvoBex;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date oValue, View v);
}
