/*
 * A compound view that inflates view_credit_item into itself and shows an icon, a title, a
 * description and an action label. These are filled either from XML attributes at construction or
 * later through initData. Every constructor funnels into the three-argument one, which calls
 * initUI, so the child views are looked up before any setter can run. Callers attach a click
 * handler to the action area with initActionListener. Through getters they can also reach the
 * child views, including a loading ProgressBar, to change their state themselves.
 */
package com.global.indiatalk.common.credit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import global.freecall.common.R;

/**
 * 功能使用的简介类，包含logo，标题，描述，按钮
 */
public class CreditItemView extends FrameLayout {

    /**
     * The credit badge is separate from the item icon; only setCreditIconVisible touches it,
     * switching it between VISIBLE and GONE.
     */
    private ImageView mImgCreditIcon;
    private ImageView mImgCreditItemIcon;
    private TextView mTvCreditItemTitle;
    private TextView mTvCreditItemDesc;
    private TextView mTvCreditItemAction;
    /**
     * This class leaves the ProgressBar to callers through its getter, and gives the action
     * container nothing but the click listener.
     */
    private ProgressBar mPbCreditLoading;
    private ConstraintLayout mCtCreditItemAction;

    public CreditItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly under this
     * FrameLayout, so the findViewById calls that follow search this view's own subtree.
     */
    private void initUI(Context context, AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.view_credit_item, this);

        mTvCreditItemTitle = findViewById(R.id.tv_credit_item_title);
        mTvCreditItemDesc = findViewById(R.id.tv_credit_item_desc);
        mTvCreditItemAction = findViewById(R.id.tv_credit_item_action);
        mCtCreditItemAction = findViewById(R.id.ct_credit_item_action);
        mImgCreditIcon = findViewById(R.id.iv_credits);
        mImgCreditItemIcon = findViewById(R.id.img_credit_item_icon);
        mPbCreditLoading = findViewById(R.id.pb_credit_item_loading);

        // Without attributes, as with the one-argument constructor, the children keep the layout's
        // defaults until initData is called.
        if (attrs != null) {
           TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreditItemView,0,0);

            // Each attribute that is left out reads as resource id 0.
            int itemIconId = array.getResourceId(R.styleable.CreditItemView_item_icon, 0);
            int itemTitleId = array.getResourceId(R.styleable.CreditItemView_item_title, 0);
            int itemDescId = array.getResourceId(R.styleable.CreditItemView_item_desc, 0);
            int itemActionId = array.getResourceId(R.styleable.CreditItemView_item_action, 0);

            // A description left out of the XML hides its TextView with GONE, so it takes no
            // space; any other id is resolved to its string.
            if (itemDescId == 0) {
                mTvCreditItemDesc.setVisibility(GONE);
            } else {
                mTvCreditItemDesc.setText(getResources().getString(itemDescId));
            }
            // Icon, title and action are applied without a zero check: setImageResource(0) just
            // shows no image, but getString needs a real id, so XML users must supply title and
            // action.
            mImgCreditItemIcon.setImageResource(itemIconId);
            mTvCreditItemTitle.setText(getResources().getString(itemTitleId));
            mTvCreditItemAction.setText(getResources().getString(itemActionId));
            // The TypedArray goes back to the pool here; nothing reads it afterwards.
            array.recycle();
        }

    }
    /**
     * The listener goes on the action container rather than on the text, so a tap anywhere in that
     * area triggers it; the null check covers a layout without that id.
     */
    public void initActionListener(OnClickListener listener){
        if (mCtCreditItemAction != null) {
            mCtCreditItemAction.setOnClickListener(listener);
        }
    }

    /**
     * Overwrites the texts and icon set from XML but leaves visibility alone, so a description
     * hidden in initUI stays GONE even when text is given here.
     */
    public void initData(int itemId,String itemTitle, String itemDesc, String itemAction, int itemLogo) {
        mTvCreditItemTitle.setText(itemTitle);
        mTvCreditItemDesc.setText(itemDesc);
        mTvCreditItemAction.setText(itemAction);
        mImgCreditItemIcon.setImageResource(itemLogo);
    }

    public CreditItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every other constructor ends here, so the styled super call always comes before initUI.
     */
    public CreditItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    public ConstraintLayout getCtCreditItemAction() {
        return mCtCreditItemAction;
    }

    public ProgressBar getPbCreditLoading() {
        return mPbCreditLoading;
    }

    public TextView getTvCreditItemAction() {
        return mTvCreditItemAction;
    }

    public TextView getTvCreditItemDesc() {
        return mTvCreditItemDesc;
    }

    public TextView getTvCreditItemTitle() {
        return mTvCreditItemTitle;
    }

    /**
     * Only the action TextView's enabled flag changes; the container and its listener are left as
     * they are.
     */
    public void setBtnState(boolean state) {
        mTvCreditItemAction.setEnabled(state);
    }

    /**
     * 设置Credit图标的可见性
     *
     * @param ifVisible true可见
     */
    public void setCreditIconVisible(boolean ifVisible) {
        mImgCreditIcon.setVisibility(ifVisible ? VISIBLE : GONE);
    }

}
