/*
 * Argument-less callback invoked to signal that the selected time changed.
 */
package GarvoBex;

public interface ISelectTimeCallback{
    void onTimeSelectChanged();
}
