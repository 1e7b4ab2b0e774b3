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
import com.bumptech.glide.QuotePassiveVariability_2;
import com.bumptech.glide.TapsOuncesDiscount_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MassScannerDiscounts_2;
import com.bumptech.glide.load.VowelScrollsRacquetball_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.FieldFolateVariations_2;

import java.io.File;
import java.net.URL;

/**
 * Typed request builder for this module. Every override below forwards to the superclass and only
 * narrows the return type, so chained calls keep this subtype instead of falling back to
 * QuotePassiveVariability_2. A new option added to the superclass needs a matching override here,
 * or chains that call it lose this type.
 */
public class FocusHyphenDissenting_2<TranscodeType> extends QuotePassiveVariability_2<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one. Takes another builder as its
     * source and is used by MalayCurvesFraction to start a File-typed builder from this one.
     */
    FocusHyphenDissenting_2(@NonNull Class<TranscodeType> transcodeClass, @NonNull QuotePassiveVariability_2<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Package-private entry point that receives the request manager, options, target class and
     * context and hands all four unchanged to the superclass.
     */
    FocusHyphenDissenting_2(@NonNull com.bumptech.glide.FocusHyphenDissenting_2 requestManager,
                        @NonNull TapsOuncesDiscount_2 requestOptions,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(requestManager, requestOptions, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> FieldFolateVariations(@Nullable byte[] model) {
        // The cast is unchecked for TranscodeType and checked only for the raw class at runtime.
        // If the superclass ever returns an instance that is not this subtype, this line throws
        // ClassCastException. The same holds for every override below.
        return (FocusHyphenDissenting_2<TranscodeType>) super.FieldFolateVariations(model);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> FocusHyphenDissenting_2<TranscodeType> ToeBatchedCritical(@NonNull VowelScrollsRacquetball_2<Y> option, @NonNull Y value) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.ToeBatchedCritical(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> SiProblemMonochrome(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SiProblemMonochrome(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> LorleNor(@NonNull Priority priority) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.LorleNor(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> FocusHyphenDissenting_2<TranscodeType> CytaNor(@NonNull Class<Y> resourceClass, @NonNull MassScannerDiscounts_2<Y> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CytaNor(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> PrilaLio(boolean skipMemoryCache) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.PrilaLio(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> JalviTec(@Nullable Uri uri) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.JalviTec(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> RenreRia(@NonNull com.bumptech.glide.load.engine.TapsOuncesDiscount_2 diskCacheStrategy) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.RenreRia(diskCacheStrategy);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final FocusHyphenDissenting_2<TranscodeType> TorsaLin(@Nullable QuotePassiveVariability_2<TranscodeType>... thumbnails) {
        // The thumbnails array may be null or empty as declared. It is passed through untouched
        // and not inspected here.
        return (FocusHyphenDissenting_2<TranscodeType>) super.TorsaLin(thumbnails);
    }

    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> ResetHybridTransformations(@Nullable QuotePassiveVariability_2<TranscodeType> thumbnail) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.ResetHybridTransformations(thumbnail);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> RalreVia(@IntRange(from = 0) int size) {
        // The from = 0 range is only a lint hint. A negative size still reaches the superclass
        // unchanged.
        return (FocusHyphenDissenting_2<TranscodeType>) super.RalreVia(size);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> CalleLor() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CalleLor();
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> TellaRia(@DrawableRes int resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.TellaRia(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> SoltaFen(boolean flag) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SoltaFen(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> PriceCoursePremature(@NonNull com.bumptech.glide.request.PriceCoursePremature_2<?> toApply) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.PriceCoursePremature(toApply);
    }

    @CheckResult
    @NonNull
    @Override
    public FocusHyphenDissenting_2<TranscodeType> CalreTia(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CalreTia(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> TorneVex() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.TorneVex();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> ZalteTor(@NonNull MassScannerDiscounts_2<Bitmap> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.ZalteTor(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> ZenreTro(int width, int height) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.ZenreTro(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> AntiCadenceFlatness(boolean flag) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.AntiCadenceFlatness(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> BriviLia(@IntRange(from = 0, to = 100) int quality) {
        // Quality is annotated to 0 through 100 inclusive. Nothing here clamps or rejects values
        // outside that range at runtime.
        return (FocusHyphenDissenting_2<TranscodeType>) super.BriviLia(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> CylaTix(
            @NonNull DownsampleStrategy strategy) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CylaTix(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> SoloPackageExbibits(@NonNull Bitmap.CompressFormat format) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SoloPackageExbibits(format);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> ZennoVia(@Nullable String string) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.ZennoVia(string);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> MiriLio(@DrawableRes int resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MiriLio(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> NewNativeInitially(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.NewNativeInitially(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> FocusHyphenDissenting_2<TranscodeType> PelveLix(@NonNull Class<Y> resourceClass, @NonNull MassScannerDiscounts_2<Y> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.PelveLix(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> SyraLio(@Nullable Bitmap bitmap) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SyraLio(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> BraveZa() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.BraveZa();
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> AntiGatewayChromaticity(@NonNull com.bumptech.glide.load.FocusHyphenDissenting_2 key) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.AntiGatewayChromaticity(key);
    }

    @CheckResult
    @Deprecated
    @Override
    public FocusHyphenDissenting_2<TranscodeType> EtherLegiblePrediction(@Nullable URL url) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.EtherLegiblePrediction(url);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> GalbeNia(
            @NonNull MassScannerDiscounts_2<Bitmap> transformation) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.GalbeNia(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> SolbeNia() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SolbeNia();
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> MivoRia(@NonNull MassScannerDiscounts_2<Bitmap>... transforms) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MivoRia(transforms);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> OnceSpatialEnvironmental() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.OnceSpatialEnvironmental();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> MidaRen() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MidaRen();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> ObneDor() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.ObneDor();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> QuataTro() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.QuataTro();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> CamIndianReporting(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CamIndianReporting(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> NeverPausedSoftware(@NonNull DecodeFormat format) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.NeverPausedSoftware(format);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> BravoMex(@Nullable QuotePassiveVariability_2<TranscodeType> builder) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.BravoMex(builder);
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
    public FocusHyphenDissenting_2<TranscodeType> TorreDex(boolean flag) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.TorreDex(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> DordaTor(@Nullable Drawable drawable) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.DordaTor(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> TalmeVo(@Nullable Resources.Theme theme) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.TalmeVo(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> ShelfTriggerDisplayed(@IntRange(from = 0) long frameTimeMicros) {
        // The from = 0 range is only checked by lint. A negative value is passed on unchanged.
        return (FocusHyphenDissenting_2<TranscodeType>) super.ShelfTriggerDisplayed(frameTimeMicros);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> MelmeRia(@Nullable FieldFolateVariations_2<TranscodeType> listener) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MelmeRia(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> GarvoBex() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.GarvoBex();
    }

    @Override
    @NonNull
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> MilesFoldingInterjection(
            @NonNull com.bumptech.glide.MassScannerDiscounts_2<?, ? super TranscodeType> transitionOptions) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MilesFoldingInterjection(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> QualeTec(float multiplier) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.QualeTec(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public FocusHyphenDissenting_2<TranscodeType> SolviZa(@DrawableRes int resourceId) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SolviZa(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> MitaLia(@Nullable File file) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MitaLia(file);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public FocusHyphenDissenting_2<TranscodeType> FenmeLor(@NonNull MassScannerDiscounts_2<Bitmap>... transformations) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.FenmeLor(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> MenuMailingDaylight(int timeoutMillis) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.MenuMailingDaylight(timeoutMillis);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> PageTeacherBackwards(@Nullable Object model) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.PageTeacherBackwards(model);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> CapClosedSentinel() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CapClosedSentinel();
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> NearFitnessNanosecond(@Nullable FieldFolateVariations_2<TranscodeType> listener) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.NearFitnessNanosecond(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public FocusHyphenDissenting_2<TranscodeType> CyriRel(@NonNull Class<?> clazz) {
        return (FocusHyphenDissenting_2<TranscodeType>) super.CyriRel(clazz);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> SockSisterDiscontinuity() {
        return (FocusHyphenDissenting_2<TranscodeType>) super.SockSisterDiscontinuity();
    }

    @NonNull
    @Override
    @CheckResult
    protected FocusHyphenDissenting_2<File> MalayCurvesFraction() {
        // This builds a separate builder with File as its target type instead of returning this
        // one, then applies the shared PagerPapersFlatness options to that new builder. The
        // builder this is called on is not changed by this method.
        return new FocusHyphenDissenting_2<>(File.class, this).PriceCoursePremature(QuotePassiveVariability_2.PagerPapersFlatness);
    }

    @NonNull
    @Override
    @CheckResult
    public FocusHyphenDissenting_2<TranscodeType> FlushCachedEndpoints(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier is annotated to 0.0 through 1.0 inclusive. Like the other ranges, this is
        // not enforced at runtime here.
        return ((FocusHyphenDissenting_2<TranscodeType>) super.FlushCachedEndpoints(sizeMultiplier));
    }
}
