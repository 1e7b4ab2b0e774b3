/*
 * Draws one lucky card: a background, a credit number with its label, a progress bar, and a
 * translucent peeking layer over the card. initUI reads the starting background, text color and
 * credit text from XML attributes. initView puts a card back into its plain state with a string
 * resource as its text. The two showPeekingBg overloads reveal the peeking layer, either at once
 * or with a fade. isPeeking reads the layer's visibility, so it reflects whichever of these calls
 * ran last.
 */
package com.global.indiatalk.luckycard.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.MainHandler;

public class LuckyCardView extends ConstraintLayout {

    private View mLuckyCardBg;
    private View mPeekingFront;
    private TextView mCreditTv;
    private ProgressBar mProgressBar;
    private TextView mCreditNameTv;
    /**
     * Used in milliseconds both as the fade length and as the extra delay before the caller's end
     * callback.
     */
    private final int mAnimatorDuration = 500;
    private Context mContext;

    public LuckyCardView(Context context) {
        super(context);
        initUI(context, null);
    }

    public LuckyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public LuckyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }


    private void initUI(Context context, AttributeSet attrs) {
        mContext = context;
        // With null attrs (one-argument constructor) every read falls back to its default:
        // india_img_card_result1, color_70A6A8, and a null credit string that setText shows as
        // empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LuckyCardView);
        // styleable indices: 1 = card background, 0 = credit text color, 2 = credit text
        int bgRes = typedArray.getResourceId(1, R.mipmap.india_img_card_result1);
        int color = typedArray.getColor(0, context.getResources().getColor(R.color.color_70A6A8));
        String credit = typedArray.getString(2);
        typedArray.recycle();
        LayoutInflater.from(getContext()).inflate(R.layout.view_lucky_card_card, this);
        mLuckyCardBg = findViewById(R.id.card_bg);
        mCreditTv = findViewById(R.id.card_credit);
        mProgressBar = findViewById(R.id.pb_progress_bar);
        mCreditNameTv = findViewById(R.id.tv_credit);
        mPeekingFront = findViewById(R.id.v_peeking_front);

        mLuckyCardBg.setBackgroundResource(bgRes);
        mCreditTv.setText(credit);
        mCreditTv.setTextColor(color);
    }

    /**
     * Hides the peeking layer and clears the credit. The label is set visible, but setCredit(-1,
     * -1) then hides it again, so it ends up hidden.
     */
    public void hindPeekingBg() {
        mPeekingFront.setVisibility(GONE);
        mCreditNameTv.setVisibility(VISIBLE);
        setCredit(-1, -1);
    }

    /**
     * Shows the layer at 0.6 alpha right away, with the credit in color_3D525F. Unlike the
     * animated overload, it keeps the layer's current background.
     */
    public void showPeekingBg(int credit) {
        mPeekingFront.setVisibility(VISIBLE);
        mPeekingFront.setAlpha(0.6F);
        setCredit(credit, R.color.color_3D525F);
    }

    /**
     * Returns the text as shown: an empty string after a -1 credit, or the resolved string after
     * initView.
     */
    public String getCredit() {
        return mCreditTv.getText().toString();
    }

    public void initView(@StringRes int credit,
                         @ColorRes int colorRes,
                         @DrawableRes int bgRes) {
        setBg(bgRes);
        hindPeekingBg();
        // Runs after hindPeekingBg, so the resource text replaces the empty text that call leaves;
        // the label stays hidden.
        mCreditTv.setText(credit);
        mCreditTv.setTextColor(mContext.getResources().getColor(colorRes));
    }

    public boolean isPeeking() {
        return mPeekingFront.getVisibility() == VISIBLE;
    }

    public void setBg(@DrawableRes int bgRes) {
        // A -1 id, such as an unset LuckyCardInfo value, leaves the current background in place.
        if (bgRes == -1) {
            return;
        }
        mLuckyCardBg.setBackgroundResource(bgRes);
    }

    public void setCredit(int credit, @ColorRes int colorDes) {
        // A -1 credit clears the number and hides the label; the color argument is then ignored.
        if (credit == -1) {
            mCreditTv.setText("");
            mCreditNameTv.setVisibility(GONE);
            return;
        }
        mCreditNameTv.setVisibility(VISIBLE);
        mCreditTv.setText(String.valueOf(credit));
        // A -1 color falls back to white for both number and label. For example, setCredit(50, -1)
        // shows "50" in white.
        if (colorDes != -1) {
            mCreditTv.setTextColor(mContext.getResources().getColor(colorDes));
            mCreditNameTv.setTextColor(mContext.getResources().getColor(colorDes));
        } else {
            mCreditTv.setTextColor(mContext.getResources().getColor(R.color.white));
            mCreditNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void setProgressBar(boolean isShow) {
        if (isShow) {
            mProgressBar.setVisibility(VISIBLE);
        } else {
            mProgressBar.setVisibility(GONE);
        }
    }

    /**
     * Sets the layer's drawable, then fades the layer from 0 to 0.6 and the credit from 0 to 1 at
     * the same time, both over mAnimatorDuration.
     */
    public void showPeekingBg(int bgRes, final int credit, final AnimatorListenerAdapter listener) {
        final AnimatorListenerAdapter listenerAdapter = listener;
        mPeekingFront.setBackgroundResource(bgRes);
        final ObjectAnimator peekingFrontAnimator = ObjectAnimator.ofFloat(mPeekingFront, "alpha", 0f, 0.6f);
        final ObjectAnimator creditNameAnimator = ObjectAnimator.ofFloat(mCreditTv, "alpha", 0f, 1f);
        peekingFrontAnimator.setDuration(mAnimatorDuration);
        creditNameAnimator.setDuration(mAnimatorDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(peekingFrontAnimator).with(creditNameAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The credit and visibilities are applied when the animation starts, so the texts
                // appear while their alpha rises from 0.
                setCredit(credit, R.color.color_3D525F);
                mPeekingFront.setVisibility(VISIBLE);
                mCreditNameTv.setVisibility(VISIBLE);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (listenerAdapter != null) {
                    // The caller's end callback is posted on MainHandler a further
                    // mAnimatorDuration after the set ends, so it fires about 1000 ms after start.
                    // With a null listener nothing is posted.
                    MainHandler.get().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listenerAdapter.onAnimationEnd(animation);
                        }
                    }, mAnimatorDuration);
                }
            }
        });
        animatorSet.start();
    }

}
