/*
 * Full-screen dialog telling the user the credit earned from an install through an invite, with
 * buttons to copy their own promo code or close. The static showCreditInstallRewardByInvitedDialog
 * keeps at most one tracked instance by dismissing any previous one, and onDetachedFromWindow
 * drops the reference when this instance goes away. initOther wires the buttons and fills the
 * text, and the show listener set in onCreate plays a scale-in animation on the root view.
 */
package com.global.indiatalk.credit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.invite.PromoCodeCopier;
import com.bribeza.base.cache.YoloCache;

public class CreditInstallRewardByInviteDialog extends CommonBaseAnimationDialog {

    private TextView mTvInstallRewardByInvitedInfo;
    private long mRewardCredit;

    /**
     * Tracked instance; cleared on replacement or when its own window detaches.
     */
    private static CreditInstallRewardByInviteDialog mCreditInstallRewardByInvitedDialog;

    public CreditInstallRewardByInviteDialog(FragmentActivity context, long rewardCredit) {
        super(context);
        mRewardCredit = rewardCredit;
    }

    private void initBtn() {
        findViewById(R.id.copy_promo_code_relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the user's own promo code, then closes.
                new PromoCodeCopier(mActivity).copyPromoCode(AuthManager.getInstance().SockSisterDiscontinuity().getCode());
                dismiss();
            }
        });

        // Close only dismisses; the promo code is not copied.
        findViewById(R.id.iv_close).setOnClickListener((view) -> {dismiss();});
    }

    private void initObserver() {

    }

    private void initData() {
        // With rewardCredit 50, the title resource is formatted with "50".
        mTvInstallRewardByInvitedInfo.setText(getContext().getResources().getString(R.string.credit_common_title, String.valueOf(mRewardCredit)));
        // Runs each time the dialog initializes, replacing whatever was cached under the
        // invite-install key with an empty string.
        YoloCache.put("sp_key_invite_install_by_invite_code", "");
    }

    public static void showCreditInstallRewardByInvitedDialog(FragmentActivity context, long rewardCredit) {
        // A still-tracked dialog is dismissed before the new one is created and shown.
        if (mCreditInstallRewardByInvitedDialog != null) {
            mCreditInstallRewardByInvitedDialog.dismiss();
            mCreditInstallRewardByInvitedDialog = null;
        }
        mCreditInstallRewardByInvitedDialog = new CreditInstallRewardByInviteDialog(context, rewardCredit);
        mCreditInstallRewardByInvitedDialog.show();
    }

    @Override
    public void initOther() {
        initBtn();
        initObserver();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animation starts in onShow, once the window is visible, and targets the rl_root view
        // returned by getRootView.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in);
                getRootView().startAnimation(animation);
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // Applied after super.show so the window exists: centered, matching the parent both ways,
        // with zero decor padding so the layout fills the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stop tracking once this dialog's window is gone (dismissed or activity destroyed).
        if (mCreditInstallRewardByInvitedDialog == this) {
            mCreditInstallRewardByInvitedDialog = null;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_invite_credit;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    public void initView() {
        // Looked up here so initData can write the reward text into it.
        mTvInstallRewardByInvitedInfo = findViewById(R.id.tv_invited_reward_info);
    }
}
