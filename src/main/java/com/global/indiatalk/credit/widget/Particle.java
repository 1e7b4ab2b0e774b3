/*
 * Models one falling sprite. A Builder holds the bitmap and the speed, swing, scale and drift
 * settings, and the public constructor uses a template's builder to place a particle at a random
 * start in a given area. Each draw call first updates it: sway moves x by sin(angle) * 10, fall
 * adds fallSpeed to y, and a particle that leaves the area resets above the top. Static helpers
 * turn a Drawable into a Bitmap and scale a Bitmap.
 */
package com.global.indiatalk.credit.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class Particle {
    private static final int ZERO_VALUE = 0;
    /**
     * Random scale picks one of ten steps, from 0.1 to 1.0.
     */
    private static final int SCALE_STEPS = 10;
    private static final int SPEED_STEPS = 10;
    private float angle;
    private int areaWidth;
    private int areaHeight;
    private int startX;
    private int startY;
    public Builder builder;
    public float x;
    public float y;
    private Random random;
    private boolean randomSpeed;
    private boolean randomScale;
    private boolean randomSwing;
    private boolean randomDrift;
    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * Clamp for angle. At this value sin is 1, so sway tops out at 10 px per frame.
     */
    private static final float MAX_ANGLE = (float) (Math.PI / 2.0F);
    public int swing;
    public float fallSpeed;
    public int baseSpeed;
    private android.graphics.Bitmap bitmap;

    /**
     * The particle moves first and is tested after. It resets once its top edge passes the bottom,
     * or once it lies more than one bitmap width beyond either side.
     */
    private void update() {
        sway();
        fall();
        if (y > areaHeight
                || x < (-bitmap.getWidth())
                || x > (areaWidth + bitmap.getWidth())) {
            reset();
        }
    }

    /**
     * Helper static method to convert a drawable to bitmap
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // Opaque drawables use RGB_565 and others use ARGB_8888 to keep alpha. Intrinsic width and
        // height must be positive, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void computeAngle() {
        // angle is swing / 50 radians, with random sign and size when randomSwing is set. Example:
        // swing 20 gives 0.4 rad, about 3.9 px of sideways shift per frame.
        if (randomSwing)
            angle = (float) ((random.nextBoolean() ? -1 : 1) * Math.random() * swing / 50);
        else angle = (float) swing / 50;
        if (angle > MAX_ANGLE)
            angle = MAX_ANGLE;
        else if (angle < -MAX_ANGLE)
            angle = -MAX_ANGLE;
    }

    private void reset() {
        // Restarts just above the top edge, with a new speed and angle. x returns to startX, so the
        // particle re-enters at its starting column.
        x = startX;
        y = -bitmapHeight;
        computeSpeed();
        computeAngle();
    }

    /**
     * Helper static method to scale a bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        // The scale factors are the size ratios. For example, 100 x 50 to 40 x 40 gives 0.4 and
        // 0.8, and the final true enables filtering.
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(newWidth / (float) width, newHeight / (float) height);
        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
                bitmapToScale, ZERO_VALUE, ZERO_VALUE, width, height, matrix, true);
    }

    private void applyScale() {
        if (randomScale) {
            // Scales the builder's bitmap separately for each particle. Example: an 80 px side
            // with nextInt 3 gives a scale of 0.4 and a side of 32 px. A side under 10 px can
            // become 0 at scale 0.1, which createBitmap rejects.
            final float scale = (random.nextInt(SCALE_STEPS) + 1) * 0.1f;
            final float newWidth = builder.bitmap.getWidth() * scale;
            final float newHeight = builder.bitmap.getHeight() * scale;
            bitmap = scaleBitmap(builder.bitmap, (int) newWidth, (int) newHeight);
        } else bitmap = builder.bitmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    private void computeSpeed() {
        // Random speed multiplies baseSpeed by 1.1, 1.2 or 1.3, so a base of 10 gives 11, 12 or 13
        // px per frame.
        if (randomSpeed)
            fallSpeed = (float) ((random.nextInt(3) + 1) * 0.1 + 1.0) * baseSpeed;
        else fallSpeed = baseSpeed;
    }

    private void sway() {
        x += (Math.sin(angle) * 10.0);
        // Drift nudges angle by up to 0.0025 rad each frame. The MAX_ANGLE clamp is applied only
        // in computeAngle.
        if (randomDrift) {
            final double randomIncrement = (random.nextBoolean() ? -1 : 1)
                    * Math.random() * 0.0025;
            angle += randomIncrement;
        }
    }

    private void fall() {
        y += fallSpeed;
    }

    public void draw(Canvas canvas) {
        update();
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public Particle(Builder builder, int areaWidth, int areaHeight) {
        random = new Random();
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        // startX falls in [0, areaWidth) and startY in [-areaHeight, 0), so particles start above
        // the view at staggered heights. Both sizes must be positive for nextInt.
        startX = random.nextInt(areaWidth);
        startY = (random.nextInt(areaHeight) - areaHeight);
        x = startX;
        y = startY;
        this.builder = builder;
        randomSpeed = builder.randomSpeed;
        randomScale = builder.randomScale;
        randomSwing = builder.randomSwing;
        randomDrift = builder.randomDrift;
        baseSpeed = builder.speed;
        swing = builder.swing;
        computeSpeed();
        applyScale();
        computeAngle();
    }

    /**
     * Used by build(). It copies the settings but sets no position, area, Random or angle, so its
     * result serves only to carry the builder into the public constructor.
     */
    private Particle(Builder builder) {
        this.builder = builder;
        baseSpeed = builder.speed;
        bitmap = builder.bitmap;
        randomSpeed = builder.randomSpeed;
        randomScale = builder.randomScale;
        randomSwing = builder.randomSwing;
        randomDrift = builder.randomDrift;
    }

    /**
     * Particle's Builder Class. This class is used to set/modify the particle's speed,
     * bitmap scale, swing and natural directional drift.
     */
    public static final class Builder {
        private Bitmap bitmap;
        private boolean randomSpeed;
        private boolean randomScale;
        private boolean randomSwing;
        private boolean randomDrift;
        /**
         * With these defaults a particle falls straight down at 10 px per frame.
         */
        private int speed = 10, swing = 0;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
            randomSpeed = false;
            randomScale = false;
            randomSwing = false;
            randomDrift = false;
        }

        public Builder setSpeed(int speed, boolean randomSpeed) {
            this.speed = speed;
            this.randomSpeed = randomSpeed;
            return this;
        }

        public Builder setSwing(int swing, boolean randomSwing, boolean randomDrift) {
            this.swing = swing;
            this.randomSwing = randomSwing;
            this.randomDrift = randomDrift;
            return this;
        }

        public Builder(Drawable drawable) {
            bitmap = Particle.toBitmap(drawable);
            randomSpeed = false;
            randomScale = false;
            randomSwing = false;
            randomDrift = false;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        /**
         * Replaces the builder's bitmap at once. Random scale for each particle then applies on
         * top of this size.
         */
        public Builder scale(int newWidth, int newHeight) {
            bitmap = Particle.scaleBitmap(bitmap, newWidth, newHeight);
            return this;
        }

        public Builder scale(int newWidth, int newHeight, boolean randomScale) {
            bitmap = Particle.scaleBitmap(bitmap, newWidth, newHeight);
            this.randomScale = randomScale;
            return this;
        }

        public Particle build() {
            return new Particle(this);
        }
    }
}
