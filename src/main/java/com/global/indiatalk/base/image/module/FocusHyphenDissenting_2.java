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
public class FocusHyphenDissenting_2<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one. Takes another builder as its
     * source and is used by getDownloadOnlyRequest to start a File-typed builder from this one.
     */
    FocusHyphenDissenting_2(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Package-private entry point that receives the request manager, options, target class and
     * context and hands all four unchanged to the superclass.
     */
    FocusHyphenDissenting_2(@NonNull com.bumptech.glide.Glide requestManager,
                        @NonNull RequestManager requestOptions,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(requestManager, requestOptions, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable byte[] model) {
        // The cast is unchecked for TranscodeType and checked only for the raw class at runtime.
        // If the superclass ever returns an instance that is not this subtype, this line throws
        // ClassCastException. The same holds for every override below.
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> FocusHyphenDissenting_2<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> priority(@NonNull Priority priority) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> FocusHyphenDissenting_2<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable Uri uri) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final FocusHyphenDissenting_2<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // The thumbnails array may be null or empty as declared. It is passed through untouched
        // and not inspected here.
        return (FocusHyphenDissenting_2<TranscodeType>) super.thumbnail(thumbnails);
    }

    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnail) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.error(thumbnail);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> timeout(@IntRange(from = 0) int size) {
        // The from = 0 range is only a lint hint. A negative size still reaches the superclass
        // unchanged.
        return (FocusHyphenDissenting_2<TranscodeType>) super.timeout(size);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> fitCenter() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> toApply) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.apply(toApply);
    }

    @CheckResult
    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> optionalCenterCrop() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> override(int width, int height) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> useAnimationPool(boolean flag) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality is annotated to 0 through 100 inclusive. Nothing here clamps or rejects values
        // outside that range at runtime.
        return (FocusHyphenDissenting_2<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable String string) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> error(@DrawableRes int resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> FocusHyphenDissenting_2<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> optionalFitCenter() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.signature(key);
    }

    @CheckResult
    @Deprecated
    @Override
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable URL url) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> optionalCenterInside() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.optionalCenterInside();
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> transform(@NonNull Transformation<Bitmap>... transforms) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.transform(transforms);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> dontAnimate() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> optionalCircleCrop() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> dontTransform() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> centerCrop() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> error(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> format(@NonNull DecodeFormat format) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> clone() {
        // Narrowing the return type of clone means callers need no cast. The cast holds only while
        // the superclass clone keeps the runtime class of this object.
        return (FocusHyphenDissenting_2<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // The from = 0 range is only checked by lint. A negative value is passed on unchanged.
        return (FocusHyphenDissenting_2<TranscodeType>) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.addListener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> circleCrop() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> transition(
            @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> thumbnail(float multiplier) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.thumbnail(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable File file) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(file);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public FocusHyphenDissenting_2<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> override(int timeoutMillis) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.override(timeoutMillis);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> load(@Nullable Object model) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> disallowHardwareConfig() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.decode(clazz);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> centerInside() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    protected FocusHyphenDissenting_2<File> getDownloadOnlyRequest() {
        // This builds a separate builder with File as its target type instead of returning this
        // one, then applies the shared DOWNLOAD_ONLY_OPTIONS options to that new builder. The
        // builder this is called on is not changed by this method.
        return new FocusHyphenDissenting_2<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier is annotated to 0.0 through 1.0 inclusive. Like the other ranges, this is
        // not enforced at runtime here.
        return ((FocusHyphenDissenting_2<TranscodeType>) super.sizeMultiplier(sizeMultiplier));
    }
}
