/*
 * Keeps the credit page's state in the cache and one listener list per kind of server answer, all
 * owned by a single lazily created instance. Each request method builds its request, sends it
 * through post(), and in the callback first writes what the answer carries into the cache, then
 * passes the task result on to its list; most do this whatever the outcome, while the credit/info
 * callbacks feed applyCreditInfo instead. Won credits go through addReward and addCredit, so the
 * credit listeners hear the new balance before that answer's own list is told. The query methods
 * read only the cache and the clock and send nothing. Doubled rewards are never added locally; a
 * fresh credit/info answer brings the server's balance.
 */
package com.global.indiatalk.common.credit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValueListener;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.global.indiatalk.common.credit.server.request.CreditActivityRequest;
import com.global.indiatalk.common.credit.server.request.CreditFeedRequest;
import com.global.indiatalk.common.credit.server.request.CreditServerRequest;
import com.global.indiatalk.common.credit.server.request.CreditVideoDoubleRequest;
import com.global.indiatalk.common.credit.server.request.CreditVideoRequest;
import com.global.indiatalk.common.credit.server.request.FeedDoubleRequest;
import com.global.indiatalk.common.credit.server.request.PointServerRequest;
import com.global.indiatalk.common.credit.server.request.ShortVideoServerRequest;
import com.global.indiatalk.common.credit.server.response.CreditInfoResponse;
import com.global.indiatalk.common.invite.response.InviteApplyRequest;
import com.global.indiatalk.common.invite.response.InviteCredit;
import com.global.indiatalk.common.server.BaseResponse;
import com.global.indiatalk.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import EvraVex.CreditContinueInfo;
import EvraVex.CreditCountInfo;
import EvraVex.CreditListInfo;
import EvraVex.RewardEid;
import EvraVex.TaskReward;
import EvraVex.VideoCreditInfo;
import EvraVex.VideoItem;
import RenriLix.ApiUrlBuilder;
import TorveRio.ApiConstants;

/**
 * 灵豆管理: the balance and the state of the credit page (check-in, the two boxes, rewarded videos,
 * point tasks), the requests that change them, and the listeners told of each answer.
 * The state is kept in YoloCache under the SybeBex keys, so it survives a restart until the next
 * credit/info answer replaces it. Every answer reaches its listeners on the thread
 * NetworkRequestManager delivers it on, after the state has been updated from it.
 */
public class CreditManager {

    /**
     * credit/info is asked again when the last answer is older than this.
     */
    private static final long REFRESH_INTERVAL_MS = 60 * 1000L;

    /**
     * One pattern serves both the date sent with check-in, status and task requests and the stored
     * last check-in date, so canSignToday compares strings produced the same way.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Both video keys are built from one base key with different suffixes; getVideosLeft subtracts
     * the count stored here from the allowance stored under the next key.
     */
    private static final String KEY_VIDEO_COUNT = SybeBex.CreditCacheKeys.MitaLia + "_count";
    private static final String KEY_VIDEO_ALLOW_COUNT = SybeBex.CreditCacheKeys.MitaLia + "_allow";

    /**
     * Created on first getInstance call; every listener list and mLastRefreshTime live on this one
     * object.
     */
    private static CreditManager sInstance;

    /**
     * Told of each new balance through notifyCredit, from setCredit and from addCredit when notify
     * is true.
     */
    private final List<ValueListener<Long>> mCreditListeners = new ArrayList<>();
    /**
     * Hears every sign() answer; mFeedDoubleListeners hears signDouble and mFeedStatusListeners
     * hears the sign/status half of refresh.
     */
    private final List<OnTaskCompleteListener<CreditListInfo>> mFeedListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<BaseResponse>> mFeedDoubleListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<CreditContinueInfo>> mFeedStatusListeners = new ArrayList<>();
    /**
     * Filled by addBox1Listener and told by openBox1; mPlayListeners is its box 2 counterpart.
     */
    private final List<OnTaskCompleteListener<VideoCreditInfo>> mCleanListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<VideoCreditInfo>> mPlayListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<CreditCountInfo>> mVideoListeners = new ArrayList<>();
    /**
     * Hears boxDouble; the next two lists hear claimTaskCredit and claimPointTask.
     */
    private final List<OnTaskCompleteListener<BaseResponse>> mDoubleListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<RewardEid>> mActivityListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<TaskReward>> mPointTaskListeners = new ArrayList<>();
    /**
     * The promo code and install lists both hear answers from the same invite path and differ only
     * in which apply method sent the request.
     */
    private final List<OnTaskCompleteListener<InviteCredit>> mPromoCodeListeners = new ArrayList<>();
    private final List<OnTaskCompleteListener<InviteCredit>> mInstallRewardListeners = new ArrayList<>();
    /**
     * Filled by register and told of each addWatchReward answer.
     */
    private final List<OnTaskCompleteListener<VideoItem>> mShortVideoListeners = new ArrayList<>();

    /**
     * Written only by applyCreditInfo and kept in memory alone, so it is 0 until the first
     * credit/info answer arrives, and shouldRefresh is true until then.
     */
    private long mLastRefreshTime;

    /**
     * Synchronized so two threads calling at once still share one instance and one set of listener
     * lists.
     */
    public static synchronized CreditManager getInstance() {
        if (sInstance == null) {
            sInstance = new CreditManager();
        }
        return sInstance;
    }

    // ------------------------------------------------------------------ listeners

    public void addCreditListener(ValueListener<Long> listener) {
        // Null and a listener already present are ignored, so adding the same one twice still
        // yields one call per answer.
        add(mCreditListeners, listener);
    }

    public void removeCreditListener(ValueListener<Long> listener) {
        remove(mCreditListeners, listener);
    }

    /**
     * Each add/remove pair below works on one list; the lists are told only by the request method
     * of the same kind.
     */
    public void addSignListener(OnTaskCompleteListener<CreditListInfo> listener) {
        add(mFeedListeners, listener);
    }

    public void removeSignListener(OnTaskCompleteListener<CreditListInfo> listener) {
        remove(mFeedListeners, listener);
    }

    public void addSignDoubleListener(OnTaskCompleteListener<BaseResponse> listener) {
        add(mFeedDoubleListeners, listener);
    }

    public void removeSignDoubleListener(OnTaskCompleteListener<BaseResponse> listener) {
        remove(mFeedDoubleListeners, listener);
    }

    public void addSignStatusListener(OnTaskCompleteListener<CreditContinueInfo> listener) {
        add(mFeedStatusListeners, listener);
    }

    public void removeSignStatusListener(OnTaskCompleteListener<CreditContinueInfo> listener) {
        remove(mFeedStatusListeners, listener);
    }

    public void addBox1Listener(OnTaskCompleteListener<VideoCreditInfo> listener) {
        add(mCleanListeners, listener);
    }

    public void removeBox1Listener(OnTaskCompleteListener<VideoCreditInfo> listener) {
        remove(mCleanListeners, listener);
    }

    public void addBox2Listener(OnTaskCompleteListener<VideoCreditInfo> listener) {
        add(mPlayListeners, listener);
    }

    public void removeBox2Listener(OnTaskCompleteListener<VideoCreditInfo> listener) {
        remove(mPlayListeners, listener);
    }

    public void addVideoListener(OnTaskCompleteListener<CreditCountInfo> listener) {
        add(mVideoListeners, listener);
    }

    public void removeVideoListener(OnTaskCompleteListener<CreditCountInfo> listener) {
        remove(mVideoListeners, listener);
    }

    public void addBoxDoubleListener(OnTaskCompleteListener<BaseResponse> listener) {
        add(mDoubleListeners, listener);
    }

    public void removeBoxDoubleListener(OnTaskCompleteListener<BaseResponse> listener) {
        remove(mDoubleListeners, listener);
    }

    public void addEventRewardListener(OnTaskCompleteListener<RewardEid> listener) {
        add(mActivityListeners, listener);
    }

    public void removeEventRewardListener(OnTaskCompleteListener<RewardEid> listener) {
        remove(mActivityListeners, listener);
    }

    public void addTaskRewardListener(OnTaskCompleteListener<TaskReward> listener) {
        add(mPointTaskListeners, listener);
    }

    public void removeTaskRewardListener(OnTaskCompleteListener<TaskReward> listener) {
        remove(mPointTaskListeners, listener);
    }

    public void addPromoCodeListener(OnTaskCompleteListener<InviteCredit> listener) {
        add(mPromoCodeListeners, listener);
    }

    public void removePromoCodeListener(OnTaskCompleteListener<InviteCredit> listener) {
        remove(mPromoCodeListeners, listener);
    }

    public void addInstallRewardListener(OnTaskCompleteListener<InviteCredit> listener) {
        add(mInstallRewardListeners, listener);
    }

    public void removeInstallRewardListener(OnTaskCompleteListener<InviteCredit> listener) {
        remove(mInstallRewardListeners, listener);
    }

    /**
     * Pairs with addWatchReward, which alone notifies this list.
     */
    public void register(OnTaskCompleteListener<VideoItem> listener) {
        add(mShortVideoListeners, listener);
    }

    public void unregister(OnTaskCompleteListener<VideoItem> listener) {
        remove(mShortVideoListeners, listener);
    }

    // ------------------------------------------------------------------ state

    /**
     * @return 当前灵豆
     */
    public long getCredit() {
        // Reads 0 until a balance has been stored by setCredit or addCredit.
        return YoloCache.getLong(SybeBex.CreditCacheKeys.PriceCoursePremature, 0L);
    }

    /**
     * Same balance as getCredit, read by the task panel.
     */
    public long getCurrentCredit() {
        return getCredit();
    }

    /**
     * Replaces the balance, e.g. with the credits given on registration, and tells the credit
     * listeners.
     */
    public void setCredit(long credit) {
        // Stored before listeners are told, so a listener that calls getCredit reads the new
        // value.
        YoloCache.put(SybeBex.CreditCacheKeys.PriceCoursePremature, credit);
        notifyCredit(credit);
    }

    /**
     * Adds credits won outside this class (games, spin, lucky card) to the balance.
     *
     * @param notify true to tell the credit listeners
     */
    public void addCredit(long credit, boolean notify) {
        // Example: balance 120, credit 30, stored total 150. addReward passes only positive
        // amounts, but a direct caller may pass any value and it is added as is.
        long total = getCredit() + credit;
        YoloCache.put(SybeBex.CreditCacheKeys.PriceCoursePremature, total);
        // With notify false the cache still changes, so the next getCredit shows the sum while
        // listeners hear nothing until a later change.
        if (notify) {
            notifyCredit(total);
        }
    }

    /**
     * Marks whether the registration reward page is still to be shown.
     */
    public void setShowRegisterReward(boolean show) {
        // Reads back false through shouldShowRegisterReward until true has been stored here.
        YoloCache.put(SybeBex.CreditCacheKeys.DordaTor, show);
    }

    public boolean shouldShowRegisterReward() {
        return YoloCache.getBoolean(SybeBex.CreditCacheKeys.DordaTor, false);
    }

    /**
     * @return true when today's check-in has not been done yet
     */
    public boolean canSignToday() {
        // Written with the server's last check-in date by refresh (an absent date stored as empty)
        // and with today() after a check-in answer for which EtherLegiblePrediction() holds.
        String lastSignDate = YoloCache.getString(SybeBex.CreditCacheKeys.FieldFolateVariations, "");
        // An empty stored date means no check-in is known, so check-in is offered.
        return TextUtils.isEmpty(lastSignDate) || isBeforeToday(lastSignDate, DATE_FORMAT);
    }

    /**
     * @return true when the date, written in the given format, is on a day before today; an
     * unreadable date counts as a new day
     */
    public boolean isBeforeToday(String date, String format) {
        // A result of 0 from parseTime is treated as unreadable; any other value is judged by
        // DateUtils.isDayAfter against the current time.
        long time = DateUtils.parseTime(date, format);
        return time == 0 || DateUtils.isDayAfter(time, System.currentTimeMillis());
    }

    /**
     * @return true when box 1 can be opened
     */
    public boolean canOpenBox1() {
        // secondsUntil never returns a negative number, so this holds exactly when the seconds
        // left are 0, which includes no stored time at all.
        return getBox1SecondsLeft() <= 0;
    }

    /**
     * @return true when box 2 can be opened
     */
    public boolean canOpenBox2() {
        return getBox2SecondsLeft() <= 0;
    }

    /**
     * @return seconds until box 1 opens again, 0 when it is open
     */
    public long getBox1SecondsLeft() {
        // The cached value is an absolute time in milliseconds, written by applyCreditInfo and by
        // openBox1; with none stored it reads 0 and the box counts as open.
        return secondsUntil(YoloCache.getLong(SybeBex.CreditCacheKeys.EtherLegiblePrediction, 0L));
    }

    /**
     * @return seconds until box 2 opens again, 0 when it is open
     */
    public long getBox2SecondsLeft() {
        return secondsUntil(YoloCache.getLong(SybeBex.CreditCacheKeys.IoAcceptSimplified, 0L));
    }

    /**
     * @return true when today's rewarded videos are used up
     */
    public boolean isVideoUsedUp() {
        return getVideosLeft() <= 0;
    }

    /**
     * @return rewarded videos left today
     */
    public int getVideosLeft() {
        // Example: allowance 5 and count 3 leave 2; a count of 6 gives -1, clamped to 0.
        int left = YoloCache.getInt(KEY_VIDEO_ALLOW_COUNT, 0) - YoloCache.getInt(KEY_VIDEO_COUNT, 0);
        return Math.max(left, 0);
    }

    /**
     * @return true when the task of this key has not been claimed today
     */
    public boolean canClaimTask(String key) {
        // A null or empty key never counts as claimable, and no cache lookup is made for it.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // markClaimed stores the claim time under the shared prefix plus the key; a key never
        // marked reads 0.
        long lastClaim = YoloCache.getLong(SybeBex.CreditCacheKeys.PageTeacherBackwards + key, 0L);
        return !DateUtils.isSameDay(lastClaim, System.currentTimeMillis());
    }

    /**
     * @return true when a rewarded video can be watched for credits now
     */
    public boolean canWatchVideo(Activity activity) {
        // The video limit is checked first, so JalviTec_2.ZennoVia is not consulted once today's
        // videos are used up.
        return !isVideoUsedUp() && com.telsavio.handler.handler.JalviTec_2.ZennoVia(activity);
    }

    /**
     * @return true when the last credit/info answer is stale
     */
    public boolean shouldRefresh() {
        // Example: an answer 30 seconds old gives false, one 60 seconds old gives true.
        return mLastRefreshTime == 0 || System.currentTimeMillis() - mLastRefreshTime >= REFRESH_INTERVAL_MS;
    }

    // ------------------------------------------------------------------ requests

    /**
     * Asks credit/info and sign/status again.
     */
    public void refresh(Context context) {
        // The two requests are sent independently, so their answers may arrive in either order;
        // the credit/info answer reaches listeners only through setCredit inside applyCreditInfo.
        post(ApiConstants.CREDIT_INFO_PATH, new BaseRequest(), CreditInfoResponse.class,
                new OnTaskCompleteListener<CreditInfoResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CreditInfoResponse> task) {
                        // When the flag fails or there is no payload, nothing is written and
                        // mLastRefreshTime keeps its old value.
                        if (task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null) {
                            applyCreditInfo(task.FocusHyphenDissenting());
                        }
                    }
                });
        CreditFeedRequest request = new CreditFeedRequest();
        request.setDate(today());
        post(ApiConstants.SIGN_STATUS_PATH, request, CreditContinueInfo.class,
                new OnTaskCompleteListener<CreditContinueInfo>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CreditContinueInfo> task) {
                        if (task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null) {
                            // nonNull stores an empty string when the server gives no date, which
                            // canSignToday reads as not yet signed.
                            YoloCache.put(SybeBex.CreditCacheKeys.FieldFolateVariations,
                                    nonNull(task.FocusHyphenDissenting().getLastSignDate()));
                            saveSignDays(task.FocusHyphenDissenting().getContinueCount(),
                                    task.FocusHyphenDissenting().getCreditList());
                        }
                        // Status listeners are told after the cache update, and also when the
                        // request failed.
                        notifyListeners(mFeedStatusListeners, task);
                    }
                });
    }

    /**
     * 签到
     */
    public void sign(Context context) {
        // The date sent is today() by the device clock in the shared format.
        CreditFeedRequest request = new CreditFeedRequest();
        request.setDate(today());
        post(ApiConstants.SIGN_PATH, request, CreditListInfo.class,
                new OnTaskCompleteListener<CreditListInfo>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CreditListInfo> task) {
                        if (task.EtherLegiblePrediction()) {
                            // Stored even when the answer has no payload, so canSignToday now
                            // checks against the day just signed.
                            YoloCache.put(SybeBex.CreditCacheKeys.FieldFolateVariations, today());
                            if (task.FocusHyphenDissenting() != null) {
                                saveSignDays(task.FocusHyphenDissenting().getContinueCount(),
                                        task.FocusHyphenDissenting().getCreditList());
                            }
                            // signReward returns 0 for a missing payload or an out-of-range day,
                            // and addReward ignores 0.
                            addReward(signReward(task.FocusHyphenDissenting()));
                        }
                        notifyListeners(mFeedListeners, task);
                    }
                });
    }

    /**
     * 签到看视频倍领
     */
    public void signDouble(Context context, FeedDoubleRequest request) {
        // The doubled amount is not added here; doubleListener asks credit/info again when
        // EtherLegiblePrediction() holds.
        post(ApiConstants.AD_SIGN_DOUBLE_PATH, request, BaseResponse.class, doubleListener(mFeedDoubleListeners));
    }

    /**
     * 宝箱1
     */
    public void openBox1(Context context, String availableAdPlat) {
        // Each box passes its own reopen-time key and listener list into the shared openBox logic.
        openBox(ApiConstants.BOX_1_PATH, availableAdPlat, SybeBex.CreditCacheKeys.EtherLegiblePrediction, mCleanListeners);
    }

    /**
     * 宝箱2
     */
    public void openBox2(Context context, String availableAdPlat) {
        openBox(ApiConstants.BOX_2_PATH, availableAdPlat, SybeBex.CreditCacheKeys.IoAcceptSimplified, mPlayListeners);
    }

    /**
     * 宝箱看视频倍领
     */
    public void boxDouble(Context context, CreditVideoDoubleRequest request) {
        post(ApiConstants.AD_BOX_DOUBLE_PATH, request, BaseResponse.class, doubleListener(mDoubleListeners));
    }

    /**
     * 完成激励视频
     *
     * @param rewarded true when the video was watched to the end, which uses one of today's videos
     */
    public void finishRewardVideo(Context context, CreditVideoRequest request, final boolean rewarded) {
        // rewarded is captured by the callback; it does not change the request that is sent.
        post(ApiConstants.AD_VIDEO_PATH, request, CreditCountInfo.class,
                new OnTaskCompleteListener<CreditCountInfo>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CreditCountInfo> task) {
                        CreditCountInfo info = task.FocusHyphenDissenting();
                        if (task.EtherLegiblePrediction() && info != null) {
                            // The answer's allowed flag is overwritten with the caller's value
                            // before any listener sees it.
                            info.setAllowed(rewarded);
                            // The cached count and allowance are replaced, not added to, so
                            // getVideosLeft follows the server's numbers.
                            YoloCache.put(KEY_VIDEO_COUNT, info.getCount());
                            YoloCache.put(KEY_VIDEO_ALLOW_COUNT, info.getAllowCount());
                            addReward(info.getCredit());
                        } else if (task.PriceCoursePremature() == 8 && rewarded) {
                            // 8: today's videos are used up
                            YoloCache.put(KEY_VIDEO_COUNT, YoloCache.getInt(KEY_VIDEO_ALLOW_COUNT, 0));
                        }
                        // Video listeners hear every outcome, after the cache has been updated.
                        notifyListeners(mVideoListeners, task);
                    }
                });
    }

    /**
     * 领取积分任务奖励
     */
    public void claimPointTask(Context context, final String taskKey) {
        PointServerRequest request = new PointServerRequest();
        // The same key is sent as the task id and used for the claim mark, so
        // canClaimTask(taskKey) turns false once this answer is applied.
        request.setTaskId(taskKey);
        request.setDate(today());
        post(ApiConstants.CREDIT_TASK_PATH, request, TaskReward.class,
                new OnTaskCompleteListener<TaskReward>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<TaskReward> task) {
                        if (task.EtherLegiblePrediction()) {
                            // Marked even when the payload is missing, in which case the reward is
                            // 0 and the balance stays.
                            markClaimed(taskKey);
                            addReward(task.FocusHyphenDissenting() == null ? 0 : task.FocusHyphenDissenting().getReward());
                        }
                        notifyListeners(mPointTaskListeners, task);
                    }
                });
    }

    /**
     * 领取活动奖励 (invite tiers, share rewards, …) under its event id.
     */
    public void claimTaskCredit(Context context, final String eventId, int rewardCredit) {
        CreditActivityRequest request = new CreditActivityRequest();
        request.setActivityId(eventId);
        // rewardCredit is only sent; the amount added locally comes from the answer.
        request.setRewardCredit(rewardCredit);
        post(ApiConstants.EVENT_REWARD_PATH, request, RewardEid.class,
                new OnTaskCompleteListener<RewardEid>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<RewardEid> task) {
                        if (task.EtherLegiblePrediction()) {
                            // Event ids share the claim-mark prefix with point tasks, so
                            // canClaimTask also answers for an event id.
                            markClaimed(eventId);
                            // getNextAfter is the reward of RewardEid
                            addReward(task.FocusHyphenDissenting() == null ? 0 : task.FocusHyphenDissenting().getNextAfter());
                        }
                        notifyListeners(mActivityListeners, task);
                    }
                });
    }

    /**
     * 填写邀请码
     */
    public void applyPromoCode(Context context, String inviteCode) {
        // Both invite entry points share applyInviteCode and differ only in the listener list that
        // is told.
        applyInviteCode(inviteCode, mPromoCodeListeners);
    }

    /**
     * 初装奖励: the invite code recorded at install.
     */
    public void applyInstallInviteCode(Context context, String inviteCode) {
        applyInviteCode(inviteCode, mInstallRewardListeners);
    }

    /**
     * 短视频观看奖励
     */
    public void addWatchReward(Context context, long seconds) {
        ShortVideoServerRequest request = new ShortVideoServerRequest();
        // The watched seconds are sent as they are; the credit added comes from the answer, not
        // from the seconds.
        request.setPlayVideoDuration(seconds);
        post(ApiConstants.VIDEO_REWARD_PATH, request, VideoItem.class,
                new OnTaskCompleteListener<VideoItem>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<VideoItem> task) {
                        if (task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null) {
                            addReward(task.FocusHyphenDissenting().getCredit());
                        }
                        notifyListeners(mShortVideoListeners, task);
                    }
                });
    }

    // ------------------------------------------------------------------ helpers

    private void applyInviteCode(String inviteCode, final List<OnTaskCompleteListener<InviteCredit>> listeners) {
        // The code goes to the invite path, and the answer's credit is added before the given list
        // is told.
        InviteApplyRequest request = new InviteApplyRequest();
        request.setEnterCode(inviteCode);
        post(ApiConstants.INVITE_BY_PATH, request, InviteCredit.class,
                new OnTaskCompleteListener<InviteCredit>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<InviteCredit> task) {
                        if (task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null) {
                            addReward(task.FocusHyphenDissenting().getCredit());
                        }
                        notifyListeners(listeners, task);
                    }
                });
    }

    /**
     * nextTimeKey is the cache key this box's reopen time is stored under, which
     * getBox1SecondsLeft or getBox2SecondsLeft reads back.
     */
    private void openBox(String path, String availableAdPlat, final String nextTimeKey,
                         final List<OnTaskCompleteListener<VideoCreditInfo>> listeners) {
        CreditServerRequest request = new CreditServerRequest();
        request.setAvailableAdPlat(availableAdPlat);
        post(path, request, VideoCreditInfo.class, new OnTaskCompleteListener<VideoCreditInfo>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<VideoCreditInfo> task) {
                VideoCreditInfo info = task.FocusHyphenDissenting();
                // 7 and 8 (not yet open, opening) also carry the wait
                if (info != null && (task.EtherLegiblePrediction() || task.PriceCoursePremature() == 7
                        || task.PriceCoursePremature() == 8)) {
                    // Example: getNextAfter of 600 stores now plus 600000 ms, so secondsUntil
                    // reports 600 right away.
                    YoloCache.put(nextTimeKey, System.currentTimeMillis() + info.getNextAfter() * 1000L);
                }
                // Credits are added only when EtherLegiblePrediction() holds; codes 7 and 8 update
                // the wait but give nothing.
                if (task.EtherLegiblePrediction() && info != null) {
                    addReward(info.getCredits());
                }
                notifyListeners(listeners, task);
            }
        });
    }

    /**
     * Shared by signDouble and boxDouble; only the listener list differs.
     */
    private OnTaskCompleteListener<BaseResponse> doubleListener(final List<OnTaskCompleteListener<BaseResponse>> listeners) {
        return new OnTaskCompleteListener<BaseResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<BaseResponse> task) {
                // The list is told at once, before the refreshed balance arrives; that balance
                // reaches the credit listeners later through setCredit.
                if (task.EtherLegiblePrediction()) {
                    // the doubled amount is only known to the server
                    refreshCreditOnly();
                }
                notifyListeners(listeners, task);
            }
        };
    }

    /**
     * Package-private so other classes in this package can apply an answer they fetched
     * themselves.
     */
    void applyCreditInfo(CreditInfoResponse info) {
        // Stamped first, so shouldRefresh turns false even if a credit listener reads it during
        // setCredit below.
        mLastRefreshTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both box waits are counted from the same instant; a wait of 0 makes the box open at
        // once.
        YoloCache.put(SybeBex.CreditCacheKeys.EtherLegiblePrediction, now + info.getBox1NextAfter() * 1000L);
        YoloCache.put(SybeBex.CreditCacheKeys.IoAcceptSimplified, now + info.getBox2NextAfter() * 1000L);
        YoloCache.put(KEY_VIDEO_COUNT, info.getVideoCount());
        YoloCache.put(KEY_VIDEO_ALLOW_COUNT, info.getVideoAllowCount());
        // A null list is skipped; listed keys are marked with the current time, and keys not
        // listed keep their earlier marks.
        if (info.getClaimedTasks() != null) {
            for (String key : info.getClaimedTasks()) {
                markClaimed(key);
            }
        }
        // Done last so credit listeners are told only after timers, video counts and claim marks
        // are all stored.
        setCredit(info.getCredit());
    }

    /**
     * The credit/info half of refresh alone, without the sign/status request.
     */
    private void refreshCreditOnly() {
        post(ApiConstants.CREDIT_INFO_PATH, new BaseRequest(), CreditInfoResponse.class,
                new OnTaskCompleteListener<CreditInfoResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CreditInfoResponse> task) {
                        if (task.EtherLegiblePrediction() && task.FocusHyphenDissenting() != null) {
                            applyCreditInfo(task.FocusHyphenDissenting());
                        }
                    }
                });
    }

    /**
     * The reward of today's check-in: the entry of the consecutive day in the credit list.
     */
    static long signReward(CreditListInfo info) {
        if (info == null || info.getCreditList() == null) {
            return 0;
        }
        // Example: continueCount 3 with list {10, 20, 30, 40} gives index 2 and reward 30; a count
        // of 0 or 5 falls outside and gives 0.
        int index = info.getContinueCount() - 1;
        if (index < 0 || index >= info.getCreditList().length) {
            return 0;
        }
        return info.getCreditList()[index];
    }

    /**
     * Kept for the check-in reminder: the consecutive days signed and the reward of each day.
     */
    private void saveSignDays(int continueCount, int[] creditList) {
        // The count is always stored, but the list only when present, so a null list keeps the one
        // stored before.
        YoloCache.put(SybeBex.CreditCacheKeys.SyraLio, continueCount);
        if (creditList != null) {
            YoloCache.put(SybeBex.CreditCacheKeys.SockSisterDiscontinuity, creditList);
        }
    }

    /**
     * Zero and negative amounts are ignored, and the listeners are always told of a positive one.
     */
    private void addReward(long credit) {
        if (credit > 0) {
            addCredit(credit, true);
        }
    }

    /**
     * The key is appended to a fixed prefix, so point tasks, events and keys from credit/info
     * share one space of marks.
     */
    private void markClaimed(String key) {
        YoloCache.put(SybeBex.CreditCacheKeys.PageTeacherBackwards + key, System.currentTimeMillis());
    }

    /**
     * Example: 1500 ms left gives (1500 + 999) / 1000 = 2 seconds; exactly 1000 ms gives 1.
     */
    private static long secondsUntil(long time) {
        long left = time - System.currentTimeMillis();
        // rounded up, so the last partial second still counts
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    /**
     * Taken from the device clock, so the date sent and stored follows the device and not the
     * server.
     */
    private static String today() {
        return DateUtils.formatDate(new Date(), DATE_FORMAT);
    }

    /**
     * Turns null into an empty string so the cache never gets a null date.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Every request of this class passes through here, the URL built from ApiConstants.API_HOST
     * and the given path.
     */
    private <T> void post(String path, BaseRequest request, Class<T> responseClass, OnTaskCompleteListener<T> listener) {
        NetworkRequestManager.getInstance().requestEncrypted(ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, path),
                request, responseClass, listener);
    }

    private void notifyCredit(long credit) {
        // Iterates over a copy, so a listener may remove itself during the call without disturbing
        // the loop.
        for (ValueListener<Long> listener : new ArrayList<>(mCreditListeners)) {
            listener.onValue(credit);
        }
    }

    /**
     * Same copy-before-iterate rule as notifyCredit, for any listener list.
     */
    private static <T> void notifyListeners(List<OnTaskCompleteListener<T>> listeners, BaseTaskResult<T> task) {
        for (OnTaskCompleteListener<T> listener : new ArrayList<>(listeners)) {
            listener.onComplete(task);
        }
    }

    private static <T> void add(List<T> listeners, T listener) {
        // contains uses equals, so an equal listener already in the list blocks the add.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static <T> void remove(List<T> listeners, T listener) {
        // Removing a listener not in the list, or null, leaves the list unchanged.
        listeners.remove(listener);
    }
}
