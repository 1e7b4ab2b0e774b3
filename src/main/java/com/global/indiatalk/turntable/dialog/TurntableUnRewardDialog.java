/*
 * Full-screen dialog for a spin with no reward: sd_try_again runs a listener supplied by the
 * caller, and tv_lucky_card_dialog_deny dismisses the dialog. The listener is read only when
 * initData wires the buttons. setOnClickTryAgainBtnListenter therefore has to be called before
 * that, because a listener set later never reaches the button.
 */
package com.global.indiatalk.turntable.dialog;

import ZenriNia.DialogWindows;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseInitDialogFragment;

public class TurntableUnRewardDialog extends BaseInitDialogFragment {

    @Override
    public int getLayout() {
        return R.layout.dialog_un_reward_turntable;
    }

    private View.OnClickListener mClickListener;

    private void initClickEvent() {

        // Without a view there is nothing to wire, so neither button gets a handler.
        if (getView() == null) {
            return;
        }
        // With no listener set, tapping try again does nothing.
        if (mClickListener != null) {
            getView().findViewById(R.id.sd_try_again)
                    .setOnClickListener(mClickListener);
        }
        getView().findViewById(R.id.tv_lucky_card_dialog_deny)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DialogWindows.makeBackgroundTransparent(this);
        initClickEvent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window to match its parent in both directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnClickTryAgainBtnListenter(View.OnClickListener listener) {
        this.mClickListener = listener;
    }
}
