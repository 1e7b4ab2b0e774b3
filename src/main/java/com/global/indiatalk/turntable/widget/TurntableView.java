/*
 * Custom view that paints a prize wheel from a list of integers and spins it by animating its own
 * rotation property. startSpin runs a one-second accelerating half turn, then an endless linear
 * full-turn loop that keeps currentAngle updated. stopAt then decelerates to a sector, while
 * stopAtWithView jumps straight there. Both end by opening TurntableDialog, which credits the
 * prize unless it is "Thanks". setData must come before any stop, since anglePerItem is derived
 * from it, and a stop needs startSpin first because rotationAnimator is null until then.
 */
package com.global.indiatalk.turntable.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseInitDialogFragment;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.turntable.dialog.TurntableDialog;

import java.util.List;

public class TurntableView extends View {
    private static final int DEFAULT_WIDTH = 400;
    private static final int DEFAULT_HEIGHT = 400;
    private float startAngle = 0;
    /**
     * A full circle in degrees; the half turn uses 180 and the loop uses 360.
     */
    private int totalAngle = 360;
    private int firstColor, secondColor, textColor;
    private float textSize;

    private int viewWidth, viewHeight;
    /**
     * Both are half the measured width and serve as the x and y of the wheel's centre, so the
     * height is not used.
     */
    private int center, centerX;
    private Paint paint;
    /**
     * Degrees per sector, from integer division in setData: 8 items give 45, while 7 give 51
     * because 360 / 7 is truncated before it reaches the float.
     */
    private float anglePerItem;
    /**
     * currentAngle is the latest value from the loop, endAngle is the travel of the current
     * animation, and lastRotationAngle is where the next spin starts.
     */
    private float currentAngle, endAngle, lastRotationAngle;
    private List<Integer> data;
    private ObjectAnimator rotationAnimator;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by fixed position in the TurntableView styleable array, so these
        // indices follow the declared attribute order; the defaults are red, blue, white and 25
        // px.
        TypedArray te = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TurntableView, 0, 0);
        firstColor = te.getColor(1, Color.RED);
        secondColor = te.getColor(2, Color.BLUE);
        textColor = te.getColor(4, Color.WHITE);
        textSize = te.getDimension(5, 25);
        te.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startSpin() {
        spinHalfTurn();
    }

    //开始转半圈
    private void spinHalfTurn() {
        // The half turn moves 180 degrees from lastRotationAngle, for example from 135 to 315
        // after a previous stop at 135.
        endAngle = totalAngle / 2;
        new StringBuilder().append("旋转角度：").append(endAngle);
        new StringBuilder().append("mLastRotationAngle==").append(lastRotationAngle)
                .append(";;mLastRotationAngle + endAngle==")
                .append(lastRotationAngle + endAngle);
        //创建属性动画，设置目标对象，属性，以及关键帧
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", lastRotationAngle, lastRotationAngle + endAngle);
        rotationAnimator.setRepeatCount(0);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setDuration(1000);
        // It accelerates for 1000 ms and never repeats, so the wheel speeds up into the loop.
        rotationAnimator.setInterpolator(new AccelerateInterpolator());
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rotationAnimator.removeAllListeners();
                // The loop starts where the half turn ended.
                lastRotationAngle = lastRotationAngle + endAngle;
                // The loop is started only from here. If stopAt ends the wheel during the half
                // turn, it removes this listener first, so no loop ever runs and currentAngle
                // keeps whatever the last loop left.
                startLoopingSpin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotationAnimator.start();
    }

    //循环转圈
    private void startLoopingSpin() {
        endAngle = totalAngle;
        new StringBuilder().append("旋转角度：").append(endAngle);
        //创建属性动画，设置目标对象，属性，以及关键帧
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", (float) lastRotationAngle, lastRotationAngle + endAngle);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setDuration(800);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // stopAt reads this value to know where the wheel is when it is asked to stop.
                currentAngle = (float) animation.getAnimatedValue();
            }
        });
        rotationAnimator.start();
    }

    //停下转盘，参数为中奖项的位置和奖品
    public void stopAt(int rotationAngle, final String prize) {
        // Listeners are cleared before end() so that ending the running animator does not trigger
        // its end handler, such as the half turn's start of the loop.
        rotationAnimator.removeAllListeners();
        rotationAnimator.end();
        // Worked case: with 45 degrees per item, rotationAngle 3 and currentAngle 500 give
        // currentAngleFormat 140 and a target of 135.
        float currentAngleFormat = currentAngle % 360;
        float stopEndAngle = rotationAngle * anglePerItem;
        // This is saved before the extra turn is added, so the next spin starts from 135 rather
        // than 495; both show the same position.
        lastRotationAngle = stopEndAngle;
        // Any target less than 91 degrees ahead, negative ones included, gets a full extra turn so
        // the wheel moves forward: 135 - 140 = -5, so the target becomes 495.
        if ((stopEndAngle - currentAngleFormat) < 91) {
            stopEndAngle += totalAngle;
        }
        // The animation takes 600 ms per 180 degrees of travel: (495 - 140) / 180 * 600 is about
        // 1183 ms.
        long duration = (long) ((stopEndAngle - currentAngle % 360) / (float) 180 * (float) 600);
        new StringBuilder().append("mCurrentAngle==")
                .append(currentAngle).append(";;currentAngleFormat==")
                .append(currentAngleFormat).append(";;mLastRotationAngle==")
                .append(lastRotationAngle).append(";;stopEndAngle==")
                .append(stopEndAngle);
        new StringBuilder().append("((stopEndAngle - currentAngleFormat) / 180)==")
                .append((stopEndAngle - currentAngleFormat) / (float) 180)
                .append(";;duration==").append(duration);
        //创建属性动画，设置目标对象，属性，以及关键帧
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", currentAngleFormat, stopEndAngle);
        rotationAnimator.setRepeatCount(0);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setDuration(duration);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TurntableDialog dialog = new TurntableDialog();
                // The view's context must be an AppCompatActivity, otherwise this cast throws.
                AppCompatActivity context = (AppCompatActivity) getContext();
                dialog.addDialogViewCompleteListener(new BaseInitDialogFragment.PriceCoursePremature_2() {
                    @Override
                    public void PriceCoursePremature(View view) {
                        TextView tvCredit = (TextView) view.findViewById(R.id.tv_credit);
                        // Any prize other than "Thanks" must be a decimal integer string for
                        // Long.valueOf, or it throws NumberFormatException; the credit is added
                        // only once the dialog's view is ready.
                        if (!prize.equals("Thanks")) {
                            CreditManager.getInstance()
                                    .addCredit(Long.valueOf(prize),true);
                            UacReporter.reportCreditSuccess(6);
                        }
                        // This is set for every prize, so a "Thanks" result reads "+Thanks".
                        tvCredit.setText("+" + prize);
                    }
                });
                // showNow commits the dialog synchronously, before the listeners are cleared.
                dialog.showNow(context.getSupportFragmentManager(), "dialog");
                rotationAnimator.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotationAnimator.start();
    }

    public void stopAtWithView(final TextView creditView, int rotationAngle, final String prize) {
        // Unlike stopAt, this builds no new animation. It adds an end listener to the running
        // animator and then ends that animator at once, so the wheel jumps to the sector without
        // slowing down and the dialog follows immediately.
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TurntableDialog dialog = new TurntableDialog();
                AppCompatActivity context = (AppCompatActivity) getContext();
                dialog.addDialogViewCompleteListener(new BaseInitDialogFragment.PriceCoursePremature_2() {
                    @Override
                    public void PriceCoursePremature(View view) {
                        TextView tvCredit = (TextView) view.findViewById(R.id.tv_credit);
                        if (!prize.equals("Thanks")) {
                            CreditManager.getInstance()
                                    .addCredit(Long.valueOf(prize),true);
                            UacReporter.reportCreditSuccess(6);
                            //刷新
                            creditView.setText(CreditDialogManager.getFormattedCredit());
                        }
                        tvCredit.setText("+" + prize);
                    }
                });
                dialog.showNow(context.getSupportFragmentManager(), "dialog");
                rotationAnimator.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The next spin starts from the landing sector's angle; for example, sector 3 at 45
        // degrees each gives 135.
        lastRotationAngle = rotationAngle * anglePerItem;
        // Given a single value, the animator takes this sector angle as its end, and end() then
        // jumps to it.
        rotationAnimator.setFloatValues(rotationAngle * anglePerItem);
        rotationAnimator.end();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turns the whole drawing about the centre by half a sector plus five sectors, for example
        // 22.5 + 225 = 247.5 degrees with 45-degree sectors. This happens before the null check,
        // so it runs even with no data.
        canvas.rotate(anglePerItem / (float) 2 + (float) anglePerItem * (float) 5, center, center);
        if (data == null) {
            return;
        }
        //求出各部分角度
        int sweepAngle = totalAngle / data.size();
        startAngle = 0;
        for (int i = 0; i < data.size(); i++) {
            int value = data.get(i);

            // Odd indexes use firstColor and even ones use secondColor, so neighbouring sectors
            // alternate.
            if ((i & 1) == 1) {
                paint.setColor(firstColor);
            } else {
                paint.setColor(secondColor);
            }

            // The oval fills the full view bounds, so unequal width and height give an elliptical
            // wheel.
            RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
            //画扇形
            canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);


            // Each value picks the sector's content: -9999 draws the gift image, 0 the word
            // "Thanks", and anything else "+value".
            if (value != -9999) {
                if (value == 0) {
                    paint.setColor(textColor);
                    paint.setTextSize(textSize);
                    paint.setLetterSpacing((float) 0.3);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    Path path = new Path();
                    path.addArc(rectF, startAngle, sweepAngle);
                    float textWidth = paint.measureText("Thanks");
                    // h - textWidth / 2 水平文字偏移量使之居中
                    // viewWidth / 8 竖直偏移量
                    canvas.drawTextOnPath("Thanks", path, (float) (Math.PI * viewWidth / data.size() / 2 - textWidth / 2), viewWidth / 8, paint);
                } else {
                    paint.setColor(textColor);
                    paint.setTextSize(textSize);
                    paint.setLetterSpacing((float) 0.3);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    Path path = new Path();
                    path.addArc(rectF, startAngle, sweepAngle);
                    float textWidth = paint.measureText("+" + value);
                    // h - textWidth / 2 水平文字偏移量使之居中
                    // viewWidth / 8 竖直偏移量
                    canvas.drawTextOnPath("+" + value, path, (float) (Math.PI * viewWidth / data.size() / 2 - textWidth / 2), viewWidth / 8, paint);
                }
            }
            if (value == -9999) {
                // This is half the image's side, so a centre of 200 gives a 40 px square.
                int imageWidth = center / 10;
                //画图片
                //计算单个角度的一半
                float v = startAngle + (sweepAngle / 2);
                //角度变弧度
                double v1 = Math.toRadians(v);
                // The image sits on a circle one eighth of the width inside the rim: 200 - 400 / 8
                // = 150 px from the centre.
                int r = center - viewWidth / 8;//半径
                float x = (float) (centerX + r * Math.cos(v1));//x坐标
                // centerX is used for y as well, so the centre point depends on the width only.
                float y = (float) (centerX + r * Math.sin(v1));//y坐标
                RectF rf = new RectF(x - imageWidth, y - imageWidth, x + imageWidth, y + imageWidth);//创建矩形
                // The bitmap is decoded from resources on every draw, once for each gift sector.
                Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_turntable_gift);
                canvas.drawBitmap(image, null, rf, null);
            }

            // startAngle is reset at the start of each draw, so the sectors stay in place on
            // every redraw.
            startAngle += sweepAngle;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the given size is ignored and 400 px is used.
                viewWidth = DEFAULT_WIDTH;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewWidth = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
        }
        // The width grows by SizeUtils.dp2px(5) except under EXACTLY;
        // the height gets no such addition.
        if (widthMode != MeasureSpec.EXACTLY) {
            viewWidth = viewWidth + SizeUtils.dp2px(5);
        }
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                viewHeight = DEFAULT_HEIGHT;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewHeight = heightSize;
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
        }
        // Both centre fields are half the width, for example (400 + dp2px(5)) / 2 under AT_MOST,
        // even when the height differs.
        center = centerX = viewWidth / 2;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setData(List<Integer> data) {
        this.data = data;
        // A null list throws, and an empty one throws ArithmeticException from the integer
        // division by zero.
        anglePerItem = totalAngle / data.size();

        invalidate();
    }

    @Nullable
    public List<Integer> getData() {
        // Returns the list that was passed to setData, or null before setData is called.
        return data;
    }
}
