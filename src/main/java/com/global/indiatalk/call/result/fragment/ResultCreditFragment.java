/*
 * Shows one of two prompts after a call, chosen at random: a credit prompt whose text depends on
 * the callee and the remaining credit from the arguments, or a spin prompt. Both prompts fill the
 * same image, description and button views from one layout. Each button leaves the result screen
 * by starting another screen and finishing the host activity. Setup runs from onActivityCreated,
 * once the view from onCreateView exists.
 */
package com.global.indiatalk.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.turntable.TurntableActivity;

import java.util.Random;

public class ResultCreditFragment extends BaseFragment {

    private ImageView mImgPrompt;

    private TextView mActionDesc;

    private TextView mActionBtn;

    /**
     * Remaining credit read from the arguments; it stays 0 when the fragment has no arguments.
     */
    private long mRemainCredit;

    private Callee mCallee;

    private void initView() {
        // Returns before any view is bound, so without a view no prompt is chosen or shown.
        if (getView() == null) {
            return;
        }
        mImgPrompt = getView().findViewById(R.id.img_prompt);
        mActionDesc = getView().findViewById(R.id.tv_prompt_desc);
        mActionBtn = getView().findViewById(R.id.result_prompt_action_btn);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCallee = bundle.getParcelable("extra_name_for_callee");
            mRemainCredit = bundle.getLong("extra_name_for_calling_remain_credit");
        }
        // nextInt(2) gives 0 or 1, so type is 1 or 2 with equal odds; for example, a draw of 0
        // becomes 1, the credit prompt.
        int type = new Random().nextInt(2) + 1;
        type = Math.abs(type);
        showCreditWithType(type);
    }

    private void showCreditWithType(int type) {
        switch (type) {
            case 1:
                mImgPrompt.setImageResource(R.mipmap.indiacall_img_credit_insufficient);
                // The callee and remaining credit read in initView decide which text pair the
                // credit prompt shows; they are still null and 0 if the fragment had no arguments.
                if (com.global.indiatalk.call.result.CallResultConditions.shouldShowCreditCard(mCallee,
                        mRemainCredit)) {
                    mActionDesc.setText(R.string.activity_call_result_prompt_card_title);
                    mActionBtn.setText(R.string.activity_call_result_prompt_card_action_btn);
                } else {
                    mActionDesc.setText(R.string.credit_page_keep_cat);
                    // The button text comes from a format string, with "999" filling its
                    // placeholder.
                    mActionBtn.setText(getResources().getString(R.string.credit_reward_info, "999"));

                }

                mActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Goes to the home screen first and then finishes the host activity, so
                        // the result screen does not stay behind it.
                        com.global.indiatalk.credit.util.CreditDialogManager.goToHome(getActivity());
                        getActivity().finish();
                    }
                });
                break;
            case 2:
                mImgPrompt.setImageResource(R.mipmap.indiacall_ic_call_result_spin);
                mActionDesc.setText(R.string.activity_call_result_prompt_card_spin_title);
                mActionBtn.setText(getResources().getString(R.string.credit_reward_info, "999"));
                mActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the turntable screen and closes the result screen.
                        ActivityUtils.startActivity(TurntableActivity.class);
                        getActivity().finish();
                    }
                });
                break;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_prompt, null);
    }
}
