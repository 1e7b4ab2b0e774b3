/*
 * Full-width dialog that shows a title, a description, a button label and an optional image.
 * Callers store values with setData and setBtnClickListener before the view is built.
 * initDialogView then binds the views and calls initData, which copies the stored values in, so
 * values set later are not shown. The close icon and the button both dismiss by default, and a
 * supplied listener replaces the button's dismiss.
 */
package com.global.indiatalk.common.ui;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.indiatalk.base.image.ImageLoaderUtils;
import com.global.indiatalk.common.ui.widget.AbstractCustomDialogFragment;

import global.freecall.common.R;

public class CommonDialogFragment extends AbstractCustomDialogFragment {

    private TextView mTvCommonTitle;
    private String mCommonTitle;
    private View.OnClickListener mOnClickListener;
    private TextView mTvCommonDesc;
    private String mCommonDesc;
    private TextView mTvCommonBtn;
    private String mCommonBtnDesc;
    private ImageView mImgCommonDefault;
    private String mCommonImgUrl;

    @Override
    public View onCreateDialogView() {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_layout, null);
    }

    @Override
    public void initDialogView() {
        findViewById(R.id.img_common_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvCommonBtn = (TextView) findViewById(R.id.tv_common_btn);
        mTvCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvCommonTitle = (TextView) findViewById(R.id.tv_common_title);
        mTvCommonDesc = (TextView) findViewById(R.id.tv_common_desc);
        mImgCommonDefault = (ImageView) findViewById(R.id.img_common_default);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取当前手机的像素：
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is set to the full display width in pixels, and the height keeps whatever
        // value the window attributes already hold.
        getDialog().getWindow().setLayout(d.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    /**
     * Only stores the values, which initData applies when the view is built; returns this so calls
     * can be chained.
     */
    public CommonDialogFragment setData(String title, String desc, String btnDesc, String imgUrl) {
        mCommonTitle = title;
        mCommonDesc = desc;
        mCommonBtnDesc = btnDesc;
        mCommonImgUrl = imgUrl;
        return this;
    }

    public CommonDialogFragment setBtnClickListener(View.OnClickListener listener){
        mOnClickListener = listener;
        return this;
    }

    private void initData() {
        // Null or empty values leave the layout's default text in place.
        if (!TextUtils.isEmpty(mCommonTitle)) {
            mTvCommonTitle.setText(mCommonTitle);
        }
        if (!TextUtils.isEmpty(mCommonDesc)) {
            mTvCommonDesc.setText(mCommonDesc);
        }
        if (!TextUtils.isEmpty(mCommonBtnDesc)) {
            mTvCommonBtn.setText(mCommonBtnDesc);
        }
        // The image loads only for a non-empty URL; otherwise the layout's default image stays.
        if (!TextUtils.isEmpty(mCommonImgUrl)) {
            ImageLoaderUtils.loadUrlWithDefaults(getContext(), mImgCommonDefault, mCommonImgUrl);
        }
        // This replaces the dismiss listener set in initDialogView, so the button no longer
        // dismisses unless the new listener does so itself.
        if (mOnClickListener != null) {
            mTvCommonBtn.setOnClickListener(mOnClickListener);
        }
    }

}
