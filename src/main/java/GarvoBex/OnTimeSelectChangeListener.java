/*
 * Callback receiving the newly chosen Date whenever the selection changes.
 */
package GarvoBex;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date oValue);
}
