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

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * This is a static-only facade, and the private constructor blocks instances. GlideRequests is this
 * package's typed request manager; initialize() takes com.bumptech.glide.GlideBuilder.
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
            @NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        // @SuppressLint silences lint's VisibleForTests check inside these test-only helpers.
        Glide.init(context, builder);
    }

    /**
     * Reset
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void reset() {
        Glide.tearDown();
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
        return Glide.getPhotoCacheDir(context, dirName);
    }

    /**
     * Cache directory
     *
     * @param context context
     * @return File
     */
    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Context with
     *
     * @param context context
     * @return ImgRequest
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast throws ClassCastException if the returned object is not this package's
        // GlideRequests; every with() overload shares this rule.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * View with
     *
     * @param view view
     * @return Request
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    /**
     * FragmentWith
     *
     * @param fragment fragment
     * @return Request
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Returns the instance for the context
     *
     * @param context context
     * @return Manager
     */
    @NonNull
    public static Glide getManager(@NonNull Context context) {
        // Unlike the with() overloads, this returns the result without a cast.
        return Glide.get(context);
    }

    /**
     * Activity with
     *
     * @param activity activity
     * @return Request
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Support
     *
     * @param activity activity
     * @return Request
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        // Overloads are chosen by static type: a FragmentActivity reference lands here, while the
        // same object typed as Activity goes to the Activity overload.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @param fragment fragment
     * @return request
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @param requestManager request manager
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setup(Glide requestManager) {
        Glide.init(requestManager);
    }
}
