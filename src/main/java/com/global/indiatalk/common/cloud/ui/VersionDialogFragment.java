/*
 * Shows an app update prompt with a title, bulleted description lines, an update button and an
 * optional close control. The forced or suggested mode and the texts are stored by setData and
 * read only in initData. initData runs from initDialogView after the views are looked up, so data
 * set later does not reach views already built. The button opens the given link, or the store page
 * when no link is given, and closes the dialog only in suggested mode. onStart stretches the
 * window to screen width and records the show time in YoloCache.
 */
package com.global.indiatalk.common.cloud.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.base.util.IntentUtil;
import com.global.indiatalk.common.ui.widget.AbstractCustomDialogFragment;
import com.bribeza.base.cache.YoloCache;

import global.freecall.common.R;

import java.util.List;

public class VersionDialogFragment extends AbstractCustomDialogFragment implements View.OnClickListener {
    private boolean isForceUpdate;
    private String mVersionTitle;
    private List<String> mDescList;
    private String mLinkUrl;
    private TextView mTvVersionBtn;
    private TextView mTvVersionTitle;
    private LinearLayout mLlVersionDesc;
    private ImageView mCloseView;

    public VersionDialogFragment() {
        // Non-cancelable until initData sets cancelability from isForceUpdate.
        setCancelable(false);
    }

    private void formatDesc(TextView tvDesc, String descStr) {
        String descs = "· " + descStr;
        SpannableString spannable = new SpannableString(descs);
        // Creates a hanging indent: the first line starts at 0, and wrapped lines are indented 7
        // dp to sit past the bullet.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(0, UiUtils.dpToPx(getContext(), 7));
        // The span covers the whole string, so every wrapped line of the description gets the
        // indent.
        spannable.setSpan(leadingMarginSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvDesc.setText(spannable);
    }

    private void initData() {
        // For a forced update, back press cannot dismiss the dialog and the close icon and its
        // word are hidden, so the update button is the only control left.
        setCancelable(!isForceUpdate);
        mCloseView.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_version_close).setVisibility(mCloseView.getVisibility());
        mCloseView.setColorFilter(getResources().getColor(R.color.white));
        if (!TextUtils.isEmpty(mVersionTitle)) {
            mTvVersionTitle.setText(mVersionTitle);
        }
        mTvVersionBtn.setOnClickListener(this);
        // Title and button listener are already set, so a null or empty list only leaves the
        // description area blank.
        if (mDescList == null || mDescList.size() == 0) {
            return;
        }
        for (final String desc : mDescList) {
            final TextView tvDesc = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            // The 8 is in raw pixels, unlike the 7 dp indent, while setTextSize(15) below is in
            // sp.
            layoutParams.setMargins(0, 8, 0, 0);
            tvDesc.setLayoutParams(layoutParams);
            tvDesc.setTextColor(getResources().getColor(R.color.text_color_696969));
            tvDesc.setTextSize(15);
            formatDesc(tvDesc, desc);
            mLlVersionDesc.addView(tvDesc);
        }
    }

    @Override
    public void initDialogView() {
        mCloseView = (ImageView) findViewById(R.id.img_version_close);
        mCloseView.setOnClickListener(this);
        mTvVersionBtn = (TextView) findViewById(R.id.tv_version_btn);
        mTvVersionTitle = (TextView) findViewById(R.id.tv_version_title);
        mLlVersionDesc = (LinearLayout) findViewById(R.id.ll_version_desc);

        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_version_close) {
            dismiss();
        } else if (id == R.id.tv_version_btn) {
            // A null or empty link falls back to the store listing for a fixed package name.
            if (TextUtils.isEmpty(mLinkUrl)) {
                IntentUtil.openMarket(getContext(), "com.global.free.india.talk");
            } else {
                com.bribeza.base.util.YoloExtKt.openLink(getContext(), mLinkUrl);
            }
            // In forced mode the dialog stays open after the link is opened.
            if (!isForceUpdate) {
                dismiss();
            }
        }
    }

    @Override
    public View onCreateDialogView() {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_version_layout, null);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 让对话框宽度铺满屏幕
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only the width changes; the height keeps the window's current attribute value.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);

        // Runs on every onStart, so the stored time is refreshed for forced dialogs too and each
        // time the dialog becomes visible again.
        YoloCache.put("sp_key_version_last_suggest_show_time", System.currentTimeMillis());
    }

    /**
     * Returns this for chaining. It only stores the values; nothing is applied to views until
     * initData runs.
     */
    public VersionDialogFragment setData(boolean isForceUpdate, String versionTitle, List<String> descList, String linkUrl) {
        this.isForceUpdate = isForceUpdate;
        this.mVersionTitle = versionTitle;
        this.mDescList = descList;
        this.mLinkUrl = linkUrl;

        return this;
    }
}
