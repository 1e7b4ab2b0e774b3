/*
 * Builds a horizontal, centred row of a coin icon followed by a formatted credit amount, with both
 * children created in code. Size, colour and starting amount come from XML attributes when
 * present. Otherwise fixed resource defaults apply, and the text stays empty until
 * updateCreditText is called.
 */
package com.global.indiatalk.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.global.indiatalk.common.util.CreditFormatter;

import global.freecall.common.R;

public class CoinCreditView extends LinearLayout {

    private TextView mTvCredit;

    public CoinCreditView(Context context) {
        this(context, null);
    }

    public CoinCreditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinCreditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CoinCreditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(getContext());
        mTvCredit = new TextView(getContext());
        LayoutParams lpImg = null;
        // Defaults of 10 and 19 are raw pixels. The credit is read as an integer and shown through
        // CreditFormatter.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CoinCreditView, 0, 0);

            // 获取文字大小
            float textSize = typedArray.getDimensionPixelOffset(
                    R.styleable.CoinCreditView_text_size, 10);
            // 金币图标的宽度
            int imgWidth = typedArray.getDimensionPixelOffset(
                    R.styleable.CoinCreditView_coin_width, 19);
            // 获取文字的颜色
            int textColor = typedArray.getColor(R.styleable.CoinCreditView_text_color,
                    ContextCompat.getColor(context, R.color.color_333333));
            // 文字内容
            long credit = typedArray.getInteger(R.styleable.CoinCreditView_text_content, 0);

            // The icon is square, using imgWidth for both width and height.
            lpImg = new LayoutParams(imgWidth, imgWidth);
            lpImg.gravity = Gravity.CENTER_VERTICAL;

            // The size was read in pixels, so the unit is set to pixels; the one-argument
            // setTextSize would treat it as sp.
            mTvCredit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTvCredit.setTextColor(textColor);
            mTvCredit.setText(CreditFormatter.formatCredit(credit));
            typedArray.recycle();
        } else {
            // With no attributes, the icon takes the dp19 dimension resource, the text uses size
            // 18 in sp and no amount is shown.
            lpImg = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dp19),
                    getResources().getDimensionPixelOffset(R.dimen.dp19));
            lpImg.gravity = Gravity.CENTER_VERTICAL;

            mTvCredit.setTextColor(getResources().getColor(R.color.color_333333));
            mTvCredit.setTextSize(18);
        }

        imageView.setImageResource(R.mipmap.ic_credit_single_point);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // FIT_CENTER with adjustViewBounds scales the bitmap into the square box while keeping its
        // aspect ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(lpImg);
        addView(imageView);

        LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The gap between icon and text is in raw pixels and is not scaled for screen density.
        lpText.leftMargin = 10;
        mTvCredit.setLayoutParams(lpText);
        addView(mTvCredit);
    }

    /**
     * 更新余额显示
     *
     * @param newCredit 新的金额
     */
    public void updateCreditText(long newCredit) {
        // Formats the amount with CreditFormatter, as the XML path does, so both show the same
        // style; mTvCredit is always created during construction.
        String temp = CreditFormatter.formatCredit(newCredit);
        if (mTvCredit != null) {
            mTvCredit.setText(temp);
        }
    }

    public void setTextStyleBold() {
        // Changes only the typeface; the size and colour set at construction stay.
        mTvCredit.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
