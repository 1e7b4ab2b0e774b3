/*
 * Connects a game page in a WebView to the hosting activity. The page calls the
 * @JavascriptInterface methods, which WebView runs off the UI thread, so most of them post their
 * work with runOnUiThread. They answer by loading a javascript: URL that calls a page function
 * such as getMany, canReward or setGameBestScore. Play counts and the best score live in YoloCache
 * under keys ending in gameId, and getGameScore refreshes the counts from the game/reward server
 * reply. A reward request runs openVideoAd, then showRewardAd, then either showLoadedAd or a
 * loading wait that ends in onLoadingDismissed. adSource carries the request's source into each
 * canReward reply.
 */
package com.global.indiatalk.game.lighting;

import EraCarrierDistinguished.RewardAdShowListener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.common.ad.bean.AdReportRequest;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.common.util.DateUtils;
import com.global.indiatalk.game.GameInfoBrowserActivity;
import com.global.indiatalk.game.GamePlayBrowserActivity;
import com.global.indiatalk.game.server.request.ScoreRequest;
import com.global.indiatalk.game.server.response.GameScoreResponse;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.network.NetworkRequestManager;

public class LightningGameJsInterface implements DialogInterface.OnDismissListener {

    /**
     * Source tag used by the no-argument openVideoAd; it comes back to the page as the second
     * canReward argument.
     */
    private static final String SOURCE_COMMON = "common";

    // 广告
    /**
     * 不能获得奖励
     */
    private static final int REWARD_UNAVAILABLE = -1;
    /**
     * 可以获得奖励
     */
    private static final int REWARD_AVAILABLE = 1;
    /**
     * 未看完视频
     */
    private static final int REWARD_VIDEO_NOT_FINISHED = -2;


    /**
     * Used as the request code when opening the info or play page, and as the result code that
     * backPage sets before finishing.
     */
    private static final int REQUEST_CODE_GAME = 1001;

    private BaseWebView webView;

    private AppCompatActivity activity;

    /**
     * Page address that retry reloads; openNewPage's parameter of the same name shadows it.
     */
    private String url;
    /**
     * Source of the most recent reward request. showRewardAd sets it, and onLoadingDismissed and
     * the showLoadedAd callbacks read it later, so a second request made before the first resolves
     * changes the source that both replies carry.
     */
    private String adSource;
    /**
     * Shared by loadRewardAd, its timeout, hideLoading and showLoading. loadRewardAd creates it
     * once and reuses it, while showLoading replaces it with a new dialog.
     */
    private LoadingDialogFragment loadingDialog;

    private String gameId;

    /**
     * The activity must be an AppCompatActivity, because the cast here fails otherwise and
     * loadRewardAd needs its support fragment manager.
     */
    public LightningGameJsInterface(BaseWebView webView, Activity activity, String url, String gameId) {
        this.webView = webView;
        this.activity = (AppCompatActivity) activity;
        this.url = url;
        this.gameId = gameId;
    }


    /**
     * Runs on the UI thread through openVideoAd. If JalviTec_2.ZennoVia returns true, the ad is
     * shown at once. Otherwise loading starts behind a loading dialog, and the 5000 ms timer
     * closes that dialog if it is still showing.
     */
    private void showRewardAd(String source) {
        FullScreenAdReporter.GarvoBex(activity, "ad_scenes_game_reward_" + gameId);

        adSource = source;
        if (JalviTec_2.ZennoVia(activity)) {
            showLoadedAd();
        } else {
            loadRewardAd();

            // 广告取不到的时候，调用H5不奖励逻辑
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShow()) {
                        loadingDialog.dismiss();
                    }
                }
            }, 5000);
        }
    }

    /**
     * 加载框关闭后，有广告则展示，否则通知H5不能获得奖励
     */
    private void onLoadingDismissed() {
        FullScreenAdReporter.GarvoBex(activity, "ad_scenes_game_reward_" + gameId);
        // The check is repeated because the ad may have become ready during the wait. When it has
        // not, the page gets REWARD_UNAVAILABLE (-1) with the same source.
        if (JalviTec_2.ZennoVia(activity)) {
            showLoadedAd();
        } else {
            JalviTec_2.ObneDor(activity);
            webView.loadUrl("javascript:canReward(" + REWARD_UNAVAILABLE + ",'" + escapeJsString(adSource) + "')");
        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


    /**
     * Shows the loading dialog, which is built once with this object as its argument, and then
     * registers a load listener with JalviTec_2.SolviZa.
     */
    private void loadRewardAd() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment(this);
        }
        loadingDialog.showNow(activity.getSupportFragmentManager(), "Loading");

        JalviTec_2.ObneDor(activity);
        JalviTec_2.SolviZa(new EraCarrierDistinguished.AdSceneLoadListener() {
            @Override
            public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject adInfoBean, String source, int why) {
                // When PriceCoursePremature is called back, the dialog is closed at once instead
                // of waiting for the timeout, and the listener is then passed to
                // JalviTec_2.CalreTia.
                if (loadingDialog != null && loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                JalviTec_2.CalreTia(this);
            }


            @Override
            public void FocusHyphenDissenting() {
            }

            @Override
            public void IoAcceptSimplified(Context context, String source, String ad_request_id, int code, String extra, String msg) {

            }

        });
    }


    /**
     * H5调用此方法以获得游戏单次可玩总次数和当前可玩次数
     * 通过 getMany(剩余次数, 总次数) 回调
     */
    @JavascriptInterface
    public void getCount() {
        // Runs on the JavaScript thread before the UI post. When DateUtils.isDayAfter is true for
        // the stored stamp (0 if none) and the current time, the stamp moves to now and the play
        // count resets to 0.
        if (DateUtils.isDayAfter(com.bribeza.base.cache.YoloCache.getLong("sp_key_browser_key_game_now_date" + gameId, 0L), System.currentTimeMillis())) {
            com.bribeza.base.cache.YoloCache.put("sp_key_browser_key_game_now_date" + gameId, System.currentTimeMillis());
            com.bribeza.base.cache.YoloCache.put("sp_key_browser_key_game_play_count" + gameId, 0);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int now = com.bribeza.base.cache.YoloCache.getInt("sp_key_browser_key_game_play_count" + gameId, 0);
                int total = com.bribeza.base.cache.YoloCache.getInt("sp_key_browser_key_game_play_total_count" + gameId, 10);
                // Remaining plays are total minus played, floored at 0. With the default total of
                // 10 and a count of 12, back is -2 and the page receives '0','10'. Both values are
                // sent as quoted strings.
                int back = total - now;
                webView.loadUrl("javascript:getMany('" + (back > 0 ? back : 0) + "','" + total + "')");
            }
        });
    }


    /**
     * 打开游戏介绍页(isInfo 为 true)或者游戏页
     */
    @JavascriptInterface
    public void openNewPage(final String url, final String title, final boolean isInfo) {

        // Runs directly on the JavaScript thread. Both branches prefix url with SGAMECENTER_URL
        // and start the page for a result with REQUEST_CODE_GAME; only the info page also receives
        // the title.
        if (isInfo) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", TorveRio.ApiConstants.SGAMECENTER_URL + url);
            bundle.putString("extra_title", title);
            Intent intent = new Intent(activity, GameInfoBrowserActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_CODE_GAME);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", TorveRio.ApiConstants.SGAMECENTER_URL + url);
            Intent intent = new Intent(activity, GamePlayBrowserActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_CODE_GAME);
        }


    }


    /**
     * 打开激励视频
     */
    @JavascriptInterface
    public void openVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd(SOURCE_COMMON);
            }
        });
    }

    /**
     * 打开激励视频
     */
    @JavascriptInterface
    public void openVideoAd(final String source) {
        // Both overloads move to the UI thread before showRewardAd, since it uses the fragment
        // manager, a Handler bound to the current looper, and the WebView.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd(source);
            }
        });
    }

    /**
     * Shows the ad for this game's scene. The listener keeps one AdReportRequest per showing.
     * PriceCoursePremature, FieldFolateVariations and FocusHyphenDissenting create it if it is
     * absent. JalviTec marks it done and then replies, while IoAcceptSimplified replies without
     * marking it done.
     */
    private void showLoadedAd() {
        JalviTec_2.CardExpiresDictionary(activity, "ad_scenes_game_reward_" + gameId, null, new RewardAdShowListener() {

            private AdReportRequest reportRequest;

            // Sends canReward with REWARD_AVAILABLE (1) only when JalviTec has set done; otherwise
            // it sends REWARD_VIDEO_NOT_FINISHED (-2) and shows a toast. Clearing reportRequest
            // afterwards makes the null checks in JalviTec and IoAcceptSimplified drop any later
            // callback, so JalviTec followed by IoAcceptSimplified replies 1 just once.
            private void onAdResult() {
                if (reportRequest.isDone()) {
                    webView.loadUrl("javascript:canReward(" + REWARD_AVAILABLE + ",'" + escapeJsString(adSource) + "')");
                } else {
                    webView.loadUrl("javascript:canReward(" + REWARD_VIDEO_NOT_FINISHED + ",'" + escapeJsString(adSource) + "')");
                    // toast 提示观看完才可领取
                    com.global.indiatalk.common.ui.widget.ToastHelper.showLongToast(activity, false, "You must watch the whole video to get the reward.");

                }
                reportRequest.setAdId("lightning_" + adSource);
                reportRequest = null;
            }

            @Override
            public void FieldFolateVariations(String source, String ad_network, String ad_request_id) {
                if (reportRequest == null) {
                    reportRequest = new AdReportRequest();
                }
                reportRequest.setStartTime(System.currentTimeMillis());
                reportRequest.setPlatType(ad_network);
            }


            @Override
            public void FocusHyphenDissenting(String source, String ad_network, String ad_request_id) {
                if (reportRequest == null) {
                    reportRequest = new AdReportRequest();
                }
                reportRequest.setPlatType(ad_network);
                reportRequest.setStartTime(System.currentTimeMillis());
            }

            @Override
            public void IoAcceptSimplified(String source, String ad_network, String ad_request_id) {
                // A null request means no earlier callback created one or onAdResult has already
                // replied; either way no reply is sent.
                if (reportRequest == null) return;
                onAdResult();

            }

            @Override
            public void PriceCoursePremature(String source, String ad_network, String extra, int why) {
                if (reportRequest == null) {
                    reportRequest = new AdReportRequest();
                }
                reportRequest.setClickTime(System.currentTimeMillis());
            }

            @Override
            public void JalviTec(String source, String ad_network, String ad_request_id) {
                if (reportRequest == null) return;
                // Done and end time are set before onAdResult, so it takes the REWARD_AVAILABLE
                // branch.
                reportRequest.setDone(true);
                reportRequest.setEndTime(System.currentTimeMillis());
                onAdResult();
            }

        });
    }


    /**
     * 回退/返回
     * backPage
     */
    @JavascriptInterface
    public void backPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Steps back through the WebView history first. Only when there is no history does
                // the activity finish, with result code REQUEST_CODE_GAME (1001).
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.setResult(REQUEST_CODE_GAME);
                    activity.finish();
                }
            }
        });
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }


    /**
     * 日志
     */
    @JavascriptInterface
    public void deBug(String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * 得到最好得分
     * 返回最高得分 ,如：javascript:setGameBestScore('5000')
     */
    @JavascriptInterface
    public void getGameBestScore() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The best score defaults to 0 when saveGameBestScore has never run for this
                // gameId.
                int amount = com.bribeza.base.cache.YoloCache.getInt("sp_key_browser_play_best_score" + gameId, 0);
                webView.loadUrl("javascript:setGameBestScore('" + amount + "')");
            }
        });
    }

    /**
     * 提交得分
     * finallyScore：最后的得分
     */
    @JavascriptInterface
    public void getGameScore(final int finallyScore, final boolean finished) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds the request from the game id, the final score and finished (as
                // extra_second), then posts it encrypted to the game/reward path on API_HOST.
                ScoreRequest body = new ScoreRequest();
                body.setGame_id(gameId);
                body.setScore(finallyScore);
                body.setExtra_second(finished);

                NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(TorveRio.ApiConstants.API_HOST, "game/reward"), body, GameScoreResponse.class, new com.bribeza.base.task.OnTaskCompleteListener<GameScoreResponse>() {
                    @Override
                    public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<GameScoreResponse> result) {
                        try {
                            // A null from FocusHyphenDissenting shows an "error" toast and leaves
                            // the stored counts untouched.
                            if (null == result.FocusHyphenDissenting()) {
                                com.global.indiatalk.common.ui.widget.ToastHelper.showLongToast(activity, false, "error");
                                return;
                            }
                            // The server's count and total_count replace the local values, so the
                            // next getCount reports them.
                            com.bribeza.base.cache.YoloCache.put("sp_key_browser_key_game_play_count" + gameId, result.FocusHyphenDissenting().getCount());
                            com.bribeza.base.cache.YoloCache.put("sp_key_browser_key_game_play_total_count" + gameId, result.FocusHyphenDissenting().getTotal_count());
                            // When EtherLegiblePrediction is true, the reward is shown in a credit
                            // dialog, added through CreditManager and reported with 9. Otherwise a
                            // PriceCoursePremature value of 8 gets the limit message, and any
                            // other value gets the unknown-error message.
                            if (result.EtherLegiblePrediction()) {
                                com.global.indiatalk.common.credit.CreditDialogBuilder creditSuccessBean = new com.global.indiatalk.common.credit.CreditDialogBuilder().setCredit(result.FocusHyphenDissenting().getReward())
                                        .setCreditStr(String.valueOf(result.FocusHyphenDissenting().getReward()))
                                        .setCreditDesc(activity.getResources().getString(R.string.string_common_success))
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                            }
                                        });

                                com.global.indiatalk.credit.util.CreditDialogManager.showDialogDelayed(activity, creditSuccessBean, 0L);

                                CreditManager.getInstance().addCredit(result.FocusHyphenDissenting().getReward(), true);
                                UacReporter.reportCreditSuccess(9);
                            } else {
                                if (result.PriceCoursePremature() == 8) {
                                    com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(activity.getApplicationContext(), false, R.string.credit_cat_video_limit_desc);
                                } else {
                                    com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(activity.getApplicationContext(), false, R.string.unknown_error);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from reading the result or showing the UI is printed
                            // and dropped. This method never calls back into the page in any
                            // branch.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取UID
     * 通过 setUid 回调
     */
    @JavascriptInterface
    public void getUserId() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseAuthManager.FocusHyphenDissenting authManager = BaseAuthManager.FocusHyphenDissenting;
                // uid stays empty when PriceCoursePremature returns null, so the page then
                // receives setUid('').
                String uid = "";
                if (authManager.PriceCoursePremature() != null) {
                    uid = authManager.PriceCoursePremature().getUid();
                }
                webView.loadUrl("javascript:setUid('" + uid + "')");
            }
        });
    }

    /**
     * 获取版本号
     * 通过 setversion 回调
     */
    @JavascriptInterface
    public void getVersionCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:setversion('" + 1 + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }

    /**
     * 隐藏loading
     */
    @JavascriptInterface
    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Called as a dismiss listener. It hands over to onLoadingDismissed, which shows the ad if it
     * is ready or reports REWARD_UNAVAILABLE to the page.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        onLoadingDismissed();
    }

    /**
     * 重试
     */
    @JavascriptInterface
    public void retry() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads the address given to the constructor, not the page the WebView last
                // showed.
                webView.loadUrl(url);
            }
        });
    }

    /**
     * 保存游戏记录 scores：点数
     */
    @JavascriptInterface
    public void saveGameBestScore(final int scores) {
        // Stores scores as given without comparing it to the stored best, so a lower value
        // overwrites a higher one; the page decides what counts as a record.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 存最好分数
                com.bribeza.base.cache.YoloCache.put("sp_key_browser_play_best_score" + gameId, scores);
            }
        });

    }


    /**
     * 显示loading
     */
    @JavascriptInterface
    public void showLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field now points at this dialog, so hideLoading and the showRewardAd timeout
                // act on it. Its dismiss listener is set to null here.
                loadingDialog = LoadingDialogFragment.showDialog(activity);
                loadingDialog.setOnDismissListener(null);
            }
        });
    }
}
