/*
 * Wraps Glide's RequestBuilder so that a chain of loading options keeps the GlideRequest type from
 * the first call to the last. Each public method calls the superclass method with the same
 * signature, passing its arguments unchanged, and casts the result back. All option state
 * therefore lives in the superclass, and no field is added here. The two constructors are the only
 * ways to create one. One takes a Glide instance, a request manager, a target class and a context.
 * The other starts from an existing builder, which getDownloadOnlyRequest uses to switch the
 * target type to File.
 */
package com.global.indiatalk.base.image.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Typed request builder for this module. Every override below forwards to the superclass and only
 * narrows the return type, so chained calls keep this subtype instead of falling back to
 * RequestBuilder. A new option added to the superclass needs a matching override here,
 * or chains that call it lose this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one. Takes another builder as its
     * source and is used by getDownloadOnlyRequest to start a File-typed builder from this one.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // The new builder begins from what other already holds, so options set on that builder are
        // in place before anything is applied on top.
        super(transcodeClass, other);
    }

    /**
     * Package-private entry point that receives the request manager, options, target class and
     * context and hands all four unchanged to the superclass.
     */
    GlideRequest(@NonNull com.bumptech.glide.Glide requestManager,
                        @NonNull RequestManager requestOptions,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        // This subclass keeps no fields of its own, so everything a fresh builder needs comes from
        // these four arguments through the superclass.
        super(requestManager, requestOptions, transcodeClass, context);
    }

    /**
     * For a byte array model, the superclass turns off disk and memory caching unless those
     * options were already set on this builder.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // The cast is unchecked for TranscodeType and checked only for the raw class at runtime.
        // If the superclass ever returns an instance that is not this subtype, this line throws
        // ClassCastException. The same holds for every override below.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Options are keyed by the option itself, so setting the same option twice keeps only the
     * later value.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * Each load overload sets the model, and calling load again on the same builder replaces the
     * earlier model rather than adding a second one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Priority only orders this request against others waiting in Glide's queues; it does not
     * cancel lower-priority loads.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The optional form applies the transformation only when the decoded resource is of
     * resourceClass. A load that produces another type passes through untransformed instead of
     * failing, whereas transform with a class is the required form.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * With true, the load neither reads from nor writes to the in-memory cache, while the disk
     * cache still follows diskCacheStrategy.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    /**
     * Decides what is written to the disk cache: the source data, the decoded resource, both, or
     * nothing.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * The thumbnail requests run alongside the main one, and a thumbnail result is shown only
     * until the main request finishes.
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // The thumbnails array may be null or empty as declared. It is passed through untouched
        // and not inspected here.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * This builder starts only if the main request fails, and unlike the drawable form it is a
     * full request with its own model and options.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnail) {
        return (GlideRequest<TranscodeType>) super.error(thumbnail);
    }

    /**
     * The limit is in milliseconds for fetching the data, so 2500 gives up a slow read after 2.5
     * seconds.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int size) {
        // The from = 0 range is only a lint hint. A negative size still reaches the superclass
        // unchanged.
        return (GlideRequest<TranscodeType>) super.timeout(size);
    }

    /**
     * Scales the image, keeping its aspect ratio, until it fits wholly inside the target; for
     * example, 800 by 400 into 200 by 200 gives 200 by 100.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * Shown when the model is null, which is a separate case from error, which covers loads that
     * fail.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Merges toApply into this builder; any option set in toApply replaces the same option already
     * set here.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> toApply) {
        return (GlideRequest<TranscodeType>) super.apply(toApply);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    /**
     * Like centerCrop, but skipped for resource types with no registered crop instead of failing
     * the load.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Fixes the decode size regardless of the view's size; for example, override(300, 200) asks
     * for a result sized for 300 by 200 pixels.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * This quality is used with encodeFormat when bitmaps are encoded for the disk cache.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality is annotated to 0 through 100 inclusive. Nothing here clamps or rejects values
        // outside that range at runtime.
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * The strategy decides how a source larger than the target is reduced before any
     * transformation runs.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * This drawable resource is shown when the load fails.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * The placeholder stays visible from the start of the load until the resource or the error
     * drawable arrives.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * The key is mixed into the cache key, so a new key, such as one built from a changed file
     * timestamp, makes the old cached entry miss.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * Kept with the superclass's deprecation so that chains still using a URL model keep this
     * subtype.
     */
    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * The transformations are applied in the order given, each one to the output of the previous
     * one.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transforms) {
        return (GlideRequest<TranscodeType>) super.transform(transforms);
    }

    /**
     * Turns off the transition animation that would otherwise play when the resource appears.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * Drops every transformation set so far on this builder, including those merged in through
     * apply.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * Scales until the target is filled, then trims the overflow; for example, 800 by 400 into 200
     * by 200 scales to 400 by 200 and cuts 100 pixels from each side.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    /**
     * Controls bytes per pixel; for example, RGB_565 takes 2 bytes per pixel instead of
     * ARGB_8888's 4, so a 100 by 100 bitmap needs 20000 bytes rather than 40000.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Narrowing the return type of clone means callers need no cast. The cast holds only while
        // the superclass clone keeps the runtime class of this object.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * With true, the load fails instead of fetching when the resource is in neither the memory
     * cache nor the disk cache.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * This theme is used to resolve resource drawables that refer to theme attributes.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * Picks the video frame at this time in microseconds; for example, 1500000 takes the frame 1.5
     * seconds in.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // The from = 0 range is only checked by lint. A negative value is passed on unchanged.
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * addListener appends to the listeners already set, while listener replaces them all.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * Crops to a circle inside the centred square; for example, a 200 by 100 source gives a circle
     * 100 pixels across.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * Sets the animation played when the resource is shown; dontAnimate turns it off again.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(
            @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Loads the same model at a fraction of the target size; for example, 0.25 of a 400 by 400
     * target gives a 100 by 100 thumbnail.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float multiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * A deprecated spelling of transform with several transformations, also forwarded so that old
     * chains keep this subtype.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    /**
     * The single value goes to the superclass's one-argument override, which uses it for both
     * width and height.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int timeoutMillis) {
        return (GlideRequest<TranscodeType>) super.override(timeoutMillis);
    }

    /**
     * The model is passed through as is, and which loader handles it depends on its runtime class
     * as registered with Glide.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Keeps decoded bitmaps out of hardware memory so that their pixels can be read or drawn in
     * software.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    /**
     * Sets the resource class that the data is decoded to before any transcoding.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    /**
     * Like fitCenter but never scales up; for example, a 100 by 50 image in a 200 by 200 target
     * stays 100 by 50.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // This builds a separate builder with File as its target type instead of returning this
        // one, then applies the shared DOWNLOAD_ONLY_OPTIONS options to that new builder. The
        // builder this is called on is not changed by this method.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * For example, 0.5 with a 400 by 300 target loads the image at 200 by 150.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier is annotated to 0.0 through 1.0 inclusive. Like the other ranges, this is
        // not enforced at runtime here.
        return ((GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier));
    }
}
