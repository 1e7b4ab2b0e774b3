/*
 * Runs a three-card game against a server through one shared instance. startGame requests a deal,
 * stores the sorted card values as three LuckyCardInfo entries and the cost as the bet amount,
 * then passes the result to start listeners. pickCard then sends the chosen card with that bet and
 * the current bid count. When the reply comes it reports the play, credits the balance and a
 * persisted running total, and passes the result to win listeners. The bet stays 0 until a start
 * result with a body arrives, so pickCard depends on startGame having completed first.
 */
package com.global.indiatalk.luckycard.ViewModel;

import RenriLix.ApiUrlBuilder;
import TalleNor.CardsCost;
import TalleNor.CostReward;
import TorveRio.ApiConstants;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.indiatalk.R;
import com.global.indiatalk.common.report.biz.LuckyCardReport;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.global.indiatalk.luckycard.request.LuckyCardStartRequest;
import com.global.indiatalk.luckycard.request.LuckyCardWinRequest;
import com.global.indiatalk.luckycard.widget.LuckyCardInfo;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.bribeza.base.task.ValuesListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LuckyCardManager {

    /**
     * Key under which the running total of rewards is kept in YoloCache; getWinCredit reads it
     * with a default of 0.
     */
    private static final String SP_KEY_WIN_CREDIT = "sp_key_common_lucky_card_win_credit";

    /**
     * Only stored and read back here; pickCard passes it to the play report.
     */
    private int playMode = 0;
    /**
     * Cost from the last start result with a body, sent with every pickCard request.
     */
    private int betAmount;
    /**
     * Set to 0 by startGame and raised only through incrementBidCount; pickCard sends it with the
     * request and reads it again when the reply arrives.
     */
    private int bidCount;
    private List<ValuesListener<BaseTaskResult<CardsCost>>> startListeners = null;
    private List<ValuesListener<BaseTaskResult<CostReward>>> winListeners = null;
    private List<ValuesListener<Long>> totalWinListeners = null;

    /**
     * Null until the first start result with a body; buildCards replaces it as a whole.
     */
    private List<LuckyCardInfo> cards = null;

    private LuckyCardManager() {
    }

    /**
     * Holder is loaded on the first call, so the instance is created lazily, once.
     */
    public static LuckyCardManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Read, add, write: with 120 stored and a win of 50, 170 is written and each total-win
     * listener then receives 170.
     */
    private void accumulateWinCredit(long winAmount) {
        long currentCredit = getWinCredit();
        currentCredit += winAmount;
        YoloCache.put(SP_KEY_WIN_CREDIT, currentCredit);
        notifyTotalWinListeners();
    }

    private void applyWin(long winAmount) {
        accumulateWinCredit(winAmount);
    }

    private void handleWinResult(BaseTaskResult<CostReward> result) {
        CostReward win = result.FocusHyphenDissenting();
        // Nothing is credited or accumulated when EtherLegiblePrediction() is false, though
        // pickCard still notifies win listeners.
        if (!result.EtherLegiblePrediction()) {
            return;
        }
        // Net balance change: reward 50 with cost 20 adds 30, while the running total
        // below adds the full 50.
        long credit = win.getReward() - win.getCost();
        com.global.indiatalk.common.credit.CreditManager.getInstance().addCredit(credit, true);
        UacReporter.reportCreditSuccess(9);
        // Runs after the balance update, so total-win listeners fire before pickCard notifies win
        // listeners.
        applyWin(win.getReward());
    }

    private void resetBidCount() {
        bidCount = 0;
    }

    public int getBetAmount() {
        return betAmount;
    }

    public void incrementBidCount() {
        bidCount++;
    }

    public int getBidCount() {
        return bidCount;
    }

    public int getPlayMode() {
        return playMode;
    }

    public long getWinCredit() {
        return YoloCache.getLong(SP_KEY_WIN_CREDIT, 0L);
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Needs at least three values sorted ascending, since get throws IndexOutOfBoundsException on
     * fewer. The largest comes first with rank 1: values 3, 5, 9 become cards 9, 5, 3 ranked 1, 2,
     * 3.
     */
    private void buildCards(List<Integer> cardValues) {
        List<LuckyCardInfo> c = new ArrayList<>();
        c.add(new LuckyCardInfo(cardValues.get(2), R.mipmap.india_img_card_result1, R.color.white, 1));
        c.add(new LuckyCardInfo(cardValues.get(1), R.mipmap.india_img_card_result2, R.color.white, 2));
        c.add(new LuckyCardInfo(cardValues.get(0), R.mipmap.india_img_card_result3, R.color.white, 3));
        cards = c;
    }

    /**
     * Returns the stored list itself, so shuffleCards and callers see each other's reordering.
     */
    public List<LuckyCardInfo> getCards() {
        if (null == cards) {
            return null;
        }
        return cards;
    }

    /**
     * When FocusHyphenDissenting() is null, cards and bet keep their previous values but listeners
     * still get the result.
     */
    private void handleStartResult(BaseTaskResult<CardsCost> result) {
        CardsCost start = result.FocusHyphenDissenting();
        if (start != null) {
            List<Integer> cardValues = start.getCards();
            // Sorts the returned list in place, ascending, as buildCards expects.
            Collections.sort(cardValues);
            buildCards(cardValues);
            betAmount = start.getCost();
        }
        notifyStartListeners(result);
    }

    public void startGame(Context context) {
        // The bid count starts over with each deal, before the reply arrives.
        resetBidCount();
        NetworkRequestManager.getInstance().requestEncrypted(ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "playingcard/deal"),
                new LuckyCardStartRequest(),
                CardsCost.class,
                new OnTaskCompleteListener<CardsCost>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CardsCost> response) {
                        handleStartResult(response);
                    }
                });
    }

    public void pickCard(Context context, int card) {
        // Bet and bid count are captured when the request is built. The count is read again in the
        // callback, so an increment in between changes the reported count.
        NetworkRequestManager.getInstance().requestEncrypted(ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "playingcard/bid"),
                new LuckyCardWinRequest(card, betAmount, getBidCount()),
                CostReward.class,
                new OnTaskCompleteListener<CostReward>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<CostReward> response) {
                        int count = getBidCount();
                        int result;

                        // 1/2: success without/with earlier bids, 3/4: failure without/with earlier bids
                        if (response.EtherLegiblePrediction()) {
                            result = count > 0 ? 2 : 1;
                        } else {
                            result = count > 0 ? 4 : 3;
                        }
                        LuckyCardReport.reportLuckyCardPlay(context, getPlayMode(), result, count);

                        // The balance update and the total-win notification happen before win
                        // listeners receive the result.
                        handleWinResult(response);
                        notifyWinListeners(response);
                    }
                });
    }

    /**
     * Reorders the stored list in place; does nothing before the first deal.
     */
    public void shuffleCards() {
        if (null == getCards()) {
            return;
        }
        Collections.shuffle(getCards());
        Collections.shuffle(getCards());
        Collections.shuffle(getCards());
    }

    /**
     * The list is created on the first add; adding the same listener twice makes it run twice per
     * notification.
     */
    public void addStartListener(ValuesListener<BaseTaskResult<CardsCost>> startListener) {
        if (null == startListeners) {
            startListeners = new ArrayList<>();
        }
        startListeners.add(startListener);
    }

    public void removeStartListener(ValuesListener<BaseTaskResult<CardsCost>> startListener) {
        if (null == startListeners) {
            return;
        }
        startListeners.remove(startListener);
    }

    /**
     * Does nothing when no listener was ever added.
     */
    public void notifyStartListeners(BaseTaskResult<CardsCost> data) {
        if (null == startListeners) {
            return;
        }
        for (ValuesListener<BaseTaskResult<CardsCost>> l : startListeners) {
            l.onValues(data);
        }
    }

    public void addWinListener(ValuesListener<BaseTaskResult<CostReward>> winListener) {
        if (null == winListeners) {
            winListeners = new ArrayList<>();
        }
        winListeners.add(winListener);
    }

    public void removeWinListener(ValuesListener<BaseTaskResult<CostReward>> winListener) {
        if (null == winListeners) {
            return;
        }
        winListeners.remove(winListener);
    }

    public void notifyWinListeners(BaseTaskResult<CostReward> data) {
        if (null == winListeners) {
            return;
        }
        for (ValuesListener<BaseTaskResult<CostReward>> l : winListeners) {
            l.onValues(data);
        }
    }

    public void addTotalWinListener(ValuesListener<Long> winListener) {
        if (null == totalWinListeners) {
            totalWinListeners = new ArrayList<>();
        }
        totalWinListeners.add(winListener);
    }

    public void removeTotalWinListener(ValuesListener<Long> winListener) {
        if (null == totalWinListeners) {
            return;
        }
        totalWinListeners.remove(winListener);
    }

    /**
     * Each listener gets the total read fresh from the cache; LuckyCardViewModel also calls this
     * to push the current total when it is created.
     */
    public void notifyTotalWinListeners() {
        if (null == totalWinListeners) {
            return;
        }
        for (ValuesListener<Long> l : totalWinListeners) {
            l.onValues(getWinCredit());
        }
    }

    private static class Holder {
        private static final LuckyCardManager INSTANCE = new LuckyCardManager();
    }
}
