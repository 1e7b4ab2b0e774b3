package com.global.indiatalk.base.i18n;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FlagLoader {

  public static void loadFlag(@NonNull Context context, @NonNull String regionCode,
      @NonNull ImageView imageView) {
    com.bumptech.glide.Glide.with(context)
        .load("file:///android_asset/flag/" + regionCode + ".png")
        .error(
            com.bumptech.glide.Glide.with(context).load("file:///android_asset/flag/DEFAULT.png"))
        .into(imageView);
  }

  public static void loadFlagRounded(@NonNull Context context, @NonNull String regionCode,
      int round, @NonNull ImageView imageView) {
    // The rounded variant starts from ImageHelper but builds its error request with Glide, then
    // cross-fades the image in and clips its corners to radius round with zero margin.
    com.global.indiatalk.base.image.module.ImageHelper.with(context).load("file:///android_asset/flag/" + regionCode + ".png")
        .error(com.bumptech.glide.Glide.with(context).load("file:///android_asset/flag/DEFAULT.png"))
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .transform(new RoundedCornersTransformation(round, 0))
        .into(imageView);
  }
}
