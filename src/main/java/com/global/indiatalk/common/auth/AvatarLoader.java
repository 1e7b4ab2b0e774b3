/*
 * Loads an avatar from a path into an ImageView with Glide. If that load fails, the bundled
 * default image asset is shown instead.
 */
package com.global.indiatalk.common.auth;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class AvatarLoader {
    public static void loadAvatar(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        String EMPTY_AVATAR = "file:///android_asset/flag/DEFAULT.png";
        Glide.with(context).load(path).error(Glide.with(context).load(EMPTY_AVATAR)).into(imageView);
    }
}
