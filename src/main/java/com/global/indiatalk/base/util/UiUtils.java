/*
 * Static helpers for theme attributes, unit and color math, status and navigation bar appearance,
 * window insets, the keyboard and the clipboard. Most methods act directly on the View, Window or
 * Context they are given and keep no state. The one shared value is statusBarHeight, cached on the
 * first successful lookup and reused by setStatusBarPadding. Views and windows passed in must be
 * used from the main thread, as Android requires.
 */
package com.global.indiatalk.base.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;

public class UiUtils {
    /**
     * Status bar height in pixels; -1 means not yet found, and it stays -1 when the system
     * dimension is missing.
     */
    private static int statusBarHeight = -1;

    /**
     * Get value of a theme color by its attribute id
     *
     * @param attributeId id of the attribute include in theme
     * @return color value
     */
    public static int getColorFromAttr(Context context, int attributeId) {
        // Reads the single attribute at index 0 of the styled attributes, giving 0 when it is
        // unset, and recycles the TypedArray afterwards as Android requires.
        TypedValue outValue = new TypedValue();

        TypedArray typedArray = context.obtainStyledAttributes(outValue.data, new int[] { attributeId });
        int color = typedArray.getColor(0, 0x0);
        typedArray.recycle();
        return color;
    }

    public static int getResourceIdFromAttr(Context context, int attributeId) {
        // Same lookup as getColorFromAttr, but returns the attribute's resource id, or 0 when it
        // has none.
        TypedValue outValue = new TypedValue();

        TypedArray typedArray = context.obtainStyledAttributes(outValue.data, new int[] { attributeId });
        int resId = typedArray.getResourceId(0, 0x0);
        typedArray.recycle();
        return resId;
    }

    public static void setViewHeightNoTopPadding(View view, int height) {
        // Clears only the top padding and writes the height straight into the existing
        // LayoutParams, which must be non-null.
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        view.getLayoutParams().height = height;
    }

    /**
     * Convert dp to px
     */
    public static int dpToPx(Context context, float dp) {
        // The pixel value is truncated, not rounded: at density 1.5, 3.3dp gives 4.95 and returns
        // 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Decide a color if bright or faint with its luminance
     *
     * @param color     ARGB
     * @param threshold low is faint, high is bright
     * @return true if luminance is below threshold
     */
    public static boolean isLuminanceBelow(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int threshold) {
        // Example: pure red has luminance 75, so against a threshold of 128 it counts as faint.
        return getLuminance(color) < threshold;
    }

    /**
     * Calculate luminance value of a color
     *
     * @return luminance value
     */
    public static int getLuminance(@ColorInt int color) {
        // Takes the 8-bit channels and weights them 38:75:15. The weights sum to 128, so shifting
        // right by 7 divides by 128 and keeps the result in 0..255: white gives 255*128>>7 = 255,
        // and pure red gives 9690>>7 = 75. Alpha is ignored.
        final int r = (color >> 16) & 0xFF;
        final int g = (color >> 8) & 0xFF;
        final int b = (color >> 0) & 0xFF;
        return (r * 38 + g * 75 + b * 15) >> 7;
    }

    private static boolean hasNavigationBar(Context context) {
        // Starts from the framework bool config_showNavigationBar, then lets the system property
        // qemu.hw.mainkeys override it: "1" forces false, "0" forces true, and any other value or
        // a reflection failure keeps the resource value.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection; invoke passes
            // the class as the receiver, which a static method ignores.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // SystemProperties not accessible, keep the resource value
        }
        return hasNavigationBar;
    }

    public static int getStatusBarHeight(Context context) {
        // Returns the cached value after the first successful lookup; if the dimension was never
        // found, each call looks it up again.
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    public static void hideKeyboard(View v) {
        if (v == null || v.getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void setLightStatusBar(Window window, boolean lightMode){
        // Applies only on API 23 and above. The call replaces the decor view's whole system UI
        // visibility value, so any other flags set on it before are cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Changes the system UI to dark color if true
            window.getDecorView().setSystemUiVisibility(lightMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    public static void setStatusBarPadding(View view, int height) {
        if (view == null) {
            return;
        }
        // Sets the top padding to the status bar height and, for a positive height, adds that
        // height to it: a status bar of 72 and a height of 120 give 192. Zero or negative values
        // such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) are stored unchanged.
        int statusBarHeight = getStatusBarHeight(view.getContext());

        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        if (height > 0) {
            view.getLayoutParams().height = statusBarHeight + height;
        } else {
            view.getLayoutParams().height = height;
        }
    }

    /**
     * @return clipboard text or null
     */
    @Nullable
    public static String getClipboardText(Context context) {
        // Any failure, such as no clipboard service, an empty clipboard or an item without text,
        // is caught and turns into null.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            return clip.getItemAt(0).getText().toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setTopInsetIgnored(Window window, boolean ignore) {
        View rootView = window.getDecorView();
        // When ignoring, the listener lets the view apply the insets normally, then passes on a
        // copy with the top system inset set to 0; passing false removes the listener.
        if (ignore) {
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,// Ignore top inset
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
                }
            });
        } else {
            rootView.setOnApplyWindowInsetsListener(null);
        }

        // Asks for insets to be dispatched again, so the change applies without waiting for the
        // next inset change.
        ViewCompat.requestApplyInsets(rootView);
    }

    public static void setFullscreen(Window window, boolean fullscreen) {
        // Each branch sets one flag and clears the opposite one, so this method never leaves both
        // flags set.
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setImmersiveMode(Context context, View view) {
        // Devices without a navigation bar are left unchanged.
        if (!hasNavigationBar(context)) {
            return;
        }
        // Hides the status and navigation bars and lays content out beneath them; with
        // IMMERSIVE_STICKY, a swipe shows the bars briefly before they hide again.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN;
        view.setSystemUiVisibility(option);
    }

    public static void setStatusBarColor(final Window window, int color, boolean animated) {
        // A fullscreen window gets a transparent status bar, whatever color was asked for.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            color = Color.TRANSPARENT;
        }
        // The window must draw system bar backgrounds, or setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (animated) {
            int statusBarColor = window.getStatusBarColor();
            // Interpolates from the current status bar color to the target in ARGB space over 200
            // ms and sets the color on every frame.
            ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), statusBarColor, color);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int color = (int) animation.getAnimatedValue();
                    window.setStatusBarColor(color);
                }
            });
            anim.setDuration(200).setStartDelay(0);
            anim.start();
        } else {
            window.setStatusBarColor(color);
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // Width in pixels of the default display, as reported by getSize.
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static int getDimensionPixelOffsetFromAttr(Context context, int attributeId) {
        // Like getColorFromAttr, but resolves the attribute as a dimension truncated to whole
        // pixels, giving 0 when unset.
        TypedValue outValue = new TypedValue();

        TypedArray typedArray = context.obtainStyledAttributes(outValue.data, new int[] { attributeId });
        int dimen = typedArray.getDimensionPixelOffset(0, 0x0);
        typedArray.recycle();
        return dimen;
    }

    /**
     * Prevents instantiation; all members are static.
     */
    private UiUtils() {

    }
}
