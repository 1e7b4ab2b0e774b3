// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, com.like): not served by the Maven registry here.
package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A toggle icon (a star by default). A click flips the liked state, tells the OnLikeListener
 * (liked/unLiked), and after a like plays a short pop animation at whose end the
 * OnAnimationEndListener is called. setLiked() changes the state without calling listeners.
 * A disabled button ignores clicks. Reads no XML attributes.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private static final int DEFAULT_ICON_SIZE_DP = 40;
    private static final long ANIMATION_DURATION_MS = 400;

    private ImageView icon;
    private Drawable likeDrawable;
    private Drawable unLikeDrawable;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;
    private boolean isChecked;
    private boolean isEnabled = true;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ICON_SIZE_DP,
                getResources().getDisplayMetrics());
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        likeDrawable = context.getResources().getDrawable(android.R.drawable.btn_star_big_on, context.getTheme());
        unLikeDrawable = context.getResources().getDrawable(android.R.drawable.btn_star_big_off, context.getTheme());
        icon.setImageDrawable(unLikeDrawable);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled) {
            return;
        }
        isChecked = !isChecked;
        icon.setImageDrawable(isChecked ? likeDrawable : unLikeDrawable);
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        icon.animate().cancel();
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        if (isChecked) {
            icon.setScaleX(0.2f);
            icon.setScaleY(0.2f);
            // A like only scales the icon up in this stub. The library's button also draws an
            // expanding circle and a burst of dots around the icon during the same animation.
            icon.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION_MS)
                    .setInterpolator(new OvershootInterpolator(4f))
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (animationEndListener != null) {
                                animationEndListener.onAnimationEnd(LikeButton.this);
                            }
                        }
                    }).start();
        }
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setLiked(Boolean status) {
        isChecked = status != null && status;
        icon.setImageDrawable(isChecked ? likeDrawable : unLikeDrawable);
    }

    public boolean isLiked() {
        return isChecked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnabled = enabled;
    }

    public void setLikeDrawable(Drawable likeDrawable) {
        this.likeDrawable = likeDrawable;
        if (isChecked) {
            icon.setImageDrawable(likeDrawable);
        }
    }

    public void setLikeDrawableRes(int resId) {
        setLikeDrawable(getContext().getResources().getDrawable(resId, getContext().getTheme()));
    }

    public void setUnlikeDrawable(Drawable unLikeDrawable) {
        this.unLikeDrawable = unLikeDrawable;
        if (!isChecked) {
            icon.setImageDrawable(unLikeDrawable);
        }
    }

    public void setUnlikeDrawableRes(int resId) {
        setUnlikeDrawable(getContext().getResources().getDrawable(resId, getContext().getTheme()));
    }
}
