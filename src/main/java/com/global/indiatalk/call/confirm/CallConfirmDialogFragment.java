/*
 * Shows a call confirmation dialog at the bottom of the screen. Its ViewFlipper moves past its
 * first child either at once or after the user acts on the VPN warning controls. The callee is
 * read from the fragment arguments in onCreate, the window is styled in onCreateView and
 * onActivityCreated, and the view is wired in onActivityCreated. That order means the callee and
 * the inflated view both exist before a CallConfirmController is built from them. The warning
 * controls also save the user's do-not-notify choice in YoloCache.
 */
package com.global.indiatalk.call.confirm;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.common.ad.SummaryBannerAd;
import com.global.indiatalk.common.call.Callee;
import com.bribeza.base.cache.YoloCache;

import java.util.Objects;

public class CallConfirmDialogFragment extends BaseDialogFragment {
    private ViewFlipper mViewFlipper;
    /**
     * Stays null when the fragment has no arguments, and is then handed to the controller as null.
     */
    private Callee mCallee;

    /**
     * The flipper moves on before the VPN settings screen opens, so the dialog already shows the
     * next child when the user returns.
     */
    private void closeVpn() {
        mViewFlipper.showNext();
        VpnHelper.openVpnSettings(getContext());
    }

    /**
     * Runs from onCreate, before any view exists, so mCallee is ready by the time initView hands
     * it to the controller.
     */
    private void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCallee = bundle.getParcelable("extra_name_for_callee");
        }
    }

    /**
     * With no VPN error the flipper advances here at once; otherwise the warning page's buttons
     * advance it later. The controller receives getView(), which is the same root view passed in
     * from onActivityCreated.
     */
    private void initView(View view) {
        mViewFlipper = view.findViewById(R.id.view_flipper);

        if (VpnHelper.hasVpnError()) {//是否检测有问题vpn
            showErrorView(view);
        } else {
            mViewFlipper.showNext();
        }

        new CallConfirmController(this, mCallee, getView()).CalleLor();
    }

    /**
     * Pins the dialog to the bottom edge at full screen width, with its height following the
     * content. It runs after onCreateView has already removed the title and cleared the
     * background.
     */
    private void initWindowParams() {
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Wires the warning controls. The checkbox saves its state, continue slides to the next child,
     * the close-VPN button advances and opens settings, and the close icon dismisses the whole
     * dialog.
     */
    private void showErrorView(View rootView) {
        ((CheckBox) rootView.findViewById(R.id.ck_not_notify)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both states are written, so unticking replaces an earlier true with false
                // instead of leaving the opt-out in the cache.
                if (isChecked) {
                    YoloCache.put("sp_key_call_call_confirm_vpn_not_notify", Boolean.TRUE);
                } else {
                    YoloCache.put("sp_key_call_call_confirm_vpn_not_notify", Boolean.FALSE);
                }
            }
        });
        final View vpnErrorPage = rootView.findViewById(R.id.view_stub_error_vpn);
        vpnErrorPage.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VpnHelper.showNextWithAnimation(mViewFlipper);
            }
        });
        vpnErrorPage.findViewById(R.id.tv_vpn_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVpn();
            }
        });

        vpnErrorPage.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindowParams();
        SummaryBannerAd.loadBanner(getActivity());
        // Runs after onCreateView, so getView() returns the inflated layout whose flipper and
        // warning views initView looks up.
        initView(getView());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((Dialog) Objects.requireNonNull(getDialog())).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the title removed and a transparent window background, only the inflated layout is
        // visible. The attachToRoot argument is false, so the dialog attaches the returned view
        // itself.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_call_confirm, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
