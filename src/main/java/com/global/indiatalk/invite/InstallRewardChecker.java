/*
 * Applies a stored install invite code for the signed-in user and shows the reward dialog once the
 * server answers. checkInstallReward returns early through a chain of guards. It then observes the
 * install-reward result of the activity-scoped InviteCreditViewModel, and only after that asks
 * CreditManager to apply the cached code. A cached finish flag is written on status 0 and on
 * statuses 31, 32, 33 and 35, so the flow can be marked done without any dialog.
 */
package com.global.indiatalk.invite;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.invite.response.InviteCredit;
import com.global.indiatalk.credit.CreditInstallRewardByInviteDialog;
import com.global.indiatalk.invite.mvvm.InviteCreditViewModel;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.cache.YoloCache;

public class InstallRewardChecker {

    public InstallRewardChecker() {
    }

    /**
     * Needs a live activity, because both the ViewModel and the observer are scoped to it; the
     * observer stays registered until that activity is destroyed.
     */
    public void checkInstallReward(FragmentActivity activity) {
        // do not show for guest accounts
        if (AuthManager.getInstance().GarvoBex()) {
            return;
        }

        // do not show if user already has seen the dialog
        if (InviteUtils.isInstallRewardInvited()) {
            return;
        }

        // do not show if there is no invite code
        String inviteCode = YoloCache.getString("sp_key_invite_install_by_invite_code", "");
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }

        // do not show without a user or when the invite reward is not visible
        if (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null || !AuthManager.getInstance().SockSisterDiscontinuity().isVisibleRewardInvite()) {
            return;
        }

        // Scoped to the activity, so other code that asks the same activity for this ViewModel
        // gets the same instance.
        InviteCreditViewModel viewModel = new ViewModelProvider(activity).get(InviteCreditViewModel.class);

        viewModel.getInstallRewardByInvitedLiveData().observe(activity, new Observer<com.bribeza.base.task.BaseTaskResult<InviteCredit>>() {
            @Override
            public void onChanged(com.bribeza.base.task.BaseTaskResult<InviteCredit> installRewardResponseTaskResult) {
                switch (installRewardResponseTaskResult.PriceCoursePremature()) {
                    case 0: {
                        InviteCredit installRewardResponse = installRewardResponseTaskResult.FocusHyphenDissenting();
                        // A null body on status 0 still sets the finish flag below; only the
                        // dialog is skipped.
                        if (installRewardResponse != null) {
                            long rewardCredit = installRewardResponse.getCredit();

                            CreditInstallRewardByInviteDialog.showCreditInstallRewardByInvitedDialog(activity, rewardCredit);
                        }
                        YoloCache.put("sp_key_invite_install_reward_invited_finish", true);
                        break;
                    }
                    // Any status not listed here, other than 0, leaves the finish flag unset.
                    case 31:
                    case 32:
                    case 33:
                    case 35:
                        // these codes also finish the install reward flow, so set the flag
                        YoloCache.put("sp_key_invite_install_reward_invited_finish", true);
                }
            }
        });

        // The observer is attached first, so the listener is already in place when the request for
        // this code is made.
        CreditManager.getInstance().applyInstallInviteCode(activity, inviteCode);
    }
}
