/*
 * Drives a four-tier credit task panel. It reads up to four (target, reward) pairs from the cloud
 * config and shows each tier's progress text. It also fills four progress bars and sets each
 * tier's claim animation, coin and clicked icon from the user's current credit. bindViews must run
 * first, because it looks up every view before it loads tasks, attaches click listeners and starts
 * observers. setFragment must be given a fragment before any tap or task result, since both show
 * or hide its loading indicator. Cloud config changes reload the targets and credit changes redraw
 * the tiers; a tap on a playing tier claims it through CreditManager, and the result appears in a
 * dialog from the point task observer.
 */
package com.global.indiatalk.credit.adapter;

import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.global.indiatalk.R;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.global.indiatalk.credit.CreditFragment;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.bribeza.base.network.ApiResult;

import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick serves all four claim animations and
 * tells them apart by view id.
 */
public class CreditTaskBinder implements View.OnClickListener {

    /**
     * Tier display states passed to setTaskState; any other value falls to the default case and
     * leaves the views unchanged.
     */
    private static final int STATE_DONE = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PENDING = 3;
    /**
     * Supplied by setFragment and used for the loading indicator in onClick and in the point task
     * observer, so it must be set before either of them runs.
     */
    private CreditFragment fragment;
    private CreditViewModel creditViewModel;
    private CloudConfigViewModel cloudConfigViewModel;
    private FragmentActivity activity;
    private TextView tvTaskTodayCount;
    private TextView tvCreditOneNum;
    private TextView tvCreditOneFinishReward;
    private LottieAnimationView lavCreditFinishOne;
    private ImageView ivCreditFinishOneCoin;
    private TextView tvCreditTwoNum;
    private TextView tvCreditTwoFinishReward;
    private LottieAnimationView lavCreditFinishTwo;
    private ImageView ivCreditFinishTwoCoin;
    private TextView tvCreditThreeNum;
    private TextView tvCreditThreeFinishReward;
    private LottieAnimationView lavCreditFinishThree;
    private ImageView ivCreditFinishThreeCoin;
    private TextView tvCreditFourNum;
    private TextView tvCreditFourFinishReward;
    private LottieAnimationView lavCreditFinishFour;
    private ImageView ivCreditFinishFourCoin;
    private ProgressBar pbCreditTaskFirst;
    private ProgressBar pbCreditTaskSecond;
    private ProgressBar pbCreditTaskThird;
    private ProgressBar pbCreditTaskZero;

    /**
     * Targets and claim keys filled by loadPointTasks from the config pairs by index. They start
     * as 0 and null and keep their earlier values for any index the list does not reach. Each key
     * is "get_credit_" plus its target, so a target of 50 gives get_credit_50, and two tiers with
     * equal targets would share one key.
     */
    private int targetFour;
    private String keyFour;
    private int targetThree;
    private String keyThree;
    private int targetTwo;
    private String keyTwo;
    private int targetOne;
    private String keyOne;
    /**
     * Shown by setTaskState only in STATE_PENDING and never hidden anywhere in this class, so once
     * an icon is visible it stays visible.
     */
    private ImageView ivCreditClickedOne;
    private ImageView ivCreditClickedTwo;
    private ImageView ivCreditClickedThree;
    private ImageView ivCreditClickedFour;


    /**
     * Only stores its arguments; the view fields stay null until bindViews runs, and
     * loadPointTasks and updateProgress write to those views, so bindViews must come first.
     */
    public CreditTaskBinder(CreditViewModel creditViewModel, CloudConfigViewModel cloudConfigViewModel, FragmentActivity activity) {
        this.creditViewModel = creditViewModel;
        this.cloudConfigViewModel = cloudConfigViewModel;
        this.activity = activity;
    }

    /**
     * Loads the tasks before attaching listeners, so each tier already has its target, key and
     * state when the first tap can arrive.
     */
    private void initClickListeners() {
        loadPointTasks();
        lavCreditFinishOne.setOnClickListener(this);
        lavCreditFinishTwo.setOnClickListener(this);
        lavCreditFinishThree.setOnClickListener(this);
        lavCreditFinishFour.setOnClickListener(this);
    }

    /**
     * All three observers are tied to the activity's lifecycle. They get updates only while it is
     * started or resumed and are removed when it is destroyed.
     */
    private void observeLiveData() {
        cloudConfigViewModel.getCloudConfigLiveData()
                .observe(activity,
                        new Observer<CloudConfigResponse>() {
                            @Override
                            public void onChanged(CloudConfigResponse response) {
                                // Reloads only when the new config carries point task info;
                                // loadPointTasks then reads the config through CloudConfigManager
                                // rather than from this response object.
                                if (response != null && response.getPointTaskInfo() != null) {
                                    loadPointTasks();
                                }
                            }
                        });
        creditViewModel.getCreditInfoLiveData()
                .observe(activity,
                        new Observer<Long>() {
                            @Override
                            public void onChanged(Long credit) {
                                // The credit value passed in is ignored; updateProgress reads the
                                // current credit from CreditManager instead.
                                updateProgress();
                            }
                        });
        creditViewModel.getPointTaskLiveData().observe(activity,
                new Observer<ApiResult<EvraVex.TaskReward>>() {
                    @Override
                    public void onChanged(ApiResult<EvraVex.TaskReward> response) {
                        // The reward dialog is built only when EtherLegiblePrediction returns
                        // true. The reward is read through FocusHyphenDissenting and cast to int
                        // before it is formatted.
                        if (response.EtherLegiblePrediction()) {
                            EvraVex.TaskReward result = response.FocusHyphenDissenting();
                            int point = (int) result.getReward();
                            // The flag passed to setCanShowShare is true only when point is
                            // at least 600.
                            CreditDialogBuilder dialogData = new CreditDialogBuilder()
                                    .setCredit(point)
                                    .setCreditStr(com.global.indiatalk.credit.util.CreditDialogManager.formatCredit(point))
                                    .setCreditDesc(com.global.indiatalk.credit.util.CreditDialogManager.getCreditText(activity, point, false))
                                    .setCanShowShare(point >= 600)
                                    .setCanShowDouble(false);
                            com.global.indiatalk.credit.util.CreditDialogManager.showResultDialog(activity, dialogData);
                        }
                        // Runs whatever the outcome, hiding the loading indicator that onClick
                        // shows when it starts a claim.
                        fragment.myHideLoading();
                    }

                });

    }

    /**
     * Sets one tier's views for a state. STATE_DONE and STATE_PLAYING change only the animation
     * and the coin, while STATE_PENDING also shows the clicked icon. STATE_PENDING leaves
     * clickability as it was but makes the animation GONE, so the tier cannot be tapped.
     */
    private void setTaskState(ImageView ivCreditClicked, ImageView ivCreditFinishCoin, LottieAnimationView lavCreditFinish, int state) {
        switch (state) {
            case STATE_DONE:
                lavCreditFinish.setVisibility(View.GONE);
                ivCreditFinishCoin.setVisibility(View.VISIBLE);
                lavCreditFinish.setClickable(false);
                break;
            case STATE_PLAYING:
                lavCreditFinish.playAnimation();
                lavCreditFinish.setClickable(true);
                lavCreditFinish.setVisibility(View.VISIBLE);
                ivCreditFinishCoin.setVisibility(View.INVISIBLE);
                break;
            case STATE_PENDING:
                ivCreditClicked.setVisibility(View.VISIBLE);
                lavCreditFinish.setVisibility(View.GONE);
                ivCreditFinishCoin.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * <P>Update this page with credit data specific to the user.
     * <P>Update the Finish State.
     * <P>Update the Progress bar State.
     */
    private void updateProgress() {
        // Credit comes from CreditManager rather than from any observer argument, so every call
        // reflects its latest value.
        long currentCredit = CreditManager.getInstance()
                .getCurrentCredit();
        updatePointTexts(currentCredit);
        // The daily count compares current credit with targetFour, the last tier's target.
        tvTaskTodayCount.setText(activity.getResources().getString(R.string.credit_page_finish_num, String.valueOf(currentCredit), String.valueOf(targetFour)));
        // Each tier that credit has not reached yet is set to STATE_DONE. That hides its
        // animation, shows the coin and makes it unclickable. Each reached tier becomes
        // STATE_PLAYING or STATE_PENDING, depending on canClaimTask for its key.
        if (currentCredit < targetOne) {
            setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_DONE);
            setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_DONE);
            setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_DONE);
            setTaskState(ivCreditClickedFour, ivCreditFinishFourCoin, lavCreditFinishFour, STATE_DONE);
            // Long integer division: with targetOne 10 and credit 7, 7 * 100 / 10 gives 70.
            pbCreditTaskZero.setProgress((int) ((currentCredit) * 100 / targetOne));
            pbCreditTaskFirst.setProgress(0);
            pbCreditTaskSecond.setProgress(0);
            pbCreditTaskThird.setProgress(0);
        } else if (currentCredit < targetTwo) {
            // The else-if chain treats the four targets as ascending thresholds; each reached
            // tier's state depends only on canClaimTask for its own key.
            if (CreditManager.getInstance().canClaimTask(keyOne)) {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PENDING);
            }
            setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_DONE);
            setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_DONE);
            setTaskState(ivCreditClickedFour, ivCreditFinishFourCoin, lavCreditFinishFour, STATE_DONE);

            pbCreditTaskZero.setProgress(100);
            // Float division truncated to int: with targets 10 and 30 and credit 25, (25 - 10) /
            // 20 * 100 gives 75.
            pbCreditTaskFirst.setProgress((int) ((float) (currentCredit - targetOne) / (float) (targetTwo - targetOne) * 100));
            pbCreditTaskSecond.setProgress(0);
            pbCreditTaskThird.setProgress(0);
        } else if (currentCredit < targetThree) {
            if (CreditManager.getInstance().canClaimTask(keyOne)) {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PENDING);
            }
            if (CreditManager.getInstance().canClaimTask(keyTwo)) {
                setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_PENDING);
            }
            setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_DONE);
            setTaskState(ivCreditClickedFour, ivCreditFinishFourCoin, lavCreditFinishFour, STATE_DONE);

            pbCreditTaskZero.setProgress(100);
            pbCreditTaskFirst.setProgress(100);
            // With targets 30 and 60 and credit 45, (45 - 30) / 30 * 100 gives 50; the bars before
            // this one are full and the one after is empty.
            pbCreditTaskSecond.setProgress((int) ((float) (currentCredit - targetTwo) / (float) (targetThree - targetTwo) * 100));
            pbCreditTaskThird.setProgress(0);
        } else if (currentCredit < targetFour) {
            if (CreditManager.getInstance().canClaimTask(keyOne)) {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PENDING);
            }
            if (CreditManager.getInstance().canClaimTask(keyTwo)) {
                setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_PENDING);
            }
            if (CreditManager.getInstance().canClaimTask(keyThree)) {
                setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_PENDING);
            }
            setTaskState(ivCreditClickedFour, ivCreditFinishFourCoin, lavCreditFinishFour, STATE_DONE);

            pbCreditTaskZero.setProgress(100);
            pbCreditTaskFirst.setProgress(100);
            pbCreditTaskSecond.setProgress(100);
            // With targets 60 and 100 and credit 90, (90 - 60) / 40 * 100 gives 75, while the
            // other three bars are full.
            pbCreditTaskThird.setProgress((int) ((float) (currentCredit - targetThree) / (float) (targetFour - targetThree) * 100));
        } else {
            // Credit at or above targetFour fills every bar, so each tier's look depends only on
            // whether its key can still be claimed.
            if (CreditManager.getInstance().canClaimTask(keyOne)) {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedOne, ivCreditFinishOneCoin, lavCreditFinishOne, STATE_PENDING);
            }
            if (CreditManager.getInstance().canClaimTask(keyTwo)) {
                setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedTwo, ivCreditFinishTwoCoin, lavCreditFinishTwo, STATE_PENDING);
            }
            if (CreditManager.getInstance().canClaimTask(keyThree)) {
                setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedThree, ivCreditFinishThreeCoin, lavCreditFinishThree, STATE_PENDING);
            }
            if (CreditManager.getInstance().canClaimTask(keyFour)) {
                setTaskState(ivCreditClickedFour, ivCreditFinishFourCoin, lavCreditFinishFour, STATE_PLAYING);
            } else {
                setTaskState(ivCreditClickedFour, ivCreditFinishFourCoin, lavCreditFinishFour, STATE_PENDING);
            }
            pbCreditTaskZero.setProgress(100);
            pbCreditTaskFirst.setProgress(100);
            pbCreditTaskSecond.setProgress(100);
            pbCreditTaskThird.setProgress(100);
        }
    }


    /**
     * Shows each tier's progress as two arguments to one string format, capping the first at the
     * tier's target. With credit 45, a tier targeting 10 gets 10 and 10, while a tier targeting 60
     * gets 45 and 60.
     */
    private void updatePointTexts(long currentCredit) {
        if (currentCredit >= targetOne) {
            tvCreditOneNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(targetOne), String.valueOf(targetOne)));
        } else {
            tvCreditOneNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(currentCredit), String.valueOf(targetOne)));
        }
        if (currentCredit >= targetTwo) {
            tvCreditTwoNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(targetTwo), String.valueOf(targetTwo)));
        } else {
            tvCreditTwoNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(currentCredit), String.valueOf(targetTwo)));
        }

        if (currentCredit >= targetThree) {
            tvCreditThreeNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(targetThree), String.valueOf(targetThree)));
        } else {
            tvCreditThreeNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(currentCredit), String.valueOf(targetThree)));
        }

        if (currentCredit >= targetFour) {
            tvCreditFourNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(targetFour), String.valueOf(targetFour)));
        } else {
            tvCreditFourNum.setText(activity.getResources().getString(R.string.credit_points_task_num, String.valueOf(currentCredit), String.valueOf(targetFour)));
        }
    }

    /**
     * Load the tasks' targets and rewards from the cloud config.
     */
    public void loadPointTasks() {
        // Each entry pairs a tier's target (first) with its reward (second). Indexes 0 to 3 map to
        // tiers one to four, and later entries fall to the default case and are ignored.
        List<Pair<Integer, Integer>> list = com.global.indiatalk.common.cloud.CloudConfigManager.getInstance().getConfig()
                .getPointTaskInfo();
        // With no pairs the method returns before updateProgress, leaving the earlier targets,
        // reward texts and states as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Pair<Integer, Integer> pair = list.get(i);
            switch (i) {
                case 0:
                    tvCreditOneFinishReward.setText(String.valueOf(pair.second));
                    targetOne = pair.first;
                    keyOne = "get_credit_" + targetOne;
                    break;
                case 1:
                    tvCreditTwoFinishReward.setText(String.valueOf(pair.second));
                    targetTwo = pair.first;
                    keyTwo = "get_credit_" + targetTwo;
                    break;
                case 2:
                    tvCreditThreeFinishReward.setText(String.valueOf(pair.second));
                    targetThree = pair.first;
                    keyThree = "get_credit_" + targetThree;
                    break;
                case 3:
                    tvCreditFourFinishReward.setText(String.valueOf(pair.second));
                    targetFour = pair.first;
                    keyFour = "get_credit_" + targetFour;
                    break;
                default:
                    break;
            }
        }
        // Redraws after every load, so states, texts and progress bars use the new targets and
        // keys.
        updateProgress();
    }

    /**
     * Returns this so setFragment can be chained. Every view is looked up before
     * initClickListeners, because its loadPointTasks call writes to those views.
     */
    public CreditTaskBinder bindViews(View itemView) {
        tvTaskTodayCount = itemView.findViewById(R.id.tv_credit_task_today_count);

        tvCreditOneNum = itemView.findViewById(R.id.view_credit_one_num);
        tvCreditOneFinishReward = itemView.findViewById(R.id.tv_credit_one_finish_reward);
        lavCreditFinishOne = itemView.findViewById(R.id.iv_credit_finish_one);
        ivCreditFinishOneCoin = itemView.findViewById(R.id.iv_credit_finish_one_coin);
        ivCreditClickedOne = itemView.findViewById(R.id.iv_credit_clicked_one);

        tvCreditTwoNum = itemView.findViewById(R.id.view_credit_two_num);
        tvCreditTwoFinishReward = itemView.findViewById(R.id.tv_credit_two_finish_reward);
        lavCreditFinishTwo = itemView.findViewById(R.id.iv_credit_finish_two);
        ivCreditFinishTwoCoin = itemView.findViewById(R.id.iv_credit_finish_two_coin);
        ivCreditClickedTwo = itemView.findViewById(R.id.iv_credit_clicked_two);

        tvCreditThreeNum = itemView.findViewById(R.id.view_credit_three_num);
        tvCreditThreeFinishReward = itemView.findViewById(R.id.tv_credit_three_finish_reward);
        lavCreditFinishThree = itemView.findViewById(R.id.iv_credit_finish_three);
        ivCreditFinishThreeCoin = itemView.findViewById(R.id.iv_credit_finish_three_coin);
        ivCreditClickedThree = itemView.findViewById(R.id.iv_credit_clicked_three);

        tvCreditFourNum = itemView.findViewById(R.id.view_credit_four_num);
        tvCreditFourFinishReward = itemView.findViewById(R.id.tv_credit_four_finish_reward);
        lavCreditFinishFour = itemView.findViewById(R.id.iv_credit_finish_four);
        ivCreditFinishFourCoin = itemView.findViewById(R.id.iv_credit_finish_four_coin);
        ivCreditClickedFour = itemView.findViewById(R.id.iv_credit_clicked_four);

        pbCreditTaskFirst = itemView.findViewById(R.id.pb_credit_task_first);
        pbCreditTaskSecond = itemView.findViewById(R.id.pb_credit_task_second);
        pbCreditTaskThird = itemView.findViewById(R.id.pb_credit_task_third);
        pbCreditTaskZero = itemView.findViewById(R.id.pb_credit_task_zero);
        //init listeners
        initClickListeners();
        // Observers start after the first load; if a LiveData already holds a value, its new
        // observer receives it at once, so a held config with task info loads the tasks again.
        observeLiveData();
        return this;
    }


    @Override
    public void onClick(final View v) {
        String key = "";
        switch (v.getId()) {
            case R.id.iv_credit_finish_one:
                key = keyOne;
                break;
            case R.id.iv_credit_finish_two:
                key = keyTwo;
                break;
            case R.id.iv_credit_finish_three:
                key = keyThree;
                break;
            case R.id.iv_credit_finish_four:
                key = keyFour;
                break;
            default:
                break;
        }
        // Claimability is checked again at tap time, because the shown state can be stale. If the
        // key cannot be claimed, a toast is shown and updateProgress redraws the tiers.
        if (CreditManager.getInstance().canClaimTask(key)) {
            // The name passed is built from the key, so get_credit_50 gives
            // task_get_credit_50_request.
            FocusHyphenDissenting_2.CyriRel(v.getContext(), "task_" + key + "_request");
            CreditManager.getInstance().claimPointTask(activity.getApplicationContext(), key);
            // The indicator stays up until the point task observer receives its next value, which
            // hides it.
            fragment.myShowLoading();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.task_has_finished_toast, Toast.LENGTH_SHORT).show();
            updateProgress();
        }
        // Disables the tapped view for 1000 ms to block repeat taps. The Handler is created on the
        // thread running onClick, so the re-enable runs on that thread too.
        v.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }

        }, 1000);
    }

    /**
     * Returns this so it can be chained with bindViews; the fragment must be set before a tap or a
     * point task result arrives.
     */
    public CreditTaskBinder setFragment(CreditFragment fragment) {
        this.fragment = fragment;
        return this;
    }
}
