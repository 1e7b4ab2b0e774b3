/*
 * Plays a short decorative burst inside a RelativeLayout inflated from view_coin_flow: seven image
 * views drift upward along straight lines while fading in and out, and a text label can scale up,
 * fade in, then rise and fade out. Every animator except the label's rise is built once in
 * initView during construction and reused on each run. Positions come from the coin_flow_height
 * and coin_flow_width dimensions in pixels. Callers use startWithText to fill the label with a
 * count and run both the label and ball animations, or start to run only the balls. The label's
 * second phase is chained from the fade-in's end listener rather than scheduled up front.
 */
package com.global.indiatalk.common.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.global.indiatalk.common.credit.ui.StrokeTextView;

import global.freecall.common.R;

public class CoinFlowView extends RelativeLayout {

    /**
     * Alpha animator for the first ball. Its keyframes 0, 0.6, 0.5, 0 make the ball appear, dim
     * slightly and vanish within one run.
     */
    private ObjectAnimator fadeInDescription;

    /**
     * The seven ball views. Ball N moves with translationAniN and fades with fadeInDescriptionN,
     * where ball 1 pairs with the unnumbered fields. Each view's position is driven directly by
     * setX and setY from its animator.
     */
    private ImageView mWaterBall;
    private ImageView mWaterBall2;
    private ImageView mWaterBall3;
    private ImageView mWaterBall4;
    private ImageView mWaterBall5;
    private ImageView mWaterBall6;
    private ImageView mWaterBall7;

    /**
     * Label that shows the formatted count. It is the target of the fade, scale and rise animators
     * below.
     */
    private StrokeTextView mStCreditShort;

    private ObjectAnimator mFadeTextIn;

    /**
     * Holds alpha at 0.6 for the first four fifths of its interpolated progress, because six
     * evenly spaced keyframes leave only the last step to drop to 0. The label therefore stays
     * visible for most of its rise.
     */
    private ObjectAnimator mFadeTextOut;

    /**
     * Scales the label from half size to one and a half times its size together with
     * mScaleYTextIn, so it grows evenly while fading in.
     */
    private ObjectAnimator mScaleXTextIn;

    private ObjectAnimator mScaleYTextIn;

    private ValueAnimator translationAni;

    /**
     * Stays null until the first text fade-in ends. A new animator is then created on every run,
     * so its start point picks up the label's current X each time.
     */
    private ValueAnimator mTranslationTextOut;

    /**
     * Position animators for balls 2 to 7. Each maps a start Point to an end Point and copies
     * every animated value into its ball's X and Y.
     */
    private ValueAnimator translationAni2;

    private ValueAnimator translationAni3;

    private ValueAnimator translationAni4;

    private ValueAnimator translationAni5;

    private ValueAnimator translationAni6;

    private ValueAnimator translationAni7;

    /**
     * Alpha animators for balls 2 to 7. Their middle keyframe differs per ball (0.5, 0.4 or 0.3),
     * and their durations match the paired translation animators.
     */
    private ObjectAnimator fadeInDescription2;

    private ObjectAnimator fadeInDescription3;

    private ObjectAnimator fadeInDescription4;

    private ObjectAnimator fadeInDescription5;

    private ObjectAnimator fadeInDescription6;

    private ObjectAnimator fadeInDescription7;

    /**
     * The one- and two-argument constructors delegate to the three-argument one, so every
     * inflation path runs initView exactly once.
     */
    public CoinFlowView(Context context) {
        this(context, null);
    }

    public CoinFlowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout with this view as parent, looks up the child views and builds all
     * animators. The start methods dereference these fields, so this must finish before either
     * start method is called, which construction guarantees.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_coin_flow, this);

        mWaterBall = findViewById(R.id.water_ball);

        mWaterBall2 = findViewById(R.id.water_ball_2);

        mWaterBall3 = findViewById(R.id.water_ball_3);

        mWaterBall4 = findViewById(R.id.water_ball_4);

        mWaterBall5 = findViewById(R.id.water_ball_5);

        mWaterBall6 = findViewById(R.id.water_ball_6);

        mWaterBall7 = findViewById(R.id.water_ball_7);

        mStCreditShort = findViewById(R.id.st_credit_short);

        // Fades in only to 0.6 opacity, not to full. It shares its 800 ms with both scale
        // animators, so the label grows and appears over the same time.
        mFadeTextIn = ObjectAnimator.ofFloat(mStCreditShort,
                "alpha", 0.0f, 0.6f);
        mFadeTextIn.setDuration(800);

        mFadeTextOut = ObjectAnimator.ofFloat(mStCreditShort,
                "alpha", 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.0f);
        mFadeTextOut.setDuration(1200);

        mScaleXTextIn = ObjectAnimator.ofFloat(mStCreditShort,
                "scaleX", 0.5f, 1.5f);

        mScaleYTextIn = ObjectAnimator.ofFloat(mStCreditShort,
                "scaleY", 0.5f, 1.5f);

        mScaleXTextIn.setDuration(800);
        mScaleYTextIn.setDuration(800);

        // Once the text has faded in, float it upwards while fading it out
        mFadeTextIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Puts the label 200 px above the coin_flow_height mark before it appears, so each
                // run starts from the same spot even after the previous rise moved it. For
                // example, with a height of 600 px the label starts at Y 400.
                mStCreditShort.setY(getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) - 200);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The path keeps the label's current X, so the motion is purely vertical: 300 px
                // upward, from height minus 200 to height minus 500. With a height of 600 that is
                // Y 400 to Y 100.
                Point textStartPoint = new Point((int) mStCreditShort.getX(),
                        getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) - 200);
                Point textEndPoint = new Point((int) mStCreditShort.getX(),
                        getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) - 500);
                mTranslationTextOut = ValueAnimator.ofObject(new PointEvaluator(),
                        textStartPoint, textEndPoint);
                mTranslationTextOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Point point = (Point) animation.getAnimatedValue();
                        mStCreditShort.setX(point.x);
                        mStCreditShort.setY(point.y);
                    }
                });
                mTranslationTextOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Moves the label back to its starting Y once the rise ends. Its alpha has
                        // reached 0 by then, so the jump is not visible.
                        mStCreditShort.setY(getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) - 200);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                mTranslationTextOut.setDuration(1200);

                AnimatorSet textOutSet = new AnimatorSet();
                // The rise and the fade-out both last 1200 ms and run together, so the label is
                // gone exactly when it reaches the top.
                textOutSet.play(mTranslationTextOut).with(mFadeTextOut);
                textOutSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        fadeInDescription = ObjectAnimator.ofFloat(mWaterBall,
                "alpha", 0.0f, 0.6f, 0.5f, 0.0f);
        fadeInDescription.setDuration(1200);

        // Ball 1 travels from x 50 to x 0 and from 100 px to 400 px above the height mark, moving
        // up 300 px while drifting slightly left.
        Point start = new Point(50, getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -100);
        Point end = new Point(0, getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -400);

        // PointEvaluator is the evaluator that produces the Point values read in the update
        // listener. Balls 1 and 2 keep the ValueAnimator default interpolator, while balls 3 to 7
        // accelerate.
        translationAni = ValueAnimator.ofObject(new PointEvaluator(), start, end);
        translationAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall.setX(point.x);
                mWaterBall.setY(point.y);
            }
        });
        translationAni.setDuration(1200);

        fadeInDescription2 = ObjectAnimator.ofFloat(mWaterBall2,
                "alpha", 0.0f, 0.6f, 0.5f, 0.0f);
        fadeInDescription2.setDuration(1600);

        // X positions are fractions of coin_flow_width in integer math, multiplied before dividing
        // so the result truncates only once. With a width of 700, ball 2 moves from x 400 to x 500
        // while rising 450 px.
        Point start2 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 4 /7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -50);
        Point end2 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 5 / 7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -500);

        translationAni2 = ValueAnimator.ofObject(new PointEvaluator(), start2, end2);
        translationAni2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall2.setX(point.x);
                mWaterBall2.setY(point.y);
            }
        });
        translationAni2.setDuration(1600);

        fadeInDescription3 = ObjectAnimator.ofFloat(mWaterBall3,
                "alpha", 0.0f, 0.6f, 0.5f, 0.0f);
        fadeInDescription3.setDuration(1200);

        // Ball 3 uses fixed pixel X values (60 to 90), so its sideways drift does not scale with
        // the view width.
        Point start3 = new Point(60, getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -200);
        Point end3 = new Point(90, getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -400);

        translationAni3 = ValueAnimator.ofObject(new PointEvaluator(), start3, end3);
        translationAni3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall3.setX(point.x);
                mWaterBall3.setY(point.y);
            }
        });
        translationAni3.setDuration(1200);
        // AccelerateInterpolator starts slowly and speeds up, so this ball appears to lift off
        // before shooting upward, unlike balls 1 and 2.
        translationAni3.setInterpolator(new AccelerateInterpolator());

        fadeInDescription4 = ObjectAnimator.ofFloat(mWaterBall4,
                "alpha", 0.0f, 0.6f, 0.5f, 0.0f);
        fadeInDescription4.setDuration(1200);

        // Ball 4 rises 250 px, from 200 px to 450 px above the height mark, with a small rightward
        // drift of 20 px.
        Point start4 = new Point(20, getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -200);
        Point end4 = new Point(40, getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -450);

        translationAni4 = ValueAnimator.ofObject(new PointEvaluator(), start4, end4);
        translationAni4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall4.setX(point.x);
                mWaterBall4.setY(point.y);
            }
        });
        translationAni4.setDuration(1200);
        translationAni4.setInterpolator(new AccelerateInterpolator());

        fadeInDescription5 = ObjectAnimator.ofFloat(mWaterBall5,
                "alpha", 0.0f, 0.6f, 0.4f, 0.0f);
        fadeInDescription5.setDuration(1600);

        // Ball 5 mirrors ball 2, moving from 5/7 to 4/7 of the width. With a width of 700 that is
        // x 500 to x 400.
        Point start5 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 5 /7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -90);
        Point end5 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 4 / 7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -500);

        translationAni5 = ValueAnimator.ofObject(new PointEvaluator(), start5, end5);
        translationAni5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall5.setX(point.x);
                mWaterBall5.setY(point.y);
            }
        });
        translationAni5.setDuration(1600);
        translationAni5.setInterpolator(new AccelerateInterpolator());

        fadeInDescription6 = ObjectAnimator.ofFloat(mWaterBall6,
                "alpha", 0.0f, 0.6f, 0.4f, 0.0f);
        fadeInDescription6.setDuration(1600);

        // Ball 6 drifts left from 4/7 to 3/7 of the width while rising 430 px.
        Point start6 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 4 / 7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -70);
        Point end6 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 3 / 7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -500);

        translationAni6 = ValueAnimator.ofObject(new PointEvaluator(), start6, end6);
        translationAni6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall6.setX(point.x);
                mWaterBall6.setY(point.y);
            }
        });
        translationAni6.setInterpolator(new AccelerateInterpolator());
        translationAni6.setDuration(1600);

        fadeInDescription7 = ObjectAnimator.ofFloat(mWaterBall7,
                "alpha", 0.0f, 0.6f, 0.3f, 0.0f);
        // Ball 7 has the shortest run at 800 ms, and its alpha dims to only 0.3 before vanishing.
        fadeInDescription7.setDuration(800);

        Point start7 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) * 5 / 7,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -200);
        // Ball 7 ends at the horizontal middle, width / 2, so it converges toward the centre.
        Point end7 = new Point(getResources().getDimensionPixelOffset(R.dimen.coin_flow_width) / 2,
                getResources().getDimensionPixelOffset(R.dimen.coin_flow_height) -400);

        translationAni7 = ValueAnimator.ofObject(new PointEvaluator(), start7, end7);
        translationAni7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mWaterBall7.setX(point.x);
                mWaterBall7.setY(point.y);
            }
        });
        translationAni7.setInterpolator(new AccelerateInterpolator());
        translationAni7.setDuration(800);
    }

    // Starts the water ball animations with staggered delays
    private void randomWaterBallAnimation() {
        // Balls 1 and 2 start together at once, even though their durations differ (1200 ms and
        // 1600 ms).
        AnimatorSet wbAnimatorSet = new AnimatorSet();
        wbAnimatorSet.play(translationAni).with(fadeInDescription)
                .with(translationAni2).with(fadeInDescription2);
        wbAnimatorSet.start();

        final AnimatorSet wbAnimatorSet3 = new AnimatorSet();
        wbAnimatorSet3.play(translationAni3).with(fadeInDescription3);
        // Each delayed set is posted through a new Handler on the calling thread's Looper, so this
        // must run on a thread that has one, such as the main thread. The delays give a start
        // order of balls 5, 6, 3, 7, 4 after balls 1 and 2. Ball 4 finishes last, at 900 + 1200 =
        // 2100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wbAnimatorSet3.start();
            }
        }, 500);

        final AnimatorSet wbAnimatorSet4 = new AnimatorSet();
        wbAnimatorSet4.play(translationAni4).with(fadeInDescription4);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wbAnimatorSet4.start();
            }
        }, 900);

        final AnimatorSet wbAnimatorSet5 = new AnimatorSet();
        wbAnimatorSet5.play(translationAni5).with(fadeInDescription5);
        // Ball 5 is the first delayed ball, at 200 ms. It runs until 1800 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wbAnimatorSet5.start();
            }
        }, 200);

        final AnimatorSet wbAnimatorSet6 = new AnimatorSet();
        wbAnimatorSet6.play(translationAni6).with(fadeInDescription6);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wbAnimatorSet6.start();
            }
        }, 400);

        final AnimatorSet wbAnimatorSet7 = new AnimatorSet();
        wbAnimatorSet7.play(translationAni7).with(fadeInDescription7);
        // Ball 7 starts at 600 ms and ends at 1400 ms, before several balls that started earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wbAnimatorSet7.start();
            }
        }, 600);
    }

    public void startWithText(long coinUseCount) {
        // Formats the count as a string into the credit_common_title resource before the fade-in
        // begins, so the label never shows stale text while appearing.
        mStCreditShort.setText(getResources().getString(R.string.credit_common_title, String.valueOf(coinUseCount)));
        AnimatorSet textInSet = new AnimatorSet();
        // When this set finishes mFadeTextIn at 800 ms, its end listener starts the 1200 ms rise,
        // so the label's whole sequence lasts about 2000 ms.
        textInSet.play(mFadeTextIn).with(mScaleXTextIn).with(mScaleYTextIn);
        textInSet.start();

        // The ball burst starts in the same frame as the text fade-in. The two run independently,
        // with no shared timing.
        randomWaterBallAnimation();
    }

    /**
     * Runs only the ball burst. The label's text, position and alpha are left as they are.
     */
    public void start() {
        randomWaterBallAnimation();
    }

}
