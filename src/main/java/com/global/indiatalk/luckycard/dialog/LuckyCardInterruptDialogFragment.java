/*
 * Shows a full-screen interrupt dialog with a single button that closes it. The flag
 * sp_key_common_lucky_card_play_success is written to YoloCache when the dialog's activity is
 * created and again on dismissal. After that, the dismiss listener runs if one was given.
 */
package com.global.indiatalk.luckycard.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.bribeza.base.cache.YoloCache;

import java.util.Objects;

public class LuckyCardInterruptDialogFragment extends BaseDialogFragment {

    private View mGetBtn;
    /**
     * Null when the no-arg constructor is used, as when the system recreates the fragment;
     * dismissal then only writes the flag.
     */
    private DialogInterface.OnDismissListener mListener;

    public LuckyCardInterruptDialogFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 全屏显示
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Written as soon as the dialog is set up, so the flag is stored even if onDismiss never
        // runs.
        YoloCache.put("sp_key_common_lucky_card_play_success", Boolean.TRUE);
        mGetBtn = getView().findViewById(R.id.tv_lucky_card_dialog_get);
        mGetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() reaches onDismiss, which runs the listener once.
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
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(0x0));
        return inflater.inflate(R.layout.dialog_lucky_card_interrupt, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        YoloCache.put("sp_key_common_lucky_card_play_success", Boolean.TRUE);
        if (mListener != null) {
            mListener.onDismiss(getDialog());
        }

    }

    /**
     * The only way to attach a listener. It is held in a field and not in the arguments, so it
     * does not survive recreation.
     */
    public LuckyCardInterruptDialogFragment(DialogInterface.OnDismissListener listener) {
        mListener = listener;
    }
}
