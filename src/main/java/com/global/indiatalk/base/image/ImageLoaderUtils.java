/*
 * Static helpers that display images in an ImageView through the request builder returned by
 * ImageHelper.with(context), taking a URL string, URL, Uri, File, resource id, Bitmap, Drawable or
 * arbitrary model. Several overloads turn a Bitmap into a Drawable with BitmapUtils, or pass a
 * fixed -1, and then delegate to a sibling, so many paths end in the same few loaders. Two save
 * methods run a blocking download on the ThreadPools.io() pool, hand the resulting File to a
 * ValuesListener and record its path in YoloCache. The static GlideBuilder field is created only
 * by init() and is then used by the two private disk-cache setters, so init() must run before
 * them.
 */
package com.global.indiatalk.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Util;
import com.global.indiatalk.base.image.module.ImageHelper;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.global.indiatalk.base.util.BitmapUtils;
import com.global.indiatalk.base.util.ThreadPools;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.task.ValuesListener;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * @描述: 图片加载类
 */
public class ImageLoaderUtils {

    /**
     * Null until init() runs; addUrlCacheKey and addUrlCacheKeyAlt call setDiskCache on it and
     * would throw NullPointerException before that.
     */
    private static GlideBuilder cache;

    /**
     * 保存bitmap到文件
     *
     * @param context     上下文
     * @param fntBitmap
     * @param oomRetry
     * @param fntCallback
     */
    public static void saveBitmapToFile(final Context context, final Bitmap fntBitmap, final boolean oomRetry,
                                        final ValuesListener fntCallback) {
        // A null bitmap returns at once, and fntCallback is never called.
        if (fntBitmap == null) {
            return;
        }
        // Runs on the io pool. The get() call blocks that worker thread until the file is written.
        Callable<File> async = new Callable<File>() {
            @Override
            public File call() throws Exception {
                try {
                    // In Glide, Integer.MIN_VALUE is the original-size marker, so the bitmap is
                    // stored at full size rather than resized.
                    return ImageHelper.with(context).load(fntBitmap)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } catch (Exception ie) {
                    // Checked exceptions are rethrown so that the pool reports them through
                    // onFailed below.
                    throw ie;
                } catch (OutOfMemoryError e) {
                    // A retry needs both oomRetry and a main-thread check. The retry passes false,
                    // so the first call (true) can lead to at most one more attempt (false), which
                    // cannot recurse again.
                    if (oomRetry && Util.isOnMainThread()) {
                        // Memory is trimmed before the retry, so the second attempt starts with
                        // less cached data.
                        applyLowMemoryCategory(context);
                        // The retry reports to fntCallback through its own callback. This call()
                        // still returns null.
                        saveBitmapToFile(context, fntBitmap, false, fntCallback);
                    }
                }
                // This is reached after a swallowed OutOfMemoryError.
                return null;
            }
        };
        com.lzh.easythread.AsyncCallback<File> callback = new com.lzh.easythread.AsyncCallback<File>() {

            // On failure the listener receives a File built from an empty path, never null.
            // Callers must check the path to tell failure from success.
            @Override
            public void onFailed(Throwable throwable) {
                if (fntCallback != null) {
                    File file = new File("");
                    fntCallback.onValues(file);
                }
            }

            @Override
            public void onSuccess(File file) {
                // A null result means call() swallowed an OutOfMemoryError. In that case fntCallback
                // is not notified and nothing is stored.
                if (file == null) {
                    return ;
                }
                if (fntCallback != null) {
                    fntCallback.onValues(file);
                }
                // The key is fixed, so each successful save overwrites the path stored by the
                // previous one.
                YoloCache.put("key_call_screen_common", file.getPath());
            }
        };
        ThreadPools.io().async(async, callback);
    }

    /**
     * override decodes at exactly these pixel dimensions regardless of the view's size. The
     * cross-fade animates the change from the previous image.
     */
    public static void loadUrlResized(@NonNull Context threeIyewhiteContext, ImageView fntIvSrc, String fntImageUrl, int fntWdtPixlInfp, int fntHgtPxlInfo) {
        ImageHelper.with(threeIyewhiteContext).load(fntImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade()).override(fntWdtPixlInfp,
                        fntHgtPxlInfo)
                .into(fntIvSrc);
    }

    /**
     * true resumes and false pauses the requests of the manager obtained for fntContext.
     */
    public static void resumeRequests(Context fntContext, boolean fntIsOn) {
        if (fntIsOn) {
            ImageHelper.with(fntContext).resumeRequests();
        } else {
            ImageHelper.with(fntContext).pauseRequests();
        }
    }

    /**
     * 加载URL
     *
     * @param iFntimageView
     * @param context
     * @param fntImageUrl
     */
    public static void loadUrlCompat(Context context,
                                     ImageView iFntimageView, String fntImageUrl,
                                     final int fntParamter) {
        // loadUrlSimple calls this with -1. With or without a positive fntParamter the request has
        // no transition or size override.
        if (fntParamter > 0) {
            ImageHelper.with(context).load(fntImageUrl)
                    .into(iFntimageView);
        } else {
            ImageHelper.with(context).load(fntImageUrl)
                    .into(iFntimageView);
        }
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntBitmap
     * @param fntPlaceHolder
     */
    public static void loadBitmap(Context fntContext, ImageView fntImageView, Bitmap fntBitmap,
                                  Drawable fntPlaceHolder) {
        // A null bitmap returns without touching the view, so it keeps whatever it showed.
        if (fntBitmap == null) {
            return;
        }

        // The bitmap is encoded to PNG bytes and loaded as a byte array, so the loader decodes it
        // again from those bytes.
        byte[] fntByteArray = BitmapUtils.bitmapToPngBytes(fntBitmap);
        ImageHelper.with(fntContext).load(fntByteArray)
                .into(fntImageView);
    }

    /**
     * 显示URL图片
     *
     * @param fntContext
     * @param infoImageView
     * @param imageUrl
     * @param fntRequestListener
     */
    public static void loadUrlIntoView(Context fntContext,
                                       final ImageView infoImageView, String imageUrl,
                                       final int drawable_id,
                                       com.bumptech.glide.request.RequestListener<Drawable> fntRequestListener) {
        // Parsing the string into a URL first means a malformed string is caught below and only
        // printed. Nothing is loaded and the view is left unchanged.
        try {
            URL fntUrl = new URL(imageUrl);
            ImageHelper.with(fntContext).load(fntUrl)
                    .listener(fntRequestListener).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource,
                                                    com.bumptech.glide.request.transition.Transition transition) {
                    // Only BitmapDrawable results are copied into the view. Any other Drawable
                    // type is not set, yet the view is still made visible.
                    if (resource instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        infoImageView.setImageBitmap(bitmapDrawable.getBitmap());
                    }

                    // This runs on every ready resource, so a hidden view becomes visible once
                    // loading succeeds.
                    infoImageView.setVisibility(View.VISIBLE);
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 圆角 URL
     *
     * @param fntContext
     * @param fntImageView
     * @param fntImageUrl
     * @param fntRadius
     */
    public static void loadRoundedUrl(Context fntContext, ImageView fntImageView, String fntImageUrl,
                                      int fntRadius) {
        // RoundedCornersTransformation with a margin of 0 rounds all corners by fntRadius on the
        // decoded image, before the cross-fade shows it.
        ImageHelper.with(fntContext).load(fntImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCornersTransformation(fntRadius, 0))
                .into(fntImageView);
    }

    /**
     * load url with bitmap placeholder
     *
     * @param ctx
     * @param view
     * @param fntUrl
     * @param bitmap
     */

    public static void loadUrlWithBitmapPlaceholder_v2(@NonNull Context ctx, ImageView view, String fntUrl,
                                                       Bitmap bitmap) {
        // The bitmap is converted first. The delegate then returns without loading when fntUrl is
        // null or empty.
        loadUrlIfNotEmpty(ctx, view, fntUrl,
                BitmapUtils.toDrawable(ctx, bitmap));
    }

    /**
     * 加载bitmap
     *
     * @param fntContext
     * @param fntImageView
     * @param fntBitmap
     * @param fntBitmapPlaceHolder
     */
    public static void loadBitmapWithPlaceholder(Context fntContext, ImageView fntImageView,
                                                 Bitmap fntBitmap, Bitmap fntBitmapPlaceHolder) {
        // The placeholder is converted even when fntBitmap is null. loadBitmap then returns early
        // in that case.
        Drawable fntPlaceHolder = BitmapUtils.toDrawable(fntContext, fntBitmapPlaceHolder);

        loadBitmap(fntContext, fntImageView, fntBitmap, fntPlaceHolder);
    }

    /**
     * loadUrlIfNotEmpty
     *
     * @param ctx
     * @param view
     * @param fntUrl
     * @param fntPlaceholder
     */

    public static void loadUrlIfNotEmpty(@NonNull Context ctx, ImageView view, String fntUrl,
                                         Drawable fntPlaceholder) {
        // TextUtils.isEmpty is true for both null and "", so either case leaves the view as it
        // was.
        if (TextUtils.isEmpty(fntUrl)) {
            return;
        }
        ImageHelper.with(ctx).load(fntUrl).into(view);
    }

    /**
     * 加载 model
     *
     * @param ctx
     * @param view
     * @param model
     * @param callback
     */
    public static void loadModelWithCallback(Context ctx, ImageView view, Object model,
                                             final ImageLoadCallback callback) {
// @formatter:off
        com.bumptech.glide.request.RequestListener<Drawable> listener = new com.bumptech.glide.request.RequestListener<Drawable>() {

            // Returning false here and in onResourceReady lets the normal target handling still
            // run after the callback is told. For example, the image still appears in the view on
            // success.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                              Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    // The exception may be null, since onLoadFailed declares it @Nullable, so
                    // ImageLoadCallback.onFailure can receive null.
                    callback.onFailure(e);
                }

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                                 Target<Drawable> target, DataSource dataSource,
                                                 boolean isFirstResource) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }

                return false;
            }
        };
// @formatter:on

        ImageHelper.with(ctx).load(model).listener(listener)
                .into(view);
    }

    /**
     * 保存URL
     *
     * @param fntCtx
     * @param fntImageUrl
     * @param oomRetry
     * @param fntCallback
     */
    public static void saveUrlAsync(final Context fntCtx, final String fntImageUrl, final boolean oomRetry,
                                    final ValuesListener fntCallback) {
        // An empty or null URL returns without calling fntCallback.
        if (TextUtils.isEmpty(fntImageUrl)) {
            return;
        }
        Callable<File> async = new Callable<File>() {
            @Override
            public File call() throws Exception {
                try {
                    // The image is downloaded at original size, and get() blocks the io worker
                    // until the file exists.
                    return ImageHelper.with(fntCtx)
                            .load(fntImageUrl)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } catch (Exception ie) {
                    throw ie;
                } catch (OutOfMemoryError e) {
                    // The retry goes through saveUrlWithRetry, which passes a null listener. Its
                    // result is therefore stored in YoloCache but never reported to this
                    // fntCallback.
                    if (oomRetry && Util.isOnMainThread()) {
                        applyLowMemoryCategory(fntCtx);
                        saveUrlWithRetry(fntCtx, fntImageUrl, false);
                    }
                }
                return null;
            }
        };
        com.lzh.easythread.AsyncCallback<File> callback = new com.lzh.easythread.AsyncCallback<File>() {

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the listener gets a non-null File with an empty path, as in
                // saveBitmapToFile.
                if (fntCallback != null) {
                    File file = new File("");
                    fntCallback.onValues(file);
                }
            }

            @Override
            public void onSuccess(File file) {
                // A null result means call() swallowed an OutOfMemoryError, so nothing is reported
                // or stored.
                if (file == null) {
                    return;
                }
                if (fntCallback != null) {
                    fntCallback.onValues(file);
                }
                // The key is a prefix plus the URL, so each URL keeps its own entry. Saving the
                // same URL twice replaces the stored path.
                YoloCache.put(
                        ObneDor.StorageKeys.imageCachePrefix + fntImageUrl, file.getPath());
            }
        };
        ThreadPools.io().async(async, callback);
    }

    /**
     * @param ctx
     * @param view
     * @param uri
     * @param bitmap
     */
    public static void loadUriWithPlaceholder(@NonNull Context ctx, ImageView view, Uri uri,
                                              Bitmap bitmap) {
        // The bitmap is converted first. A null uri then makes the delegate return without
        // loading.
        Drawable fntPlaceholder = BitmapUtils.toDrawable(ctx, bitmap);
        loadUriIfNotNull(ctx, view, uri, fntPlaceholder);
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntFile
     * @param fntBitmap
     */
    public static void loadFileWithPlaceholder(Context fntContext, ImageView fntImageView, File
            fntFile, Bitmap fntBitmap) {
        // The bitmap is converted first. A null file then makes loadFile return before any
        // request.
        Drawable fntPlaceholder = BitmapUtils.toDrawable(fntContext, fntBitmap);
        loadFile(fntContext, fntImageView, fntFile, fntPlaceholder);
    }

    /**
     * @param fntContext
     * @param fntImageUrl
     */
    public static void saveUrlWithRetry(Context fntContext, String fntImageUrl, boolean fntRetry) {
        // With a null listener, the only trace of a successful save is the YoloCache entry.
        saveUrlAsync(fntContext, fntImageUrl, fntRetry, null);
    }

    /**
     * @param fntCtx
     */
    private static void applyLowMemoryCategory(Context fntCtx) {
        // trimMemory receives LOW's float multiplier truncated to an int, so 0.5f becomes 0.
        ImageHelper.getManager(fntCtx)
                .trimMemory((int) MemoryCategory.LOW.getMultiplier());
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntBitmap
     * @param fntFormat
     */
    public static void loadBitmapWithFormat(Context fntContext, ImageView fntImageView,
                                            Bitmap fntBitmap, DecodeFormat fntFormat) {
        // Null returns early. fntFormat chooses the decode configuration; for example,
        // PREFER_RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
        if (fntBitmap == null) {
            return;
        }
        ImageHelper.with(fntContext).load(fntBitmap)
                .format(fntFormat).into(fntImageView);
    }

    /**
     * @param fntImageView
     * @param fntResId
     */
    public static void loadResource(ImageView fntImageView, @DrawableRes int fntResId) {
        // The view's own context drives the request, so callers need not pass one.
        ImageHelper.with(fntImageView.getContext()).load(fntResId)
                .into(fntImageView);
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntFile
     * @param fntPlaceholder
     */
    public static void loadFile(Context fntContext, ImageView fntImageView, File fntFile,
                                Drawable fntPlaceholder) {
        // A null file returns before any request, leaving the view unchanged.
        if (fntFile == null) {
            return;
        }
        ImageHelper.with(fntContext).load(fntFile)
                .into(fntImageView);
    }

    /**
     * 添加URL缓存Key值
     *
     * @param imageUrl
     * @param version
     * @param context
     */
    private static void addUrlCacheKey(String imageUrl, int version, Context context) {
        // The factory's arguments are a directory name and a maximum size in bytes. Here imageUrl
        // names the internal cache directory and version sets its size limit.
        cache.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, imageUrl, version));
    }

    public static void loadUrlWithDefaults(Context fntContext, ImageView fntImageView, String
            fntUrl) {
        // Cross-fades into the view with no size override or placeholder.
        ImageHelper.with(fntContext).load(fntUrl)
                .transition(DrawableTransitionOptions.withCrossFade()).into(fntImageView);
    }

    /**
     * @param fntImageView
     * @param fntDrawable
     */
    public static void loadDrawable(ImageView fntImageView, Drawable fntDrawable) {
        // The drawable goes through the same request pipeline as remote images, rather than being
        // set on the view directly.
        ImageHelper.with(fntImageView.getContext()).load(fntDrawable)
                .into(fntImageView);
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntFile
     */
    public static void loadFileDefault(Context fntContext, ImageView fntImageView, File fntFile) {
        // Delegates with a size of -1.
        loadFileWithSize(fntContext, fntImageView, fntFile, -1);
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntFile
     * @param fntSize
     */
    public static void loadFileWithSize(Context fntContext, ImageView fntImageView, File fntFile, int fntSize) {

        // Unlike loadFile, this has no null check, so a null file is handed straight to the
        // loader.
        ImageHelper.with(fntContext).load(fntFile)
                .into(fntImageView);
    }

    /**
     * @param fntImageView
     * @param fntResId
     * @param fntWidtdh
     * @param fntHeight
     */
    public static void loadResourceSized(ImageView fntImageView, @DrawableRes int fntResId,
                                         int fntWidtdh, int fntHeight) {
        // Decodes the resource at the given width and height instead of the view's size.
        ImageHelper.with(fntImageView.getContext()).load(fntResId)
                .override(fntWidtdh, fntHeight).into(fntImageView);
    }

    /**
     * @param fntContext
     * @param fntImageView
     * @param fntUrl
     */
    public static void loadUrlSimple(@NonNull Context fntContext, ImageView fntImageView, String
            fntUrl) {
        // Delegates with -1, which loadUrlCompat treats as the non-positive case.
        loadUrlCompat(fntContext, fntImageView, fntUrl, -1);
    }

    /**
     * load uri including null check
     *
     * @param ctx
     * @param view
     * @param uri
     * @param placeholder
     */

    public static void loadUriIfNotNull(@NonNull Context ctx, ImageView view, Uri uri, Drawable
            placeholder) {
        // A null uri returns without touching the view.
        if (uri == null) {
            return;
        }
        ImageHelper.with(ctx).load(uri).into(view);
    }

    /**
     * uri to imageview
     *
     * @param ctx
     * @param view
     * @param uri
     */

    public static void loadUriSized(@NonNull Context ctx, ImageView view, Uri uri, int size) {
        // Unlike loadUriIfNotNull, this has no null check before the request.
        ImageHelper.with(ctx).load(uri).into(view);
    }

    /**
     * Each call replaces the builder, discarding any disk cache factory set on the previous one.
     */
    public static void init() {
        cache = new GlideBuilder();
    }

    /**
     * loadUri
     *
     * @param ctx
     * @param view
     * @param uri
     */

    public static void loadUri(@NonNull Context ctx, ImageView view, Uri uri) {
        // Delegates with a size of -1.
        loadUriSized(ctx, view, uri, -1);
    }

    /**
     * @param fntImageView
     * @param fntId
     * @param fntHeight
     * @param fntWidth
     * @param fntFormat
     */
    public static void loadResourceWithFormat(ImageView fntImageView, @DrawableRes int fntId,
                                              int fntHeight, int fntWidth, DecodeFormat fntFormat) {
        // Applies both a size override and a decode format, combining loadResourceSized and
        // loadBitmapWithFormat.
        ImageHelper.with(fntImageView.getContext()).load(fntId)
                .override(fntHeight, fntWidth)
                .format(fntFormat).into(fntImageView);
    }

    /**
     * @param fntImageView
     * @param fntBitmap
     */
    public static void loadBitmap(ImageView fntImageView, Bitmap fntBitmap) {
        // Null returns early. Unlike the four-argument overload, the bitmap is loaded directly
        // with no PNG round trip, using the view's context.
        if (fntBitmap == null) {
            return;
        }
        ImageHelper.with(fntImageView.getContext()).load(fntBitmap)
                .into(fntImageView);
    }

    /**
     * 添加URL缓存Key值
     *
     * @param imageUrl
     * @param version
     * @param context
     */
    private static void addUrlCacheKeyAlt(String imageUrl, int version, Context context) {
        // Same arguments as addUrlCacheKey, but this factory prefers the external cache directory
        // and falls back to internal storage when that is unavailable.
        cache.setDiskCache(new com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory(context, imageUrl, version));
    }

    /**
     * Receives the outcome of loadModelWithCallback: onSuccess gets the loaded Drawable, and
     * onFailure gets the load exception, which may be null.
     */
    public interface ImageLoadCallback {

        public void onSuccess(Drawable drawable);

        public void onFailure(Exception ex);
    }


}
