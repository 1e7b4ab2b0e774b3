/*
 * A non-cancelable dialog that reminds the user to invite friends and opens the invite page from
 * its button. initDialogView wires the close and invite buttons and finds both text views. It then
 * observes the fragment-scoped CloudConfigViewModel to fill those views with the invite credit
 * limit, and stores the current time as the last show time.
 */
package com.global.indiatalk.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.ui.widget.AbstractCustomDialogFragment;
import com.bribeza.base.cache.YoloCache;

public class InviteRemindDialogFragment extends AbstractCustomDialogFragment {

    private TextView mTvInviteCreditInfo;
    private TextView mCodeTextView;

    public InviteRemindDialogFragment() {
        // Back presses and outside taps do not close the dialog; only the close image or the
        // invite button dismisses it.
        setCancelable(false);
    }

    private void initObserver() {
        CloudConfigViewModel viewModel = new ViewModelProvider(this).get(CloudConfigViewModel.class);
        viewModel.getCloudConfigLiveData().observe(this, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                // Both texts format the same getCreditInviteLimit value as a string; a null
                // response leaves them unchanged.
                if (cloudConfigResponse != null) {
                    mTvInviteCreditInfo.setText(getResources().getString(R.string.credit_page_invite_friend, String.valueOf(cloudConfigResponse.getCreditInviteLimit())));
                    mCodeTextView.setText(getResources().getString(R.string.invite_remind_info, String.valueOf(cloudConfigResponse.getCreditInviteLimit())));
                }
            }
        });
    }

    @Override
    public void initDialogView() {
        findViewById(R.id.img_invite_remind_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_invite_remind_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the invite page before dismiss(), while getActivity() is still attached.
                InviteUtils.open(getActivity(), "invite_remind");
                dismiss();
            }
        });

        mTvInviteCreditInfo = findViewById(R.id.tv_invite_info);
        mCodeTextView = findViewById(R.id.tv_invite_remind_desc);
        // The text views are found first because onChanged writes to them.
        initObserver();
        initData();
    }

    private void initData() {
        // update new record of last show time after eveytime showed
        YoloCache.put("sp_key_invite_invite_remain_last_show_ts", System.currentTimeMillis());
    }

    @Override
    public View onCreateDialogView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_remind, null);
    }

}
