/*
 * Bridge that a game web page calls from JavaScript. It sends game scores to the game/reward
 * endpoint and returns the credit result to the page, shows a rewarded video for extra play time,
 * and closes the page. Each bridge method switches to the UI thread before it touches the WebView
 * or the activity, because WebView calls these methods on a background thread. When
 * JalviTec_2.ZennoVia(activity) is true the video is shown at once. Otherwise a loading dialog
 * covers a load request, and when that dialog is dismissed onDismiss checks again.
 */
package com.global.indiatalk.game.jsmethod;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.base.util.MainHandler;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.game.server.request.ScoreRequest;
import com.global.indiatalk.game.server.response.GameCreditResponse;
import com.global.indiatalk.game.server.response.GameScoreResponse;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

/**
 * Registers itself as the loading dialog's dismiss listener, so onDismiss runs each time that
 * dialog goes away.
 */
public class GameRewardJsInterface extends BaseJsInterface implements DialogInterface.OnDismissListener {
    public GameRewardJsInterface(BaseWebView webView, Activity activity, String url, String sceneSuffix) {
        super(webView, activity, url, sceneSuffix);
        this.sceneSuffix = sceneSuffix;
    }

    /**
     * Every ad scene name built here ends with this suffix; getGameScore replaces it with the game
     * id, so later videos use that game's scene names.
     */
    private String sceneSuffix;
    /**
     * Created on the first video request that has to wait, then reused for later requests.
     */
    private LoadingDialogFragment loadingDialog;


    private void showRewardedAd() {
        JalviTec_2.CardExpiresDictionary(activity, "ad_scenes_game_reward_" + sceneSuffix,
                null, new EraCarrierDistinguished.RewardAdShowListener() {

                    // JalviTec sets this flag and IoAcceptSimplified reads and clears it, so the
                    // page gets its extra seconds only when JalviTec came first for this listener.
                    boolean rewardEarned = false;

                    @Override
                    public void JalviTec(String scenes, String channelWeight, String channel) {
                        rewardEarned = true;
                    }

                    @Override
                    public void IoAcceptSimplified(String scenes, String channelWeight, String channel) {
                        if (rewardEarned) {
                            // Calls the page's getseconds function with the string 'true'.
                            webView.loadUrl("javascript:getseconds('true')");
                        } else {
                            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToast(activity, Boolean.FALSE,
                                    "You must watch the whole video to get the extra 15s."
                            );
                        }
                        // Cleared so that another IoAcceptSimplified without a new JalviTec call
                        // gets the toast, not a second grant.
                        rewardEarned = false;
                    }

                    @Override
                    public void FocusHyphenDissenting(String scenes, String channelWeight, String channel) {

                    }

                    @Override
                    public void FieldFolateVariations(String scenes, String channelWeight, String channel) {

                    }

                    @Override
                    public void PriceCoursePremature(String scenes, String channelWeight, String channel, int i) {

                    }
                });
    }

    private void loadAndShowRewardAd() {
        // Reported on every attempt, before it is known whether the video can be shown; on the
        // waiting route onDismiss reports again.
        FullScreenAdReporter.GarvoBex(activity, "ad_scenes_game_reward_" + sceneSuffix);
        // If ZennoVia is true the video is shown now; if it is false the code waits behind the
        // loading dialog.
        if (JalviTec_2.ZennoVia(activity)) {
            showRewardedAd();
        } else {
            showLoadingAndRequestAd();
            // Timeout: after 5000 ms the dialog is dismissed if it is still showing, which runs
            // onDismiss and its second check. The Handler uses the UI thread's looper, because
            // this runs inside openVideoAd's runOnUiThread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShow()) {
                        loadingDialog.dismiss();
                    }
                }
            }, 5000L);
        }
    }

    private void showLoadingAndRequestAd() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.setOnDismissListener(this);
        }
        // showNow commits the fragment transaction right away instead of scheduling it.
        loadingDialog.showNow(activity.getSupportFragmentManager(), "Loading");
        JalviTec_2.ObneDor(activity);
        // Only PriceCoursePremature does anything here: it dismisses the dialog, which leads to
        // onDismiss, and passes this listener to CalreTia.
        JalviTec_2.SolviZa(new EraCarrierDistinguished.AdSceneLoadListener() {
            @Override
            public void PriceCoursePremature(Context mContext, com.telsavio.telsavio.ad.bean.AdObject bean, String error, int code) {
                if (loadingDialog != null && loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                // handle error
                JalviTec_2.CalreTia(this);
            }

            @Override
            public void FocusHyphenDissenting() {

            }

            @Override
            public void IoAcceptSimplified(Context mContext, String oldFrom, String curFrom, int errCode, String oldSource, String curSource) {

            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Repeats the report and the ZennoVia check after each dismissal, whether it came from the
        // load callback or from the timeout. It shows the video only if the check now passes, and
        // otherwise calls ObneDor again without waiting.
        FullScreenAdReporter.GarvoBex(activity, "ad_scenes_game_reward_" + sceneSuffix);
        if (JalviTec_2.ZennoVia(activity)) {
            showRewardedAd();
        } else {
            JalviTec_2.ObneDor(activity);
        }

    }

    @JavascriptInterface
    public void getGameScore(final String gameId, final int score, final boolean extraSecond) {
        // Set before switching threads, so the scene names below and any later video use this game
        // id.
        sceneSuffix = gameId;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainHandler.get().post(new Runnable() {
                    @Override
                    public void run() {
                        com.telsavio.handler.handler.FocusHyphenDissenting_2.SolviZa(activity,
                                "ad_scenes_game_" + sceneSuffix, null);
                    }
                });
                ScoreRequest request = new ScoreRequest();
                request.setGame_id(gameId);
                request.setScore(score);
                request.setExtra_second(extraSecond);
                // The answer arrives in onComplete with a result code and a GameScoreResponse that
                // may be null.
                NetworkRequestManager
                        .getInstance()
                        .requestEncrypted(
                                RenriLix.ApiUrlBuilder.buildUrl(TorveRio.ApiConstants.API_HOST, "game/reward"), request, GameScoreResponse.class, new com.bribeza.base.task.OnTaskCompleteListener<GameScoreResponse>() {
                                    @Override
                                    public void onComplete(@NonNull BaseTaskResult<GameScoreResponse> DordaTor3) {

                                        final GameScoreResponse gameScoreResponse = DordaTor3.FocusHyphenDissenting();
                                        // With no response body there are no counts to store and
                                        // nothing is sent to the page; the user only sees the
                                        // toast.
                                        if (gameScoreResponse == null) {
                                            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToast(activity, Boolean.FALSE, "error");
                                            return;
                                        }
                                        // Both play counts are stored whatever the result code, as
                                        // long as a body came back.
                                        SPUtils.getInstance().put("sp_key_browser_key_game_play_count",
                                                gameScoreResponse.getCount());
                                        SPUtils.getInstance().put("sp_key_browser_key_game_play_total_count",
                                                gameScoreResponse.getTotal_count());
                                        boolean islimit = false;
                                        int reward = 0;
                                        // Code 0 adds the reward to the local credits and calls
                                        // reportCreditSuccess(9), code 8 only sets islimit, and
                                        // any other code leaves reward 0 and islimit false. For
                                        // example, code 0 with a reward of 20 sends reward 20 and
                                        // islimit false, and code 8 sends reward 0 and islimit
                                        // true.
                                        if (DordaTor3.PriceCoursePremature() == 0) {
                                            com.global.indiatalk.common.credit.CreditManager.getInstance().addCredit(DordaTor3.FocusHyphenDissenting().getReward(), Boolean.TRUE);
                                            UacReporter.reportCreditSuccess(9);
                                            reward = gameScoreResponse.getReward();
                                        } else if (DordaTor3.PriceCoursePremature() == 8) {
                                            // 不同类型积分达到日上限
                                            islimit = true;
                                        }
                                        GameCreditResponse crebean = new GameCreditResponse();
                                        crebean.setReward(reward);
                                        crebean.setIslimit(islimit);
                                        String strCrebean = GsonUtils.toJson(crebean);
                                        // The JSON goes to getGameCred as a single-quoted
                                        // JavaScript string; the callback only logs the value the
                                        // page function returns.
                                        webView.evaluateJavascript("javascript:getGameCred('" + strCrebean + "')", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                LogUtils.d(value);
                                            }
                                        });
                                    }
                                });
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Steps back through the web history first and leaves the activity only when there
                // is nothing to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void closeFrogPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The caller can tell this exit from closePage by result code 1001.
                activity.setResult(1001);
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void openVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because this path shows a dialog fragment and creates a
                // Handler.
                loadAndShowRewardAd();
            }
        });
    }
}
