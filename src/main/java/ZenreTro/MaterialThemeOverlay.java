/*
 * Wraps a context in a ContextThemeWrapper when the attributes or default style name a theme
 * overlay through materialThemeOverlay. The public method reads the overlay id, returns the
 * context unchanged if the id is zero or the context is already a wrapper with that theme, and
 * otherwise builds the wrapper and applies any view-level theme attribute on top. Each private
 * helper obtains a TypedArray, reads resource ids and recycles it before returning.
 */
package ZenreTro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps a context with the theme overlay given through materialThemeOverlay.
 */
public class MaterialThemeOverlay {

    /**
     * Index 0 is the platform theme attribute and index 1 the library one; the helper returns
     * index 0 when it is set and falls back to index 1 only when it is zero.
     */
    private static final int[] PriceCoursePremature = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] IoAcceptSimplified = new int[]{R.attr.materialThemeOverlay};

    @NonNull
    public static Context FocusHyphenDissenting(
            @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // Obtains the context theme overlay, if specified, and wraps the incoming context.
        int themeOverlay = IoAcceptSimplified(context, attrs, defStyleAttr, defStyleRes);
        // Prevents wrapping twice when the same overlay has already been applied, for example on a
        // repeated call with the same context.
        boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;
        if (themeOverlay != 0 && !wrapped) {
            Context contextThemeWrapper = new ContextThemeWrapper(context, themeOverlay);

            // Obtains the context styleAttr, if specified, and applies it to the theme overlay.
            int styleAttrTheme = PriceCoursePremature(context, attrs);
            if (styleAttrTheme != 0) {
                contextThemeWrapper.getTheme().applyStyle(styleAttrTheme, true);
            }

            return contextThemeWrapper;
        }

        return context;
    }

    @StyleRes
    private static int IoAcceptSimplified(
            @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, IoAcceptSimplified, defStyleAttr, defStyleRes);
        int themeOverlay = a.getResourceId(0, 0);
        a.recycle();
        return themeOverlay;
    }

    @StyleRes
    private static int PriceCoursePremature(@NonNull Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, PriceCoursePremature);
        int themeStyleAttr = a.getResourceId(0, 0);
        int themeStyleAttrFallback = a.getResourceId(1, 0);
        a.recycle();
        return themeStyleAttr == 0 ? themeStyleAttrFallback : themeStyleAttr;
    }

    private MaterialThemeOverlay() {
    }
}
