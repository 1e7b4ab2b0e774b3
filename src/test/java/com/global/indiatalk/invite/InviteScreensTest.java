/*
 * Drives the invite, rules and promo code activities and HomeActivity under Robolectric against
 * the local BackendServer, for a user signed in through googleLogin. setUp resets InviteManager's
 * held state and the process state, signs out, logs in with a built token and waits until a uid is
 * available. Tests then seed InviteEndpoints or server accounts, open screens through the app's
 * own entry points, and check views, clipboard, toasts, dialogs and the server-side wallet. Each
 * activity built by launch is recorded in opened and destroyed in tearDown before the server
 * stops.
 */
package com.global.indiatalk.invite;

import static com.global.indiatalk.auth.AuthTestSupport.assertOnScreenApart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.invite.InviteShareHelper;
import com.global.indiatalk.credit.CreditInstallRewardByInviteDialog;
import com.global.indiatalk.credit.CreditResultDialog;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.invite.fragment.ShareDialogFragment;
import com.global.indiatalk.invite.manager.InviteManager;
import com.global.indiatalk.message.MessageScreensTest;
import com.global.indiatalk.shortvideo.VideoDetailActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import PriroDor.AppInfo;
import backend.BackendServer;
import backend.CreditEndpoints;
import backend.InviteEndpoints;

/**
 * The invite screens of a signed-in user: the invite page (own code, friend count, tier gifts, the
 * share sheet, the rules page), the promo code page, and the install reward Home checks for on
 * opening; visitors are asked to sign in first.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private InviteEndpoints invites;
    private String uid;
    /**
     * Controllers of the activities built by launch, destroyed in tearDown so no screen outlives
     * its test's server.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** InviteManager keeps the config and the count (fetched once) per process: each test is a new one. */
    static void forgetInviteState() throws Exception {
        // Private fields are reached by reflection, so renaming any of them in InviteManager makes
        // getDeclaredField throw and fails setUp in both invite test classes.
        Field loaded = InviteManager.class.getDeclaredField("countLoaded");
        loaded.setAccessible(true);
        loaded.setBoolean(InviteManager.getInstance(), false);
        for (String held : new String[]{"cachedCount", "cachedConfig"}) {
            Field field = InviteManager.class.getDeclaredField(held);
            field.setAccessible(true);
            field.set(InviteManager.getInstance(), null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Endless loading animations get a frame only when the clock moves.
        ShadowChoreographer.setPaused(true);
        server = new BackendServer(app);
        server.start();
        forgetInviteState();
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
        invites = InviteEndpoints.of(server);
        // Signing out first means googleLogin starts from no user, whatever the previous test left
        // behind.
        AuthManager.getInstance().signOut();
        // Builds a three-part token "h.<payload>.s" whose middle part is unpadded URL-safe Base64
        // of a JSON body with sub 7 and name Me; the outer parts are fixed text.
        String payload = Base64.getUrlEncoder().withoutPadding()
                .encodeToString("{\"sub\":\"7\",\"name\":\"Me\"}".getBytes(StandardCharsets.UTF_8));
        AuthManager.getInstance().googleLogin(app, "h." + payload + ".s", null);
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        server.shutdown();
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
    }

    private static boolean waitFor(BooleanSupplier condition) {
        return com.global.indiatalk.auth.AuthTestSupport.idleUntil(condition, 5000);
    }

    /**
     * Checks the recorded intent's target before building it, so a missing or wrong navigation
     * fails here with a readable message rather than on a cast.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private String myCode() {
        return server.state.accountsByUid.get(uid).profile.get("code").getAsString();
    }

    private long wallet() {
        // The credit the server holds for uid, not the app's own count.
        return CreditEndpoints.of(server).wallet(uid).credit;
    }

    /** The text of the app's latest toast (ToastHelper's own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown; otherwise the text of the TextView inside the toast's
        // custom view.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }

    private InviteFriendsActivity openInvitePage() {
        // The page is started on the application, so its intent is read from the application's
        // shadow and built by launch.
        InviteUtils.open(app, "sidebar");
        return launch(InviteFriendsActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theInvitePageShowsMyCodeAndHowManyFriendsJoined() {
        // Seeded before the page opens, so the first count answer is 4.
        invites.friendsByUid.put(uid, 4);

        InviteFriendsActivity page = openInvitePage();

        assertEquals(myCode(), ((TextView) page.findViewById(R.id.code_promo_code_textView)).getText().toString());
        TextView progress = page.findViewById(R.id.tv_invite_progress);
        String expected = page.getString(R.string.invite_task_status_progress, "4", String.valueOf(InviteEndpoints.COUNT_LIMIT));
        // The progress text fills in only after the count answer arrives, hence waitFor; on
        // failure the message shows the actual text.
        assertTrue(progress.getText().toString(), waitFor(() -> expected.equals(progress.getText().toString())));
        // 4 friends reach the tier of 3 (its gift opens) but not the tier of 5 (still locked).
        assertEquals(View.VISIBLE, page.findViewById(R.id.gift_anim_1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_lock_2).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.gift_anim_2).getVisibility());
    }

    @Test
    public void myCodeIsCopiedFromTheInvitePage() {
        InviteFriendsActivity page = openInvitePage();

        page.findViewById(R.id.copy_promo_code_relativeLayout).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(myCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        String copied = page.getString(R.string.activity_promo_code_copy_successful);
        assertTrue(waitFor(() -> copied.equals(toast())));
    }

    @Test
    public void inviteNowOpensTheShareSheetWhoseCopyChannelCopiesTheInviteLink() {
        InviteFriendsActivity page = openInvitePage();
        View inviteNow = page.findViewById(R.id.tv_invite_now_btn);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(inviteNow.getTag())));

        inviteNow.performClick();
        ShareDialogFragment sheet = (ShareDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("showShareDialogFragment");
        GridView grid = sheet.getView().findViewById(R.id.invite_channel_grid);
        assertTrue(waitFor(() -> grid.getAdapter().getCount() > 0));
        // Keeps the last grid position whose package name is the copy key; if none matches, copy
        // stays -1.
        int copy = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (InviteShareHelper.COPY_KEY.equals(((AppInfo) grid.getAdapter().getItem(i)).getPackageName())) {
                copy = i;
            }
        }
        grid.performItemClick(null, copy, copy);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the /s/<code> part of the shared link is checked.
        assertTrue(shared, shared.contains("/s/" + myCode()));
    }

    @Test
    public void theRulesPageListsTheRewardOfEachRegionThenTheOthers() {
        InviteFriendsActivity page = openInvitePage();

        page.findViewById(R.id.tb_rl_right_layout).performClick();
        InviteFriendsDetailActivity rules = launch(InviteFriendsDetailActivity.class, shadowOf(app).getNextStartedActivity());

        LinearLayout list = rules.findViewById(R.id.ll_invite_rules);
        // Two rows are expected: the rewarded region, then the other regions row.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        String india = ((TextView) list.getChildAt(0).findViewById(R.id.tv_rule)).getText().toString();
        // The India row must start with a plus sign followed by the per-friend credit.
        assertTrue(india, india.startsWith("+" + InviteEndpoints.PER_CREDIT) && india.contains("India"));
        assertEquals(rules.getString(R.string.invite_other_regions),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_rule)).getText().toString());
        // Waits for layout to settle so on-screen positions are final; the result is not asserted.
        waitFor(() -> !rules.getWindow().getDecorView().isLayoutRequested());
        assertOnScreenApart(rules, list.getChildAt(0), list.getChildAt(1));
    }

    @Test
    public void aVisitorIsAskedToSignInBeforeTheInvitePage() {
        AuthManager.getInstance().signOut();
        // Replaces the Google user with a visitor for this test only.
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        // A bare FragmentActivity host, since the sign-in prompt is expected as a fragment in it
        // rather than as a new activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        InviteUtils.open(host, "sidebar");

        assertTrue(waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("AuthBindAccountFragment") != null));
        // No activity was started, so the invite page did not open.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTierWithEnoughFriendsIsClaimedOnce() {
        invites.friendsByUid.put(uid, 3);
        InviteFriendsActivity page = openInvitePage();
        View gift = page.findViewById(R.id.gift_anim_1);
        // Waits for both the visible gift and a count request seen by the server, so the click
        // acts on the server's count of 3.
        assertTrue(waitFor(() -> gift.getVisibility() == View.VISIBLE
                && server.calls.stream().anyMatch(c -> "invite/count".equals(c.path))));

        gift.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreditResultDialog));
        // The wallet must equal the first tier's credit exactly, so nothing else was credited.
        assertEquals(InviteEndpoints.TASKS[0][1], wallet());
        // The tier now shows as claimed.
        assertEquals(View.INVISIBLE, gift.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_lock_1).getVisibility());

        // A second claim of the same tier is refused and pays nothing.
        gift.performClick();
        String claimed = page.getString(R.string.activity_promo_code_error_33);
        assertTrue(waitFor(() -> claimed.equals(toast())));
        // The refused claim leaves the wallet unchanged.
        assertEquals(InviteEndpoints.TASKS[0][1], wallet());
    }

    private PromoCodeActivity openPromoCodePage() {
        PromoCodeActivity.open(app);
        PromoCodeActivity page = launch(PromoCodeActivity.class, shadowOf(app).getNextStartedActivity());
        // Returns once the code shows or after five seconds; the result is ignored, so callers go
        // on either way.
        waitFor(() -> myCode().equals(((TextView) page.findViewById(R.id.code_promo_code_textView)).getText().toString()));
        return page;
    }

    @Test
    public void thePromoCodePageShowsItsControlsApart() {
        PromoCodeActivity page = openPromoCodePage();
        waitFor(() -> !page.getWindow().getDecorView().isLayoutRequested());

        assertOnScreenApart(page, page.findViewById(R.id.copy_promo_code_relativeLayout),
                page.findViewById(R.id.enter_promo_code_editText), page.findViewById(R.id.apply_promo_relativeLayout),
                page.findViewById(R.id.tv_invite_info), page.findViewById(R.id.invite_promo_code_relativeLayout));
    }

    private static void apply(PromoCodeActivity page, String code) {
        ((EditText) page.findViewById(R.id.enter_promo_code_editText)).setText(code);
        // The text is set first so the click submits this code.
        page.findViewById(R.id.apply_promo_relativeLayout).performClick();
    }

    @Test
    public void aFriendsPromoCodeCreditsMeOnce() throws Exception {
        // Two distinct server accounts, each code read from its own profile.
        String friendCode = server.state.visitor("friend-1").profile.get("code").getAsString();
        String otherCode = server.state.visitor("friend-2").profile.get("code").getAsString();
        PromoCodeActivity page = openPromoCodePage();

        apply(page, friendCode);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreditResultDialog));
        assertEquals(InviteEndpoints.PER_CREDIT, wallet());
        // Applying the code counts the user as one friend of friend-1.
        assertEquals(Integer.valueOf(1), invites.friendsByUid.get(server.state.visitor("friend-1").uid));

        // After the one-second wait between two codes (wall clock), a second code is refused with 33.
        Thread.sleep(1100);
        apply(page, otherCode);
        String already = page.getString(R.string.activity_promo_code_error_33);
        assertTrue(waitFor(() -> already.equals(toast())));
        // Only the first applied code paid; the wallet stays at PER_CREDIT.
        assertEquals(InviteEndpoints.PER_CREDIT, wallet());
    }

    @Test
    public void anEmptyUnknownOrOwnCodeGetsItsOwnMessage() {
        PromoCodeActivity page = openPromoCodePage();

        // Spaces alone count as empty.
        apply(page, "  ");
        String empty = page.getString(R.string.activity_promo_code_enter_null);
        assertTrue(waitFor(() -> empty.equals(toast())));
        apply(page, myCode());
        String own = page.getString(R.string.activity_promo_code_error_32);
        assertTrue(waitFor(() -> own.equals(toast())));
        // Neither the blank code nor the own code reached invite/by, so both were rejected before
        // any request.
        assertFalse(server.calls.stream().anyMatch(c -> "invite/by".equals(c.path)));

        apply(page, "NOSUCH");
        String unknown = page.getString(R.string.activity_promo_code_error_31);
        assertTrue(waitFor(() -> unknown.equals(toast())));
        // None of the refused codes credited anything; the wallet stays at zero.
        assertEquals(0, wallet());
    }

    @Test
    public void homeGivesTheInstallRewardOfTheCodeInstalledWith() {
        String friendCode = server.state.visitor("friend-1").profile.get("code").getAsString();
        // Stored at install: the invite code the app was installed with.
        YoloCache.put("sp_key_invite_install_by_invite_code", friendCode);

        // Built through launch from a plain intent so it is destroyed in tearDown.
        launch(HomeActivity.class, new Intent(app, HomeActivity.class));

        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreditInstallRewardByInviteDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_invited_reward_info)).getText().toString()
                .contains(String.valueOf(InviteEndpoints.PER_CREDIT)));
        assertEquals(InviteEndpoints.PER_CREDIT, wallet());
        // InviteUtils now reports the install reward as given.
        assertTrue(InviteUtils.isInstallRewardInvited());
    }
}
