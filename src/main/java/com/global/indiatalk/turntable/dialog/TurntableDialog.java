/*
 * Dialog fragment that shows dialog_turntable on a transparent background. initData makes
 * cv_got_it dismiss it, and the dismissal then runs onDismiss.
 */
package com.global.indiatalk.turntable.dialog;

import ZenriNia.DialogWindows;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseInitDialogFragment;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;

public class TurntableDialog extends BaseInitDialogFragment {

    /**
     * getView() is dereferenced directly, so this must run only after the fragment's view has been
     * created.
     */
    private void closeDialog() {
        getView().findViewById(R.id.cv_got_it)
                .setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_turntable;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DialogWindows.makeBackgroundTransparent(this);
        closeDialog();
    }

    /**
     * Every dismissal, by the button or otherwise, passes the "ad_scenes_spin" key and the host
     * activity to FocusHyphenDissenting_2.SolviZa.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // super.onDismiss runs first, so the dialog is already closed when the follow-up call is
        // made.
        FocusHyphenDissenting_2.SolviZa(getActivity(), "ad_scenes_spin", null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
