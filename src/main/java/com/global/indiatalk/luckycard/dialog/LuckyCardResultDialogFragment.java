/*
 * Shows a won card in a centred, wrap-sized dialog with a rotating flash behind it. The card comes
 * through the constructor and is also packed into the arguments as an int array, so
 * onActivityCreated can rebuild it when the field is empty. The get button is the one control that
 * closes the dialog. onDismiss runs the caller's listener and then stops the rotation.
 */
package com.global.indiatalk.luckycard.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.luckycard.widget.LuckyCardInfo;
import com.global.indiatalk.luckycard.widget.LuckyCardView;

import java.util.Objects;

public class LuckyCardResultDialogFragment extends BaseDialogFragment {

    private View mFlashIv;
    private View mGetTv;
    private TextView mCreditTv;

    private LuckyCardView mLuckyCardView;
    private LuckyCardInfo mLuckyCardBean;
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Kept so that onDismiss can cancel the endlessly repeating rotation.
     */
    private ObjectAnimator mAnimator;

    private static final String ARG_CARD = "card";

    public LuckyCardResultDialogFragment() {

    }

    /**
     * setCancelable(false) blocks closing by back press or outside touch.
     */
    public LuckyCardResultDialogFragment(LuckyCardInfo bean, DialogInterface.OnDismissListener listener) {
        setCancelable(false);
        mLuckyCardBean = bean;
        mDismissListener = listener;
        // The card is kept in the arguments, so a dialog that the system recreates shows it too.
        Bundle args = new Bundle();
        // Index order is credit, background res, color res, peek, and onActivityCreated reads the
        // same indexes.
        args.putIntArray(ARG_CARD, new int[]{bean.getCredit(), bean.getBgRes(), bean.getColorRes(), bean.getPeek()});
        setArguments(args);
    }

    private void initView(View view) {
        mLuckyCardView = view.findViewById(R.id.lv_lucky_card_dialog_card);
        mCreditTv = view.findViewById(R.id.tv_lucky_card_dialog_credit);
        mGetTv = view.findViewById(R.id.tv_lucky_card_dialog_get);
        mFlashIv = view.findViewById(R.id.iv_lucky_card_dialog_flash);
    }

    private void initData(LuckyCardInfo bean) {
        mLuckyCardView.setBg(bean.getBgRes());
        mLuckyCardView.setCredit(bean.getCredit(), bean.getColorRes());
        // The label takes its text from the card view after setCredit, so both show the value as
        // the card view holds it.
        mCreditTv.setText(mLuckyCardView.getCredit());
    }

    /**
     * 初始化window参数
     */
    private void initWindowParams() {
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Wrap-sized and centred, unlike the other lucky card dialogs, which fill the screen.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void initEvent() {
        mGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 播放动画
     */
    private void playAnimator() {
        // Going from 0 to 360 degrees over 10000 ms with linear timing gives a steady 36 degrees
        // per second, restarting at 0 on each turn.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mFlashIv, "rotation", 0, 360);
        animator.setDuration(10000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        mAnimator = animator;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindowParams();
        View view = Objects.requireNonNull(getView());
        initView(view);
        initEvent();
        playAnimator();
        // The field is null only after the no-arg constructor, as on recreation. For example, an
        // array {c, b, k, p} becomes LuckyCardInfo(c, b, k, p), and requireArguments throws if no
        // arguments were ever set.
        if (mLuckyCardBean == null) {
            int[] card = requireArguments().getIntArray(ARG_CARD);
            mLuckyCardBean = new LuckyCardInfo(card[0], card[1], card[2], card[3]);
        }
        initData(mLuckyCardBean);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Dialog dialog = Objects.requireNonNull(getDialog());
        // 隐藏title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(0x0));
        return inflater.inflate(R.layout.dialog_lucky_card_result, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is not kept in the arguments, so after recreation it is null and only the
        // rotation is stopped.
        if (mDismissListener != null) {
            mDismissListener.onDismiss(getDialog());
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mFlashIv.clearAnimation();
    }

}
