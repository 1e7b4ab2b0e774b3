package com.global.indiatalk.base.widget.dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import global.freecall.common.R;

/**
 * Dialog on the transparent dialog theme bound to an activity: sets getResLayoutId() as content,
 * then calls initView() and initOther(). Subclasses animate getRootView() as they like.
 */
public abstract class CommonBaseAnimationDialog extends Dialog {

    protected FragmentActivity mActivity;

    public CommonBaseAnimationDialog(FragmentActivity activity) {
        super(activity, R.style.custom_dialog_style);
        mActivity = activity;
    }

    @LayoutRes
    public abstract int getResLayoutId();

    public abstract View getRootView();

    public abstract void initView();

    public abstract void initOther();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResLayoutId());
        initView();
        initOther();
    }
}
