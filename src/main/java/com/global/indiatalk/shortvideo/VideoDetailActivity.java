/*
 * Shows the short videos held in VideoListHolder.videoItems as a vertical pager, one full-screen
 * page at a time, and pays watch credit. The PagerLayoutManager listener drives it: a selected
 * page records its position, rebinds the shared controls for either an ad page or a video page,
 * and fetches the next page of videos when the last item is reached, while a detached page is
 * stopped. Ticks from the shared CountDownHelper reach onTick, which requests a watch reward once
 * the count reaches ShortVideoConstants.watchCountLimit. The credit LiveData then updates that
 * limit and the running total shown on screen. The timer is paused in onPause, onStop and finish,
 * and finish also reports the current position to PlayingPositionNotifier.
 */
package com.global.indiatalk.shortvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.LocalizationActivity;
import com.global.indiatalk.base.timer.CountDownHelper;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.MainHandler;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.base.widget.CircleProgressBar;
import com.global.indiatalk.base.widget.ControlTouchListener;
import com.global.indiatalk.common.ad.helper.AdHelper;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.ui.widget.CoinFlowView;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.common.ui.widget.likeview.ShineButton;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.shortvideo.mvvm.CreditShortVideoViewModel;
import com.global.indiatalk.credit.supplement.FacebookShareHelper;
import com.global.indiatalk.shortvideo.mvvm.PlayingPositionNotifier;
import com.global.indiatalk.shortvideo.request.VideoApi;
import com.global.indiatalk.shortvideo.response.VideoItemDO;
import com.global.indiatalk.shortvideo.response.VideoListResponse;
import com.global.indiatalk.shortvideo.widget.AdsCountDownButton;
import com.global.indiatalk.shortvideo.widget.OnViewPagerListener;
import com.global.indiatalk.shortvideo.widget.PagerLayoutManager;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.ApiResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends LocalizationActivity implements CountDownHelper.TickListener,
        View.OnClickListener, VideoPlayCallbacks.OnNewVideoListener {

    public static final String TAG = VideoDetailActivity.class.getSimpleName();

    private VideoDetailListAdapter mVideoListAdapter;

    private PagerLayoutManager mPagerLayoutManager;

    private ShineButton mShineButton;

    private TextView mTvCurrentRewardCredit;

    private FacebookShareHelper mFbShareSupplement;

    /**
     * Set before a page fetch starts and cleared in its callback whatever the result, so at most
     * one next-page request is in flight.
     */
    private boolean mLoadingNextPageVideos;

    /**
     * Set once in onCreate to the time the activity was created.
     */
    public long mStartVideoTimestamp;

    /**
     * Ids of the non-ad videos bound on screen, each kept once in the order first shown.
     */
    public List<String> mVideoPlayedVids = new ArrayList<>();

    /**
     * Ids passed to onStartPlayNewVideo, each kept once.
     */
    public List<String> mCurrentVideoPlayedVids = new ArrayList<>();

    private RecyclerView mRecyclerView;

    private CircleProgressBar mCircleBarView;

    private CountDownHelper mCountUpTimers;

    private CoinFlowView mCoinFlowView;

    /**
     * Sum of the credit from every successful short-video credit result while this activity lives;
     * for example, two results of 10 show 20.
     */
    private long mVideoRewardCredit;

    private ImageView mCloseBtn;

    private TextView mLikeNum;

    private View mLikeAndCredit;

    private AdsCountDownButton mAdsCountDownBtn;

    /**
     * Counts onTick calls.
     */
    private long mCurrentStartPlayTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this stays
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        UiUtils.setLightStatusBar(getWindow(), true);
        setContentView(R.layout.activity_video_detail);
        // initView must run first: initEvent attaches the page listener to mPagerLayoutManager,
        // which initView creates, and skips it if creation failed.
        initView();
        initEvent();
        AdHelper.init(this);
        mStartVideoTimestamp = System.currentTimeMillis();
        mFbShareSupplement = new FacebookShareHelper();
        // Uses the same "watch_30_videos" tag that startShareFb passes when sharing.
        mFbShareSupplement.initShareDialog(this, "watch_30_videos");
    }

    private void bindViews(final int position) {
        final VideoItemDO videoItemDO = VideoListHolder.videoItems.get(position);
        // The first attached child of the RecyclerView is taken as the selected page; with no
        // child nothing is bound.
        View view = mRecyclerView.getChildAt(0);
        if (view == null) {
            return;
        }
        // A fresh holder is built over the existing view, so it reads that page's player rather
        // than an adapter-owned holder.
        final VideoItemViewHolder.ViewHolder vw = new VideoItemViewHolder.ViewHolder(view);
        // Ad pages hide the like and credit controls and the close button with its word, and show
        // a countdown button instead.
        if (VideoItemViewHolder.isAdPosition(position)) {
            mLikeAndCredit.setVisibility(View.GONE);
            mAdsCountDownBtn.setVisibility(View.VISIBLE);
            mAdsCountDownBtn.startCountDown();
            mCloseBtn.setVisibility(View.GONE);
            findViewById(R.id.short_video_close_word).setVisibility(View.GONE);
            // Keep the user on the ad page for a short moment before allowing swipes again
            if (mPagerLayoutManager != null) {
                mPagerLayoutManager.setCanScroll(false);
            }
            // Re-enables swiping 2000 ms after the ad page is shown.
            MainHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPagerLayoutManager != null) {
                        mPagerLayoutManager.setCanScroll(true);
                    }
                }
            }, 2000);
            mAdsCountDownBtn.setOnClickListener(v -> {
                try {
                    // If the ad is the last item, get throws and the catch swallows it, so the tap
                    // does nothing.
                    if (VideoListHolder.videoItems.get(position + 1) != null) {
                        mRecyclerView.smoothScrollToPosition(position + 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            });
            AdHelper.loadAd(getApplicationContext(), vw.adUnitId, new AdHelper.AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onShow() {

                }
            });
        } else {
            mLikeAndCredit.setVisibility(View.VISIBLE);
            mAdsCountDownBtn.setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.VISIBLE);
            findViewById(R.id.short_video_close_word).setVisibility(View.VISIBLE);
            if (mPagerLayoutManager != null) {
                mPagerLayoutManager.setCanScroll(true);
            }
            mLikeNum.setText(VideoPlayHelper.formatCount(videoItemDO.likeCount));
            // Stops any countdown left over from an earlier ad page.
            mAdsCountDownBtn.stopCountDown();
            // On the player surface, a press goes to the player's own control handling and a click
            // counts as a like.
            vw.videoPlayer.setControlRootTouchListener(new ControlTouchListener(new ControlTouchListener.TouchCallback() {
                @Override
                public void onPress() {
                    vw.videoPlayer.onControlRootPressed();
                }

                @Override
                public void onClick() {
                    addLikeNum(videoItemDO);
                }
            }));
            mShineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addLikeNum(videoItemDO);
                }
            });
            // Passes the one shared timer and this activity, so every video drives the same
            // CountDownHelper whose ticks reach onTick.
            VideoPlayHelper.bindVideo(getApplicationContext(), getLifecycle(), videoItemDO, mCircleBarView,
                    vw, mCountUpTimers, this);
            if (!mVideoPlayedVids.contains(videoItemDO.videoId)) {
                mVideoPlayedVids.add(videoItemDO.videoId);
            }
        }
    }

    /**
     * The like animation plays on every tap, but the request is sent only once per id held in
     * VideoPlayHelper.playedIds. Later taps on a video already liked stop here.
     */
    private void addLikeNum(VideoItemDO videoItemDO) {
        mShineButton.showAnim();
        if (VideoPlayHelper.playedIds.contains(videoItemDO.videoId)) {
            return;
        }
        VideoPlayHelper.playedIds.add(videoItemDO.videoId);
        VideoApi.likeVideo(getApplicationContext(), videoItemDO.videoId);
        // The shown count is the item's likeCount plus one without changing the item; for example,
        // 41 shows the formatted value of 42, and a rebind shows 41 again.
        mLikeNum.setText(VideoPlayHelper.formatCount(videoItemDO.likeCount.add(new BigDecimal(1))));
    }

    private void initEvent() {
        // This activity is the tick listener, so each tick calls onTick.
        mCountUpTimers = new CountDownHelper(this);
        new ViewModelProvider(this).get(CreditShortVideoViewModel.class).getCreditShowVideoLiveData().observe(this,
                result -> {
                    // With no data, an error toast is shown and neither the limit nor the total
                    // changes.
                    if (result.FocusHyphenDissenting() == null) {
                        ToastHelper.showShortToastRes(getApplicationContext(),
                                false, R.string.unknown_error);
                        return;
                    }
                    // Updated before the EtherLegiblePrediction() check, so the next onTick
                    // compares against the new limit even when no credit is added.
                    ShortVideoConstants.watchCountLimit = result.FocusHyphenDissenting().getRewardSeconds();
                    if (result.EtherLegiblePrediction()) {
                        long credit = result.FocusHyphenDissenting().getCredit();
                        mVideoRewardCredit += credit;
                        // Animates only the credit from this result; the text below shows the
                        // running total.
                        mCoinFlowView.startWithText(credit);
                        mTvCurrentRewardCredit.setText(getResources().getString(R.string.short_video_current_credit,
                                String.valueOf(mVideoRewardCredit)));
                    }

                });
        new ViewModelProvider(this).get(CreditViewModel.class).getCreditActivityLiveData()
                .observe(this, new Observer<ApiResult<EvraVex.RewardEid>>() {
                    @Override
                    public void onChanged(ApiResult<EvraVex.RewardEid> creditResultApiResult) {
                        if (creditResultApiResult == null) {
                            return;
                        }
                        // Codes other than 0 and 7 show the generic error toast.
                        switch (creditResultApiResult.PriceCoursePremature()) {
                            // Codes 0 and 7 both set the invite flag. Only code 0 shows the credit
                            // dialog, and it reads the data without a null check.
                            case 0: {
                                CreditDialogBuilder dialogData = new CreditDialogBuilder()
                                        .setCredit((int) creditResultApiResult.FocusHyphenDissenting().getNextAfter())
                                        .setCreditStr(String.valueOf(creditResultApiResult.FocusHyphenDissenting().getNextAfter()))
                                        .setCreditDesc(getString(R.string.string_common_success));
                                CreditDialogManager.showCreditDelayed(VideoDetailActivity.this, dialogData, 0L);
                                YoloCache.put("sp_key_invite_watch_30_videos", true);
                                break;
                            }
                            case 7: {
                                YoloCache.put("sp_key_invite_watch_30_videos", true);
                                ToastHelper.showShortToastRes(getApplicationContext(), false, R.string.activity_promo_code_error_33);
                                break;
                            }
                            default:
                                ToastHelper.showShortToastRes(getApplicationContext(),
                                        false, R.string.unknown_error);
                                break;
                        }
                    }
                });
        // Both views route to onClick, which tells them apart by id.
        findViewById(R.id.short_video_close_btn).setOnClickListener(this);
        findViewById(R.id.rl_timer_coin).setOnClickListener(this);

        if (mPagerLayoutManager != null) {
            mPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onPageRelease() {

                }

                @Override
                public void onPageDetached(boolean isNext, int position) {
                    AppLog.d(TAG, "释放位置:" + position + " 下一页:" + isNext);
                    // Child 0 is unbound when isNext is true and child 1 otherwise; the index
                    // counts attached children, not adapter positions.
                    unbindViews(isNext ? 0 : 1);
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    AppLog.d(TAG, "选择位置:" + position + " 下一页:" + isBottom);
                    // Stored before binding so finish reports the last selected page to
                    // PlayingPositionNotifier.
                    VideoListHolder.currentPosition = position;
                    bindViews(position);
                    tryLoadNextPageVideos(position);
                }
            });
        }
    }

    private void initView() {

        mCircleBarView = findViewById(R.id.circle_progress);
        mCoinFlowView = findViewById(R.id.view_coin_flow);
        mShineButton = findViewById(R.id.img_short_video_like);
        mLikeNum = findViewById(R.id.tv_short_video_like_num);
        mLikeAndCredit = findViewById(R.id.layout_short_video_like_credit);
        mAdsCountDownBtn = findViewById(R.id.short_video_count_down_btn);
        mCloseBtn = findViewById(R.id.short_video_close_btn);
        mTvCurrentRewardCredit = findViewById(R.id.tv_current_video_credit);
        mRecyclerView = findViewById(R.id.short_video_recycler);
        // Any failure while building the pager closes the activity, leaving mPagerLayoutManager
        // possibly null for initEvent.
        try {
            mPagerLayoutManager = new PagerLayoutManager(
                    this, OrientationHelper.VERTICAL, false, VideoListHolder.currentPosition);
            mVideoListAdapter = new VideoDetailListAdapter(VideoListHolder.currentPosition);
            mRecyclerView.setItemViewCacheSize(-1);
            mRecyclerView.setLayoutManager(mPagerLayoutManager);
            mRecyclerView.setAdapter(mVideoListAdapter);
            // The pager opens on the video last recorded in VideoListHolder.currentPosition.
            mRecyclerView.scrollToPosition(VideoListHolder.currentPosition);
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    public static void openShortVideoActivity(Context context) {
        // A null context is ignored and no screen is started.
        if (context == null) {
            return;
        }
        ActivityLauncher.start(context, new Intent(context, VideoDetailActivity.class));

    }

    @Override
    public void finish() {
        super.finish();
        // mCountUpTimers is created in initEvent during onCreate, so the timer exists by the time
        // finish is called.
        mCountUpTimers.pause();
        PlayingPositionNotifier.getInstance().notifyPosition(VideoListHolder.currentPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share helper so its dialog learns how the share ended.
        mFbShareSupplement.onActivityResult(requestCode, resultCode, data);

    }

    private void startShareFb() {
        // The helper is recreated if missing, so a share can still start.
        if (mFbShareSupplement == null) {
            mFbShareSupplement = new FacebookShareHelper();
        }
        mFbShareSupplement.shareInvite(this, "video_event",
                "watch_30_videos", 500);
    }


    private void tryLoadNextPageVideos(int position) {
        // Fetches only at the last index: with 10 items, positions 0 to 8 return here and position
        // 9 fetches.
        if (position < VideoListHolder.videoItems.size() - 1) {
            return;
        }
        if (mLoadingNextPageVideos) {
            return;
        }
        mLoadingNextPageVideos = true;
        VideoApi.fetchVideoList(this, VideoListHolder.nextPageToken, new
                com.bribeza.base.task.OnTaskCompleteListener<VideoListResponse>() {
                    @Override
                    public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<VideoListResponse> result) {
                        // Cleared before the checks, so a failed or empty response lets the next
                        // selection of the last page retry.
                        mLoadingNextPageVideos = false;
                        if (!result.EtherLegiblePrediction()) {
                            return;
                        }
                        VideoListResponse response = result.FocusHyphenDissenting();
                        if (response == null) {
                            return;
                        }
                        // The token is kept both in YoloCache and in VideoListHolder for the
                        // following fetch.
                        YoloCache.put("sp_key_short_video_videos_last_next_token",
                                response.nextToken);
                        VideoListHolder.nextPageToken = response.nextToken;
                        VideoListHolder.addVideoItems(response.videos);
                        // The adapter count is read from VideoListHolder.videoItems, so the new
                        // items are taken to be the last response.videos.size() entries; for
                        // example, 10 before and 5 received gives a count of 15 and an insert
                        // range starting at 10.
                        int insertPos = mVideoListAdapter.getItemCount() - response.videos.size();
                        mVideoListAdapter.notifyItemRangeInserted(insertPos, response.videos.size());
                    }
                });
    }


    private void unbindViews(int itemPosition) {
        View view = mRecyclerView.getChildAt(itemPosition);
        VideoItemViewHolder.ViewHolder vw = new VideoItemViewHolder.ViewHolder(view);
        // Resets the player's UI and stops playback before deselecting the page root.
        vw.videoPlayer.resetUI();
        vw.videoPlayer.stop();
        vw.rootView.setSelected(false);
    }

    @Override
    public void onTick(float currentPosition) {
        mCurrentStartPlayTime++;
        // Once the count reaches the limit, the timer restarts from zero and a reward is requested
        // for the limit; for example, with a limit of 30, the tick reporting 30 requests a reward
        // and counting begins again.
        if (currentPosition >= ShortVideoConstants.watchCountLimit) {
            mCountUpTimers.reset();
            CreditManager.getInstance().addWatchReward(getApplicationContext(), ShortVideoConstants.watchCountLimit);
        }
    }

    @Override
    public void onStartPlayNewVideo(String vid) {
        // A replayed video is recorded only once.
        if (!mCurrentVideoPlayedVids.contains(vid)) {
            mCurrentVideoPlayedVids.add(vid);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here and in onPause keeps the timer from counting while the screen is not in
        // front.
        mCountUpTimers.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCountUpTimers.pause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.short_video_close_btn) {
            finish();
        } else if (v.getId() == R.id.rl_timer_coin) {
            startShareFb();
        }
    }
}
