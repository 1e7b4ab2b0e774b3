package com.global.indiatalk.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.global.indiatalk.base.util.DisplaySize;

import global.freecall.common.R;

/**
 * This is ImageView which can limit the bitmap load to certain m value after calculating
 * the right inSampleSize. It's very very useful to avoid OOM.
 * <p>
 * Notes: How much can be actually load depends on the screen-size + max-size.
 * The max-size if not set, we will use default which is: BITMAP_MAX_WIDTH & BITMAP_MAX_HEIGHT
 *
 */
public class LimitBitmapSizeImageView extends AppCompatImageView {

    private static String TAG = LimitBitmapSizeImageView.class.getSimpleName();
    private static int BITMAP_MAX_WIDTH = 360;
    private static int BITMAP_MAX_HEIGHT = 640;

    @DrawableRes
    private int mImageResourceId;
    private int mBitmapMaxWidth;
    private int mBitmapMaxHeight;
    private boolean mConfigUseRgb8888;

    public LimitBitmapSizeImageView(Context context) {
        super(context);
        initImageView(context, null);
    }

    public LimitBitmapSizeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initImageView(context, attrs);

    }

    public LimitBitmapSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageView(context, attrs);
    }

    /**
     * Picks the largest power of 2 that keeps the decoded image at least the requested size.
     * Example: a 1440x2560 image, 360x640 limit, 1080x1920 screen gives halves 720x1280; the loop
     * goes 1, 2, 4 and stops since 720/8 < 360, decoding to 360x640.
     */
    private int calculateInSampleSize(Context context, BitmapFactory.Options options) {
        // Requested size is the smaller of screen size and max size
        final int screenWidth = DisplaySize.getScreenWidth(context);
        final int screenHeight = DisplaySize.getScreenHeight(context);
        // The requested size is capped by both the screen size and the configured max.
        int reqWidth = screenWidth >= mBitmapMaxWidth ? mBitmapMaxWidth : screenWidth;
        int reqHeight = screenHeight >= mBitmapMaxHeight ? mBitmapMaxHeight : screenHeight;

        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private void initImageView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitBitmapSizeImageView, 0, 0);
            mImageResourceId = a.getResourceId(R.styleable.LimitBitmapSizeImageView_img_src, -1);
            // Without these attributes the limit falls back to 360x640 and img_src to -1.
            mBitmapMaxWidth = a.getInteger(R.styleable.LimitBitmapSizeImageView_img_max_width, BITMAP_MAX_WIDTH);
            mBitmapMaxHeight = a.getInteger(R.styleable.LimitBitmapSizeImageView_img_max_height, BITMAP_MAX_HEIGHT);
            mConfigUseRgb8888 = a.getBoolean(R.styleable.LimitBitmapSizeImageView_img_use_rgb8888, false);
            a.recycle();
        }
        setImg(context);
    }

    /**
     * Decodes the image resource downsampled to the limited size and sets it
     *
     */
    private void setImg(Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // RGB_565 uses 2 bytes per pixel instead of 4, but drops alpha.
            if (mConfigUseRgb8888) {
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            } else {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
            }

            // Disabling density scaling keeps the decoded size equal to the sampled pixel size, so
            // the limit holds.
            options.inScaled = false;
            // First pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), mImageResourceId, options);
            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;

            setImageBitmap(BitmapFactory.decodeResource(context.getResources(), mImageResourceId, options));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
