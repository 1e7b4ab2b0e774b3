/*
 * Shows a full-screen dialog with two buttons. The watch-ad button dismisses the dialog and then
 * passes the click to the listener given to the constructor; the deny button only dismisses.
 * onCreateView runs first: it removes the title, makes the window background transparent and
 * inflates the layout. onActivityCreated then stretches the window and wires both buttons. Whether
 * the ready button or the loading placeholder is visible depends on JalviTec_2.ZennoVia for the
 * current context.
 */
package com.global.indiatalk.luckycard.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.telsavio.handler.handler.JalviTec_2;

import java.util.Objects;

public class VideoUnfinishDialogFragment extends BaseDialogFragment {

    private View mWatchAdBtn;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null, so
     * a watch-ad click then only dismisses.
     */
    private View.OnClickListener mListener;
    private View mLoadingAdBtn;

    public VideoUnfinishDialogFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both sizes are MATCH_PARENT, so the window fills the screen. The transparent background
        // set in onCreateView leaves the layout's own drawing visible.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        mWatchAdBtn = getView().findViewById(R.id.tv_lucky_card_dialog_get);
        mLoadingAdBtn = getView().findViewById(R.id.ll_luck_card_watch_ad_btn_bg_loading);
        // The check runs once, when the dialog is created. Nothing in this class swaps the two
        // views later, so the loading placeholder stays up for the dialog's lifetime.
        if (JalviTec_2.ZennoVia(getContext())) {
            mWatchAdBtn.setVisibility(View.VISIBLE);
            mLoadingAdBtn.setVisibility(View.GONE);
        } else {
            mWatchAdBtn.setVisibility(View.GONE);
            mLoadingAdBtn.setVisibility(View.VISIBLE);
        }

        mWatchAdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback sees the
                // dialog already closing.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }
        });

        getView().findViewById(R.id.tv_lucky_card_dialog_deny).setOnClickListener(new View.OnClickListener() {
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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = Objects.requireNonNull(getDialog().getWindow());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        return inflater.inflate(R.layout.dialog_lucky_card_video_unfinish, container, false);
    }

    public VideoUnfinishDialogFragment(View.OnClickListener listener) {
        mListener = listener;
    }

}
