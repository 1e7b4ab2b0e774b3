/*
 * Callback receiving three selected int positions plus the View involved.
 */
package GarvoBex;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int iMonth1, int iMonth2, int iMonth3, View v);
}
