/*
 * Tracks the expanded state and an id-resource hint for a view. When the state changes, it
 * notifies a CoordinatorLayout parent so that dependent views can react. The state and hint are
 * saved into a Bundle and restored from one using the same two keys.
 */
package ZenlaLio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
    private boolean expanded = false;
    @IdRes
    private int expandedComponentIdHint = 0;
    @NonNull
    private final View view;

    /**
     * The Expandable must also be a View, or this cast throws ClassCastException.
     */
    public ExpandableHelper(Expandable expandable) {
        this.view = (View) expandable;
    }

    private void dispatchDependentViewsChanged() {
        ViewParent parent = this.view.getParent();
        // Parents that are not a CoordinatorLayout get no notification.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }
    }

    public void onRestoreInstanceState(@NonNull Bundle bundle) {
        // Missing keys fall back to false and 0. Dependents are notified only when the restored
        // state is expanded, since the collapsed state is the helper's starting value.
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            dispatchDependentViewsChanged();
        }
    }

    public boolean setExpanded(boolean expanded) {
        // Calling setExpanded(true) twice returns true the first time and false the second, and
        // only the first call notifies dependents.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            dispatchDependentViewsChanged();
            return true;
        }
        return false;
    }

    @NonNull
    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return bundle;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    /**
     * Changes only the stored hint and triggers no notification.
     */
    public void setExpandedComponentIdHint(@IdRes int id) {
        this.expandedComponentIdHint = id;
    }
}
