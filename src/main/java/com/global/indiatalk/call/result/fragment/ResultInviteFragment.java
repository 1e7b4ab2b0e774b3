/*
 * Shows an invite card after a call. Tapping the card opens the invite flow tagged "credit_result"
 * and closes the host activity when one is attached. While the view is being set up, the fragment
 * also asks the invite manager for its config.
 */
package com.global.indiatalk.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.invite.InviteUtils;
import com.global.indiatalk.invite.manager.InviteManager;

public class ResultInviteFragment extends BaseFragment {

    private void initView() {
        View card = getView().findViewById(R.id.iv_invite_card);
        card.setOnClickListener(v -> {

            InviteUtils.open(getContext(), "credit_result");

            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initObserver();
    }

    private void initObserver() {
        // Called from onActivityCreated right after the card listener is set, and it passes the
        // application context rather than the activity.
        InviteManager.getInstance().requestConfig(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_inivte, null);
    }
}
