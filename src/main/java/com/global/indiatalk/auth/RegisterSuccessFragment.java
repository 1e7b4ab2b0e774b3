/*
 * Shows a full-screen dialog with the current credit balance from CreditManager, and it can be
 * closed only by its own buttons. onCreateView removes the title and makes the window background
 * transparent, onActivityCreated stretches the window to the screen, and onViewCreated wires both
 * close buttons before initData fills in the text. A balance of zero dismisses the dialog at once.
 * Otherwise the balance is shown and CreditManager's register-reward flag is set to false.
 */
package com.global.indiatalk.auth;

import static com.global.indiatalk.common.credit.CreditManager.getInstance;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;

public class RegisterSuccessFragment extends BaseDialogFragment {

    private TextView mTvRegisterCreditInfo;

    public RegisterSuccessFragment() {
        // Back presses and outside touches do not close the dialog; only tv_register_btn and tv_x
        // call dismiss.
        setCancelable(false);
    }

    private void initData() {
        long credits = getInstance().getCredit();
        // A zero balance closes the dialog without touching the register-reward flag.
        if (credits == 0) {
            dismiss();
        } else {
            // The balance is formatted into credit_common_title as a string, so 50 credits fill
            // the placeholder with "50".
            mTvRegisterCreditInfo.setText(getResources().getString(R.string.credit_common_title,
                String.valueOf(credits)));
            getInstance().setShowRegisterReward(false);
        }
    }

    private void initWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindowParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so the window size comes from initWindowParams rather than
        // the layout root.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_register_success, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getView().findViewById(R.id.tv_register_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getView().findViewById(R.id.tv_x).setOnClickListener(v -> dismiss());

        mTvRegisterCreditInfo = getView().findViewById(R.id.tv_register_credits);
        // Must come after mTvRegisterCreditInfo is assigned, because initData writes to it.
        initData();
    }
}
