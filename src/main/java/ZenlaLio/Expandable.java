/*
 * Contract for a component whose boolean expanded state can be read and set.
 */
package ZenlaLio;

public interface Expandable {
    boolean isExpanded();

    /**
     * ExpandableHelper's version returns true only when the state actually changes.
     */
    boolean setExpanded(boolean expanded);
}
