/*
 * Shows a modal loading dialog whose five avatar images bounce in a staggered wave while the
 * dialog is started. The static showDialog helpers create the fragment and show it synchronously
 * under the tag "Loading", and showNow and dismiss keep the isShow flag in step. onStart builds
 * the wave with startAnim and onStop tears it down with stopAnim; the two share the animating flag
 * and the animSet and avatarAnims fields. A dismiss listener, passed in or set later, is forwarded
 * from onDismiss.
 */
package com.global.indiatalk.common.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import global.freecall.common.R;

public class LoadingDialogFragment extends AbstractCustomDialogFragment {
    private View view;
    /**
     * Called after the base dismissal handling whenever onDismiss runs, and may be null.
     */
    public DialogInterface.OnDismissListener mOnDismissListener;
    private ImageView avatar1;
    private ImageView avatar2;
    private ImageView avatar3;
    private ImageView avatar4;
    private ImageView avatar5;
    /**
     * True from showNow until dismiss is called on this instance.
     */
    private boolean isShow;
    /**
     * Guards the restart loop, because avatar 5's end listener restarts the wave only while this
     * is true.
     */
    private boolean animating;
    private AnimatorSet animSet;
    /**
     * Kept so stopAnim can cancel each animator directly, since restarts start them outside the
     * set.
     */
    private ObjectAnimator[] avatarAnims;

    public LoadingDialogFragment() {
    }

    /**
     * showNow commits synchronously, so the fragment is already added when this returns; no
     * dismiss listener is set here.
     */
    public static LoadingDialogFragment showDialog(FragmentActivity activity) {
        final LoadingDialogFragment dialog = new LoadingDialogFragment();
        dialog.showNow(activity.getSupportFragmentManager(), "Loading");
        return dialog;
    }

    /**
     * Each avatar rises 30 pixels in 200 ms and comes back in another 200 ms (one reversed
     * repeat), with starts 150 ms apart. Avatar 1 runs 0–400 ms and avatar 5 runs 600–1000 ms, so
     * one wave lasts 1000 ms.
     */
    private void startAnim() {
        ObjectAnimator a1 = ObjectAnimator.ofFloat(avatar1, "translationY", 0f, -30f);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(avatar2, "translationY", 0f, -30f);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(avatar3, "translationY", 0f, -30f);
        ObjectAnimator a4 = ObjectAnimator.ofFloat(avatar4, "translationY", 0f, -30f);
        ObjectAnimator a5 = ObjectAnimator.ofFloat(avatar5, "translationY", 0f, -30f);
        a1.setRepeatCount(1);
        a1.setRepeatMode(ObjectAnimator.REVERSE);
        a1.setDuration(200);
        a2.setRepeatCount(1);
        a2.setRepeatMode(ObjectAnimator.REVERSE);
        a2.setDuration(200);
        a2.setStartDelay(150);
        a3.setRepeatCount(1);
        a3.setRepeatMode(ObjectAnimator.REVERSE);
        a3.setDuration(200);
        a3.setStartDelay(300);
        a4.setRepeatCount(1);
        a4.setRepeatMode(ObjectAnimator.REVERSE);
        a4.setDuration(200);
        a4.setStartDelay(450);
        a5.setRepeatCount(1);
        a5.setRepeatMode(ObjectAnimator.REVERSE);
        a5.setDuration(200);
        a5.setStartDelay(600);
        // Restart the whole wave once the last avatar has finished bouncing.
        a5.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!animating) {
                    return;
                }
                // Each animator reapplies its own start delay when started again, so the restarted
                // wave keeps the 150 ms stagger.
                a1.start();
                a2.start();
                a3.start();
                a4.start();
                a5.start();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(a1, a2, a3, a4, a5);
        animSet = set;
        avatarAnims = new ObjectAnimator[]{a1, a2, a3, a4, a5};
        // Set before start so that the first end of avatar 5 already triggers a restart.
        animating = true;
        set.start();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShow = false;
    }

    @Override
    public void initDialogView() {
        // startAnim targets these views, so they must be found before onStart runs.
        avatar1 = ((ImageView) findViewById(R.id.iv_avatar_1));
        avatar2 = ((ImageView) findViewById(R.id.iv_avatar_2));
        avatar3 = ((ImageView) findViewById(R.id.iv_avatar_3));
        avatar4 = ((ImageView) findViewById(R.id.iv_avatar_4));
        avatar5 = ((ImageView) findViewById(R.id.iv_avatar_5));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user cancel the dialog, for example with the back key.
        setCancelable(true);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startAnim();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts the looping wave whenever the dialog leaves the started state; the next onStart
        // builds fresh animators.
        stopAnim();
    }

    private void stopAnim() {
        // Cleared before cancelling because cancel also delivers onAnimationEnd to avatar 5's
        // listener, which would otherwise start the wave again.
        animating = false;
        if (animSet != null) {
            animSet.cancel();
            animSet = null;
        }
        if (avatarAnims != null) {
            // Cancelling the set is not enough, because restarted animators run on their own
            // rather than through the set.
            for (ObjectAnimator anim : avatarAnims) {
                anim.cancel();
            }
            avatarAnims = null;
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        isShow = true;
    }

    /**
     * Stores the listener directly, whereas the static showDialog helpers use the no-argument
     * constructor.
     */
    public LoadingDialogFragment(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

    public static LoadingDialogFragment showDialog(final FragmentActivity activity, DialogInterface.OnDismissListener
            dismissListener) {
        final LoadingDialogFragment dialog = new LoadingDialogFragment();
        dialog.setOnDismissListener(dismissListener);
        dialog.showNow(activity.getSupportFragmentManager(), "Loading");
        return dialog;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public View onCreateDialogView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.loading_dialog, null);
        return view;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }
}
