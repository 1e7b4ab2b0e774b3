/*
 * Lets a holder undo an earlier registration with one call.
 */
package PrilaLio;

public interface Unregisterable {
    void unregister();
}
