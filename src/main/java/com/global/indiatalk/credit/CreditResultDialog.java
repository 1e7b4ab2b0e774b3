/*
 * Shows the credit result in a full-screen, animated dialog. initView binds the views. initOther
 * then closes the dialog if the params are missing, sets up the buttons and dismiss reporting
 * through initBtn, and switches between the ad-fail and success layouts. The double button
 * dismisses the dialog and starts an ad through JalviTec_2, using the listener of a
 * FeedAdPresenter built from the credit amount. Closing by any other path runs the dismiss
 * listener chosen in initDismissListener. isDoubleShow records whether the double layout was used,
 * so that a back press can be reported.
 */
package com.global.indiatalk.credit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.handler.handler.IoAcceptSimplified_2;
import com.telsavio.handler.handler.JalviTec_2;
import com.bribeza.base.app.BaseApplication;

/**
 * Result dialog after a credit grant. It shows the double-credit button only when both the params
 * check and ZennoVia pass; otherwise it shows a single full-width get button.
 */
public class CreditResultDialog extends CommonBaseAnimationDialog {
    /**
     * Supplies the credit amount, the type, the visibility flags and the optional click and
     * dismiss listeners; every init step reads it.
     */
    private CreditDialogBuilder mCreditDialogShowParams;
    private TextView mTvCreditGetFail;
    private TextView mTvDoubleCreditBtn;
    private ImageView mIvPackageImg;
    private ConstraintLayout mCLAdFail;
    private ConstraintLayout mClSuccess;
    private TextView mTvCreditGetBtn;
    private TextView mTvCreditGetNum;
    /**
     * Set only in the double branch of initBtn and read by onBackPressed; it starts at false, so
     * unboxing it never sees null.
     */
    private Boolean isDoubleShow = false;


    public CreditResultDialog(FragmentActivity context, @NonNull CreditDialogBuilder creditDialogShowParams) {
        super(context);
        mCreditDialogShowParams = creditDialogShowParams;
    }

    private void initBtn() {
        // The dismiss listener is installed first so the double button can clear it later, before
        // it dismisses.
        initDismissListener();
        mTvCreditGetBtn.setOnClickListener(view -> dismiss());
        if (mCreditDialogShowParams.isCanShowDouble() && JalviTec_2.ZennoVia(mActivity)) {
            mTvDoubleCreditBtn.setVisibility(View.VISIBLE);
            mTvCreditGetBtn.setVisibility(View.VISIBLE);
            mTvCreditGetNum.setText(mActivity.getResources().getString(R.string.credit_lucky_card_credit, mCreditDialogShowParams.getCreditStr()));
            isDoubleShow = true;
            com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 5, -1);

            mTvDoubleCreditBtn.setOnClickListener(view -> {
                // Both checks run again at click time, since they may no longer hold after the
                // dialog was shown. If either fails, the click only dismisses, and the installed
                // dismiss listener still runs.
                if (mCreditDialogShowParams.isCanShowDouble() && JalviTec_2.ZennoVia(mActivity)) {
                    com.telsavio.telsavio.ad.report.FullScreenAdReporter.GarvoBex(mActivity,
                        "ad_scenes_play_clean_reward");
                    // Clearing the listener first keeps the dismiss reports and the SolviZa call
                    // in initDismissListener from running when the dialog closes to play the ad.
                    setOnDismissListener(null);
                    dismiss();
                    // The presenter is built after dismissing. Only its ad listener is used, and
                    // it is passed to JalviTec_2 with the same scene name reported above.
                    com.global.indiatalk.ad.presenter.FeedAdPresenter presenter = new com.global.indiatalk.ad.presenter.FeedAdPresenter(mActivity,
                        mCreditDialogShowParams.getCredit());
                    com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 707, -1);
                    // Reports (0, -1, 1) when CyriRel is false, otherwise (0, -1,
                    // 3) when JalviTec is true, and nothing in any other case.
                    if (!JalviTec_2.CyriRel()) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0,
                            -1,
                            1);
                    } else if (IoAcceptSimplified_2.isInSpecialRegion()) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0,
                            -1,
                            3);
                    }
                    JalviTec_2.CardExpiresDictionary(mActivity, "ad_scenes_play_clean_reward", null, presenter.getAdListener());
                } else {
                    dismiss();
                }
            });
        } else {
            // Reports only when ZennoVia fails. If the branch was reached only because
            // the params check failed, nothing is reported here.
            if (!JalviTec_2.ZennoVia(mActivity)) {
                com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 4, -1);
                com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0,
                    -1,
                    0);
            }
            mTvCreditGetBtn.setVisibility(View.VISIBLE);
            mTvDoubleCreditBtn.setVisibility(View.GONE);
            // With no double button, the get button is widened to 180 dp and restyled with the
            // confirm background and a white label.
            ViewGroup.LayoutParams params = mTvCreditGetBtn.getLayoutParams();
            params.width = UiUtils.dpToPx(getContext(), 180.0f);
            mTvCreditGetBtn.setLayoutParams(params);
            mTvCreditGetBtn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_call_confirm_btn));
            mTvCreditGetBtn.setTextColor(Color.WHITE);
            mTvCreditGetNum.setText(mActivity.getResources().getString(R.string.credit_lucky_card_credit, mCreditDialogShowParams.getCreditStr()));
            mTvCreditGetFail.setText(mActivity.getResources().getString(R.string.credit_reward_info3, mCreditDialogShowParams.getCreditStr()));
            // A listener from the builder replaces the default dismiss on both the hidden double
            // button and the fail text, and the same object serves both.
            if (mCreditDialogShowParams.getBtnOnClickListener() != null) {
                mTvDoubleCreditBtn.setOnClickListener(mCreditDialogShowParams.getBtnOnClickListener());
                mTvCreditGetFail.setOnClickListener(mCreditDialogShowParams.getBtnOnClickListener());

            } else {
                mTvDoubleCreditBtn.setOnClickListener(view -> dismiss());
                mTvCreditGetFail.setOnClickListener(view -> dismiss());
            }
        }
    }

    private void initDismissListener() {
        // A dismiss listener from the builder replaces this default entirely, so in that case none
        // of the reports below run and SolviZa is not called.
        if (mCreditDialogShowParams.getOnDismissListener() == null) {
            setOnDismissListener(dialog -> {
                // The first report argument is 0 when getType() is 1 and 2 otherwise.
                // The chain is otherwise the same: the first failing check picks 4 or 5, then 6,
                // else 104.
                if (mCreditDialogShowParams.getType() == 1) {

                    if (!FocusHyphenDissenting_2.SiteSignalDeprecated(BaseApplication.RenriLix.PriceCoursePremature())) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, -1,
                            4);
                    } else if (!FocusHyphenDissenting_2.RefsAudiblePurchase()) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, -1,
                            5);
                    } else if (IoAcceptSimplified_2.isInSpecialRegion()) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, -1,
                            6);
                    } else {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 104,
                            -1);
                    }
                } else {

                    if (!FocusHyphenDissenting_2.SiteSignalDeprecated(BaseApplication.RenriLix.PriceCoursePremature())) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(2,
                            -1,
                            4);
                    } else if (!FocusHyphenDissenting_2.RefsAudiblePurchase()) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(2,
                            -1,
                            5);
                    } else if (IoAcceptSimplified_2.isInSpecialRegion()) {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(2,
                            -1,
                            6);
                    } else {
                        com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(2,
                            104,
                            -1);
                    }
                }
                // This runs after the report for either type, on every dismiss handled by this
                // default listener that the double button has not cleared.
                FocusHyphenDissenting_2.SolviZa(mActivity,
                    "ad_scenes_play_clean", null);
            });
        } else {
            setOnDismissListener(mCreditDialogShowParams.getOnDismissListener());
        }
    }

    @Override
    public void initOther() {
        // The constructor asks for a non-null builder, but this guard closes the dialog before
        // initBtn would dereference a null one.
        if (mCreditDialogShowParams == null) {
            dismiss();
            return;
        }
        initBtn();
        // INVISIBLE rather than GONE keeps the package image's space in the layout while the
        // ad-fail layout takes the place of the success one.
        if (mCreditDialogShowParams.isCanShowTips()) {
            mIvPackageImg.setVisibility(View.INVISIBLE);
            mCLAdFail.setVisibility(View.VISIBLE);
            mClSuccess.setVisibility(View.GONE);
        } else {
            mClSuccess.setVisibility(View.VISIBLE);
            mCLAdFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // initBtn and initOther read these views, so they must be bound before initOther runs.
        mTvDoubleCreditBtn = findViewById(R.id.tv_double_credit_get);
        mCLAdFail = findViewById(R.id.cl_ad_fail);
        mClSuccess = findViewById(R.id.cl_success);
        mTvCreditGetFail = findViewById(R.id.tv_credit_fail_get);
        mTvCreditGetBtn = findViewById(R.id.tv_credit_get);
        mIvPackageImg = findViewById(R.id.ic_credit_result_single1);
        mTvCreditGetNum = findViewById(R.id.tv_credit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The report is sent only if the double-credit layout was shown, and only after the base
        // class has handled the back press.
        if (isDoubleShow) {
            com.global.indiatalk.common.report.biz.BoxReporter.INSTANCE.report(0, 6, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scale animation starts on the view from getRootView each time the dialog is shown.
        setOnShowListener(dialog -> getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in)));
    }

    @Override
    public void show() {
        super.show();
        // Attributes are applied after super.show(), once the window exists. Zeroing the decor
        // padding lets MATCH_PARENT cover the whole screen behind the color_black_70 background.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawableResource(R.color.color_black_70);
        getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_result_credit_package;
    }

    @Override
    public View getRootView() {
        // This container is the view that the show animation runs on.
        return findViewById(R.id.rl_credit_result_root);
    }


}
