/*
 * Hosts the credit screen. On first creation it places a CreditSubFragment into the home
 * container, then applies a light status bar. As the back-handling host, it closes the activity
 * whenever the selected fragment asks to be hidden.
 */
package com.global.indiatalk.credit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.CreditBaseDialogFragment;
import com.global.indiatalk.base.base.BackHandledInterface;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.ui.CommonActivity;

public class CreditCatHomeActivity extends CommonActivity implements BackHandledInterface {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cat_home);
        // On recreation the fragment manager restores the previous fragment, so adding again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CreditSubFragment creditCatUIFragment = new CreditSubFragment();
            transaction.add(R.id.home_content_container, creditCatUIFragment);
            // commitNow applies the add synchronously, so the fragment exists before onCreate
            // returns.
            transaction.commitNow();
        }
        initStatusBar();
    }

    private void initStatusBar() {
        UiUtils.setLightStatusBar(getWindow(), true);
    }

    @Override
    public void hideSelectedFragment(CreditBaseDialogFragment baseDialogFragment) {
        finish();
    }

    @Override
    public void setSelectedFragment(CreditBaseDialogFragment baseDialogFragment) {

    }
}
