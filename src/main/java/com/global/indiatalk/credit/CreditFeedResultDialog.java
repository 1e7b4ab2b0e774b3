/*
 * Full-screen dialog showing a daily sign-in streak and the credit for the current day, with a
 * button that starts a reward flow. A static reference keeps at most one instance shown through
 * showFeedDialog. initView finds the views, loads the button animation, fills the sign list, then
 * wires the buttons, whose visibility depends on an external check. Tapping the reward button with
 * a valid day index drops the dismiss listener, closes the dialog and passes a
 * FeedDialogPresenter's listener to the handler.
 */
package com.global.indiatalk.credit;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.ad.presenter.BaseFeedAdPresenter;
import com.global.indiatalk.ad.presenter.FeedDialogPresenter;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.ui.SignStatusListViewExt;

public class CreditFeedResultDialog extends CommonBaseAnimationDialog implements View.OnClickListener {
    /**
     * Credit per day, indexed by mContinueDay; every use is guarded against null and out-of-range
     * indexes.
     */
    private int[] mCreditList;
    private int mContinueDay;
    /**
     * views about sign list view
     **/
    private SignStatusListViewExt mSignStatusListView;
    private TextView mTvFeedGetIt;
    /**
     * views about double credit button
     **/
    private FrameLayout mFlDoubleBtn;
    /**
     * views about close
     **/
    private ImageView mIvClose;
    private TextView mTvGiveUp;
    private View viewBg;
    private Animation animation;

    /**
     * Tracks the shown instance so showFeedDialog can replace it and dismissFeedDialog can close
     * it from anywhere.
     */
    private static CreditFeedResultDialog mCreditFeedResultDialog;


    /**
     * Does nothing when no instance is tracked; otherwise it dismisses the instance and forgets
     * it.
     */
    public static void dismissFeedDialog() {
        if (mCreditFeedResultDialog == null) {
            return;
        }
        mCreditFeedResultDialog.dismiss();
        mCreditFeedResultDialog = null;
    }

    public CreditFeedResultDialog(FragmentActivity context, int[] creditList, int continueDay) {
        super(context);
        mCreditList = creditList;
        mContinueDay = continueDay;
    }

    private void initBtn() {
        // Runs on every dismissal that still has this listener attached; the valid reward click
        // removes it first, so that path skips this call.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                com.telsavio.handler.handler.FocusHyphenDissenting_2.SolviZa(mActivity, "ad_scenes_cat_feed", null);
            }
        });
        com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(mActivity, "ad_scenes_feed_reward");
        if (com.telsavio.handler.handler.JalviTec_2.ZennoVia(mActivity)) {
            // The day index must fall inside the list: with creditList {5, 10, 20} and continueDay
            // 1 the title uses 10, while continueDay 3 or -1 skips this block.
            if (mCreditList != null && mCreditList.length > mContinueDay && mContinueDay >=0) {
                mTvFeedGetIt.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                if (mCreditList != null && mCreditList.length > mContinueDay && mContinueDay >=0) {
                    mTvFeedGetIt.setText(mActivity.getResources().getString(R.string.credit_common_title, String.valueOf(mCreditList[mContinueDay])));
                }
                mFlDoubleBtn.startAnimation(animation);
            }
        } else {
            // When the check fails, the plain get-it text is shown and the give-up link is hidden.
            mTvFeedGetIt.setVisibility(View.VISIBLE);
            mTvGiveUp.setVisibility(View.GONE);
        }
        mTvFeedGetIt.setOnClickListener(this);
        mFlDoubleBtn.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvGiveUp.setOnClickListener(this);
        mTvGiveUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    public static void showFeedDialog(FragmentActivity context, int[] creditList, int continueDay) {
        // Any previous dialog is dismissed first, so at most one tracked instance is on screen.
        if (mCreditFeedResultDialog != null) {
            mCreditFeedResultDialog.dismiss();
            mCreditFeedResultDialog = null;
        }
        mCreditFeedResultDialog = new CreditFeedResultDialog(context, creditList, continueDay);
        mCreditFeedResultDialog.show();
    }

    @Override
    public void initView() {
        mTvFeedGetIt = findViewById(R.id.tv_double_credit_get);
        mSignStatusListView = findViewById(R.id.signStatusList_new);
        mIvClose = findViewById(R.id.iv_close);
        mTvGiveUp = findViewById(R.id.tv_give_up);
        viewBg = findViewById(R.id.view_bg);
        mFlDoubleBtn = findViewById(R.id.fl_double_credit_get);
        animation = AnimationUtils.loadAnimation(getContext(),R.anim.btn_scale_center);
        // initData and initBtn run only after every findViewById, since both read the views;
        // initBtn also needs the animation loaded above.
        initData();
        initBtn();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_double_credit_get:
            case R.id.fl_double_credit_get:
                // Uses the same index guard as initBtn; a missing or out-of-range list just closes
                // the dialog, which still fires the dismiss listener.
                if (mCreditList != null && mCreditList.length > mContinueDay && mContinueDay >=0) {
                    // Clearing the listener first keeps the dismiss callback from running when the
                    // dialog closes to start the reward flow.
                    setOnDismissListener(null);
                    dismiss();
                    // The presenter gets the current day's credit, for example 10 for creditList
                    // {5, 10, 20} and continueDay 1.
                    BaseFeedAdPresenter feedRewardPresenter = new FeedDialogPresenter(mActivity, mCreditList[mContinueDay]);
                    com.telsavio.handler.handler.JalviTec_2.CardExpiresDictionary(mActivity, "ad_scenes_feed_reward", null, feedRewardPresenter.getAdListener());
                } else {
                    dismiss();
                }
                break;
            case R.id.iv_close:
            case R.id.tv_give_up:
                // Goes through the static helper so the tracked reference is cleared as well.
                dismissFeedDialog();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Attributes are applied after super.show so the window exists; matching the parent in
        // both directions with zero decor padding makes the dialog cover the whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }


    @Override
    public void initOther() {

    }

    private void initData() {
        mSignStatusListView.setCurrentSignDay(mContinueDay, mCreditList);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_feed_credit;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_feed_root);
    }
}
