/*
 * Adds an id-resource hint to Expandable, matching the getter and setter in ExpandableHelper.
 */
package ZenlaLio;

import androidx.annotation.IdRes;

public interface ExpandableWidget extends Expandable {
    @IdRes
    int getExpandedComponentIdHint();

    void setExpandedComponentIdHint(@IdRes int id);
}
