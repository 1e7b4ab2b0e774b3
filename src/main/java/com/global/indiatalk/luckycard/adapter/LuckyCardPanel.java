/*
 * Drives a three-card pick game screen. It binds the card, start, peek and credit views, listens
 * to LuckyCardViewModel and CreditViewModel LiveData, and sends every click through one onClick
 * switch. A round moves in this order: showStartState asks for a new game; start success shows the
 * start button; onStartClicked checks credit and shuffles; a card tap builds the flip and picks
 * the card; win success plays the flip; and dismissing the result dialog returns to
 * showStartState. The cached "sp_key_common_lucky_card_play_success" flag is shared state. It is
 * false while a round is in play and true once a win result arrives, and a false value triggers
 * the interrupt dialog. The ad controller's rewarded callback turns peek mode on, and a card tap
 * in peek mode reveals that card instead of playing it.
 */
package com.global.indiatalk.luckycard.adapter;

import TalleNor.CardsCost;
import TalleNor.CostReward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.common.report.biz.LuckyCardReport;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.credit.util.CreditDialogManager;
import com.global.indiatalk.luckycard.ViewModel.LuckyCardManager;
import com.global.indiatalk.luckycard.ViewModel.LuckyCardViewModel;
import com.global.indiatalk.luckycard.dialog.LuckyCardCreditLimitDialogFragment;
import com.global.indiatalk.luckycard.dialog.LuckyCardInterruptDialogFragment;
import com.global.indiatalk.luckycard.dialog.LuckyCardResultDialogFragment;
import com.global.indiatalk.luckycard.dialog.VideoUnfinishDialogFragment;
import com.global.indiatalk.luckycard.widget.LuckyCardInfo;
import com.global.indiatalk.luckycard.widget.LuckyCardView;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.base.util.MainHandler;

import java.util.List;

/**
 * LuckyCard Controller
 */

public class LuckyCardPanel implements View.OnClickListener {
    private static final String TAG = LuckyCardPanel.class.getSimpleName();
    //card view
    private LuckyCardView firstCard;
    private LuckyCardView secondCard;
    private LuckyCardView thirdCard;
    //start view
    private View startBtn;
    private View startLoadingBtn;
    private View retryBtn;
    private TextView startCostText;
    private View startBg;
    private View startGuide;
    //peek view
    private View peekBg;
    private View peekingMessage;
    private ImageView peekCard1;
    private ImageView peekCard2;
    private ImageView peekCard3;
    //win view
    private View getMessage;
    private TextView winCreditText;
    //credit
    private TextView creditNowText;

    /**
     * The application context is used for resources, toasts, reports and manager calls.
     * hostActivity supplies the fragment manager for dialogs and is the activity that finish()
     * closes.
     */
    private Context context;
    private FragmentActivity hostActivity;

    /**
     * Created in the constructor with actionListener. The panel pushes state and busy flags into
     * it, and it reports ad outcomes back through that listener.
     */
    private LuckyCardAdController stateController;

    private LuckyCardViewModel luckyCardViewModel;
    private CreditViewModel creditViewModel;
    /**
     * The animator passed in by the caller: start plays the shuffle before a round, and buildFlip
     * makes the reveal after a tap.
     */
    private com.global.indiatalk.luckycard.widget.LuckyCardAnimator cardManager;
    /**
     * Built when a card is tapped but started only by the win observer, so the flip waits for a
     * successful pick result. It stays null until the first tap.
     */
    private AnimatorSet resultAnimator = null;

    /**
     * Leaves every view and model field null, so only the three-argument constructor builds a
     * usable panel from outside the class.
     */
    private LuckyCardPanel() {}

    /**
     * Both models come from the activity's ViewModelProvider, so they are shared with anything
     * else scoped to that activity. The credit observer uses hostActivity as its owner, which is
     * why the constructor sets hostActivity before calling this.
     */
    private void observeViewModels(FragmentActivity activity) {
        luckyCardViewModel = new ViewModelProvider(activity).get(LuckyCardViewModel.class);
        creditViewModel = new ViewModelProvider(activity).get(CreditViewModel.class);
        //show and init Card view
        luckyCardViewModel.getLuckyCardStartLiveData().observe(activity, new Observer<com.bribeza.base.task.BaseTaskResult<CardsCost>>() {
            @Override
            public void onChanged(final com.bribeza.base.task.BaseTaskResult<CardsCost> startRsp) {
                // The cards are filled from LuckyCardManager's list, not from the response, and
                // indices 0 to 2 need at least three entries. The start label formats the
                // response's FocusHyphenDissenting().getCost() into the button string.
                if (startRsp.EtherLegiblePrediction()) {
                    //show and init view
                    startBtn.setVisibility(View.VISIBLE);
                    startLoadingBtn.setVisibility(View.INVISIBLE);
                    retryBtn.setVisibility(View.INVISIBLE);
                    List<LuckyCardInfo> wincards = LuckyCardManager.getInstance().getCards();
                    startCostText.setText(context.getResources().getString(R.string.activity_lucky_card_start_btn,
                            startRsp.FocusHyphenDissenting().getCost()));
                    firstCard.setBg(wincards.get(0).getBgRes());
                    firstCard.setCredit(wincards.get(0).getCredit(), wincards.get(0).getColorRes());
                    secondCard.setBg(wincards.get(1).getBgRes());
                    secondCard.setCredit(wincards.get(1).getCredit(), wincards.get(1).getColorRes());
                    thirdCard.setBg(wincards.get(2).getBgRes());
                    thirdCard.setCredit(wincards.get(2).getCredit(), wincards.get(2).getColorRes());
                } else {
                    // On failure only retry is shown, and tapping it calls showStartState, which
                    // asks for a new game. The toast formats PriceCoursePremature() into the
                    // network error string.
                    startBtn.setVisibility(View.INVISIBLE);
                    startLoadingBtn.setVisibility(View.INVISIBLE);
                    retryBtn.setVisibility(View.VISIBLE);
                    ToastHelper.showLongToast(context, false, String.format(context.getResources().getString(R.string.activity_lucky_card_error_net),
                            startRsp.PriceCoursePremature()));
                }
            }
        });
        //card result
        luckyCardViewModel.getLuckyCardWinLiveData().observe(activity, new Observer<com.bribeza.base.task.BaseTaskResult<CostReward>>() {
            @Override
            public void onChanged(final com.bribeza.base.task.BaseTaskResult<CostReward> winRsp) {
                // Clears every progress bar whatever the outcome, since handleCardTap turned one
                // on for the tapped card.
                firstCard.setProgressBar(false);
                secondCard.setProgressBar(false);
                thirdCard.setProgressBar(false);
                if (winRsp.EtherLegiblePrediction()) {
                    // Set before the flip starts, so leaving during the animation or the result
                    // dialog no longer counts as an interrupted round.
                    YoloCache.put("sp_key_common_lucky_card_play_success", true);//mark round as finished
                    if (resultAnimator != null) {
                        resultAnimator.start();//cards animation
                    }
                } else {
                    // The flag is still false from onStartClicked, so the interrupt dialog appears
                    // and its dismissal resets the screen. Passing false skips the play report. If
                    // the flag is already true, no dialog shows and showStartState is not called.
                    showInterruptIfNeeded(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            showStartState();
                        }
                    }, false);
                }
            }
        });
        //total win
        luckyCardViewModel.getTotalWinLiveData().observe(activity, new Observer<Long>() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onChanged(Long winnings) {
                // Fires whenever the view model publishes a new total win, and the value is
                // formatted the same way as the current credit.
                winCreditText.setText(CreditDialogManager.formatCredit(winnings));
            }
        });

        //current credit
        creditViewModel.getCreditInfoLiveData().observe(hostActivity, new Observer<Long>() {
            @Override
            public void onChanged(Long credit) {
                // Receives the predicted balance posted by onStartClicked after the bet is taken,
                // and the fresh CreditManager value posted when the interrupt dialog closes.
                creditNowText.setText(CreditDialogManager.formatCredit(credit));
            }
        });

    }

    //turn cards and show the result dialog when the animation finishes
    private void playCardAnimation(
            final LuckyCardView tapCard,
            final LuckyCardView clickableCard1,
            final LuckyCardView clickableCard2,
            final LuckyCardInfo win,
            final LuckyCardInfo lose1,
            final LuckyCardInfo lose2) {

        // Any earlier animator is dropped before a new one is built, so the win observer can only
        // start the flip for the latest tap.
        if (resultAnimator != null) {
            resultAnimator = null;
        }

        // The tapped card and its info go in the win slots and the other two in the lose slots, so
        // the result dialog shows the tapped card's info.
        resultAnimator = cardManager.buildFlip(
                tapCard, clickableCard1, clickableCard2, win, lose1, lose2, new com.global.indiatalk.luckycard.widget.LuckyCardAnimator.FinishListener() {
                    @Override
                    public void onFinish() {
                        // The dialog is created only in onFinish, after the flip has played.
                        // Dismissing it resets the screen to the start state and then calls
                        // SolviZa with the host activity and the lucky-card scene string.
                        new LuckyCardResultDialogFragment(win, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                showStartState();
                                com.telsavio.handler.handler.FocusHyphenDissenting_2.SolviZa(hostActivity, "ad_scenes_lucky_card", null);
                            }
                        }).show(hostActivity.getSupportFragmentManager(), "luckyCardDialogFragment");
                    }
                });

    }

    //tapped card: play the round, or reveal it while peeking
    private void handleCardTap(
            final LuckyCardView card1,
            LuckyCardView card2,
            LuckyCardView card3,
            final LuckyCardInfo info1,
            LuckyCardInfo info2,
            LuckyCardInfo info3, ImageView peekIcon) {
        // Final copies let the anonymous animation listener below reach the tapped card, its info
        // and its peek icon.
        final LuckyCardView clickedCard = card1;
        final LuckyCardInfo clickInfo = info1;
        final ImageView peekCardIcon = peekIcon;

        // Disables all three cards at once so a second tap cannot start another pick or reveal.
        // The peek branch enables them again when its reveal ends; otherwise prepareNewRound does
        // it in the next round.
        setCardsClickable(false);
        // The peek background's visibility serves as the peek-mode flag, because setPeekMode(true)
        // is what makes it visible.
        if (peekBg.getVisibility() != View.VISIBLE) {
            clickedCard.setProgressBar(true);
            // The flip animator is built before pickCard runs, so it is ready when the win
            // LiveData fires and starts it.
            playCardAnimation(clickedCard, card2, card3, clickInfo, info2, info3);
            LuckyCardManager.getInstance().pickCard(context, clickInfo.getCredit());
            // Reports code 6 once onRewarded has raised the bid count above zero, and 5 otherwise.
            LuckyCardReport.reportLuckyCardAction(context, LuckyCardManager.getInstance().getPlayMode(),
                    LuckyCardManager.getInstance().getBidCount() > 0 ? 6 : 5);
        } else {
            // In peek mode the tapped card shows its own bg and credit. When that ends, the cards
            // are enabled again, peek mode exits and the icon is refreshed. Example: tapping the
            // second card resets all three to the tap image, puts the second back on the peek
            // image, and makes peekCard2 visible if the second card reports isPeeking.
            card1.showPeekingBg(clickInfo.getBgRes(), clickInfo.getCredit(),
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setCardsClickable(true);
                            setPeekMode(false, clickedCard);
                            updatePeekIcon(clickedCard, peekCardIcon);
                        }
                    });
        }
    }

    /**
     * Every view is looked up under the given root, and all eight clickable views share this panel
     * as their listener, so onClick dispatches on the view id.
     */
    private void bindViews(View view) {
        firstCard = view.findViewById(R.id.tv_lucky_card_first_card);
        secondCard = view.findViewById(R.id.tv_lucky_card_second_card);
        thirdCard = view.findViewById(R.id.tv_lucky_card_third_card);
        startBtn = view.findViewById(R.id.ll_lucky_card_start_btn);
        startLoadingBtn = view.findViewById(R.id.ll_lucky_card_start_loading_btn);
        retryBtn = view.findViewById(R.id.ll_lucky_card_start_retry_btn);
        startCostText = view.findViewById(R.id.tv_lucky_card_start_cost);
        startBg = view.findViewById(R.id.v_lucky_start_bg);
        peekBg = view.findViewById(R.id.v_lucky_peek_bg);
        peekingMessage = view.findViewById(R.id.ll_lucky_card_peeking_message);
        getMessage = view.findViewById(R.id.tv_lucky_card_get_message);
        peekCard1 = view.findViewById(R.id.iv_lucky_card_peek_card1);
        peekCard2 = view.findViewById(R.id.iv_lucky_card_peek_card2);
        peekCard3 = view.findViewById(R.id.iv_lucky_card_peek_card3);
        winCreditText = view.findViewById(R.id.tv_lucky_card_win_credit);
        startGuide = view.findViewById(R.id.tv_lucky_start_guide);
        creditNowText = view.findViewById(R.id.tv_credit_now);
        //Click
        startBtn.setOnClickListener(this);
        retryBtn.setOnClickListener(this);
        firstCard.setOnClickListener(this);
        secondCard.setOnClickListener(this);
        thirdCard.setOnClickListener(this);
        peekCard1.setOnClickListener(this);
        peekCard2.setOnClickListener(this);
        peekCard3.setOnClickListener(this);

    }

    /**
     * Cards stay disabled during the shuffle animation. The card list is reshuffled only in
     * onFinish, so the indices that onClick maps to card infos change only after the animation
     * ends.
     */
    private void prepareNewRound() {
        setCardsClickable(false);
        cardManager.start(new com.global.indiatalk.luckycard.widget.LuckyCardAnimator.FinishListener() {
            @Override
            public void onFinish() {
                LuckyCardManager.getInstance().shuffleCards();
                setCardsClickable(true);
                stateController.setState(0);
                getMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Touches only the three card views; the start, retry and peek icon buttons keep their own
     * clickability.
     */
    private void setCardsClickable(boolean able) {
        if (able) {
            firstCard.setClickable(true);
            secondCard.setClickable(true);
            thirdCard.setClickable(true);
        } else {
            firstCard.setClickable(false);
            secondCard.setClickable(false);
            thirdCard.setClickable(false);
        }
    }

    /**
     * Checks the bet against the current credit before anything changes. Example: credit 100 and
     * bet 30 leave 70, so the round starts and 70 is posted. Credit 20 and bet 30 give -10, so
     * only the limit dialog appears. An exact match leaves 0 and is allowed.
     */
    private void onStartClicked() {
        long calCredit = com.global.indiatalk.common.credit.CreditManager.getInstance().getCredit();
        calCredit -= LuckyCardManager.getInstance().getBetAmount();
        if (calCredit < 0) {
            LuckyCardCreditLimitDialogFragment.showDialogFragment(hostActivity.getSupportFragmentManager());
        } else {
            // Cleared before the round starts, so leaving mid-round leaves false in the cache and
            // the next showInterruptIfNeeded shows the dialog.
            YoloCache.put("sp_key_common_lucky_card_play_success", false);//set status to game playing
            prepareNewRound();
            hideStartViews();
            // Only the displayed value is updated here; the balance held by CreditManager is not
            // changed by this line.
            creditViewModel.getCreditInfoLiveData().postValue(calCredit);//update credit info
            LuckyCardReport.reportLuckyCardAction(context, LuckyCardManager.getInstance().getPlayMode(), 1);
        }
    }

    /**
     * Also hides the peek background, so a new round always begins outside peek mode.
     */
    private void hideStartViews() {
        startGuide.setVisibility(View.INVISIBLE);
        startBg.setVisibility(View.INVISIBLE);
        peekBg.setVisibility(View.INVISIBLE);
        startBtn.setVisibility(View.INVISIBLE);
        startLoadingBtn.setVisibility(View.INVISIBLE);
        retryBtn.setVisibility(View.INVISIBLE);
    }

    //switch peek mode on or off
    private void setPeekMode(boolean peek, LuckyCardView tapCard) {

        // The controller's busy flag follows peek mode exactly, on while peeking and off when it
        // ends.
        stateController.setBusy(peek);
        if (peek) {
            peekBg.setVisibility(View.VISIBLE);
            getMessage.setVisibility(View.INVISIBLE);
            peekingMessage.setVisibility(View.VISIBLE);
            firstCard.setBg(R.mipmap.touch_img_card_peek);
            secondCard.setBg(R.mipmap.touch_img_card_peek);
            thirdCard.setBg(R.mipmap.touch_img_card_peek);
        } else {
            peekBg.setVisibility(View.INVISIBLE);
            peekingMessage.setVisibility(View.INVISIBLE);
            getMessage.setVisibility(View.VISIBLE);
            firstCard.setBg(R.mipmap.touch_img_card_tap);
            secondCard.setBg(R.mipmap.touch_img_card_tap);
            thirdCard.setBg(R.mipmap.touch_img_card_tap);
        }

        // Ad callbacks pass null, so all three cards keep the shared image; a card-tap reveal
        // passes the tapped card, which then keeps the peek image.
        if (tapCard != null) {
            tapCard.setBg(R.mipmap.touch_img_card_peek);
        }
    }


    /**
     * The icon becomes visible only when the card is peeking. When the card is not peeking, the
     * icon switches to the hide image but keeps its visibility, so once shown it stays available
     * as a toggle.
     */
    private void updatePeekIcon(LuckyCardView card, ImageView peekIcon) {
        if (card.isPeeking()) {
            peekIcon.setImageResource(R.mipmap.indiacall_ic_lucky_card_show);
            if (peekIcon.getVisibility() != View.VISIBLE)
                peekIcon.setVisibility(View.VISIBLE);
        } else {
            peekIcon.setImageResource(R.mipmap.indiacall_ic_lucky_card_hide);
        }
    }

    /**
     * Shows the loading button instead of start or retry; the start observer swaps it out when the
     * start LiveData changes. The cards go back to the default credit text and result images, and
     * the card taps stay off until prepareNewRound.
     */
    public void showStartState() {
        startGuide.setVisibility(View.VISIBLE);
        startBg.setVisibility(View.VISIBLE);
        peekBg.setVisibility(View.INVISIBLE);
        startBtn.setVisibility(View.INVISIBLE);
        retryBtn.setVisibility(View.INVISIBLE);
        startLoadingBtn.setVisibility(View.VISIBLE);
        getMessage.setVisibility(View.INVISIBLE);
        peekingMessage.setVisibility(View.INVISIBLE);
        peekCard1.setVisibility(View.INVISIBLE);
        peekCard2.setVisibility(View.INVISIBLE);
        peekCard3.setVisibility(View.INVISIBLE);
        stateController.setState(3);
        firstCard.initView(R.string.activity_lucky_card_default_credit, R.color.white, R.mipmap.india_img_card_result1);
        secondCard.initView(R.string.activity_lucky_card_default_credit, R.color.white, R.mipmap.india_img_card_result2);
        thirdCard.initView(R.string.activity_lucky_card_default_credit, R.color.white, R.mipmap.india_img_card_result3);
        creditNowText.setText(CreditDialogManager.getFormattedCredit());
        setCardsClickable(false);
        LuckyCardManager.getInstance().startGame(context);
    }


    //shows the interrupt dialog if the last round was not finished
    public boolean showInterruptIfNeeded(final DialogInterface.OnDismissListener dismissListener, boolean isRecord) {
        // Defaults to true, so a key that was never written counts as a finished round and shows
        // no dialog.
        boolean isInterrupt = !YoloCache.getBoolean("sp_key_common_lucky_card_play_success", true);
        if (isInterrupt) {
            // The start button stays unclickable while the dialog is open. Dismissal refreshes the
            // credit from CreditManager, re-enables the button, and then runs the caller's
            // listener if there is one.
            startBtn.setClickable(false);
            new LuckyCardInterruptDialogFragment(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    long calCredit = com.global.indiatalk.common.credit.CreditManager.getInstance().getCredit();
                    creditViewModel.getCreditInfoLiveData().postValue(calCredit);
                    startBtn.setClickable(true);
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                }
            }).show(hostActivity.getSupportFragmentManager(), "luckyCardInterruptDialogFragment");

            // Passes true from the constructor and the back button, and false from a failed win
            // result, so a failed pick is not reported as a play.
            if (isRecord) {
                LuckyCardReport.reportLuckyCardPlay(context, LuckyCardManager.getInstance().getPlayMode(), 5,
                        LuckyCardManager.getInstance().getBidCount());
            }
        }
        // Tells the caller whether the dialog's dismissal will run the follow-up. The back handler
        // uses this to finish either at once or after the dialog closes.
        return isInterrupt;
    }


    @Override
    public void onClick(View v) {
        // The card list is read on every click, so the positions match the order of the latest
        // shuffle. Each card case passes the tapped card first with its own info and peek icon,
        // then the other two in order.
        int viewId = v.getId();
        List<LuckyCardInfo> winCard = LuckyCardManager.getInstance().getCards();
        switch (viewId) {
            case R.id.ll_lucky_card_start_btn://start a round
                onStartClicked();
                break;
            case R.id.ll_lucky_card_start_retry_btn://if error then retry
                showStartState();
                break;
            case R.id.tv_lucky_card_first_card:
                handleCardTap(firstCard, secondCard, thirdCard, winCard.get(0), winCard.get(1), winCard.get(2), peekCard1);
                break;
            case R.id.tv_lucky_card_second_card:
                handleCardTap(secondCard, firstCard, thirdCard, winCard.get(1), winCard.get(0), winCard.get(2), peekCard2);
                break;
            case R.id.tv_lucky_card_third_card:
                handleCardTap(thirdCard, firstCard, secondCard, winCard.get(2), winCard.get(0), winCard.get(1), peekCard3);
                break;
            // If the interrupt dialog appears, finishing waits for its dismissal; otherwise the
            // activity finishes immediately.
            case R.id.iv_back:
                if (!showInterruptIfNeeded(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        hostActivity.finish();
                    }
                }, true)) {
                    hostActivity.finish();
                }
                break;
            // A peek icon toggles its card's revealed credit without playing a round or changing
            // clickability, then refreshes the icon image.
            case R.id.iv_lucky_card_peek_card1:
                if (firstCard.isPeeking()) {
                    firstCard.hindPeekingBg();
                } else {
                    firstCard.showPeekingBg(winCard.get(0).getCredit());
                }
                updatePeekIcon(firstCard, peekCard1);
                break;
            case R.id.iv_lucky_card_peek_card2:
                if (secondCard.isPeeking()) {
                    secondCard.hindPeekingBg();
                } else {
                    secondCard.showPeekingBg(winCard.get(1).getCredit());
                }
                updatePeekIcon(secondCard, peekCard2);
                break;
            case R.id.iv_lucky_card_peek_card3:
                if (thirdCard.isPeeking()) {
                    thirdCard.hindPeekingBg();
                } else {
                    thirdCard.showPeekingBg(winCard.get(2).getCredit());
                }
                updatePeekIcon(thirdCard, peekCard3);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is handed to LuckyCardAdController.
     */
    private LuckyCardAdController.AdResultListener actionListener = new LuckyCardAdController.AdResultListener() {
        @Override
        public void onNotRewarded() {
            // Peek mode is turned off at once, and the unfinished-video dialog is posted 200 ms
            // later on the main handler. Its button clicks are forwarded to the controller's
            // onClick.
            setPeekMode(false, null);
            MainHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {

                    new VideoUnfinishDialogFragment(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stateController.onClick(view);
                        }
                    }).show(hostActivity.getSupportFragmentManager(), "videoDialogFragment");
                }
            }, 200);

        }

        @Override
        public void onRewarded() {
            // Raising the bid count makes the later card-tap report use code 6 instead of 5.
            setPeekMode(true, null);
            LuckyCardManager.getInstance().incrementBidCount();
        }
    };

    /**
     * Order matters here: context and hostActivity are set before binding and observing, and the
     * controller is created before showStartState calls setState on it. The constructor ends by
     * checking for a round left unfinished in an earlier session.
     */
    public LuckyCardPanel(FragmentActivity activity, View view, final com.global.indiatalk.luckycard.widget.LuckyCardAnimator cardManager) {
        context = activity.getApplicationContext();
        hostActivity = activity;
        bindViews(view);
        observeViewModels(activity);
        this.cardManager = cardManager;
        //init stateController
        stateController = new LuckyCardAdController(activity, actionListener, cardManager);

        setCardsClickable(false);
        showStartState();
        // A false flag left in the cache by an earlier session shows the interrupt dialog as soon
        // as the screen opens and reports it as a play.
        showInterruptIfNeeded(null, true);
    }
}
