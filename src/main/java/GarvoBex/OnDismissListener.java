package GarvoBex;

/**
 * Callback invoked on dismissal, receiving a single Object value.
 */
public interface OnDismissListener {
    void onDismiss(Object oValue);
}
