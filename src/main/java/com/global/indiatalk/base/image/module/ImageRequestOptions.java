package com.global.indiatalk.base.image.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every setter here is overridden only to narrow its return type to ImageRequestOptions, so call
 * chains stay typed without casts at call sites. The static factories come in two kinds: the six
 * cached ones hand out one shared instance per kind, and the rest build a new instance on every
 * call.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each field is filled on the first call of its factory and then returned to every later
     * caller, so all users share one object per kind. Nothing in this class ever resets these
     * fields.
     */
    private static ImageRequestOptions noTransitionOptions;
    private static ImageRequestOptions skipCacheOptions;
    private static ImageRequestOptions dontTransformOptions;
    private static ImageRequestOptions circleCropOptions;
    private static ImageRequestOptions fitCenterOptions;
    private static ImageRequestOptions centerCropOptions;

    /**
     * @return option to center crop
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions centerCropTransform() {
        // The field is null only before the first call. As in the other five cached factories, the
        // chain ends with autoClone(), and its result is what gets stored and shared.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * @return option to fit to center
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    /**
     * @return option to crop to circles
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions circleCropTransform() {
        // This follows the same build-once pattern as centerCropTransform(): later calls return the stored
        // instance untouched.
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * @return no transition
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions noTransition() {
        if (noTransitionOptions == null) {
            noTransitionOptions = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return noTransitionOptions;
    }

    /**
     * @return don't transform
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions noTransformation() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new ImageRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    /**
     * @return skip cache
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions skipCache() {
        if (skipCacheOptions == null) {
            skipCacheOptions = new ImageRequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).autoClone();
        }
        return skipCacheOptions;
    }

    /**
     * format to encode
     *
     * @param format format
     * @return format type
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Unlike the cached factories, this factory and every one below create a fresh instance on
        // each call, so the argument never ends up in an object shared between callers.
        return new ImageRequestOptions().encodeFormat(format);
    }

    /**
     * timeout in millis
     *
     * @param value - milli seconds
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // @IntRange is only a lint check; a negative value still reaches timeout
        // unchanged.
        return new ImageRequestOptions().timeout(value);
    }

    /**
     * @param drawable placeholder drawable
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
        // A null drawable is accepted and passed on as is.
        return new ImageRequestOptions().placeholder(drawable);
    }

    /**
     * @param percent percent
     * @return set percent
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0, to = 1) float percent) {
        // For example, 0.5f lies inside the annotated range 0..1. Values outside that range are
        // not clamped here and go to sizeMultiplier unchanged.
        return new ImageRequestOptions().sizeMultiplier(percent);
    }

    /**
     * @param id placeholder resource
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderResource(@DrawableRes int id) {
        return new ImageRequestOptions().placeholder(id);
    }

    /**
     * @param priority priority
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
        return new ImageRequestOptions().priority(priority);
    }

    /**
     * @param c class type
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions resourceClass(@NonNull Class<?> c) {
        return new ImageRequestOptions().decode(c);
    }

    /***
     *
     * @param option option
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions option(@NonNull Key option) {
        return new ImageRequestOptions().signature(option);
    }

    /**
     * @param width width
     * @param height height
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions overrideOf(int width, int height) {
        // Neither width nor height carries a range annotation, so any int, including zero or a
        // negative value, is passed through.
        return new ImageRequestOptions().override(width, height);
    }

    /***
     *
     * @param quality quality
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions quality(@IntRange(from = 0, to = 100) int quality) {
        // The 0..100 range is enforced by lint only; no clamping happens in this class.
        return new ImageRequestOptions().encodeQuality(quality);
    }

    /***
     *
     * @param format format
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions decodeFormat(@NonNull DecodeFormat format) {
        return new ImageRequestOptions().format(format);
    }

    /***
     *
     * @param strategy strategy
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions cacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }

    /***
     *
     * @param strategy strategy
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> strategy) {
        return new ImageRequestOptions().transform(strategy);
    }

    /**
     * Animate
     *
     * @param animate animate
     * @return ImageRequestOptions
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions animate(boolean animate) {
        return new ImageRequestOptions().useAnimationPool(animate);
    }

    /**
     * Fallback
     *
     * @param drawable drawable
     * @return ImageRequestOptions
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions fallbackOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().fallback(drawable);
    }

    /**
     * withOption
     *
     * @param key   key
     * @param value value
     * @param <T>   T
     * @return ImageRequestOptions
     */
    @NonNull
    @CheckResult
    public static <T> ImageRequestOptions withOption(@NonNull Option<T> key,
                                                     @NonNull T value) {
        // T ties the value type to the key type, so a mismatched key and value pair does not
        // compile.
        return new ImageRequestOptions().set(key, value);
    }

    /***
     *
     * @param id th id
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions errorResource(@DrawableRes int id) {
        return new ImageRequestOptions().error(id);
    }


    /***
     *
     * @param value value
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions count(int value) {
        // The argument is forwarded as the frameIndex parameter of override.
        return new ImageRequestOptions().override(value);
    }

    /***
     *
     * @param strategy strategy
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new ImageRequestOptions().downsample(strategy);
    }

    /***
     * @param value value
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions duration(@IntRange(from = 0) long value) {
        return new ImageRequestOptions().frame(value);
    }

    /***
     * The method returns reference to same image request
     * @param transformation transformation
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Every override below casts the superclass result back to ImageRequestOptions. The cast
        // holds only while the superclass returns this object or a copy of it; any other runtime
        // type would throw ClassCastException.
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    /***
     * The method returns reference to same image request
     * @return options
     */
    @Override
    @NonNull
    public ImageRequestOptions autoClone() {
        // Unlike most overrides, this one has no @CheckResult, so lint accepts a call whose return
        // value is ignored. The cached factories still store its result as their shared instance.
        return (ImageRequestOptions) super.autoClone();
    }

    /***
     * The method returns reference to same image request
     * @param override override
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestOptions signature(@NonNull Key override) {
        return (ImageRequestOptions) super.signature(override);
    }

    /***
     *
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    /***
     *
     * @param key   key
     * @param value value
     * @param <Y>   Y
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> ImageRequestOptions set(@NonNull Option<Y> key,
                                                      @NonNull Y value) {
        // The generic Y keeps the key and value types matched, just as in the static withOption
        // factory.
        return (ImageRequestOptions) super.set(key, value);
    }

    /***
     * Clone
     *
     * @return options
     */
    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        // This is a public covariant override of clone(). The class declares Cloneable, and the
        // cast relies on the copy keeping ImageRequestOptions as its runtime type.
        return (ImageRequestOptions) super.clone();
    }

    /**
     * optionalTransform
     *
     * @param resourceClass class
     * @param transformation transformation
     * @param <Y>            Y
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    /***
     * This onlyRetrieveFromCache
     * @param optionalDecode optionalDecode
     * @return options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions onlyRetrieveFromCache(boolean optionalDecode) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(optionalDecode);
    }

    /***
     *
     * @param value flag
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    /***
     * This timeout
     * @param millis millis int
     * @return options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions timeout(@IntRange(from = 0) int millis) {
        return (ImageRequestOptions) super.timeout(millis);
    }

    /***
     * error
     *
     * @param drawable Drawable
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    /***
     * encodeQuality
     *
     * @param quality quality
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions encodeQuality(
            @IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    /***
     * apply
     *
     * @param target Target
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> target) {
        return (ImageRequestOptions) super.apply(target);
    }

    /***
     * Returns circle cropped option
     *
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    /***
     * dontAnimate
     *
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    /***
     * Sets transformation
     * @param resourceClass class
     * @param transformation transformation
     * @param <Y> y
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestOptions transform(@NonNull Class<Y> resourceClass,
                                                         @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    /***
     * {@link DiskCacheStrategy}
     *
     * @param strategy strategy
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions fallback(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions override(int frameIndex) {
        // The static count(int) factory routes its argument here.
        return (ImageRequestOptions) super.override(frameIndex);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions error(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions fallback(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        // A null drawable is accepted and passed through unchanged.
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions override(int width, int height) {
        // The static overrideOf(int, int) factory routes here, with the same lack of range checks.
        return (ImageRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final ImageRequestOptions transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transform(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (ImageRequestOptions) super.format(decodeFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageRequestOptions) super.encodeFormat(compressFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    /**
     * The theme may be null and is passed through unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions useAnimationPool(boolean animate) {
        return (ImageRequestOptions) super.useAnimationPool(animate);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions frame(@IntRange(from = 0) long duration) {
        // @IntRange applies to a long here; as with the other range annotations, only lint checks
        // it.
        return (ImageRequestOptions) super.frame(duration);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions skipMemoryCache(boolean retain) {
        return (ImageRequestOptions) super.skipMemoryCache(retain);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final ImageRequestOptions transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // This is the instance form behind the static sizeMultiplierOf factory, with the same 0..1
        // lint-only range.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }
}
