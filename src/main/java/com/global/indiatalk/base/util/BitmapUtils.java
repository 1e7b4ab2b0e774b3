/*
 * Decodes drawable resources into bitmaps while limiting memory, and converts bitmaps to drawables
 * or PNG bytes. decodeResourceSafely decodes at a fixed sample size and, on OutOfMemoryError,
 * calls itself again with the next larger size. decodeSampledResource first reads only the image
 * bounds, picks a power-of-two sample size with calculateInSampleSize, then decodes. Both return
 * null instead of throwing when they run out of memory.
 */
package com.global.indiatalk.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * decodeResourceSafely
     *
     * @param res static image resource
     * @param sampleSize max value 5
     * @return Bitmap object
     */
    public static Bitmap decodeResourceSafely(Resources res, int resId, int sampleSize) {
        Bitmap bitmap = null;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        try {
            // Sizes of 1 or less keep the default and decode at full size; 2 halves each side, 3
            // takes a third, and so on.
            if (sampleSize > 1) {
                bitmapOptions.inSampleSize = sampleSize;
            }
            bitmapOptions.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeResource(res, resId, bitmapOptions);
        } catch (OutOfMemoryError e) {
            // Retries with one more step of subsampling, recursing until a decode succeeds or
            // sampleSize reaches 5: a call with 3 that keeps failing tries 4, then 5, then returns
            // null.
            if (sampleSize < 5) {
                bitmap = decodeResourceSafely(res, resId, sampleSize + 1);
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Doubles the sample size while both halved dimensions divided by it stay above the target, so
     * the decoded image is never smaller than requested on either side. Example: a 2000x1000 image
     * with target 500x250 gives halves 1000x500; at 1 both exceed, so it becomes 2; 500/2 = 250 is
     * not above 250, so 2 is returned and the decode is 1000x500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        if (bitmap == null || context == null || context.getResources() == null) {
            return null;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the bitmap must be non-null.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        return stream.toByteArray();
    }

    public static Bitmap decodeSampledResource(Resources res, int resId,
                                               int targetWidth, int targetHeight) {
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds true this call returns no bitmap and only fills outWidth and
            // outHeight, which calculateInSampleSize reads.
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            // Only OutOfMemoryError is caught here; it is logged and null is returned.
            e.printStackTrace();
        }

        return bitmap;
    }
}
