/*
 * Sets Glide's app-wide defaults. When Glide builds, applyOptions makes every request prefer
 * RGB_565 decoding unless that request sets its own format, and registerComponents adds nothing
 * beyond the parent's registrations.
 */
package com.global.indiatalk.base.image.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide module that sets the app's default Glide configuration.
 **/

@com.bumptech.glide.annotation.GlideModule
public class CustomGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /**
     * RGB_565 needs 2 bytes per pixel against 4 for ARGB_8888, so a 100x100 image takes 20,000
     * bytes instead of 40,000.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);
        /*Decode images as RGB_565 by default */
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    /**
     * Only delegates to the parent, so no custom loaders or decoders are registered.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
