/*
 * Shows the dialog_history layout as a dialog whose got-it card dismisses it. After the host
 * activity is created, it passes the fragment to DialogWindows.makeBackgroundTransparent, wires
 * the card, and hands the tv_credit TextView to a registered CreditViewListener so the caller can
 * fill it. The listener must be registered before onActivityCreated runs, since it is read only
 * there.
 */
package com.global.indiatalk.browser.dialog;

import ZenriNia.DialogWindows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.global.indiatalk.R;

public class HistoryDialog extends DialogFragment {

    /**
     * Stays null until addDialogShowListener is called, and a later call replaces the earlier
     * listener, since only one is held.
     */
    private CreditViewListener listener;

    /**
     * 一些事件监听
     */
    private void closePage() {
        // getView() is non-null here because this runs from onActivityCreated, after onCreateView
        // has returned the inflated layout.
        CardView done = (CardView) getView().findViewById(R.id.cv_got_it);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DialogWindows.makeBackgroundTransparent(this);

        closePage();

        if (listener != null) {
            TextView textView = (TextView) getView().findViewById(R.id.tv_credit);
            listener.onCreditViewReady(textView);
        }

    }

    public interface CreditViewListener {
        void onCreditViewReady(TextView creditView);
    }

    public void addDialogShowListener(CreditViewListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_history, container, false);
    }
}
