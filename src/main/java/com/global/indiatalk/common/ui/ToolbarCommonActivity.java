/*
 * Activity base that places each subclass layout under a shared toolbar layout. onCreate installs
 * the base layout through super.setContentView, finds the content wrapper, the toolbar slots and
 * the nav icon, then sets up the toolbar. The overridden setContentView inflates subclass layouts
 * into the wrapper, so subclasses must call it after super.onCreate. Each slot setter makes its
 * slot visible and replaces what it held.
 */
package com.global.indiatalk.common.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.global.indiatalk.base.util.UiUtils;

import global.freecall.common.R;

public class ToolbarCommonActivity extends CommonActivity {
    // contentWrapperView 就是我们的content
    private ViewGroup mContentWrapperView = null;
    private View mContentView = null;

    private LinearLayout mLlTbMainLayout = null;
    public RelativeLayout mRlTbRightLayout = null;
    private Toolbar mToolbar;
    private ImageView mImgNavIcon;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super call is required because this class's setContentView inflates into
        // mContentWrapperView, which is still null at this point.
        super.setContentView(R.layout.activity_toolbar_base);
        initView();
        initToolbar();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // With attachToRoot set to true, inflate returns the wrapper rather than the inflated
        // layout's root, so mContentView holds the wrapper.
        mContentView = LayoutInflater.from(this).inflate(layoutResID, mContentWrapperView, true);
    }

    private void initToolbar() {
        UiUtils.setLightStatusBar(getWindow(), true);
        UiUtils.setTopInsetIgnored(getWindow(), false);
        mToolbar.setTitle(R.string.app_name_str);
        setSupportActionBar(mToolbar);
        // The action bar's up arrow stays off because the separate nav icon handles back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Zero selects the theme's actionBarSize height.
        initToolbarHeight(0);
    }

    private void initView() {
        mContentWrapperView = super.findViewById(R.id.content_wrapper_view);

        mLlTbMainLayout = super.findViewById(R.id.tb_ll_main_layout);
        mRlTbRightLayout = super.findViewById(R.id.tb_rl_right_layout);

        mToolbar = (Toolbar) super.findViewById(R.id.toolbar_view);

        mImgNavIcon = super.findViewById(R.id.img_nav_icon);
        mImgNavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A late tap on a finishing or destroyed activity does nothing; any throwable
                    // is printed instead of passed on.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    onBackPressed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return getWindow().findViewById(id);
    }

    public void setToolbarMainView(View view) {
        mLlTbMainLayout.setVisibility(View.VISIBLE);
        // Clearing before adding leaves only the newest view in the slot.
        mLlTbMainLayout.removeAllViews();
        mLlTbMainLayout.addView(view);
    }

    public void setToolbarRightView(View view) {
        // One dimension is used for both width and height, so the right view is square.
        int rightView = R.dimen.toolbar_right_image_width;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(rightView),
                getResources().getDimensionPixelOffset(rightView)
        );
        view.setLayoutParams(layoutParams);
        mRlTbRightLayout.setVisibility(View.VISIBLE);
        mRlTbRightLayout.removeAllViews();
        mRlTbRightLayout.addView(view);
    }

    /**
     * The right view as its icon with its word under it, as the bottom tabs show theirs.
     */
    public TextView setToolbarRightIcon(int iconRes, @StringRes int wordRes) {
        TextView view = new TextView(this);
        // The icon sits in the top compound-drawable slot, above the text; setTextSize(10) uses sp
        // units.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        view.setGravity(android.view.Gravity.CENTER);
        view.setText(wordRes);
        view.setTextColor(android.graphics.Color.WHITE);
        view.setTextSize(10);
        view.setSingleLine(true);
        setToolbarRightView(view);
        return view;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets the toolbar's title and skips the activity's own title handling.
        mToolbar.setTitle(title);
    }

    public void setToolbarMainTitle(@StringRes int id) {
        TextView tvTitle = new TextView(this);
        tvTitle.setText(getResources().getString(id));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvTitle.setTextColor(getResources().getColor(R.color.abtalk_toolbar_tittle));
        setToolbarMainView(tvTitle);
    }

    public void setToolbarMainTitle(String title) {
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvTitle.setTextColor(getResources().getColor(R.color.abtalk_toolbar_tittle));
        setToolbarMainView(tvTitle);
    }

    /**
     * height is a dimension resource id, not a pixel count; 0 falls back to the theme's
     * actionBarSize attribute.
     */
    public void initToolbarHeight(@DimenRes int height) {
        if (height == 0) {
            UiUtils.setViewHeightNoTopPadding(mToolbar,
                    UiUtils.getDimensionPixelOffsetFromAttr(this, R.attr.actionBarSize));
        } else {
            UiUtils.setViewHeightNoTopPadding(mToolbar, getResources().getDimensionPixelOffset(height));
        }
    }

    public void initToolbarNavIcon(int id, View.OnClickListener onClickListener) {
        mImgNavIcon.setImageResource(id);
        // A null listener changes only the icon and keeps the existing back-press listener.
        if (onClickListener != null) {
            mImgNavIcon.setOnClickListener(onClickListener);
        }
    }

    public void setToolbarRightViewClickListener(View.OnClickListener onClickListener) {
        // The listener goes on the right slot container, so a tap anywhere in the slot triggers
        // it, not just on the child view.
        mRlTbRightLayout.setOnClickListener(onClickListener);
    }
}
