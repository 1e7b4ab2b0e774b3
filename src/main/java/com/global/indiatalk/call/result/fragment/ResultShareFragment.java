/*
 * Shows a share button after a call; tapping it opens the share flow with the source tag
 * "credit_result".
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

public class ResultShareFragment extends BaseFragment {

    private void initView() {
        // The listener is set from onActivityCreated, when getView() returns the layout inflated
        // in onCreateView.
        View card = getView().findViewById(R.id.result_share_action_btn);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the invite card, this does not finish the host activity, so the result
                // screen stays open.
                InviteUtils.openShare(getContext(), "credit_result");
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_share, null);
    }
}
