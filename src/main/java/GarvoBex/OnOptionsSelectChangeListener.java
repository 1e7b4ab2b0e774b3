/*
 * Listener told each time an options selection changes, with three int values.
 */
package GarvoBex;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int iMonth1, int iMonth2, int iMonth3);
}
