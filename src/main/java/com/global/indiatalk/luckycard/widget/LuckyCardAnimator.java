/*
 * Runs a card-game animation sequence over three LuckyCardView instances using Android property
 * animators. The constructor posts a screen-position capture for each card, and start refuses to
 * run until all three captures have finished. Once started, flipOut turns all three cards to their
 * tap face and then calls slideCards, which moves the cards between each other's captured X
 * positions before notifying the FinishListener. buildFlip, flipToBack, animateScore and
 * pulseAnimator are separate effects (revealing contents, a single peek-and-return flip, a score
 * count-up, and an endless pulse) that share the same duration fields and rotation helper.
 */
package com.global.indiatalk.luckycard.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.credit.util.CreditDialogManager;

/**
 * 幸运卡片翻转动画
 */
public class LuckyCardAnimator {

    private static String TAG = "PriceCoursePremature";
    /**
     * Two-slot [x, y] buffers that captureCardPositions fills through getLocationOnScreen once
     * each card has been laid out.
     */
    private int[] cardOneLocation;
    private int[] cardTwoLocation;
    private int[] cardThreeLocation;
    private LuckyCardView cardOne;
    private LuckyCardView cardTwo;
    private LuckyCardView cardThree;

    /**
     * Screen coordinates copied from the location arrays. slideCards uses only the X values, as
     * differences between cards, so a card's translationX offset lands it exactly on another
     * card's spot.
     */
    private int cardOneX ;
    private int cardOneY ;
    private int cardTwoX ;
    private int cardTwoY ;
    private int cardThreeX ;
    private int cardThreeY ;

    //分别代表翻转，翻转到正面后停顿的时间，翻转到背面后停顿的时间。 分发平移之间的停顿时间。
    private final int flipDuration = 500, slideDuration = 500, holdDuration = 1000, revealDuration = 500, pauseDuration = 500 + 50;
    //卡片是否加载完毕
    private boolean cardOneReady = false, cardTwoReady = false, cardThreeReady = false;


    /**
     * Position capture is deferred, so a freshly built animator is not ready until the three
     * posted runnables have run on the UI thread.
     */
    public LuckyCardAnimator(@NonNull LuckyCardView cardOne, @NonNull LuckyCardView cardTwo, @NonNull LuckyCardView cardThree) {
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        captureCardPositions();
    }

    /**
     * All three flags must be set. Each is written only by its card's posted runnable in
     * captureCardPositions.
     */
    private boolean isReady() {
        return cardOneReady && cardTwoReady && cardThreeReady;
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * Calls made before the cards are measured show a short "waiting..." toast and return without
     * calling the listener, so the caller has to call again later.
     */
    public void start(final FinishListener finishListener) {
        if (!isReady()) {
            ToastUtils.showShort("waiting...");
            return;
        }
        flipOut(finishListener);
    }

    /**
     * Each card turns edge-on (0 to 90 degrees on Y), swaps its face while invisible, and then
     * turns in from -90 to 0. This makes the new face appear without showing a mirrored back. The
     * slide phase runs only after the whole set ends.
     */
    private void flipOut(final FinishListener finishListener) {

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator aFo = rotationAnimator(cardOne, 0f, 90f, flipDuration);
        ObjectAnimator aFi = rotationAnimator(cardOne, -90f, 0f, flipDuration);
        ObjectAnimator bFo = rotationAnimator(cardTwo, 0f, 90f, flipDuration);
        ObjectAnimator bFi = rotationAnimator(cardTwo, -90f, 0f, flipDuration);
        ObjectAnimator cFo = rotationAnimator(cardThree, 0f, 90f, flipDuration);
        ObjectAnimator cFi = rotationAnimator(cardThree, -90f, 0f, flipDuration);

        // Runs when the card is edge-on, so the face change is hidden. It passes -1 for both
        // setCredit arguments and sets the tap background.
        aFo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardOne.setCredit(-1, -1);
                cardOne.setBg(R.mipmap.india_img_card_tap);
                super.onAnimationEnd(animation);
            }
        });
        bFo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardTwo.setCredit(-1, -1);
                cardTwo.setBg(R.mipmap.india_img_card_tap);
                super.onAnimationEnd(animation);
            }
        });
        cFo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardThree.setCredit(-1, -1);
                cardThree.setBg(R.mipmap.india_img_card_tap);
                super.onAnimationEnd(animation);
            }
        });
        // The three outward turns start together after a pauseDuration delay of 550 ms and run to
        // 1050 ms.
        animatorSet.play(aFo).with(bFo).with(cFo).after(pauseDuration);
        // Listing all three outward turns as predecessors keeps the inward turns waiting until
        // every card is edge-on, so they run from 1050 to 1550 ms.
        animatorSet.play(aFi).with(bFi).with(cFi).after(aFo).after(bFo).after(cFo);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideCards(finishListener);
            }
        });
        animatorSet.start();
    }

    /**
     * Example with cardOneX=100, cardTwoX=400 and cardThreeX=700. Card two moves by -300 to x=100.
     * Card three then moves by -600 to x=100. Next, card one moves by +300 to x=400 while card two
     * returns to 0 and card three goes from -600 to -300 (x=400). Card three then returns to -600
     * (x=100), and finally card two moves by +300 to x=700. Each step lasts slideDuration.
     */
    private void slideCards(final FinishListener listener) {

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator anim0 = ObjectAnimator.ofFloat(cardOne, "translationX", 0, 0);
        ObjectAnimator anim0b = ObjectAnimator.ofFloat(cardTwo, "translationX", 0, 0);
        ObjectAnimator anim0c = ObjectAnimator.ofFloat(cardThree, "translationX", 0, 0);

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(cardOne, "translationX", 0, cardTwoX-cardOneX);
        anim1.setDuration(slideDuration);
        ObjectAnimator anim1b = ObjectAnimator.ofFloat(cardOne, "translationX", cardTwoX-cardOneX, 0);
        anim1b.setDuration(slideDuration);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(cardTwo, "translationX", 0, cardOneX-cardTwoX);
        anim2.setDuration(slideDuration);
        ObjectAnimator anim2b = ObjectAnimator.ofFloat(cardTwo, "translationX", cardOneX-cardTwoX, 0);
        anim2b.setDuration(slideDuration);

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(cardTwo, "translationX", 0, cardThreeX-cardTwoX);
        anim4.setDuration(slideDuration);
        ObjectAnimator anim4b = ObjectAnimator.ofFloat(cardThree, "translationX", 0, cardOneX-cardThreeX);
        anim4b.setDuration(slideDuration);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(cardThree, "translationX", cardOneX-cardThreeX,cardTwoX-cardThreeX);
        anim3.setDuration(slideDuration);

        ObjectAnimator anim3b = ObjectAnimator.ofFloat(cardThree, "translationX", cardTwoX-cardThreeX, cardOneX-cardThreeX);
        anim3b.setDuration(slideDuration);

        // Sequencing comes entirely from the after/with chains, so reordering a play call changes
        // the path every later step starts from.
        animatorSet.play(anim2);
        animatorSet.play(anim4b).after(anim2);
        animatorSet.play(anim1).after(anim4b).with(anim2b).with(anim3);
        animatorSet.play(anim3b).after(anim1);
        animatorSet.play(anim4).after(anim3b);

        // These 0-to-0 animators run last and set translationX back to 0 on all three cards,
        // returning each card to its laid-out spot before the listener fires.
        animatorSet.play(anim0).with(anim0b).with(anim0c).after(anim4);


        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardOne.clearAnimation();
                cardTwo.clearAnimation();
                cardThree.clearAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Builds an unstarted Y-axis rotation on the card. Callers combine an outward turn to ±90 with
     * an inward turn from the opposite ±90 so the face swap happens while the card is edge-on.
     */
    private ObjectAnimator rotationAnimator(LuckyCardView card, float start, float end, long duration) {
        ObjectAnimator a = ObjectAnimator.ofFloat(card, "rotationY", start, end);
        a.setDuration(duration);
        return a;
    }

    /**
     * View.post queues each capture on the UI thread after pending layout, so getLocationOnScreen
     * reads real positions instead of the zeros of an unmeasured view.
     */
    private void captureCardPositions() {
        cardOneLocation = new int[2];
        cardTwoLocation = new int[2];
        cardThreeLocation = new int[3];

        cardOne.post(new Runnable() {
            @Override
            public void run() {
                cardOne.getLocationOnScreen(cardOneLocation);
                cardOneX = cardOneLocation[0];
                cardOneY =cardOneLocation[1];
                Log.e(TAG, "卡片1的x："+cardOneX);
                Log.e(TAG, "卡片1的y:"+cardOneY);
                cardOneReady = true;
            }
        });
        cardTwo.post(new Runnable() {
            @Override
            public void run() {
                cardTwo.getLocationOnScreen(cardTwoLocation);
                cardTwoX =cardTwoLocation[0];
                cardTwoY = cardTwoLocation[1];
                Log.e(TAG, "卡片2的x："+cardTwoX);
                Log.e(TAG, "卡片2的y:"+cardTwoY);
                cardTwoReady = true;
            }
        });

        cardThree.post(new Runnable() {
            @Override
            public void run() {
                cardThree.getLocationOnScreen(cardThreeLocation);
                cardThreeX = cardThreeLocation[0];
                cardThreeY = cardThreeLocation[1];
                Log.e(TAG, "卡片3的x："+cardThreeX);
                Log.e(TAG, "卡片3的y:"+cardThreeY);
                cardThreeReady = true;
            }
        });
    }

    /**
     * Reveals card one on its own, then cards two and three together, loading each card's
     * LuckyCardInfo content at its edge-on moment. The card parameters shadow the fields of the
     * same names, so every listener here acts on the cards passed in.
     */
    public AnimatorSet buildFlip(LuckyCardView cardOne, final LuckyCardView cardTwo, final LuckyCardView cardThree,
                                 final LuckyCardInfo content1, final LuckyCardInfo content2,
                                 final LuckyCardInfo content3, final FinishListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator aFo = rotationAnimator(cardOne, 0f, 90f, flipDuration);
        ObjectAnimator aFi = rotationAnimator(cardOne, -90f, 0f, flipDuration);
        ObjectAnimator bFo = rotationAnimator(cardTwo, 0f, 90f, flipDuration);
        ObjectAnimator bFi = rotationAnimator(cardTwo, -90f, 0f, flipDuration);
        ObjectAnimator cFo = rotationAnimator(cardThree, 0f, 90f, flipDuration);
        ObjectAnimator cFi = rotationAnimator(cardThree, -90f, 0f, flipDuration);
        aFo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // While card one is edge-on, hindPeekingBg is called and the card gets content1's
                // background, credit and color.
                cardOne.hindPeekingBg();
                cardOne.setBg(content1.getBgRes());
                cardOne.setCredit(content1.getCredit(), content1.getColorRes());
                super.onAnimationEnd(animation);
            }
        });

        bFo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardTwo.hindPeekingBg();
                cardTwo.setBg(content2.getBgRes());
                cardTwo.setCredit(content2.getCredit(), content2.getColorRes());
                super.onAnimationEnd(animation);
            }
        });

        cFo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardThree.hindPeekingBg();
                cardThree.setBg(content3.getBgRes());
                cardThree.setCredit(content3.getCredit(), content3.getColorRes());
                super.onAnimationEnd(animation);
            }
        });
        // Timeline: card one turns out from 0 to 500 ms and back in from 500 to 1000 ms. Cards two
        // and three turn out from 1000 to 1500 ms and back in from 1500 to 2000 ms.
        animatorSet.play(aFo).before(aFi);
        animatorSet.play(aFi).before(bFo).before(cFo);
        animatorSet.play(bFo).with(cFo);
        animatorSet.play(bFi).with(cFi).after(bFo);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardOne.clearAnimation();
                cardTwo.clearAnimation();
                cardThree.clearAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        // The set is returned unstarted. The caller must start it, and the finish listener fires
        // only after that.
        return animatorSet;
    }

    /**
     * 刮奖后分数从小刮刮的增加到总分，刮刮卡消失
     *
     * @param startScore 起始分数
     * @param addScore   增加的分数
     * @param tvSCore    显示分数的控件
     * @param target     要隐藏的刮刮卡
     * @param listener   监听
     */
    public void animateScore(final long startScore, final int addScore, final TextView tvSCore, final View target, Animator.AnimatorListener listener) {
        // A negative addScore leaves endScore at startScore. For example, startScore 100 with
        // addScore -20 gives 100, which caps every displayed value at 100.
        final int endScore = (int) Math.max(startScore, startScore + addScore);

        AnimatorSet animatorSet = new AnimatorSet();


        // The count runs from start to start+add and does not begin until the card has moved up
        // and faded out.
        ValueAnimator animator = ValueAnimator.ofInt((int) startScore, (int) startScore + addScore);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The caller's listener is attached to the count, so its start and end callbacks come at
        // the count phase, after the 500 ms card exit.
        animator.addListener(listener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The final text is set from the exact long sum, so the last frame shows the
                // correct total even when per-frame updates were skipped.
                tvSCore.setText(CreditDialogManager.formatCredit(startScore + addScore));
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each frame shows the animated value plus one. With start 100 and add 20, frames
                // show 101 through 120, and a frame at 120 would become 121 and is skipped.
                if (++value > endScore) {
                    return;
                }
                tvSCore.setText(CreditDialogManager.formatCredit(value));
            }
        });
        // The card rises 100 px with acceleration while animator2 fades it out over the same 500
        // ms. It is made visible as the move starts and set to GONE as it ends.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationY", 0, -100);
        animator1.setDuration(500);
        animator1.setInterpolator(new AccelerateInterpolator());
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
        animator2.setDuration(500);
        animator2.setInterpolator(new AccelerateInterpolator());

        // The exit move and the fade run together, and the score count starts only after both end.
        animatorSet.play(animator1).with(animator2).before(animator);
        animatorSet.start();
    }

    /**
     * Returns an unstarted set that scales the view up to 1.06 horizontally and 1.05 vertically
     * and back, repeating forever in reverse mode. Because the repeats never end, the set does not
     * finish by itself and has to be cancelled or ended by the caller.
     */
    public AnimatorSet pulseAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        //缩放动画
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.06f, 1f);
        animatorSet.playTogether(scaleY,scaleX);
        // The repeat settings are applied to each child, because the set forwards only duration
        // here.
        for (Animator animator:animatorSet.getChildAnimations()){
            if (animator instanceof ValueAnimator){
                ((ValueAnimator)animator).setRepeatCount(ValueAnimator.INFINITE);
                ((ValueAnimator)animator).setRepeatMode(ValueAnimator.REVERSE);
            }
        }
        // The pivot is set from the measured size, using integer division (a width of 201 gives
        // 100). On an unmeasured view both values are 0, and the pulse grows from the top-left
        // corner.
        view.setPivotX(view.getMeasuredWidth()/2);
        view.setPivotY(view.getMeasuredHeight()/2);
        // Set-level duration overrides each child's duration, so each one-way pass of 1 to peak to
        // 1 takes 900 ms.
        animatorSet.setDuration(900);
        return animatorSet;
    }

    /**
     * 单独翻转一张刮刮卡，停顿后再翻回背面
     *
     * @param card     被翻转的卡
     * @param content2 翻开后的内容
     * @param listener 翻转结束的监听
     */
    public void flipToBack(LuckyCardView card, LuckyCardInfo content2, FinishListener listener) {
        // Timeline: the card turns out from 0 to 500 ms and in with its content from 500 to 1000
        // ms, then holds for 1000 ms. It turns out the other way from 2000 to 2500 ms and back in
        // from 2500 to 3000 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bFo = rotationAnimator(card, 0f, 90f, flipDuration);
        ObjectAnimator bFi = rotationAnimator(card, -90f, 0f, flipDuration);
        // The return pair rotates to -90 and then in from 90, the mirror of the reveal pair, so
        // the card keeps turning the way it came.
        ObjectAnimator bFo2 = rotationAnimator(card, 0f, -90f, flipDuration);
        ObjectAnimator bFi2 = rotationAnimator(card, 90f, 0f, flipDuration);
        // The content is applied as the inward turn starts, when the card is still at -90 degrees
        // and its face cannot be seen.
        bFi.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                card.setBg(content2.getBgRes());
                card.setCredit(content2.getCredit(), content2.getColorRes());
                super.onAnimationStart(animation);
            }
        });
        // Once the card is edge-on, its back image is restored and -1 is passed for both setCredit
        // arguments.
        bFo2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setBg(R.mipmap.ic_lucky_card_back);
                card.setCredit(-1, -1);
            }
        });

        animatorSet.play(bFo);
        animatorSet.play(bFi).after(bFo);
        // A fixed delay of 500 + 1000 + 500 = 2000 ms puts the return turn after the reveal plus a
        // one-second hold. This delay uses a literal 1000 rather than holdDuration.
        animatorSet.play(bFo2).after(bFo.getDuration()+1000+bFi.getDuration());
        animatorSet.play(bFi2).after(bFo2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.clearAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        animatorSet.start();
    }
}
