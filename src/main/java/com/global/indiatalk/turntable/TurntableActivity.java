/*
 * Runs a prize-wheel screen where each spin follows an ad shown through JalviTec_2. Cloud config
 * supplies the wheel's slot values, and a second view-model call fills a flipper of winner pages
 * four entries at a time. A spin-button click either shows the ad or, when JalviTec_2.ZennoVia is
 * false, moves the button to loading and rechecks it 5 s later. Once the show listener's
 * IoAcceptSimplified fires after its JalviTec callback, the timings go into an AdWheelRequest. The
 * wheel then starts and stops on the returned prize slot no earlier than 5 s after the request
 * began. The timer field holds that delay so onDestroy can cancel it.
 */
package com.global.indiatalk.turntable;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.report.biz.LuckyCardReport;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.turntable.adapter.PrizeAdapter;
import com.global.indiatalk.turntable.bean.BottomBean;
import com.global.indiatalk.turntable.bean.TurntablePrizeBean;
import com.global.indiatalk.turntable.dialog.TurntableUnRewardDialog;
import com.global.indiatalk.turntable.widget.TurntableView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.telsavio.ad.bean.AdObject;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.task.BaseTaskResult;

import java.util.List;

public class TurntableActivity extends CommonActivity implements DialogInterface.OnDismissListener {

    /**
     * Entries per winner page. The subList bounds in initData use a literal 4 rather than this
     * constant, so both must change together.
     */
    private static final int USER_LIST_PAGE_SIZE = 4;

    private TurntableView turnTable;
    private ViewFlipper vfPrize;
    private TextView tvTurntableCredit;
    private View mBtnRotation;

    /**
     * Button state passed to reportLuckySpin: 1 after setRotationBtnNormal and 2 after
     * setRotationBtnRetry. setRotationBtnLoading leaves it unchanged.
     */
    private int mBtnState = 1;

    private TurntableViewModel turntableViewModel;
    private CloudConfigViewModel cloudConfigViewModel;
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turntable);
        initToolbar();
        closeActivity();
        // initView must run before initData, updateCredit and initRotationBtnAndClickListener,
        // since those use the fields it binds. initToolbar and closeActivity look up their own
        // views.
        initView();
        initData();
        updateCredit();
        initRotationBtnAndClickListener();
        initBannerAds();
        JalviTec_2.ObneDor(this);
        FocusHyphenDissenting_2.CyriRel(TurntableActivity.this, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the timer for a pending stop is cancelled here; without this, its onFinish could
        // still call stopAtWithView after destruction.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     *
     * 填充轮盘和中奖底部的listView
     */
    private void initData() {
        turntableViewModel = ViewModelProviders.of(this).get(TurntableViewModel.class);
        cloudConfigViewModel = ViewModelProviders.of(this).get(CloudConfigViewModel.class);

        cloudConfigViewModel.getCloudConfigLiveData().observe(TurntableActivity.this, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                List<Integer> list = cloudConfigResponse.getSpinCreditConf();
                // A null or empty slot list leaves the wheel's existing data in place. Later stop
                // positions are then computed from whatever getData returns.
                if (list != null && !list.isEmpty()) {
                    turnTable.setData(list);
                }
                LogUtils.d(cloudConfigResponse.getSpinCreditConf());
            }
        });

        //填充轮盘下方的listView
        turntableViewModel.getBottomDataFromNet(getApplicationContext()).observe(this, new Observer<BottomBean>() {
            @Override
            public void onChanged(BottomBean bottomBean) {
                List<BottomBean.BoardListBean> boardList = bottomBean.getBoard_list();
                List<BottomBean.BoardListBean> list;
                int boardListSize = bottomBean.getBoard_list().size();
                // Integer division keeps only full pages. For example, 10 entries give pageSize 2,
                // filled from indices 0–3 and 4–7, and entries 8 and 9 get no page. Fewer than 4
                // entries give no pages, yet the progress view is still hidden.
                int pageSize = boardListSize / USER_LIST_PAGE_SIZE;
                for (int i = 0; i < pageSize; i++) {
                    View prizeSubView = LayoutInflater.from(getApplicationContext())
                            .inflate(R.layout.view_turntable_prize, null);
                    ListView lvPrize = prizeSubView.findViewById(R.id.lv_prize);
                    //截取子view集中的一个集合
                    list = boardList.subList(4 * i, 4 * (i + 1));
                    lvPrize.setAdapter(new PrizeAdapter(list));
                    vfPrize.addView(prizeSubView);
                }

                //中奖名单加载完毕,隐藏progress
                findViewById(R.id.prize_list_progress).setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        turnTable = findViewById(R.id.turntable);
        vfPrize = findViewById(R.id.vf_prize);
        tvTurntableCredit = findViewById(R.id.tv_turntable_credit);
        mBtnRotation = findViewById(R.id.btn_rotation);
    }

    /**
     * 初始化自定义标题栏 .
     */
    private void initToolbar() {
        // Makes the status bar transparent and pads the toolbar top by the status-bar height, so
        // toolbar content is not drawn under the bar.
        Toolbar toolbar = findViewById(R.id.tb);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        UiUtils.setLightStatusBar(getWindow(), true);
        UiUtils.setTopInsetIgnored(getWindow(), false);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 给按钮设置点击事件
     */
    private void initRotationBtnAndClickListener() {
        setRotationBtnNormal();
        mBtnRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkToShowAd();
            }
        });
    }

    /**
     * 显示广告
     */
    private void checkToShowAd() {
        // Every entry here is reported with the current mBtnState, so a click in the retry state
        // is reported as 2.
        LuckyCardReport.reportLuckySpin(this, 0, mBtnState);

        // When ZennoVia is false, the button is disabled and a load starts. A check 5000 ms later
        // sets the button to normal or retry by asking ZennoVia again, whatever the load callbacks
        // did meanwhile. Otherwise the ad is shown at once.
        if (!JalviTec_2.ZennoVia(getApplicationContext())) {
            setRotationBtnLoading();
            loadRewardAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateRotationBtnStatus();
                }
            }, 5000);
        } else {
            showRewardAd();
        }
    }

    /**
     * 退出activity
     */
    private void closeActivity() {
        ImageView ivCloseActivityBtn = findViewById(R.id.iv_back);
        ivCloseActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 去显示1个广告banner
     */
    private void initBannerAds(){
        // The AdView is built from the context returned by
        // BaseApplication.RenriLix.PriceCoursePremature(). It is passed to AdBannerHelper with the
        // container, a smart banner size, the unit id from R.string.banner_spin and two scene
        // labels.
        ViewGroup mBannerAdContainer = findViewById(R.id.adView_container);
        AdView mAdView = new AdView(BaseApplication.RenriLix.PriceCoursePremature());
        AdBannerHelper.INSTANCE.loadBanner(mAdView, mBannerAdContainer, AdSize.SMART_BANNER,
                this.getResources().getString(R.string.banner_spin),
                "banner_spin", "ad_scenes_turntable_page");
    }


    /**
     * 展示广告成功后去更新数据
     */
    private void getTurntableDataFromNet(final Context context, AdWheelRequest request) {

        // Spinning starts before the request so the wheel moves while the prize is fetched.
        // startTime, taken right after, measures the wait.
        turnTable.startSpin();

        final long startTime = System.currentTimeMillis();
        turntableViewModel.getTurntablePrize(context, request).observe(this, new Observer<BaseTaskResult<TurntablePrizeBean>>() {
            @Override
            public void onChanged(BaseTaskResult<TurntablePrizeBean> apiResponse) {

                // Slot values are read when the result arrives. Stop positions count from the end
                // of this list, as data.size() minus the slot's index.
                final List<Integer> data = turnTable.getData();

                long endTime = System.currentTimeMillis();
                long mills = endTime - startTime;
                LogUtils.d(mills);

                // Result code 0 is treated as a prize. Any other code stops on the slot holding 0
                // with the label Thanks.
                if (apiResponse.PriceCoursePremature() == 0) {
                    final TurntablePrizeBean prize = apiResponse.FocusHyphenDissenting();
                    LuckyCardReport.reportLuckySpin(TurntableActivity.this, 0, 3);

                    // For example, data [10, 20, 50, 0] and 20 credits give index 1 and position 4
                    // - 1 = 3, labelled 20. If the result took 5000 ms or more, the wheel stops
                    // now; otherwise a timer waits out the rest.
                    if (mills >= 5000) {
                        if (data.contains(prize.getCredits())) {
                            turnTable.stopAtWithView(tvTurntableCredit, data.size() - data.indexOf(prize.getCredits()), prize.getCredits().toString());
                        } else {
                            // A credit value missing from the slots falls back to the slot holding
                            // -9999, while the label still shows the real credits. If -9999 is
                            // absent too, indexOf gives -1 and the position becomes data.size() +
                            // 1.
                            turnTable.stopAtWithView(tvTurntableCredit, data.size() - data.indexOf(-9999), prize.getCredits().toString());
                        }
                    } else {
                        // The timer only covers the remaining delay: a result after 1200 ms starts
                        // a 3800 ms timer, and its ticks do nothing. Keeping it in the field lets
                        // onDestroy cancel it.
                        timer = new CountDownTimer(5000 - mills, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (data.contains(prize.getCredits())) {
                                    turnTable.stopAtWithView(tvTurntableCredit, data.size() - data.indexOf(prize.getCredits()),
                                            prize.getCredits().toString());
                                } else {
                                    turnTable.stopAtWithView(tvTurntableCredit, data.size() - data.indexOf(-9999),
                                            prize.getCredits().toString());
                                }
                            }
                        }.start();
                    }

                } else {
                    // With data [10, 20, 50, 0], the 0 slot is at index 3, giving position 1. The
                    // position is fixed here and reused by the timer.
                    final int thanksPosition = data.size() - data.indexOf(0);
                    if (mills >= 5000) {
                        turnTable.stopAtWithView(tvTurntableCredit, thanksPosition, "Thanks");
                    } else {
                        timer = new CountDownTimer(5000 - mills, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                turnTable.stopAtWithView(tvTurntableCredit, thanksPosition, "Thanks");
                            }
                        }.start();
                    }
                }
            }
        });
    }


    /**
     * ZennoVia chooses between the normal and retry states, and both make the button clickable
     * again.
     */
    private void updateRotationBtnStatus() {

        if (JalviTec_2.ZennoVia(getApplicationContext())) {
            setRotationBtnNormal();
        } else {
            setRotationBtnRetry();
        }
    }

    private void setRotationBtnNormal() {
        mBtnRotation.setBackgroundResource(R.mipmap.india_btn_spin_video);
        mBtnRotation.setClickable(true);
        mBtnState = 1;
    }

    /**
     * Disabling clicks stops repeated load requests while waiting; mBtnState keeps its last value.
     */
    private void setRotationBtnLoading() {
        mBtnRotation.setBackgroundResource(R.mipmap.india_btn_spin_loading);
        mBtnRotation.setClickable(false);
    }

    private void setRotationBtnRetry() {
        mBtnRotation.setBackgroundResource(R.mipmap.india_btn_spin_retry);
        mBtnRotation.setClickable(true);
        mBtnState = 2;
    }

    /**
     * ObneDor runs again before the listener is registered with SolviZa. FocusHyphenDissenting
     * only repeats the loading state, while PriceCoursePremature rechecks the button at once
     * instead of waiting for the 5 s check.
     */
    private void loadRewardAd() {
        JalviTec_2.ObneDor(this);
        JalviTec_2.SolviZa(new EraCarrierDistinguished.AdSceneLoadListener() {
            @Override
            public void FocusHyphenDissenting() {
                setRotationBtnLoading();
            }

            @Override
            public void PriceCoursePremature(Context context, AdObject adBean, String adUnit, int errCode) {
                updateRotationBtnStatus();
                // The listener removes itself after a load succeeds or fails. On failure the 5 s
                // check sets the button.
                JalviTec_2.CalreTia(this);
            }

            @Override
            public void IoAcceptSimplified(Context context, String adUnit, String scene, int errCode, String errMessage, String provider) {
                JalviTec_2.CalreTia(this);
            }
        });
    }

    private void showRewardAd() {
        FullScreenAdReporter.GarvoBex(this, "ad_scenes_spin_reward");
        JalviTec_2.CardExpiresDictionary(this, "ad_scenes_spin_reward", null,
                new EraCarrierDistinguished.RewardAdShowListener() {
                    // Times are in whole seconds since the epoch, and any callback that never
                    // fires leaves its field at 0 in the request. These fields live in this
                    // listener object, so each showRewardAd call starts from fresh values.
                    long startTime, endTime, clickTime;
                    boolean isRewarded = false;

                    @Override
                    public void FocusHyphenDissenting(String scene, String adUnit, String adType) {
                        LogUtils.d(adUnit + "," + adType);
                        startTime = System.currentTimeMillis() / 1000;
                    }

                    @Override
                    public void FieldFolateVariations(String scene, String adUnit, String adType) {
                    }

                    @Override
                    public void PriceCoursePremature(String scene, String adUnit, String adType, int errCode) {
                        clickTime = System.currentTimeMillis() / 1000;
                    }

                    @Override
                    public void JalviTec(String scene, String adUnit, String adType) {
                        isRewarded = true;
                    }

                    @Override
                    public void IoAcceptSimplified(String scene, String adUnit, String adType) {
                        endTime= System.currentTimeMillis() / 1000;
                        // The request is sent only if JalviTec fired before this callback;
                        // otherwise TurntableUnRewardDialog is shown. Resetting isRewarded stops a
                        // second IoAcceptSimplified on the same listener from sending another
                        // request.
                        if (isRewarded) {
                            AdWheelRequest request = new AdWheelRequest();
                            request.clickTime = clickTime;
                            request.startTime = startTime;
                            request.endTime = endTime;
                            request.isDone = isRewarded;
                            request.platform = "admob";
                            getTurntableDataFromNet(TurntableActivity.this, request);
                            isRewarded = false;
                        } else {
                            showRemindWatchWholeVideoDialog();
                        }
                    }
                });
    }

    /**
     * 弹出提示观看完整视频的dialog
     */
    private void showRemindWatchWholeVideoDialog() {
        // Try again reruns checkToShowAd, so it may show the ad directly or start another load.
        // Catching Throwable keeps a failing showNow, such as an IllegalStateException after the
        // activity state is saved, from crashing the screen.
        try {
            final TurntableUnRewardDialog dialog = new TurntableUnRewardDialog();
            dialog.setOnClickTryAgainBtnListenter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkToShowAd();
                    dialog.dismiss();
                }
            });
            dialog.showNow(getSupportFragmentManager(),"dialog");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void updateCredit() {
        // The null guard matters only if this runs before initView binds the view. The same
        // TextView is later passed to stopAtWithView.
        if (tvTurntableCredit == null) {
            return;
        }
        tvTurntableCredit.setText(CreditDialogManager.getFormattedCredit());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Runs when a dialog that uses this activity as its dismiss listener closes. With ZennoVia
        // false it calls ObneDor and shows a network-error toast; otherwise it shows the ad again.
        if (!JalviTec_2.ZennoVia(getApplicationContext())) {
            JalviTec_2.ObneDor(this);//去提前预加载广告
            ToastHelper.showShortToast(getApplicationContext(), Boolean.FALSE, "Network error!Please\ntry again!");
        } else {
            showRewardAd();
        }
    }
}
