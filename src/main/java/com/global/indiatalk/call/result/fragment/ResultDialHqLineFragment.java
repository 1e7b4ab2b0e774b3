/*
 * Shows the ordinary and high-quality call rates for the callee given in the arguments, and offers
 * a redial. The callee is read in onCreate and the views are bound later in onActivityCreated, so
 * the callee is already set when the rates and the button are filled in.
 */
package com.global.indiatalk.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.common.call.Callee;
import com.bribeza.base.cache.YoloCache;

public class ResultDialHqLineFragment extends BaseFragment {

    private Callee mCallee;

    private void initView() {
        TextView hqRateDesc = getView().findViewById(R.id.fragment_result_dial_hq_line_hq_rate_des);
        TextView ordinaryRateDesc = getView().findViewById(R.id.fragment_result_dial_hq_line_ordinary_rate_des);
        View redialBtn = getView().findViewById(R.id.fragment_result_dial_hq_line_redial_btn);

        // Rates are shown only when the callee has info; the ordinary rate goes into a format
        // string, while the high rate is shown as the bare number.
        if (mCallee != null && mCallee.info != null) {
            ordinaryRateDesc.setText(String.format(getString(R.string.activity_call_result_hq_line_ordinary_line_rate_description), String.valueOf(mCallee.info.getCreditRate())));
            hqRateDesc.setText(String.valueOf(mCallee.info.getHighCreditRate()));
        }
        // Without a callee no listener is set, so the redial button does nothing.
        if (mCallee != null) {
            redialBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The high-quality switch flag is written to the cache first, and then a call
                    // starts through the checked call path with the same callee.
                    YoloCache.put("sp_key_call_key_for_hd_line_switch", true);
                    CallHelper.startCallWithChecks(getActivity(), mCallee);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCallee = bundle.getParcelable("extra_name_for_callee");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_dial_hq_line, null);
    }
}
