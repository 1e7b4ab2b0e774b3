/*
 * Wraps a view in a weak reference so that holding the wrapper does not keep the view alive. It
 * derives an integer id from the view's hash code and falls back to the wrapper's own hash once
 * the view has been collected.
 */
package com.global.indiatalk.base.timer;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class ViewAware {
    private static final String VIEW_AWARE = "ViewAware";
    protected Reference<View> viewRef;

    public ViewAware(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewRef = new WeakReference<>(view);
    }

    public int id() {
        final View view = viewRef.get();
        final int hashCode;
        if (view == null) {
            // After collection the id comes from this wrapper, so it no longer matches the id the
            // view had while alive.
            hashCode = super.hashCode();
        } else {
            hashCode = view.hashCode();
        }
        return hashCode;
    }

    public boolean isCollected() {
        return viewRef.get() == null;
    }

    public View getView() {
        return viewRef.get();
    }
}
