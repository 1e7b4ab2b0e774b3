/*
 * Walks through the app's startup under Robolectric with native graphics on a 360x640dp xhdpi
 * screen and writes a PNG of each screen. It starts a local BackendServer, launches the package's
 * launcher activity, and then follows each activity the current one starts, stopping after screen
 * 5 or when none starts within 10 s. start builds and shows an activity. When no next activity has
 * started yet, answerAgreement handles a showing user-agreement dialog. Both save overloads draw a
 * view into a bitmap and write it to the screenshot directory. The screen counter is also the file
 * index, so a saved dialog uses up a number.
 */
package com.global.indiatalk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * "Start the app" for a human: with the backend stand-in running, launches the manifest's LAUNCHER
 * activity, lets it sign in and move on, and saves a PNG of each screen it shows.
 * Not matched by surefire's default includes; run explicitly:
 *   mvn -q test -Dtest=LaunchScreenshot        (PNGs in target/screenshots/)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreenshot {

    @Test
    public void launchLauncherActivityAndSavePngs() throws Exception {
        // Endless animations (loading spinners) get a frame only when the clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when no activity carries the LAUNCHER
            // category, and the assertion reports that case.
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            assertNotNull("no LAUNCHER activity for " + ctx.getPackageName(), launch);
            Activity activity = start(launch);
            save(activity, 1);

            // Each screen may open the next one: wait for the network, move the clock past the
            // screen's delays, and follow the started activity.
            for (int screen = 2; screen <= 5; screen++) {
                Intent next = null;
                long end = System.currentTimeMillis() + 10000;
                while (next == null && System.currentTimeMillis() < end) {
                    // 60 steps of 16 ms move the looper clock about 960 ms per pass, which runs
                    // delayed posts such as a splash screen's timer, while the 10 s deadline is
                    // counted in wall time.
                    for (int frame = 0; frame < 60; frame++) {
                        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next == null) {
                        screen = answerAgreement(activity, screen);
                    }
                    // The real sleep gives the server thread time to answer between passes of the
                    // simulated clock.
                    Thread.sleep(20);
                }
                // If no activity started before the deadline, the walk ends and keeps the screens
                // saved so far.
                if (next == null) {
                    break;
                }
                activity = start(next);
                save(activity, screen);
            }
        } finally {
            server.shutdown();
        }
    }

    /** The first sign-in shows the user agreement in a dialog: save it and press "agree", as a user would. */
    private static int answerAgreement(Activity activity, int screen) throws Exception {
        if (!(activity instanceof androidx.fragment.app.FragmentActivity)) {
            return screen;
        }
        for (androidx.fragment.app.Fragment fragment
                : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only a dialog fragment whose dialog is showing and has the agree button is answered,
            // and only the first such one.
            if (fragment instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog().isShowing()) {
                android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) fragment).getDialog();
                View agree = dialog.findViewById(R.id.btn_agree_user_agreement);
                if (agree != null) {
                    View root = dialog.getWindow().getDecorView();
                    // A dialog not yet laid out has zero width and would fail save's size
                    // assertion, so it is clicked without a screenshot and the index stays the
                    // same.
                    boolean saved = root.getWidth() > 0;
                    if (saved) {
                        save(root, screen, fragment.getClass().getSimpleName());
                    }
                    agree.performClick();
                    return saved ? screen + 1 : screen;
                }
            }
        }
        return screen;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, and visible attaches its
        // window so the decor view is laid out with a size before save draws it.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void save(Activity activity, int index) throws Exception {
        save(activity.getWindow().getDecorView(), index, activity.getClass().getSimpleName());
    }

    private static void save(View root, int index, String name) throws Exception {
        // A view with zero width or height cannot back a bitmap, so this fails early with a
        // readable message.
        assertTrue("decor view not laid out", root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        // The system property screenshot.dir overrides the default target/screenshots directory.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // For example, index 3 and an activity whose simple name is X give the file 3-X.png; an
        // existing file of that name is overwritten.
        File png = new File(dir, index + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        // A file of 1000 bytes or less is treated as a failed or empty render.
        assertTrue(png.length() > 1000);
    }
}
