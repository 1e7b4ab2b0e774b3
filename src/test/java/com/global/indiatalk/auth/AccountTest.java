/*
 * Exercises account features against a local BackendServer. These cover binding a visitor to
 * Google through the dialog BindAccountGuard opens, and refusing that bind when the Google
 * identity already maps to another uid. They also cover saving or skipping a nickname edit,
 * picking a default avatar, and deleting a non-visitor account. Each test gets a new server, signs
 * out, signs in as a visitor, and keeps that visitor's server-side Account so its assertions can
 * read what the server stored. Results are awaited with waitFor, which advances the main looper
 * frame by frame until the condition holds or the timeout ends.
 */
package com.global.indiatalk.auth;

import static com.global.indiatalk.auth.AuthTestSupport.answerGoogleSignIn;
import static com.global.indiatalk.auth.AuthTestSupport.currentUid;
import static com.global.indiatalk.auth.AuthTestSupport.loginVisitor;
import static com.global.indiatalk.auth.AuthTestSupport.toastText;
import static com.global.indiatalk.auth.AuthTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.auth.avatar.EditAvatarActivity;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.ui.CommonActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AuthEndpoints;
import backend.BackendServer;
import backend.BackendState;

/** Binding a visitor, editing the profile, choosing an avatar and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The key under which the server's uidByIdentity map ends up holding the Google account that
     * answerGoogleSignIn produces with no extras; tests seed it or read it back.
     */
    private static final String GOOGLE = "google:100000000000000000001";

    private BackendServer server;
    /**
     * The server record of the signed-in user; the delete test reassigns it after switching to a
     * Facebook login.
     */
    private BackendState.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        // Signing out first keeps a user left by an earlier test from being taken for the fresh
        // visitor.
        AuthManager.getInstance().signOut();
        loginVisitor();
        account = server.state.accountsByUid.get(currentUid());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs the guard for the signed-in visitor, waits until the bind fragment is added under its
     * tag, and returns that fragment. The assertion right after the call requires onBindRequired
     * to fire before checkBindAccount returns, since the flag is read immediately.
     */
    private AuthBindAccountFragment showBindDialog(CommonActivity host) {
        AtomicBoolean required = new AtomicBoolean();
        BindAccountGuard.checkBindAccount(host, new BindAccountGuard.Callback() {
            @Override
            public void onBound() {
            }

            @Override
            public void onBindRequired() {
                required.set(true);
            }
        });
        assertTrue(required.get());
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("AuthBindAccountFragment") != null);
        return (AuthBindAccountFragment) host.getSupportFragmentManager().findFragmentByTag("AuthBindAccountFragment");
    }

    @Test
    public void visitorBindsGoogleBeforeTheGuardedAction() {
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        AuthBindAccountFragment dialog = showBindDialog(host);

        // The Google button starts a sign-in for result, and answering it with null extras returns
        // the started intent unchanged with RESULT_OK.
        dialog.getView().findViewById(R.id.google_login).performClick();
        answerGoogleSignIn(host, null);

        // The bind reached the server, and the refreshed profile is no longer a visitor's.
        assertTrue(waitFor(() -> !AuthManager.getInstance().GarvoBex()));
        assertEquals(account.uid, AuthEndpoints.of(server).uidByIdentity.get(GOOGLE));
        assertEquals(account.uid, currentUid());
        assertEquals(host.getString(R.string.string_common_success), toastText());
    }

    @Test
    public void bindingAGoogleAccountOfAnotherUserSaysItIsAlreadyBound() {
        // Mapping the Google identity to uid 999999 beforehand makes the server find it taken by
        // another user.
        AuthEndpoints.of(server).uidByIdentity.put(GOOGLE, "999999");
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        AuthBindAccountFragment dialog = showBindDialog(host);

        dialog.getView().findViewById(R.id.google_login).performClick();
        answerGoogleSignIn(host, null);

        assertTrue(waitFor(() -> toastText() != null));
        assertEquals(host.getString(R.string.profile_bind_already), toastText());
        // After the refusal the user is still the visitor and the server's mapping is untouched.
        assertTrue(AuthManager.getInstance().GarvoBex());
        assertEquals("999999", AuthEndpoints.of(server).uidByIdentity.get(GOOGLE));
    }

    @Test
    public void nicknameEditIsSavedOnBack() {
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        EditText nickname = activity.findViewById(R.id.edit_nickname);
        // Waits until the field shows the loaded nickname, so the edit below replaces a real
        // value.
        waitFor(() -> nickname.getText().length() > 0);

        nickname.setText("Neo");
        // The back press is what sends the edit. The test then waits for both the server profile
        // and the finishing activity, and checks that the locally stored user carries the new
        // nickname too.
        activity.onBackPressed();

        assertTrue(waitFor(() -> "Neo".equals(account.profile.get("nickname").getAsString())));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("Neo", AuthManager.getInstance().SockSisterDiscontinuity().getNickname());
    }

    @Test
    public void unchangedNicknameSendsNothing() {
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        EditText nickname = activity.findViewById(R.id.edit_nickname);
        waitFor(() -> nickname.getText().length() > 0);
        // The call count taken here must be unchanged after back, proving no request was sent for
        // an unedited nickname.
        int calls = server.calls.size();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // settle gives background work 300 ms, so a request that was going to be sent would be
        // recorded before the count is compared.
        AuthTestSupport.settle();
        assertEquals(calls, server.calls.size());
    }

    @Test
    public void choosingADefaultAvatarFromTheProfileScreenUpdatesTheProfile() {
        ProfileEditActivity profile = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        profile.findViewById(R.id.edit_profile_avatar).performClick();
        // Robolectric only records the started intent, so the test builds EditAvatarActivity from
        // it.
        android.content.Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditAvatarActivity.class.getName(), started.getComponent().getClassName());
        EditAvatarActivity activity = Robolectric.buildActivity(EditAvatarActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.avatar_edit_avatar_recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // RecyclerView creates view holders only once measured and laid out; without this,
        // findViewHolderForAdapterPosition(1) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The server's default avatar at index 1 is the one shown at the clicked position 1, so
        // the profile and the local user must both end up with it.
        String chosen = AuthEndpoints.of(server).defaultAvatars.get(1).getAsString();
        assertTrue(waitFor(() -> account.profile.has("avatar")
                && chosen.equals(account.profile.get("avatar").getAsString())));
        assertTrue(waitFor(() -> chosen.equals(AuthManager.getInstance().SockSisterDiscontinuity().getAvatar())));
    }

    @Test
    public void deleteAccountSignsOutAfterTheServerConfirms() {
        // The more menu, shown to accounts that are not visitors, holds the delete item.
        AtomicReference<Object> signedIn = new AtomicReference<>();
        // The more menu is shown only to accounts that are not visitors, so this test signs in
        // with Facebook first and reloads the account for the new uid.
        AuthManager.getInstance().facebookLogin("facebook-token", signedIn::set);
        waitFor(() -> signedIn.get() != null);
        account = server.state.accountsByUid.get(currentUid());
        // visible() attaches the window, so the popup and its delete item get a laid-out size that
        // the check below requires.
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().visible().get();
        activity.findViewById(R.id.tb_rl_right_layout).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_delete);
        assertTrue(delete.isShown() && delete.getWidth() > 0 && delete.getHeight() > 0);
        delete.performClick();

        // The delete item opens a confirmation dialog whose delete button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_delete_bt).performClick();

        assertTrue(waitFor(() -> !server.state.accountsByUid.containsKey(account.uid)));
        waitFor(() -> toastText() != null);
        // Still signed in until the 2 s after the confirmation have passed.
        assertEquals(account.uid, currentUid());
        // Moving the looper clock 2 s runs the delayed sign-out, after which there is no user, the
        // dialog is closed and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(currentUid());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }
}
