/*
 * Immutable value of two non-null strings and a bitmap, with equality and hashing built from all
 * three so instances can be compared or used as map keys.
 */
package com.global.indiatalk.shortvideo.player.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class CoverInfo {
    @NonNull
    private final String firstText;
    @NonNull
    private final String secondText;
    @NonNull
    private final Bitmap image;

    /**
     * Package-private, so only code in this package creates instances, and the final fields keep
     * each value fixed after construction.
     */
    CoverInfo(@NonNull String firstText, @NonNull String secondText, @NonNull Bitmap image) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.image      = image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoverInfo coverInfo = (CoverInfo) o;

        if (!firstText.equals(coverInfo.firstText)) return false;
        if (!secondText.equals(coverInfo.secondText)) return false;
        // Bitmap does not override equals, so two covers match only when they hold the same Bitmap
        // object, not merely equal pixels.
        return image.equals(coverInfo.image);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals with the usual 31 multiplier, so equal covers
        // always hash alike.
        int result = firstText.hashCode();
        result = 31 * result + secondText.hashCode();
        result = 31 * result + image.hashCode();
        return result;
    }

    @NonNull
    public String getFirstText() {
        return firstText;
    }

    @NonNull
    public Bitmap getImage() {
        return image;
    }

    @NonNull
    public String getSecondText() {
        return secondText;
    }

}
