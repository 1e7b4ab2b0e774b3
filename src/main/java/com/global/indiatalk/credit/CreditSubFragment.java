package com.global.indiatalk.credit;

import android.os.Bundle;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.CreditBaseDialogFragment;

/**
 * The credits page on its own screen (CreditCatHomeActivity): CreditFragment in the seat of
 * activity_sub_credit.
 */
public class CreditSubFragment extends CreditBaseDialogFragment {

    @Override
    public int getLayout() {
        return R.layout.activity_sub_credit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation the child fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.cl_credit_cat_seat, new CreditFragment())
                    .commitNow();
        }
    }
}
