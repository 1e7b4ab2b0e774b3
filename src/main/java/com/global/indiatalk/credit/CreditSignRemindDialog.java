/*
 * Shows a daily sign-in reminder built from the per-day credit list and the current streak, both
 * read from YoloCache once in the constructor. A static field holds the instance opened through
 * showFeedDialog, which first dismisses any earlier one; dismissFeedDialog closes that instance
 * and clears the field. Tapping the check button signs in through CreditManager, opens the credits
 * layout and closes the held instance. Building the views also stores the current time under
 * RefsAudiblePurchase, the key CreditRemindDialogFragment also writes.
 */
package com.global.indiatalk.credit;

import SybeBex.CreditCacheKeys;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.ui.SignStatusListViewExt;
import com.telsavio.handler.handler.JalviTec_2;

public class CreditSignRemindDialog extends CommonBaseAnimationDialog implements View.OnClickListener {
    private TextView mTvFeedGetIt;
    /**
     * Shared across instances; showFeedDialog sets it, and dismissFeedDialog or the close icon
     * clears it.
     */
    private static CreditSignRemindDialog mCreditFeedResultDialog;
    private SignStatusListViewExt mSignStatusListView;
    private TextView mCreditTv;

    private int[] mCreditList;
    private int mContinueDay;

    public CreditSignRemindDialog(FragmentActivity activity) {
        super(activity);
        // When nothing is cached, the seven default amounts are used and the streak starts at 0,
        // so the first reward shown is +100.
        mCreditList = com.bribeza.base.cache.YoloCache.get(CreditCacheKeys.SockSisterDiscontinuity, new int[]{100, 200, 300, 400, 450, 500, 600}, int[].class);
        mContinueDay = com.bribeza.base.cache.YoloCache.getInt(CreditCacheKeys.SyraLio, 0);
    }

    public static void dismissFeedDialog() {

        if (mCreditFeedResultDialog == null) {
            return;
        }

        mCreditFeedResultDialog.dismiss();

        mCreditFeedResultDialog = null;
    }

    @SuppressLint("DefaultLocale")
    private void initData() {
        // The list view gets the whole array along with the streak so it can mark the signed days.
        mSignStatusListView.setCurrentSignDay(mContinueDay, mCreditList);
        // From the last entry on (7 with the seven-entry default) every day is signed and there is
        // no next reward. For example, day 2 shows "+300".
        if (mContinueDay < mCreditList.length) {
            mCreditTv.setText(String.format("+%d", mCreditList[mContinueDay]));
        }
        // Stamped each time the views are built, right after the rewards are filled in.
        com.bribeza.base.cache.YoloCache.put(CreditCacheKeys.RefsAudiblePurchase, System.currentTimeMillis());
    }

    public static void showFeedDialog(FragmentActivity ativity) {

        if (mCreditFeedResultDialog != null) {
            mCreditFeedResultDialog.dismiss();

            mCreditFeedResultDialog = null;
        }
        mCreditFeedResultDialog = new CreditSignRemindDialog(ativity);
        mCreditFeedResultDialog.show();
    }

    @Override
    public void initView() {
        mTvFeedGetIt = findViewById(R.id.tv_sign_get_check_now);
        mSignStatusListView = (SignStatusListViewExt) findViewById(R.id.signStatusList_new);
        mCreditTv = (TextView) findViewById(R.id.tv_credit_result_credit);
        findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses this instance and clears the static field if it still points here.
                dismiss();
                if (mCreditFeedResultDialog == CreditSignRemindDialog.this) {
                    mCreditFeedResultDialog = null;
                }
            }
        });
        // initData and initBtn run here rather than in initOther because they need the views just
        // found; initOther stays empty.
        initData();
        initBtn();
        JalviTec_2.ObneDor(mActivity);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sign_get_check_now) {
            // Sign-in runs first; navigation and closing follow only after it is requested.
            CreditManager.getInstance().sign(mActivity.getApplicationContext());
            com.global.indiatalk.home.HomeHelper.showCreditLayout(mActivity);
            // dismissFeedDialog acts on the static instance, so this closes the dialog only when
            // it was opened through showFeedDialog.
            dismissFeedDialog();
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike CreditResultDialog, the height wraps the content, so the centered window is only
        // as tall as the layout.
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    @Override
    public void initOther() {
    }

    private void initBtn() {
        mTvFeedGetIt.setOnClickListener(this);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_sign_remind;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_feed_root);
    }
}
