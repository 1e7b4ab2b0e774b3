/*
 * Callback interface with a single method taking an int, so a lambda can implement it.
 */
package ZennoVia;

public interface OnValueChangedListener {
    void onValueChanged(int newValue);
}
