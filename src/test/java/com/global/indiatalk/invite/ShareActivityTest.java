/*
 * Checks the invite share screen under Robolectric. install registers apps that answer a
 * plain-text ACTION_SEND with the shadow package manager. The test then builds ShareActivity and
 * waits for its grid to fill. It reads each item's package name as a key to check which channels
 * appear and in what order. Finally it clicks the first item and checks that the chooser wraps a
 * send intent aimed at that package and carrying the invite link.
 */
package com.global.indiatalk.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.global.indiatalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import PriroDor.AppInfo;

/**
 * The share screen lists the configured channels in their configured order, keeping only those
 * with an icon of their own or an installed app behind them, and shares the invite link to one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Each call adds one ResolveInfo. The label is set as nonLocalizedLabel so it reads back
     * without a string resource, and the application info carries the package name as well.
     */
    private static void install(String packageName, String activity, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The entry is returned only for queries whose intent matches this action and type.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    @Test
    public void installedAppsBecomeChannelsInOrderAndShareTheInviteLink() {
        install("org.telegram.messenger", "org.telegram.messenger.ShareActivity", "Telegram");
        install("com.example.notes", "com.example.notes.NoteActivity", "Notes");
        install("com.whatsapp", "com.whatsapp.ContactPicker", "WhatsApp");

        // The campaign value credit_result is expected back in the shared text, after the wa tag
        // checked at the end.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("share_utm_campaign", "credit_result")).setup();
        ShareActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.share_share_grid);
        // The adapter fills after setup returns, so the main looper is idled until the grid has
        // items or five seconds pass. An empty grid after that fails the order assertion instead
        // of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (grid.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter adapter = grid.getAdapter();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // In the expected list, WhatsApp's key is its activity name, the others are package
            // names, and copy and more are fixed entries.
            keys.add(((AppInfo) adapter.getItem(i)).getPackageName());
        }
        // The resource order (WhatsApp, …, SMS, …, Telegram, …, copy, more); apps without a
        // channel (notes) and channels without an app or icon (Facebook, LINE, mail) are left out.
        assertEquals("[com.whatsapp.ContactPicker, com.android.mms, org.telegram.messenger, copy, more]", keys.toString());
        assertEquals("WhatsApp", ((AppInfo) adapter.getItem(0)).getLabel());

        // Position 0 is the WhatsApp entry. The started activity is a chooser holding the send
        // intent in EXTRA_INTENT.
        grid.performItemClick(grid, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        // The text itself is the failure message, so a mismatch shows the whole link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("-wa_credit_result"));
        controller.destroy();
    }
}
