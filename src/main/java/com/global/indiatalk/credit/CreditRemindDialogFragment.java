/*
 * Shows a non-cancellable reminder dialog whose text comes from an HTML string resource. Setup
 * records the current time in YoloCache under RefsAudiblePurchase, the same key that
 * CreditSignRemindDialog writes. Setup also reports the entrance with last argument 0, and the get
 * button reports it again with 1 before it opens the credits tab. Window sizing and view binding
 * run in onActivityCreated, after onCreateView has inflated the layout.
 */
package com.global.indiatalk.credit;

import SybeBex.CreditCacheKeys;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.common.report.biz.IapReporter;
import com.global.indiatalk.home.HomeHelper;

/**
 * Reminder dialog offering credits. It opens the credits tab through HomeHelper, and the
 * user can leave it only by a button.
 */
public class CreditRemindDialogFragment extends BaseDialogFragment {

    public CreditRemindDialogFragment() {
        // Set in the constructor so it applies before the dialog is created and shown.
        setCancelable(false);
    }

    private void initDialogView() {
        ImageView ivClose = getView().findViewById(R.id.iv_credit_remind_close);
        TextView tvDesc = getView().findViewById(R.id.tv_message);
        // Html.fromHtml lets markup in the string resource show as styled text rather than as raw
        // tags.
        tvDesc.setText(Html.fromHtml(getActivity().getResources().getString(R.string.credit_remind_get_desc)));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        getView().findViewById(R.id.tv_credit_remind_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report goes out before navigating and dismissing, while getContext() still
                // returns the attached context.
                IapReporter.reportEntranceAction(getContext(), 3, 1);
                HomeHelper.showCreditLayout(getActivity());
                dismiss();
            }
        });
        // This runs at each setup, so the stored time is the moment the reminder was last set up.
        initData();
        IapReporter.reportEntranceAction(getContext(), 3, 0);
    }

    private void initWindowParams() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // 17 is the value of Gravity.CENTER, which centers the window on both axes.
            p.gravity = 17;

            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already returned the layout by this point, so getView() is non-null
        // inside initDialogView.
        initWindowParams();
        initDialogView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is dropped and the background made transparent before the inflated view is
        // attached, so only the layout's own shape is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_credit_remind, container, false);
    }


    private void initData() {
        com.bribeza.base.cache.YoloCache.put(CreditCacheKeys.RefsAudiblePurchase, System.currentTimeMillis());
    }
}
