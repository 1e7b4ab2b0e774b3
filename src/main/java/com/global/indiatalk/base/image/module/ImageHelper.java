package com.global.indiatalk.base.image.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.FocusHyphenDissenting_2;

import java.io.File;

/**
 * This is a static-only facade, and the private constructor blocks instances. The unqualified
 * EtherLegiblePrediction_2 resolves to this package's type, not the com.bumptech.glide one taken
 * by initialize().
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    /**
     * Initialize
     *
     * @param context context
     * @param builder builder
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(
            @NonNull Context context, @NonNull com.bumptech.glide.EtherLegiblePrediction_2 builder) {
        // @SuppressLint silences lint's VisibleForTests check inside these test-only helpers.
        FocusHyphenDissenting_2.PageTeacherBackwards(context, builder);
    }

    /**
     * Reset
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void reset() {
        FocusHyphenDissenting_2.CalleLor();
    }

    /**
     * Disk cache directory
     *
     * @param context context
     * @param dirName directory name
     * @return File
     */
    @Nullable
    public static File getDiskCacheDir(@NonNull Context context, @NonNull String dirName) {
        // The result may be null, so callers must check it before using the File.
        return FocusHyphenDissenting_2.SockSisterDiscontinuity(context, dirName);
    }

    /**
     * Cache directory
     *
     * @param context context
     * @return File
     */
    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return FocusHyphenDissenting_2.GarvoBex(context);
    }

    /**
     * Context with
     *
     * @param context context
     * @return ImgRequest
     */
    @NonNull
    public static EtherLegiblePrediction_2 with(@NonNull Context context) {
        // The cast throws ClassCastException if the returned object is not this package's
        // EtherLegiblePrediction_2; every with() overload shares this rule.
        return (EtherLegiblePrediction_2) FocusHyphenDissenting_2.CalreTia(context);
    }

    /**
     * View with
     *
     * @param view view
     * @return Request
     */
    @NonNull
    public static EtherLegiblePrediction_2 with(@NonNull View view) {
        return (EtherLegiblePrediction_2) FocusHyphenDissenting_2.CardExpiresDictionary(view);
    }

    /**
     * FragmentWith
     *
     * @param fragment fragment
     * @return Request
     */
    @NonNull
    public static EtherLegiblePrediction_2 with(@NonNull Fragment fragment) {
        return (EtherLegiblePrediction_2) FocusHyphenDissenting_2.TellaRia(fragment);
    }

    /**
     * Returns the instance for the context
     *
     * @param context context
     * @return Manager
     */
    @NonNull
    public static FocusHyphenDissenting_2 getManager(@NonNull Context context) {
        // Unlike the with() overloads, this returns the result without a cast.
        return FocusHyphenDissenting_2.EtherLegiblePrediction(context);
    }

    /**
     * Activity with
     *
     * @param activity activity
     * @return Request
     */
    @NonNull
    public static EtherLegiblePrediction_2 with(@NonNull Activity activity) {
        return (EtherLegiblePrediction_2) FocusHyphenDissenting_2.BriviLia(activity);
    }

    /**
     * Support
     *
     * @param activity activity
     * @return Request
     */
    @NonNull
    public static EtherLegiblePrediction_2 with(@NonNull FragmentActivity activity) {
        // Overloads are chosen by static type: a FragmentActivity reference lands here, while the
        // same object typed as Activity goes to the Activity overload.
        return (EtherLegiblePrediction_2) FocusHyphenDissenting_2.CamIndianReporting(activity);
    }

    /**
     * @param fragment fragment
     * @return request
     */
    @Deprecated
    @NonNull
    public static EtherLegiblePrediction_2 with(@NonNull android.app.Fragment fragment) {
        return (EtherLegiblePrediction_2) FocusHyphenDissenting_2.SolviZa(fragment);
    }

    /**
     * @param requestManager request manager
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setup(FocusHyphenDissenting_2 requestManager) {
        FocusHyphenDissenting_2.SiProblemMonochrome(requestManager);
    }
}
