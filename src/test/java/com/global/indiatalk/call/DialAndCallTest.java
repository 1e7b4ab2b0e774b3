/*
 * Runs the call flow through HomeActivity and the screens it starts, against an in-process
 * BackendServer, with a Facebook-signed-in user who holds 300 credits and chose India on the dial
 * pad. Tests act as a user would, through dial, press and the confirm dialog. They follow started
 * intents with nextStarted and launch, and launch records each controller so that tearDown can
 * destroy it. Waiting goes through waitFor, which moves the clock until a condition holds, and
 * Room reads and writes go through a single disk thread.
 */
package com.global.indiatalk.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.call.confirm.CallConfirmDialogFragment;
import com.global.indiatalk.call.result.CallResultActivity;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.db.DatabaseManager;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.contact.AddContactActivity;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.record.detail.RecordDetailActivity;
import com.global.indiatalk.welcome.SplashActivity;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.telsavio.telsavio.ad.manager.NativeAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.AdEndpoints;
import backend.BackendServer;
import backend.CreditEndpoints;

/** The dial pad, the confirm dialog, the calling screen, the call result and the call history. */
@RunWith(RobolectricTestRunner.class)
public class DialAndCallTest {

    /**
     * Tag under which the dial flow shows CallConfirmDialogFragment; confirmDialog and the
     * own-number check look the dialog up by it.
     */
    private static final String CONFIRM_TAG = "call_confirm_dialog_show_tag";

    /**
     * Serves the app's network calls during each test and records them in calls, which tests
     * search by path and by form field.
     */
    private BackendServer mServer;
    /**
     * One thread, so database work runs off the main thread and in the order it was submitted.
     */
    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();
    /**
     * Every controller built through launch, so tearDown can destroy each one in turn.
     */
    private final List<ActivityController<?>> mLaunched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Utils is given the application before any app helper that relies on it runs.
        Utils.init(RuntimeEnvironment.getApplication());
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        mServer.start();
        // With the choreographer paused, frames are drawn only as the clock moves, so layout and
        // animations depend on the waitFor and idle calls.
        ShadowChoreographer.setPaused(true);
        // a signed-in (not visitor) user with 300 credits who chose India on the dial pad before
        AtomicReference<Object> done = new AtomicReference<>();
        // Login finishes through a callback; the test blocks until that callback has been given
        // any value, so that the uid exists before credits are set.
        AuthManager.getInstance().facebookLogin("fb-token-calls", done::set);
        waitFor(() -> done.get() != null);
        // Uses the uid set by the login above, so it has to come after it.
        setCredits(300);
        // The stored region decides how bare national numbers on the pad are read: with IN,
        // 9876543210 is sent as 919876543210.
        YoloCache.put("sp_key_call_user_select_region_code", "IN");
        // HD line off at start, so the confirm dialog first shows the standard rate, 10, and 300 /
        // 10 = 30 minutes.
        YoloCache.put("sp_key_call_key_for_hd_line_switch", false);
        // Calls go ahead by default; the permission tests deny the microphone again where they
        // need to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        // SIP and credit callbacks still queued would otherwise be dropped half way, and screens
        // left open would go on observing the app's singletons in later tests.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : mLaunched) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyFinished) {
                // finished by the app itself
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Screens are destroyed before the server stops. Then pending credit requests are drained
        // and the database singleton is closed, so the next test starts from a clean app state.
        mServer.shutdown();
        com.global.indiatalk.credit.ScreenTestSupport.drainRequests();
        com.global.indiatalk.common.db.DatabaseManagerTest.closeSingleton();
        // shutdownNow drops any query still queued on the disk thread.
        mDiskIO.shutdownNow();
    }

    @Test
    public void padKeysEditTheNumber() throws Exception {
        // A null intent opens Home on its default tab, the Call tab with the pad showing.
        HomeActivity home = launch(HomeActivity.class, null);
        // a fresh Call tab: nothing lies over the pad's Delete key (the show-pad button waits for the hidden pad)
        View delete = home.findViewById(R.id.dial_btn_delete);
        assertOnScreen(delete);
        Rect deleteBox = new Rect();
        Rect showPadBox = new Rect();
        delete.getGlobalVisibleRect(deleteBox);
        // Passes if the show-pad button is not visible at all, or if its visible box does not
        // overlap Delete's.
        assertFalse(home.findViewById(R.id.call_dial_btn).getGlobalVisibleRect(showPadBox)
                && Rect.intersects(deleteBox, showPadBox));
        TextView input = home.findViewById(R.id.dial_number_input);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds "12" for the pound key's long press to paste.
        clipboard.setPrimaryClip(ClipData.newPlainText("number", "12"));

        // Trace: 9 gives "9"; long-pressing 0 appends "+", giving "9+"; Delete removes the last
        // character, "9"; long-pressing # pastes "12", giving "912"; long-pressing Delete clears
        // everything.
        press(home, R.id.dial_number_9, false);
        press(home, R.id.dial_number_0, true);
        assertEquals("9+", input.getText().toString());
        press(home, R.id.dial_btn_delete, false);
        press(home, R.id.dial_number_pound_key, true);
        assertEquals("912", input.getText().toString());
        press(home, R.id.dial_btn_delete, true);
        assertEquals("", input.getText().toString());

        // the pad's hide key shows the history; the round button brings the pad back
        press(home, R.id.dial_btn_hide, false);
        assertEquals(View.GONE, home.findViewById(R.id.call_dial_pad_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.call_record_container).getVisibility());
        press(home, R.id.call_dial_btn, false);
        assertEquals(View.VISIBLE, home.findViewById(R.id.call_dial_pad_container).getVisibility());
    }

    @Test
    public void dialingAValidNumberOpensTheConfirmDialogWithTheRate() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        dial(home, "9876543210");

        View dialog = confirmDialog(home);
        // The rate arrives asynchronously from call/callee_rate; 300 credits at 10 a minute gives
        // 30 minutes.
        assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));
        assertEquals("30", text(dialog, R.id.duration_call_confirm_textView));
        assertEquals("9876543210", text(dialog, R.id.phone_number_call_confirm_textView));
        assertEquals("India", text(dialog, R.id.address_call_confirm_textView));
        // The callee is sent as country code followed by the national number, with no plus sign.
        assertTrue(mServer.calls.stream().anyMatch(c -> "call/callee_rate".equals(c.path)
                && "919876543210".equals(c.field("callee"))));

        // the HD line: its rate and minutes, and the choice is kept for the call
        ((SwitchButton) dialog.findViewById(R.id.hd_line_switch)).toggle();
        // The HD rate is 20, which halves the minutes for the same 300 credits to 15, and the
        // switch state is saved in YoloCache for later calls.
        assertTrue(waitFor(() -> "20".equals(text(dialog, R.id.rate_call_confirm_textView))));
        assertEquals("15", text(dialog, R.id.duration_call_confirm_textView));
        assertTrue(YoloCache.getBoolean("sp_key_call_key_for_hd_line_switch", false));
    }

    @Test
    public void theCallWaitsForTheMicrophonePermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity home = launch(HomeActivity.class, null);
        dial(home, "9876543210");
        View dialog = confirmDialog(home);
        assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));

        dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
        // A condition that is never true just moves the clock 300 ms, so the tap's posted work
        // runs.
        waitFor(() -> false, 300);
        assertEquals(CallHelper.REQUEST_CODE_RECORD_AUDIO, shadowOf(home).getLastRequestedPermission().requestCode);
        // only the system's permission request, no calling screen yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivers the grant as the system would; only then does the pending call start
        // CallingActivity.
        home.onRequestPermissionsResult(CallHelper.REQUEST_CODE_RECORD_AUDIO,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CallingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aRefusedMicrophoneRequestLeavesNoCallWaitingForALaterGrant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity home = launch(HomeActivity.class, null);
        // The first round refuses and the second grants. If a call were left pending by the
        // refusal, the grant would start two calling screens, so the count must be exactly 1.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            dial(home, "9876543210");
            View dialog = confirmDialog(home);
            assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));
            dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
            waitFor(() -> false, 300);
            home.onRequestPermissionsResult(CallHelper.REQUEST_CODE_RECORD_AUDIO,
                    new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{result});
        }
        assertEquals(1, callingScreensStarted(home));
    }

    @Test
    public void aCancelledRationaleLeavesNoCallWaitingForALaterGrant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // With a rationale due, the confirm tap shows an explanation dialog before any system
        // request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        HomeActivity home = launch(HomeActivity.class, null);
        // Negative cancels the rationale and positive goes on to the request; the single grant at
        // the end may start only the second round's call.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            dial(home, "9876543210");
            View dialog = confirmDialog(home);
            assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));
            dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
            assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
            AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
            rationale.getButton(button).performClick();
            assertTrue(waitFor(() -> !rationale.isShowing()));
            // A cancel brings up the go-to-settings prompt, which the user cancels too.
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // The latest dialog is still showing only when a prompt followed the rationale;
            // otherwise it is the rationale that has just closed.
            if (prompt.isShowing()) {
                prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                assertTrue(waitFor(() -> !prompt.isShowing()));
            }
        }
        home.onRequestPermissionsResult(CallHelper.REQUEST_CODE_RECORD_AUDIO,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, callingScreensStarted(home));
    }

    @Test
    public void aVisitorBindsAnAccountBeforeTheCall() throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        // Replaces the setUp user with a visitor, so credits are set again for the visitor's uid.
        AuthManager.getInstance().visitorLogin(done::set);
        waitFor(() -> done.get() != null);
        setCredits(300);
        HomeActivity home = launch(HomeActivity.class, null);
        dial(home, "9876543210");
        View dialog = confirmDialog(home);
        assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));

        dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();

        // For a visitor, the confirm tap opens the bind fragment instead of starting the calling
        // screen.
        assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("AuthBindAccountFragment") != null));
        assertNull(shadowOf(home).getNextStartedActivity());

        // binding Google there makes an account of the visitor: it is registered, and the call goes
        DialogFragment bind = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AuthBindAccountFragment");
        bind.getView().findViewById(R.id.google_login).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(home).getNextStartedActivityForResult();
        // Answers the sign-in activity with RESULT_OK, returning a copy of its own intent as the
        // data.
        shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent(signIn.intent));
        // Waits until AuthManager's GarvoBex() is false and SipRegistrationManager reports
        // registered, before the dialog is used again.
        assertTrue(waitFor(() -> !AuthManager.getInstance().GarvoBex() && SipRegistrationManager.registered));
        assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))
                && dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).isClickable()));
        dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
        assertEquals(CallingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void fewCreditsShowTheTopUpPromptAndNoneBlockTheCall() throws Exception {
        // Set before dialing, so the rate request made by this dialog sees the 25-credit balance.
        setCredits(25);
        HomeActivity home = launch(HomeActivity.class, null);
        dial(home, "9876543210");
        View dialog = confirmDialog(home);

        // 2 minutes at 10 credits a minute: still callable, shown as "< 3"
        assertTrue(waitFor(() -> "< 3".equals(text(dialog, R.id.duration_call_confirm_textView))));
        // The low balance brings up the top-up prompt, yet confirm stays clickable, and both must
        // be on screen together.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.prompt_call_confirm_linearLayout).getVisibility());
        assertTrue(dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).isClickable());
        assertOnScreen(dialog.findViewById(R.id.prompt_call_confirm_linearLayout));
        assertOnScreen(dialog.findViewById(R.id.confirm_call_confirm_relativeLayout));

        // The 5-credit balance is set while the first dialog is still open; the check is made on
        // the dialog opened after it.
        setCredits(5);
        dialog.findViewById(R.id.cancel_call_confirm_imageView).performClick();
        dial(home, "9876543210");
        View again = confirmDialog(home);
        // At 5 credits and 10 a minute, 5 / 10 rounds down to 0 minutes, and confirm is disabled.
        assertTrue(waitFor(() -> "0".equals(text(again, R.id.duration_call_confirm_textView))));
        assertFalse(again.findViewById(R.id.confirm_call_confirm_relativeLayout).isClickable());
    }

    @Test
    public void aNumberWithoutARateCannotBeConfirmed() throws Exception {
        // A GB number for which this test expects no rate, so the dialog opens but cannot be
        // confirmed.
        YoloCache.put("sp_key_call_user_select_region_code", "GB");
        HomeActivity home = launch(HomeActivity.class, null);
        dial(home, "7400123456");

        View dialog = confirmDialog(home);
        // The reason comes as a toast with the dialog_call_confirm_error_23 text, read by
        // toastText.
        assertTrue(waitFor(() -> home.getString(R.string.dialog_call_confirm_error_23).equals(toastText())));
        assertFalse(dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).isClickable());
    }

    @Test
    public void emptyOrInvalidNumbersGiveTheDialPadsMessage() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        TextView error = home.findViewById(R.id.dial_number_input_error_text);

        dial(home, "");
        // An empty pad fails at once, with no parse, so there is nothing to wait for.
        assertEquals(home.getString(R.string.activity_call_empty_phone_number), error.getText().toString());

        // 12345 is too short to be a valid Indian number, so the validity check fails
        // asynchronously.
        dial(home, "12345");
        assertTrue(waitFor(() -> home.getString(R.string.activity_call_invalid_phone_number)
                .equals(error.getText().toString())));

        // With profile phone 919876543210, dialing 9876543210 under IN gives the user's own
        // number, which the pad refuses without opening a confirm dialog.
        BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().setUserProfile(
                new Gson().fromJson("{\"phone\":\"919876543210\"}", UserProfile.class));
        dial(home, "9876543210");
        assertTrue(waitFor(() -> home.getString(R.string.activity_call_can_not_dial_own_number)
                .equals(error.getText().toString())));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(CONFIRM_TAG));
    }

    /** The call's start also preloads the native ads, and the result screen shows its interstitial. */
    @Test
    public void confirmedCallEndsInTheResultScreenAndAHistoryRow() throws Exception {
        // the cloud config an earlier start fetched, with no ad loaded yet
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
        // The ad config is fetched before Home opens, so that the start of the call can preload
        // native ads.
        com.global.indiatalk.credit.ScreenTestSupport.fetchCloudConfig(mServer);
        HomeActivity home = launch(HomeActivity.class, null);
        dial(home, "9876543210");
        View dialog = confirmDialog(home);
        assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));

        dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
        // Robolectric only records started activities, so the test builds CallingActivity from the
        // intent itself.
        CallingActivity calling = (CallingActivity) launch(nextStarted(home));
        // the call's start preloads the native ads
        assertTrue(waitFor(() -> NativeAdManager.getInstance().hasAvailableAd(calling)));
        assertTrue(waitFor(() -> calling.getString(R.string.activity_calling_state_connected)
                .equals(text(calling.getWindow().getDecorView(), R.id.calling_state_calling_textView))));
        assertEquals("10 credits/min", text(calling.getWindow().getDecorView(), R.id.rate_calling_textView));
        assertEquals("+919876543210", text(calling.getWindow().getDecorView(), R.id.name_calling_textView));
        assertFalse(text(calling.getWindow().getDecorView(), R.id.time_calling_textView).isEmpty());
        // The mute and speaker buttons act on the system AudioManager, which the asserts below
        // read back.
        AudioManager audio = (AudioManager) calling.getSystemService(Context.AUDIO_SERVICE);
        calling.findViewById(R.id.mute_call_btn_imageButton).performClick();
        calling.findViewById(R.id.speaker_call_btn_imageButton).performClick();
        assertTrue(audio.isMicrophoneMute());
        assertTrue(audio.isSpeakerphoneOn());
        calling.findViewById(R.id.hangup_call_btn_imageView).performClick();

        // Hanging up starts the result screen and finishes the calling screen.
        Intent result = nextStarted(calling);
        assertEquals(CallResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(calling.isFinishing());
        CallingInfo info = result.getParcelableExtra(CallHelper.EXTRA_CALLING_INFO);
        // The callId ties the result screen's analytics event below to this call.
        assertNotNull(info.callId);
        assertOnScreen(launch(result).findViewById(R.id.tv_second_call_result));
        // An admob show report for ad_scenes_call must reach the server's AdEndpoints once the
        // result screen is open.
        assertTrue(waitFor(() -> AdEndpoints.of(mServer).reports.values().stream()
                .anyMatch(r -> r.stream().anyMatch(report -> report.startsWith("admob ") && report.endsWith(" show ad_scenes_call")))));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("logEvent ud_call_result") && log.msg.contains(info.callId)));

        // The ended call is stored as one outgoing record, split into 91 and 9876543210.
        assertTrue(waitFor(() -> records().size() == 1));
        CallRecordEntity record = records().get(0);
        assertEquals(91, record.countryCode);
        assertEquals(9876543210L, record.phoneNumber);
        assertEquals(CallRecordEntity.TYPE_OUTGOING, record.callType);
        // the history list on the call tab shows it
        RecyclerView history = home.findViewById(R.id.record_record_recyclerView);
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 1));
    }

    @Test
    public void historyRowsAreDeletedAndRedialed() throws Exception {
        // Saved before Home opens, so the first load of the list already has one row.
        saveRecord("IN", 91, 9876543210L);
        HomeActivity home = launch(HomeActivity.class, null);
        RecyclerView history = home.findViewById(R.id.record_record_recyclerView);
        assertTrue(waitFor(() -> history.getChildCount() == 1));

        assertOnScreen(history.getChildAt(0).findViewById(R.id.message_record_relativeLayout));
        assertOnScreen(history.getChildAt(0).findViewById(R.id.detail_record_linearLayout));
        // a tap on the row calls its number
        history.getChildAt(0).findViewById(R.id.message_record_relativeLayout).performClick();
        View dialog = confirmDialog(home);
        // The row's number reaches the confirm dialog as its national part.
        assertEquals("9876543210", text(dialog, R.id.phone_number_call_confirm_textView));

        // the search box filters by number
        saveRecord("IN", 91, 9123456789L);
        // The list picks up a second saved record without Home being reopened.
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 2));
        ((TextView) home.findViewById(R.id.search_record_editText)).setText("9123");
        // "9123" matches only 9123456789; clearing the box brings both rows back.
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 1));
        ((TextView) home.findViewById(R.id.search_record_editText)).setText("");
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 2));

        // a long press asks, and OK deletes the row
        history.getChildAt(0).findViewById(R.id.message_record_relativeLayout).performLongClick();
        // The latest dialog is the delete question that the long press showed.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> records().size() == 1));
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 1));
    }

    @Test
    public void historyDetailShowsTheCallRedialsAndAddsTheContact() throws Exception {
        // A record in another region, AE with code 971, so the region name shown must come from
        // the record.
        CallRecordEntity record = saveRecord("AE", 971, 501234567L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class);
        intent.putExtra(RecordDetailActivity.EXTRA_NAME_FOR_CALL_RECORD, record);
        RecordDetailActivity detail = (RecordDetailActivity) launch(intent);
        // Name from the saved record and region name from its region code, AE.
        assertEquals("Ravi", text(detail.getWindow().getDecorView(), R.id.tv_name_call_detail));
        assertEquals("United Arab Emirates", text(detail.getWindow().getDecorView(), R.id.tv_region_name));

        // The call button opens the confirm dialog inside the detail screen itself.
        detail.findViewById(R.id.iv_call_contact_call_result).performClick();

        assertEquals("501234567", text(confirmDialog(detail), R.id.phone_number_call_confirm_textView));

        // not a contact yet: the add button hands the number to the add-contact screen
        View add = detail.findViewById(R.id.iv_add_contact_call_result);
        // The add button's listener is attached asynchronously, so the test waits for it before
        // clicking.
        assertTrue(waitFor(add::hasOnClickListeners));
        add.performClick();
        Intent adding = nextStarted(detail);
        assertEquals(AddContactActivity.class.getName(), adding.getComponent().getClassName());
        // The number is handed over split, as region code and national number, together with the
        // saved name.
        assertEquals("AE", adding.getStringExtra("RegionCode"));
        assertEquals(501234567L, adding.getLongExtra("NationalNumber", 0));
        assertEquals("Ravi", adding.getStringExtra("contact_name"));
    }

    @Test
    public void telIntentFromTheDialerReachesTheConfirmDialog() throws Exception {
        // %2B decodes to "+", so the number is +91-98765-43210; SplashActivity passes it on to
        // Home, and the dialog shows the national 9876543210.
        Activity splash = launch(new Intent(Intent.ACTION_CALL, Uri.parse("tel:%2B91-98765-43210"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        HomeActivity home = (HomeActivity) launch(nextStarted(splash));

        View dialog = confirmDialog(home);
        assertEquals("9876543210", text(dialog, R.id.phone_number_call_confirm_textView));
        assertTrue(waitFor(() -> "10".equals(text(dialog, R.id.rate_call_confirm_textView))));

        // the dialog's edit button hands the number to the dial pad
        dialog.findViewById(R.id.edit_phone_call_confirm_imageView).performClick();
        Intent edit = nextStarted(home);
        assertEquals(3006, edit.getIntExtra("key_extra_action", 0));
        // the open Home takes it on its Call tab: no second Home with an empty pad
        assertNull(com.global.indiatalk.auth.AuthTestSupport.deliver(home, edit));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("CallFragment").isVisible());
        TextView input = home.findViewById(R.id.dial_number_input);
        assertTrue(waitFor(() -> "9876543210".equals(input.getText().toString())));
    }

    /** The Contacts app's provider, with the app's call row of one contact (name in DATA6, number in DATA7). */
    public static class ContactsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row in whatever projection it asks for; only DATA6 and DATA7
            // are filled, the rest are null.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = ContactsContract.Data.DATA6.equals(projection[i]) ? "Ravi"
                        : ContactsContract.Data.DATA7.equals(projection[i]) ? "+91 98765-43210" : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void callRowInTheContactsAppReachesTheConfirmDialog() throws Exception {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // A data row of the app's own call MIME type, as sent when that row is tapped in the
        // Contacts app.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.parse("content://com.android.contacts/data/7"),
                "vnd.android.cursor.item/com.global.free.india.talk.profile.call");
        // The manifest must route this MIME type to SplashActivity.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);

        Activity splash = launch(view.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        HomeActivity home = (HomeActivity) launch(nextStarted(splash));

        View dialog = confirmDialog(home);
        assertEquals("9876543210", text(dialog, R.id.phone_number_call_confirm_textView));
        // The name comes from DATA6; the number "+91 98765-43210" from DATA7 is shown as the
        // national 9876543210.
        assertEquals("Ravi", text(dialog, R.id.nickname_call_confirm_textView));
    }

    // ---- steps as a user takes them ----

    /** Clears the pad, types the digits on its keys and presses dial. */
    private static void dial(FragmentActivity home, String digits) throws Exception {
        TextView input = home.findViewById(R.id.dial_number_input);
        input.setText("");
        int[] keys = {R.id.dial_number_0, R.id.dial_number_1, R.id.dial_number_2, R.id.dial_number_3,
                R.id.dial_number_4, R.id.dial_number_5, R.id.dial_number_6, R.id.dial_number_7,
                R.id.dial_number_8, R.id.dial_number_9};
        for (char c : digits.toCharArray()) {
            // c - '0' indexes keys, so only the characters 0 to 9 work; for example a '+' gives -5
            // and throws.
            home.findViewById(keys[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each key must have appended its digit before dial is pressed.
        assertEquals(digits, input.getText().toString());
        home.findViewById(R.id.dial_btn_dial).performClick();
        // Gives the dial press 300 ms of clock for its posted work.
        waitFor(() -> false, 300);
    }

    private static void press(FragmentActivity home, int key, boolean longPress) {
        if (longPress) {
            home.findViewById(key).performLongClick();
        } else {
            home.findViewById(key).performClick();
        }
        // Idling after each press lets posted effects reach the views before the caller checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View confirmDialog(FragmentActivity host) throws Exception {
        // Waits until the fragment exists and its view has been created; getView() is null before
        // then.
        assertTrue(waitFor(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentByTag(CONFIRM_TAG);
            return f instanceof CallConfirmDialogFragment && f.getView() != null;
        }));
        return host.getSupportFragmentManager().findFragmentByTag(CONFIRM_TAG).getView();
    }

    /** The text of the app's latest toast (ToastHelper's own view). */
    private static String toastText() {
        // Null when no toast has been shown yet; otherwise the text is read from the toast's own
        // view.
        return ShadowToast.getLatestToast() == null ? null
                : text(ShadowToast.getLatestToast().getView(), R.id.content_toast_textView);
    }

    /** Laid out with a size and starting inside its window, so a user can see and tap it. */
    private static void assertOnScreen(View view) throws InterruptedException {
        // Waits for any pending layout so that size and position are current.
        waitFor(() -> !view.isLayoutRequested());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // at[1] is the top edge in window coordinates: it must be at or below the window's top and
        // above the root view's bottom.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[1] >= 0 && at[1] < view.getRootView().getHeight());
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Null when the id is not under root, so callers can compare without a check.
        return view == null ? null : view.getText().toString();
    }

    /** The signed-in user's balance on the stand-in (the credits page's wallet). */
    private void setCredits(long credits) {
        // Sets the wallet of whoever is signed in now, so it must run after each login.
        CreditEndpoints.of(mServer).wallet(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid()).credit = credits;
    }

    private CallRecordEntity saveRecord(String regionCode, int countryCode, long nationalNumber) throws Exception {
        CallRecordEntity record = new CallRecordEntity();
        record.name = "Ravi";
        record.countryCode = countryCode;
        record.phoneNumber = nationalNumber;
        record.regionCode = regionCode;
        // Stamped with the current time; the record is always saved as outgoing.
        record.startTime = System.currentTimeMillis();
        record.callType = CallRecordEntity.TYPE_OUTGOING;
        onDisk(() -> {
            DatabaseManager.getInstance().CallRecordDao().insert(record);
            return null;
        });
        // Returns the first row getRecords gives, read back with the fields the database filled;
        // the returned value is used only where one record exists.
        return onDisk(() -> DatabaseManager.getInstance().CallRecordDao().getRecords(Integer.MAX_VALUE)).get(0);
    }

    private List<CallRecordEntity> records() {
        try {
            return onDisk(() -> DatabaseManager.getInstance().CallRecordDao().getRecords(Integer.MAX_VALUE));
        } catch (Exception e) {
            // Wrapped unchecked so records() can be called inside BooleanSupplier lambdas.
            throw new RuntimeException(e);
        }
    }

    /** Room refuses queries on the main thread. */
    private <T> T onDisk(Callable<T> query) throws Exception {
        // Blocks until the query finishes on mDiskIO and rethrows its failure.
        return mDiskIO.submit(query).get();
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so a screen that throws while starting is still destroyed in
        // tearDown.
        mLaunched.add(controller);
        return controller.setup().get();
    }

    private Activity launch(Intent intent) throws Exception {
        // Needs an explicit component in the intent; the class to build is taken from it.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The next screen of the app the activity started (system intents such as sign-in skipped). */
    private static Intent nextStarted(Activity activity) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue(waitFor(() -> {
            // Skips started intents that have no component, such as system requests, and returns
            // false when the queue is empty so that waitFor moves the clock and tries again.
            // Skipped intents are consumed.
            while (next.get() == null || next.get().getComponent() == null) {
                next.set(shadowOf(activity).getNextStartedActivity());
                if (next.get() == null) {
                    return false;
                }
            }
            return true;
        }));
        return next.get();
    }

    private static int callingScreensStarted(HomeActivity home) {
        int calls = 0;
        // Drains every started intent and counts those for CallingActivity, leaving the queue
        // empty.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            calls += started.getComponent() != null
                    && CallingActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        return calls;
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Five seconds of clock is the default limit for any condition.
        return waitFor(condition, 5000);
    }

    /** Endless loading animations get frames only as the clock moves, so it is moved frame by frame. */
    private static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Returns whether the condition held before the limit ran out; callers that only move the
        // clock ignore the result.
        return com.global.indiatalk.auth.AuthTestSupport.idleUntil(condition, millis);
    }
}
