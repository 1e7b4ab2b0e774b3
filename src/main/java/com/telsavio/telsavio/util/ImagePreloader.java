package com.telsavio.telsavio.util;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image preloading.
 */
public class ImagePreloader {

    /**
     * Starts loading the image into Glide's caches, so a later show draws it at once. With
     * toDisk the source is also kept on disk.
     */
    public static void preload(Context context, String url, boolean toDisk) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context.getApplicationContext())
                .load(url)
                .diskCacheStrategy(toDisk ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .preload();
    }
}
