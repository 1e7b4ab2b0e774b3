/*
 * Static helpers that decode an image file at a fixed width, rotate it upright from its EXIF
 * orientation, and blur bitmaps with RenderScript. loadRotatedBitmap chains them: it reads the
 * angle from the file's EXIF data, decodes the file scaled to 720 pixels wide, then rotates the
 * result. It returns null when the file cannot be decoded.
 */
package com.global.indiatalk.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.Nullable;

public class ImageUtil {
    private static final String TAG = "ImageUtil";

    @Nullable
    public static Bitmap loadRotatedBitmap(String path) {
        return rotateBitmap(readPictureDegree(path), decodeScaled(path, 720, 1080));
    }

    /**
     * Only the three plain rotation tags map to an angle. Normal, mirrored, transposed or missing
     * orientations give 0, as does any failure opening the file.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            new StringBuilder().append("readPictureDegree: orientation-------->").append(orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        new StringBuilder().append("readPictureDegree: degree-origin------->").append(degree);
        return degree;
    }

    /**
     * scales the bitmap uniformly so that its width matches the given width; height is not used
     */
    @Nullable
    public static Bitmap decodeScaled(String path, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // The scale can be above or below 1. A 1440x1920 image at width 720 gives 0.5 and a
        // 720x960 result, while a 360-wide image is enlarged by 2.
        float scale = (float) width / (float) w;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // filter is false, so resizing samples pixels without bilinear smoothing.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);

        return scaledBitmap;
    }

    /**
     * bitmap blur effect based on RenderScript, It need Context to provide environment
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth()), Math.round(bitmap.getHeight()), false);
        Bitmap blurBmp = Bitmap.createBitmap(output);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur rsBlurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation input = Allocation.createFromBitmap(rs, output);
        Allocation out = Allocation.createFromBitmap(rs, blurBmp);

        rsBlurScript.setRadius(radius);
        rsBlurScript.setInput(input);
        rsBlurScript.forEach(out);
        // The blurred pixels are copied back before the allocations, script and RenderScript
        // context are destroyed below. Each of them is destroyed once the blur is done.
        out.copyTo(blurBmp);

        input.destroy();
        out.destroy();
        rsBlurScript.destroy();
        rs.destroy();

        return blurBmp;
    }

    @Nullable
    public static Bitmap rotateBitmap(int orientationDegree, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        Bitmap bitmap = null;

        Matrix matrix = new Matrix();
        matrix.postRotate(orientationDegree);

        try {
            // filter is true here, so rotated edges are smoothed. An out-of-memory error is only
            // printed and leaves bitmap null, and the unrotated input is then returned instead.
            bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            bitmap = bmp;
        }

        // The source is recycled only when a different bitmap came back, so the returned bitmap is
        // never recycled. After a successful rotation, callers must not use bmp again.
        if (bmp != bitmap) {
            bmp.recycle();
        }

        return bitmap;
    }
}
