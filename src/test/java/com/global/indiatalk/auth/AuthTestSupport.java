package com.global.indiatalk.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.auth.LoginResponse;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/** Waiting for the app's background requests, and answering its Google sign-in intent. */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }

    /** Idles the main looper until the condition holds, at most 5 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 5000);
    }

    /** Lets the background work of a step finish when nothing visible is expected. */
    public static void settle() {
        waitFor(() -> false, 300);
    }

    /** Idles frame by frame until the condition holds, with frames paused, then one frame more. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // The loading dialog spins forever: frames run only when the clock moves, and the clock is
        // moved frame by frame, so idling ends.
        ShadowChoreographer.setPaused(true);
        idleUntil(condition, millis);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        return condition.getAsBoolean();
    }

    /** Moves the main looper's clock a frame at a time until the condition holds, at most millis. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Drawn inside its window with a size, as a user sees it. */
    public static boolean onScreen(View view) {
        Rect box = new Rect();
        return view != null && view.getGlobalVisibleRect(box) && !box.isEmpty();
    }

    /**
     * A finger put down and lifted at the centre of the view as drawn, sent to its window's root
     * as a real touch is, so it reaches whatever view takes touches there; then the looper idles.
     */
    public static void tapOnScreen(View view) {
        Rect box = new Rect();
        Assert.assertTrue(view + " on screen", view.getGlobalVisibleRect(box) && !box.isEmpty());
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(
                    now, android.os.SystemClock.uptimeMillis(), action, box.exactCenterX(), box.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each view is drawn inside the activity's window, and no two of them overlap. */
    public static void assertOnScreenApart(Activity activity, View... views) {
        Rect screen = new Rect();
        activity.getWindow().getDecorView().getGlobalVisibleRect(screen);
        for (int i = 0; i < views.length; i++) {
            Rect box = new Rect();
            Assert.assertTrue(views[i] + " on screen", views[i].getGlobalVisibleRect(box) && screen.contains(box));
            for (int j = 0; j < i; j++) {
                Rect other = new Rect();
                views[j].getGlobalVisibleRect(other);
                Assert.assertFalse(views[i] + " over " + views[j], Rect.intersects(box, other));
            }
        }
    }

    /** Answers the Google sign-in the activity started, the way the sign-in screen would. */
    public static void answerGoogleSignIn(Activity activity, Intent extras) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent(started.intent);
        if (extras != null) {
            result.putExtras(extras);
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** Signs in through the app's visitor login and waits for the stored user. */
    public static void loginVisitor() {
        AtomicReference<BaseTaskResult<LoginResponse>> done = new AtomicReference<>();
        AuthManager.getInstance().visitorLogin(done::set);
        waitFor(() -> done.get() != null);
    }

    /** The text of the app's latest toast (ToastHelper's custom view), null when none. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((android.widget.TextView) toast.getView()
                .findViewById(com.global.indiatalk.R.id.content_toast_textView)).getText().toString();
    }

    /**
     * Hands a start to the screen in front as the system does with the manifest's launch mode: a
     * single-top or single-task screen of the started class takes it in onNewIntent, any other start
     * opens a new screen. Returns the new screen's controller, or null when the front screen took it.
     */
    public static org.robolectric.android.controller.ActivityController<? extends Activity> deliver(
            Activity front, Intent started) throws Exception {
        android.content.pm.ActivityInfo info = front.getPackageManager().getActivityInfo(started.getComponent(), 0);
        if (info.launchMode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE
                && front.getClass().getName().equals(started.getComponent().getClassName())) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(front, started);
            return null;
        }
        return org.robolectric.Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
    }

    public static String currentUid() {
        return BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null ? null
                : BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
    }
}
