/*
 * Adds game calls to the base bridge: a daily play allowance kept in SPUtils preferences, claiming
 * reward-pool coins from the server, opening game pages in new activities, closing pages, and
 * showing a history dialog. Results go back to the page as javascript: URLs that call page
 * functions such as getMany and succes. The play count and its date are shared preference state.
 * getCount resets the count when the page reports a new date, and only then reads the remaining
 * plays.
 */
package com.global.indiatalk.game.jsmethod;

import TorveRio.ApiConstants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.browser.dialog.HistoryDialog;
import com.global.indiatalk.common.util.DateUtils;
import com.global.indiatalk.game.GameInfoBrowserActivity;
import com.global.indiatalk.game.GamePlayBrowserActivity;
import com.global.indiatalk.game.server.request.CreditRequest;
import com.global.indiatalk.game.server.response.GamePoolResponse;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

public class GameJsInterface extends BaseJsInterface {

    /**
     * Serves both as the request code for pages opened by openNewPage and as the result code that
     * closePage sets before finishing.
     */
    private static final int REQUEST_CODE = 1001;

    @JavascriptInterface
    public void getCount(String key) {
        // The key argument is parsed with DateUtils.DATE_FORMAT as the page's current date and
        // compared against the last stored date.
        String oldDate = SPUtils.getInstance().getString("sp_key_browser_key_game_now_date");
        String nowDate = key;
        boolean isNewDate = DateUtils.isDayAfter(
            DateUtils.parseTime(oldDate, DateUtils.DATE_FORMAT),
            DateUtils.parseTime(nowDate, DateUtils.DATE_FORMAT)
        );
        // When DateUtils.isDayAfter holds, the new date is stored and the play count goes back to
        // 0, so the allowance starts fresh for that date.
        if (isNewDate) {
            SPUtils.getInstance().put("sp_key_browser_key_game_now_date", nowDate);
            SPUtils.getInstance().put("sp_key_browser_key_game_play_count", 0);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int playTime = SPUtils.getInstance().getInt("sp_key_browser_key_game_play_count", 0);
                // Without a stored total, 10 plays are allowed. For example, 3 plays used gives
                // getMany('7','10'), and 12 used gives a negative rest, which is sent as '0'.
                int totalPlayTime = SPUtils.getInstance().getInt("sp_key_browser_key_game_play_total_count", 10);
                int restTime = totalPlayTime - playTime;
                if (restTime > 0) {
                    webView.loadUrl("javascript:getMany('" + restTime + "','" + totalPlayTime + "')");
                } else {
                    webView.loadUrl("javascript:getMany('0','" + totalPlayTime + "')");
                }
            }
        });

    }

    @JavascriptInterface
    public void getGamePoolCredit(String roomId, String isRobot) {
        CreditRequest creditRequest = new CreditRequest(roomId, isRobot);
        // The reward claim goes through NetworkRequestManager.requestEncrypted to the
        // game/reward_pool path, and the page learns the outcome only through the listener below.
        NetworkRequestManager.getInstance().requestEncrypted(
            RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "game/reward_pool"),
            creditRequest, GamePoolResponse.class, new com.bribeza.base.task.OnTaskCompleteListener<GamePoolResponse>() {
                @Override
                public void onComplete(@NonNull BaseTaskResult<GamePoolResponse> bean) {
                    // When PriceCoursePremature() returns 0, the reward string is parsed to a
                    // Long, added through CreditManager and echoed to the page as succes('true',
                    // coin). Any other value reports succes('false','0') and logs
                    // IoAcceptSimplified().
                    if (bean.PriceCoursePremature() == 0) {
                        String coin = bean.FocusHyphenDissenting().getReward();
                        Long longCoin = Long.valueOf(coin);
                        com.global.indiatalk.common.credit.CreditManager.getInstance().addCredit(longCoin, Boolean.TRUE);
                        webView.loadUrl("javascript:succes('true','" + coin + "')");
                    } else {
                        webView.loadUrl("javascript:succes('false','" + 0 + "')");
                        LogUtils.d(bean.IoAcceptSimplified());
                    }
                }
            });
    }

    @JavascriptInterface
    public void openNewPage(String url, String title, boolean show) {
        // Both branches prefix the page path with ApiConstants.SGAMECENTER_URL. When show is true,
        // GameInfoBrowserActivity opens with a title; otherwise GamePlayBrowserActivity opens
        // without one.
        if (show) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", ApiConstants.SGAMECENTER_URL + url);
            bundle.putString("extra_title", title);
            Intent intent = new Intent(activity, GameInfoBrowserActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", ApiConstants.SGAMECENTER_URL + url);
            Intent intent = new Intent(activity, GamePlayBrowserActivity.class);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public GameJsInterface(BaseWebView baseWebView, Activity act, String webUrl, String gameId) {
        super(baseWebView, act, webUrl, gameId);
    }

    /**
     * The record reaches the dialog only through the listener HistoryDialog calls with its credit
     * TextView, not by setting text directly.
     */
    private void setDialogText(HistoryDialog dialog, String record) {
        dialog.addDialogShowListener(new HistoryDialog.CreditViewListener() {
            @Override
            public void onCreditViewReady(TextView tv) {
                tv.setText(record);
            }
        });
    }

    @JavascriptInterface
    public void closeFrogPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back navigation inside the WebView comes first, and the activity finishes with
                // REQUEST_CODE as its result only when there is no history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.setResult(REQUEST_CODE);
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void showHistoryDialog(String record) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HistoryDialog dialog = new HistoryDialog();
                // A null or empty record is shown as "0".
                if (TextUtils.isEmpty(record)) {
                    setDialogText(dialog, "0");
                } else {
                    setDialogText(dialog, record);
                }
                // showNow attaches the dialog at once under the tag "dialog" instead of queuing
                // the transaction.
                dialog.showNow(activity.getSupportFragmentManager(), "dialog");
            }
        });
    }

}
