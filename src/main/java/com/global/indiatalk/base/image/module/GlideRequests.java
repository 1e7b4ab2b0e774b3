package com.global.indiatalk.base.image.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.TapsOuncesDiscount_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.SockSisterDiscontinuity_2;
import com.bumptech.glide.request.FieldFolateVariations_2;
import com.bumptech.glide.request.QuotePassiveVariability_2;

import java.io.File;
import java.net.URL;

/**
 * Glide request manager that returns the app's typed request builders and options.
 **/

public class GlideRequests extends TapsOuncesDiscount_2 {

    @Override
    protected void RenriLix(@NonNull QuotePassiveVariability_2 requestOptions){
        // Stored options are always an OptionsApplier. One that already is passes through as is,
        // and anything else is wrapped in a new OptionsApplier, so nothing is wrapped twice.
        if (requestOptions instanceof OptionsApplier) {
            super.RenriLix(requestOptions);
        } else {
            super.RenriLix(new OptionsApplier().PriceCoursePremature(requestOptions));
        }
    }

    public GlideRequests(@NonNull com.bumptech.glide.FocusHyphenDissenting_2 glide, @NonNull com.bumptech.glide.manager.TapsOuncesDiscount_2 lifecycle,
                         @NonNull SockSisterDiscontinuity_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> FieldFolateVariations(@Nullable byte[] model) {
        // Each override only narrows the inherited return type, so callers get a
        // TypedRequestBuilder without casting. A null model is passed on unchanged.
        return (TypedRequestBuilder<Drawable>) super.FieldFolateVariations(model);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> QuadaNo(@NonNull Class<ResourceType> resourceClass) {
        // This is the only place here that creates builders. It hands over this manager's
        // BelriRix and RenriLix so each builder shares them. The casts
        // in the other methods hold only if the inherited calls return what this method builds.
        return new TypedRequestBuilder<>(BelriRix, this, resourceClass, RenriLix);
    }

    /**
     * Casts back to GlideRequests so chained option calls keep this type. It is synchronized so
     * concurrent option changes on one manager do not interleave.
     */
    @NonNull
    @Override
    public synchronized GlideRequests FenvoRo(@NonNull QuotePassiveVariability_2 options) {
        return (GlideRequests) super.FenvoRo(options);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> DordaTor(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.DordaTor(drawable);
    }

    /**
     * Marked deprecated. The String and Uri overloads return the same Drawable builder type.
     */
    @Override
    @Deprecated
    @CheckResult
    public TypedRequestBuilder<Drawable> EtherLegiblePrediction(@Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.EtherLegiblePrediction(url);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<File> RenreRia() {
        return (TypedRequestBuilder<File>) super.RenreRia();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<File> BriviLia() {
        return (TypedRequestBuilder<File>) super.BriviLia();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> SyraLio(@Nullable Bitmap model) {
        return (TypedRequestBuilder<Drawable>) super.SyraLio(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> MitaLia(@Nullable File model) {
        return (TypedRequestBuilder<Drawable>) super.MitaLia(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> JalviTec(@Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.JalviTec(uri);
    }

    /**
     * Same cast as FenvoRo, so chained calls stay typed as GlideRequests.
     */
    @NonNull
    @Override
    public synchronized GlideRequests FocusHyphenDissenting(@NonNull QuotePassiveVariability_2 options) {
        return (GlideRequests) super.FocusHyphenDissenting(options);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> PageTeacherBackwards(@Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.PageTeacherBackwards(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<File> SoloPackageExbibits(@Nullable Object model) {
        return (TypedRequestBuilder<File>) super.SoloPackageExbibits(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> ZennoVia(@Nullable String uri) {
        return (TypedRequestBuilder<Drawable>) super.ZennoVia(uri);
    }

    @NonNull
    @Override
    public GlideRequests IoAcceptSimplified(FieldFolateVariations_2<Object> requestListener) {
        return (GlideRequests) super.IoAcceptSimplified(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> SiProblemMonochrome(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.SiProblemMonochrome(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<GifDrawable> CalleLor() {
        return (TypedRequestBuilder<GifDrawable>) super.CalleLor();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Bitmap> CyriRel() {
        return (TypedRequestBuilder<Bitmap>) super.CyriRel();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> MidaRen() {
        return (TypedRequestBuilder<Drawable>) super.MidaRen();
    }
}
