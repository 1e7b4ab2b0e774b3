package com.global.indiatalk.credit;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.invite.InviteUtils;

/**
 * Shown instead of the result dialog for a big reward (600 credits or more): offers to share the
 * app, through the share channels of the invite page.
 */
public class CreditShareDialog extends CommonBaseAnimationDialog {

    public CreditShareDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_credit_share;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.ll_credit_share_root);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_credit_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteUtils.openShare(getContext(), "credit_result");
                dismiss();
            }
        });
    }

    @Override
    public void initOther() {
    }
}
