/*
 * Shows a credit-limit prompt as a dialog fragment whose window fills the screen. onCreateView
 * prepares a bare, untitled, transparent window and inflates the layout. onActivityCreated runs
 * once the view exists, sizes the window and wires the two buttons.
 */
package com.global.indiatalk.luckycard.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.home.HomeHelper;

import java.util.Objects;

/**
 * This is a full-screen dialog with two buttons. Both close it; the get button first passes the
 * host activity to HomeHelper.showCreditLayout.
 */
public class LuckyCardCreditLimitDialogFragment extends BaseDialogFragment {

    /**
     * Creates a new instance on every call under one fixed tag, so calling it twice shows two
     * dialogs.
     */
    public static void showDialogFragment(FragmentManager manager) {
        LuckyCardCreditLimitDialogFragment fragment = new LuckyCardCreditLimitDialogFragment();
        fragment.show(manager, "LuckyCardCreditLimitDialogFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 全屏显示
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The buttons are looked up on getView(), which is only available after onCreateView has
        // returned the layout.
        View getTv = getView().findViewById(R.id.tv_lucky_card_dialog_get);
        getTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is handed over while the fragment is still attached; dismiss comes
                // only after that.
                HomeHelper.showCreditLayout(getActivity());
                dismiss();
            }
        });
        View dismissTv = getView().findViewById(R.id.tv_lucky_card_dialog_deny);
        dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = Objects.requireNonNull(getDialog());
        // 隐藏title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent ColorDrawable lets the inflated layout draw its own background edge
        // to edge.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(0x0));
        return inflater.inflate(R.layout.dialog_lucky_card_credit_limit, container, false);
    }


}
