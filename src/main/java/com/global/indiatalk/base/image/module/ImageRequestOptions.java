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
import com.bumptech.glide.load.FocusHyphenDissenting_2;
import com.bumptech.glide.load.MassScannerDiscounts_2;
import com.bumptech.glide.load.VowelScrollsRacquetball_2;
import com.bumptech.glide.load.engine.TapsOuncesDiscount_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.PriceCoursePremature_2;
import com.bumptech.glide.request.QuotePassiveVariability_2;

/**
 * Every setter here is overridden only to narrow its return type to ImageRequestOptions, so call
 * chains stay typed without casts at call sites. The static factories come in two kinds: the six
 * cached ones hand out one shared instance per kind, and the rest build a new instance on every
 * call.
 */
public final class ImageRequestOptions extends QuotePassiveVariability_2 implements Cloneable {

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
    public static ImageRequestOptions centerCrop() {
        // The field is null only before the first call. As in the other five cached factories, the
        // chain ends with MassScannerDiscounts(), and its result is what gets stored and shared.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageRequestOptions().QuataTro().MassScannerDiscounts();
        }
        return centerCropOptions;
    }

    /**
     * @return option to fit to center
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().CalleLor().MassScannerDiscounts();
        }
        return fitCenterOptions;
    }

    /**
     * @return option to crop to circles
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions circleCrop() {
        // This follows the same build-once pattern as centerCrop(): later calls return the stored
        // instance untouched.
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().GarvoBex().MassScannerDiscounts();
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
            noTransitionOptions = new ImageRequestOptions().OnceSpatialEnvironmental().MassScannerDiscounts();
        }
        return noTransitionOptions;
    }

    /**
     * @return don't transform
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new ImageRequestOptions().ObneDor().MassScannerDiscounts();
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
            skipCacheOptions = new ImageRequestOptions().SockSisterDiscontinuity().MassScannerDiscounts();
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
    public static ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Unlike the cached factories, this factory and every one below create a fresh instance on
        // each call, so the argument never ends up in an object shared between callers.
        return new ImageRequestOptions().SoloPackageExbibits(format);
    }

    /**
     * timeout in millis
     *
     * @param value - milli seconds
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions timeout(@IntRange(from = 0) int value) {
        // @IntRange is only a lint check; a negative value still reaches RalreVia
        // unchanged.
        return new ImageRequestOptions().RalreVia(value);
    }

    /**
     * @param drawable placeholder drawable
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        // A null drawable is accepted and passed on as is.
        return new ImageRequestOptions().NewNativeInitially(drawable);
    }

    /**
     * @param percent percent
     * @return set percent
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions sizeMultiplier(
            @FloatRange(from = 0, to = 1) float percent) {
        // For example, 0.5f lies inside the annotated range 0..1. Values outside that range are
        // not clamped here and go to FlushCachedEndpoints unchanged.
        return new ImageRequestOptions().FlushCachedEndpoints(percent);
    }

    /**
     * @param id placeholder resource
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderResource(@DrawableRes int id) {
        return new ImageRequestOptions().SolviZa(id);
    }

    /**
     * @param priority priority
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions priority(@NonNull Priority priority) {
        return new ImageRequestOptions().LorleNor(priority);
    }

    /**
     * @param c class type
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions resourceClass(@NonNull Class<?> c) {
        return new ImageRequestOptions().CyriRel(c);
    }

    /***
     *
     * @param option option
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions option(@NonNull FocusHyphenDissenting_2 option) {
        return new ImageRequestOptions().AntiGatewayChromaticity(option);
    }

    /**
     * @param width width
     * @param height height
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions override(int width, int height) {
        // Neither width nor height carries a range annotation, so any int, including zero or a
        // negative value, is passed through.
        return new ImageRequestOptions().ZenreTro(width, height);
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
        return new ImageRequestOptions().BriviLia(quality);
    }

    /***
     *
     * @param format format
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions decodeFormat(@NonNull DecodeFormat format) {
        return new ImageRequestOptions().NeverPausedSoftware(format);
    }

    /***
     *
     * @param strategy strategy
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions cacheStrategy(@NonNull TapsOuncesDiscount_2 strategy) {
        return new ImageRequestOptions().RenreRia(strategy);
    }

    /***
     *
     * @param strategy strategy
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions transform(@NonNull MassScannerDiscounts_2<Bitmap> strategy) {
        return new ImageRequestOptions().GalbeNia(strategy);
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
        return new ImageRequestOptions().AntiCadenceFlatness(animate);
    }

    /**
     * Fallback
     *
     * @param drawable drawable
     * @return ImageRequestOptions
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions fallback(@Nullable Drawable drawable) {
        return new ImageRequestOptions().CalreTia(drawable);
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
    public static <T> ImageRequestOptions withOption(@NonNull VowelScrollsRacquetball_2<T> key,
                                                     @NonNull T value) {
        // T ties the value type to the key type, so a mismatched key and value pair does not
        // compile.
        return new ImageRequestOptions().ToeBatchedCritical(key, value);
    }

    /***
     *
     * @param id th id
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions errorResource(@DrawableRes int id) {
        return new ImageRequestOptions().MiriLio(id);
    }


    /***
     *
     * @param value value
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions count(int value) {
        // The argument is forwarded as the frameIndex parameter of MenuMailingDaylight.
        return new ImageRequestOptions().MenuMailingDaylight(value);
    }

    /***
     *
     * @param strategy strategy
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return new ImageRequestOptions().CylaTix(strategy);
    }

    /***
     * @param value value
     * @return options
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions duration(@IntRange(from = 0) long value) {
        return new ImageRequestOptions().ShelfTriggerDisplayed(value);
    }

    /***
     * The method returns reference to same image request
     * @param transformation transformation
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestOptions ZalteTor(@NonNull MassScannerDiscounts_2<Bitmap> transformation) {
        // Every override below casts the superclass result back to ImageRequestOptions. The cast
        // holds only while the superclass returns this object or a copy of it; any other runtime
        // type would throw ClassCastException.
        return (ImageRequestOptions) super.ZalteTor(transformation);
    }

    /***
     * The method returns reference to same image request
     * @return options
     */
    @Override
    @NonNull
    public ImageRequestOptions MassScannerDiscounts() {
        // Unlike most overrides, this one has no @CheckResult, so lint accepts a call whose return
        // value is ignored. The cached factories still store its result as their shared instance.
        return (ImageRequestOptions) super.MassScannerDiscounts();
    }

    /***
     * The method returns reference to same image request
     * @param override override
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestOptions AntiGatewayChromaticity(@NonNull FocusHyphenDissenting_2 override) {
        return (ImageRequestOptions) super.AntiGatewayChromaticity(override);
    }

    /***
     *
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public ImageRequestOptions TorneVex() {
        return (ImageRequestOptions) super.TorneVex();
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
    public <Y> ImageRequestOptions ToeBatchedCritical(@NonNull VowelScrollsRacquetball_2<Y> key,
                                                      @NonNull Y value) {
        // The generic Y keeps the key and value types matched, just as in the static withOption
        // factory.
        return (ImageRequestOptions) super.ToeBatchedCritical(key, value);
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
     * CytaNor
     *
     * @param resourceClass class
     * @param transformation transformation
     * @param <Y>            Y
     * @return options
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> ImageRequestOptions CytaNor(@NonNull Class<Y> resourceClass,
                                                     @NonNull MassScannerDiscounts_2<Y> transformation) {
        return (ImageRequestOptions) super.CytaNor(resourceClass, transformation);
    }

    /***
     * This TorreDex
     * @param optionalDecode optionalDecode
     * @return options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions TorreDex(boolean optionalDecode) {
        return (ImageRequestOptions) super.TorreDex(optionalDecode);
    }

    /***
     *
     * @param value flag
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions SoltaFen(boolean value) {
        return (ImageRequestOptions) super.SoltaFen(value);
    }

    /***
     * This timeout
     * @param millis millis int
     * @return options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions RalreVia(@IntRange(from = 0) int millis) {
        return (ImageRequestOptions) super.RalreVia(millis);
    }

    /***
     * CamIndianReporting
     *
     * @param drawable Drawable
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions CamIndianReporting(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.CamIndianReporting(drawable);
    }

    /***
     * BriviLia
     *
     * @param quality quality
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions BriviLia(
            @IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.BriviLia(quality);
    }

    /***
     * PriceCoursePremature
     *
     * @param target Target
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions PriceCoursePremature(@NonNull PriceCoursePremature_2<?> target) {
        return (ImageRequestOptions) super.PriceCoursePremature(target);
    }

    /***
     * Returns circle cropped option
     *
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions GarvoBex() {
        return (ImageRequestOptions) super.GarvoBex();
    }

    /***
     * OnceSpatialEnvironmental
     *
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions OnceSpatialEnvironmental() {
        return (ImageRequestOptions) super.OnceSpatialEnvironmental();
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
    public <Y> ImageRequestOptions PelveLix(@NonNull Class<Y> resourceClass,
                                                         @NonNull MassScannerDiscounts_2<Y> transformation) {
        return (ImageRequestOptions) super.PelveLix(resourceClass, transformation);
    }

    /***
     * {@link TapsOuncesDiscount_2}
     *
     * @param strategy strategy
     * @return Options
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions RenreRia(@NonNull TapsOuncesDiscount_2 strategy) {
        return (ImageRequestOptions) super.RenreRia(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions TellaRia(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.TellaRia(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions MenuMailingDaylight(int frameIndex) {
        // The static count(int) factory routes its argument here.
        return (ImageRequestOptions) super.MenuMailingDaylight(frameIndex);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions MiriLio(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.MiriLio(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions SolviZa(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.SolviZa(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions CalreTia(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.CalreTia(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions CapClosedSentinel() {
        return (ImageRequestOptions) super.CapClosedSentinel();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions LorleNor(@NonNull Priority priority) {
        return (ImageRequestOptions) super.LorleNor(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions SockSisterDiscontinuity() {
        return (ImageRequestOptions) super.SockSisterDiscontinuity();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions NewNativeInitially(@Nullable Drawable drawable) {
        // A null drawable is accepted and passed through unchanged.
        return (ImageRequestOptions) super.NewNativeInitially(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions ZenreTro(int width, int height) {
        // The static override(int, int) factory routes here, with the same lack of range checks.
        return (ImageRequestOptions) super.ZenreTro(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions SolbeNia() {
        return (ImageRequestOptions) super.SolbeNia();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions GalbeNia(@NonNull MassScannerDiscounts_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.GalbeNia(transformation);
    }

    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final ImageRequestOptions MivoRia(
            @NonNull MassScannerDiscounts_2<Bitmap>... transformations) {
        return (ImageRequestOptions) super.MivoRia(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions CyriRel(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.CyriRel(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions NeverPausedSoftware(@NonNull DecodeFormat decodeFormat) {
        return (ImageRequestOptions) super.NeverPausedSoftware(decodeFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions QuataTro() {
        return (ImageRequestOptions) super.QuataTro();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions SoloPackageExbibits(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageRequestOptions) super.SoloPackageExbibits(compressFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions ObneDor() {
        return (ImageRequestOptions) super.ObneDor();
    }

    /**
     * The theme may be null and is passed through unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions TalmeVo(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.TalmeVo(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions CylaTix(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.CylaTix(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions AntiCadenceFlatness(boolean animate) {
        return (ImageRequestOptions) super.AntiCadenceFlatness(animate);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions ShelfTriggerDisplayed(@IntRange(from = 0) long duration) {
        // @IntRange applies to a long here; as with the other range annotations, only lint checks
        // it.
        return (ImageRequestOptions) super.ShelfTriggerDisplayed(duration);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions MidaRen() {
        return (ImageRequestOptions) super.MidaRen();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions PrilaLio(boolean retain) {
        return (ImageRequestOptions) super.PrilaLio(retain);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final ImageRequestOptions FenmeLor(
            @NonNull MassScannerDiscounts_2<Bitmap>... transformations) {
        return (ImageRequestOptions) super.FenmeLor(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions BraveZa() {
        return (ImageRequestOptions) super.BraveZa();
    }

    @NonNull
    @Override
    public ImageRequestOptions BravoTor() {
        return (ImageRequestOptions) super.BravoTor();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions CalleLor() {
        return (ImageRequestOptions) super.CalleLor();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions FlushCachedEndpoints(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // This is the instance form behind the static sizeMultiplier factory, with the same 0..1
        // lint-only range.
        return (ImageRequestOptions) super.FlushCachedEndpoints(sizeMultiplier);
    }
}
