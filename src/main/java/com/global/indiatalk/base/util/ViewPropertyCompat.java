/*
 * Reads and writes a view's transform, position, scroll and alpha properties through one static
 * facade. USE_COMPAT is fixed once from the platform version and picks the path for every call.
 * Below API 11, each call goes to a PriceCoursePremature_2 object that getCompat keeps per view in
 * the shared weak map PriceCoursePremature_2.NieceSummaryTebibits. From API 11 on, HoneycombHelper
 * calls the matching View method directly. Getters on the compat path also go through getCompat,
 * so a read can create and register that object.
 */
package com.global.indiatalk.base.util;

import android.os.Build;
import android.view.View;

import com.global.indiatalk.base.widget.dialog.PriceCoursePremature_2;

import java.util.WeakHashMap;

public class ViewPropertyCompat {
    /**
     * Evaluated once when the class loads; true only below API 11, where View lacks these property
     * methods.
     */
    public static final boolean USE_COMPAT = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Scroll values are whole pixels, so the scroll setters take int while the other setters take
     * float.
     */
    public static void setScrollX(final View view, final int value) {
        if (USE_COMPAT) {
            getCompat(view).TellaRia(value);
        } else {
            HoneycombHelper.setScrollX(view, value);
        }
    }

    /**
     * Sets the visual top position; on the API 11 path View.setY adjusts translationY so that top
     * plus translation equals the value.
     */
    public static void setY(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).RenveVex(value);
        } else {
            HoneycombHelper.setY(view, value);
        }
    }

    /**
     * Rotation around the horizontal axis, in degrees.
     */
    public static void setRotationX(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).SoloPackageExbibits(value);
        } else {
            HoneycombHelper.setRotationX(view, value);
        }
    }

    /**
     * Returns the view's object from the shared WeakHashMap. It creates and stores a new one when
     * none exists, or when the stored one is not the same object as view.getAnimation(). Entries
     * drop out once the view itself is garbage collected, because WeakHashMap holds its keys
     * weakly.
     */
    private static PriceCoursePremature_2 getCompat(View view) {
        WeakHashMap<View, PriceCoursePremature_2> compatMap = PriceCoursePremature_2.NieceSummaryTebibits;
        PriceCoursePremature_2 compat = compatMap.get(view);
        if (compat == null || compat != view.getAnimation()) {
            compat = new PriceCoursePremature_2(view);
            // Replaces any older entry for this view, so later calls find the new object.
            compatMap.put(view, compat);
        }
        return compat;
    }

    /**
     * Scale factor along the vertical axis, where 1 means unscaled.
     */
    public static void setScaleY(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).CalreTia(value);
        } else {
            HoneycombHelper.setScaleY(view, value);
        }
    }

    public static void setScrollY(final View view, final int value) {
        if (USE_COMPAT) {
            getCompat(view).CamIndianReporting(value);
        } else {
            HoneycombHelper.setScrollY(view, value);
        }
    }

    /**
     * Offset in pixels from the laid-out left position.
     */
    public static void setTranslationX(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).OnceSpatialEnvironmental(value);
        } else {
            HoneycombHelper.setTranslationX(view, value);
        }
    }

    public static void setRotationY(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).BriviLia(value);
        } else {
            HoneycombHelper.setRotationY(view, value);
        }
    }

    public static void setScaleX(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).SolviZa(value);
        } else {
            HoneycombHelper.setScaleX(view, value);
        }
    }

    public static void setTranslationY(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).NeverPausedSoftware(value);
        } else {
            HoneycombHelper.setTranslationY(view, value);
        }
    }

    /**
     * Pivot point for rotation and scale, in pixels from the view's left edge.
     */
    public static void setPivotX(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).CalleLor(value);
        } else {
            HoneycombHelper.setPivotX(view, value);
        }
    }

    public static void setRotation(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).CylaTix(value);
        } else {
            HoneycombHelper.setRotation(view, value);
        }
    }

    public static void setPivotY(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).ObneDor(value);
        } else {
            HoneycombHelper.setPivotY(view, value);
        }
    }

    /**
     * Opacity from 0, fully transparent, to 1, fully opaque.
     */
    public static void setAlpha(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).RenreRia(value);
        } else {
            HoneycombHelper.setAlpha(view, value);
        }
    }

    /**
     * Sets the visual left position; on the API 11 path View.setX adjusts translationX.
     */
    public static void setX(final View view, final float value) {
        if (USE_COMPAT) {
            getCompat(view).ShelfTriggerDisplayed(value);
        } else {
            HoneycombHelper.setX(view, value);
        }
    }

    public static float getRotation(final View view) {
        // Like every getter, on the compat path this goes through getCompat and may create an
        // entry for a view that was never written.
        return USE_COMPAT ? getCompat(view).MitaLia() : HoneycombHelper.getRotation(view);
    }

    public static float getRotationY(final View view) {
        return USE_COMPAT ? getCompat(view).MassScannerDiscounts() : HoneycombHelper.getRotationY(view);
    }

    public static float getPivotY(final View view) {
        return USE_COMPAT ? getCompat(view).FieldFolateVariations() : HoneycombHelper.getPivotY(view);
    }

    public static float getX(final View view) {
        return USE_COMPAT ? getCompat(view).SiProblemMonochrome() : HoneycombHelper.getX(view);
    }

    public static float getPivotX(final View view) {
        return USE_COMPAT ? getCompat(view).JalviTec() : HoneycombHelper.getPivotX(view);
    }

    /**
     * View scroll positions are ints but are widened to float here, so callers need a cast to pass
     * them back to setScrollX.
     */
    public static float getScrollX(final View view) {
        return USE_COMPAT ? getCompat(view).SyraLio() : HoneycombHelper.getScrollX(view);
    }

    public static float getScrollY(final View view) {
        return USE_COMPAT ? getCompat(view).QuataTro() : HoneycombHelper.getScrollY(view);
    }

    public static float getTranslationX(final View view) {
        return USE_COMPAT ? getCompat(view).SiteSignalDeprecated() : HoneycombHelper.getTranslationX(view);
    }

    public static float getAlpha(final View view) {
        return USE_COMPAT ? getCompat(view).EtherLegiblePrediction() : HoneycombHelper.getAlpha(view);
    }

    public static float getScaleX(final View view) {
        return USE_COMPAT ? getCompat(view).GarvoBex() : HoneycombHelper.getScaleX(view);
    }

    public static float getTranslationY(final View view) {
        return USE_COMPAT ? getCompat(view).PageTeacherBackwards() : HoneycombHelper.getTranslationY(view);
    }

    public static float getY(final View view) {
        return USE_COMPAT ? getCompat(view).ZennoVia() : HoneycombHelper.getY(view);
    }

    public static float getScaleY(final View view) {
        return USE_COMPAT ? getCompat(view).SockSisterDiscontinuity() : HoneycombHelper.getScaleY(view);
    }

    public static float getRotationX(final View view) {
        return USE_COMPAT ? getCompat(view).DordaTor() : HoneycombHelper.getRotationX(view);
    }


    /**
     * Keeps the API 11 View property calls in their own nested class; they are reached only when
     * USE_COMPAT is false.
     */
    private static final class HoneycombHelper {

        static void setScrollX(View view, int val) {
            view.setScrollX(val);
        }

        static void setY(View view, float val) {
            view.setY(val);
        }

        static void setRotationX(View view, float val) {
            view.setRotationX(val);
        }

        static float getRotation(View view) {
            return view.getRotation();
        }

        static float getRotationY(View view) {
            return view.getRotationY();
        }

        static float getPivotY(View view) {
            return view.getPivotY();
        }

        static float getX(View view) {
            return view.getX();
        }

        static void setScaleY(View view, float val) {
            view.setScaleY(val);
        }

        static void setScrollY(View view, int val) {
            view.setScrollY(val);
        }

        static void setTranslationX(View view, float val) {
            view.setTranslationX(val);
        }

        static void setRotationY(View view, float val) {
            view.setRotationY(val);
        }

        static float getPivotX(View view) {
            return view.getPivotX();
        }

        static void setScaleX(View view, float val) {
            view.setScaleX(val);
        }

        static void setTranslationY(View view, float val) {
            view.setTranslationY(val);
        }

        static float getScrollX(View view) {
            // View.getScrollX returns an int; it is widened to float to match the outer getters.
            return view.getScrollX();
        }

        static float getScrollY(View view) {
            return view.getScrollY();
        }

        static void setPivotX(View view, float val) {
            view.setPivotX(val);
        }

        static float getTranslationX(View view) {
            return view.getTranslationX();
        }

        static float getAlpha(View view) {
            return view.getAlpha();
        }

        static float getScaleX(View view) {
            return view.getScaleX();
        }

        static void setRotation(View view, float val) {
            view.setRotation(val);
        }

        static void setPivotY(View view, float val) {
            view.setPivotY(val);
        }

        static void setAlpha(View view, float val) {
            view.setAlpha(val);
        }

        static float getTranslationY(View view) {
            return view.getTranslationY();
        }

        static void setX(View view, float val) {
            view.setX(val);
        }

        static float getY(View view) {
            return view.getY();
        }

        static float getScaleY(View view) {
            return view.getScaleY();
        }

        static float getRotationX(View view) {
            return view.getRotationX();
        }
    }

    /**
     * Prevents instantiation; all members are static.
     */
    private ViewPropertyCompat() {
        // no instance
    }
}
