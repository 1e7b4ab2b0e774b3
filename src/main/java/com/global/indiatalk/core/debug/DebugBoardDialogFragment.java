/*
 * Debug dialog where a tester types a SIP server address; confirming stores it in a static field
 * and registers the SIP endpoint again. onCreateView inflates a title-less layout, and
 * onActivityCreated then wires the confirm button once the view exists.
 */
package com.global.indiatalk.core.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.bribeza.base.auth.BaseAuthManager;

import global.freecall.core.R;

public class DebugBoardDialogFragment extends BaseDialogFragment {

    /**
     * Holds the last address confirmed here and is null until then. Because it is static, it
     * outlives the dialog.
     */
    public static String DEBUG_SIP_SERVER_IP;

    public static void showDialog(FragmentManager manager) {
    }

    /**
     * Must run after onCreateView, because getView() returns null before the layout is inflated.
     */
    private void initUI() {

        final EditText editText = getView().findViewById(R.id.debug_sip_server_et);
        Button confirmBtn = getView().findViewById(R.id.debug_confirm_btn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = editText.getText().toString();

                // Empty input sets an error on the field and leaves both the stored address and
                // the registration unchanged.
                if (TextUtils.isEmpty(input)) {
                    editText.setError("Input SIP Server IP");
                } else {
                    // The field is set before register is called, so the new value is already in
                    // place during registration.
                    DEBUG_SIP_SERVER_IP = input;

                    SipEndpointManager.getInstance()
                            .register(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature(), false);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_fragment_debug_board, container, false);
    }
}
