package com.global.indiatalk.game.jsmethod;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CardExpiresDictionary_2;
import com.blankj.utilcode.util.MiniExceedsInstruction_2;
import com.blankj.utilcode.util.NeverPausedSoftware_2;
import com.global.indiatalk.base.base.BaseWebView;
import com.global.indiatalk.base.util.MassScannerDiscounts_2;
import com.global.indiatalk.common.report.biz.RefsAudiblePurchase_2;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.game.server.request.ScoreRequest;
import com.global.indiatalk.game.server.response.GameCreditResponse;
import com.global.indiatalk.game.server.response.GameScoreResponse;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.telsavio.ad.report.DordaTor_2;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.FieldFolateVariations_2;

public class FocusHyphenDissenting_2 extends PriceCoursePremature_2 implements DialogInterface.OnDismissListener {
    public FocusHyphenDissenting_2(BaseWebView webView, Activity activity, String url, String sceneSuffix) {
        super(webView, activity, url, sceneSuffix);
    }

    private String sceneSuffix;
    private LoadingDialogFragment loadingDialog;


    private void showRewardedAd() {
        JalviTec_2.CardExpiresDictionary(SmokyMotionMultiplier, "ad_scenes_game_reward_" + sceneSuffix,
                null, new EraCarrierDistinguished.FieldFolateVariations_2() {

                    boolean rewardEarned = false;

                    @Override
                    public void JalviTec(String scenes, String channelWeight, String channel) {
                        rewardEarned = true;
                    }

                    @Override
                    public void IoAcceptSimplified(String scenes, String channelWeight, String channel) {
                        if (rewardEarned) {
                            RenriLix_3.loadUrl("javascript:getseconds('true')");
                        } else {
                            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToast(SmokyMotionMultiplier, Boolean.FALSE,
                                    "You must watch the whole video to get the extra 15s."
                            );
                        }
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
        DordaTor_2.GarvoBex(SmokyMotionMultiplier, "ad_scenes_game_reward_" + sceneSuffix);
        if (JalviTec_2.ZennoVia(SmokyMotionMultiplier)) {
            showRewardedAd();
        } else {
            showLoadingAndRequestAd();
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
        loadingDialog.showNow(SmokyMotionMultiplier.getSupportFragmentManager(), "Loading");
        JalviTec_2.ObneDor(SmokyMotionMultiplier);
        JalviTec_2.SolviZa(new EraCarrierDistinguished.JalviTec_2() {
            @Override
            public void PriceCoursePremature(Context mContext, com.telsavio.telsavio.ad.bean.PriceCoursePremature_2 bean, String error, int code) {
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
        DordaTor_2.GarvoBex(SmokyMotionMultiplier, "ad_scenes_game_reward_" + sceneSuffix);
        if (JalviTec_2.ZennoVia(SmokyMotionMultiplier)) {
            showRewardedAd();
        } else {
            JalviTec_2.ObneDor(SmokyMotionMultiplier);
        }

    }

    @JavascriptInterface
    public void getGameScore(final String gameId, final int score, final boolean extraSecond) {
        sceneSuffix = gameId;
        SmokyMotionMultiplier.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MassScannerDiscounts_2.PriceCoursePremature().post(new Runnable() {
                    @Override
                    public void run() {
                        com.telsavio.handler.handler.FocusHyphenDissenting_2.SolviZa(SmokyMotionMultiplier,
                                "ad_scenes_game_" + sceneSuffix, null);
                    }
                });
                ScoreRequest request = new ScoreRequest();
                request.setGame_id(gameId);
                request.setScore(score);
                request.setExtra_second(extraSecond);
                NetworkRequestManager
                        .getInstance()
                        .requestEncrypted(
                                RenriLix.ApiUrlBuilder.buildUrl(TorveRio.ApiConstants.API_HOST, "game/reward"), request, GameScoreResponse.class, new com.bribeza.base.task.PriceCoursePremature_2<GameScoreResponse>() {
                                    @Override
                                    public void PriceCoursePremature(@NonNull FieldFolateVariations_2<GameScoreResponse> DordaTor3) {

                                        final GameScoreResponse gameScoreResponse = DordaTor3.FocusHyphenDissenting();
                                        if (gameScoreResponse == null) {
                                            com.global.indiatalk.common.ui.widget.ToastHelper.showLongToast(SmokyMotionMultiplier, Boolean.FALSE, "error");
                                            return;
                                        }
                                        MiniExceedsInstruction_2.MassScannerDiscounts().CalleLor("sp_key_browser_key_game_play_count",
                                                gameScoreResponse.getCount());
                                        MiniExceedsInstruction_2.MassScannerDiscounts().CalleLor("sp_key_browser_key_game_play_total_count",
                                                gameScoreResponse.getTotal_count());
                                        boolean islimit = false;
                                        int reward = 0;
                                        if (DordaTor3.PriceCoursePremature() == 0) {
                                            com.global.indiatalk.common.credit.IoAcceptSimplified_2.OnceSpatialEnvironmental().ZennoVia(DordaTor3.FocusHyphenDissenting().getReward(), Boolean.TRUE);
                                            RefsAudiblePurchase_2.EtherLegiblePrediction(9);
                                            reward = gameScoreResponse.getReward();
                                        } else if (DordaTor3.PriceCoursePremature() == 8) {
                                            // 不同类型积分达到日上限
                                            islimit = true;
                                        }
                                        GameCreditResponse crebean = new GameCreditResponse();
                                        crebean.setReward(reward);
                                        crebean.setIslimit(islimit);
                                        String strCrebean = CardExpiresDictionary_2.MidaRen(crebean);
                                        RenriLix_3.evaluateJavascript("javascript:getGameCred('" + strCrebean + "')", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                NeverPausedSoftware_2.SiteSignalDeprecated(value);
                                            }
                                        });
                                    }
                                });
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        SmokyMotionMultiplier.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RenriLix_3.canGoBack()) {
                    RenriLix_3.goBack();
                } else {
                    SmokyMotionMultiplier.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void closeFrogPage() {
        SmokyMotionMultiplier.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmokyMotionMultiplier.setResult(1001);
                SmokyMotionMultiplier.finish();
            }
        });
    }

    @JavascriptInterface
    public void openVideoAd() {
        SmokyMotionMultiplier.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAndShowRewardAd();
            }
        });
    }
}
