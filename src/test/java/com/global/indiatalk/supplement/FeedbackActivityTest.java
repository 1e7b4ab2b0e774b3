/*
 * Drives FeedbackActivity's form against a local BackendServer that is built fresh and started
 * before each test and shut down after it. submit fills both fields, clicks the submit layout and
 * drains the main looper. waitForFeedback then polls what the server recorded, and
 * waitForFormReset waits for the success path to empty the content field before the toast is read.
 * The refusal tests check the toast and that the server recorded nothing. The throttle test
 * depends on the first submit having fully landed before the second click.
 */
package com.global.indiatalk.supplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.global.indiatalk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.FeedbackEndpoints;

/** Feedback: the form's own checks, then content and email reaching the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private BackendServer mServer;
    private FeedbackActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity is built, so it is already listening when the
        // form sends its request.
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        mServer.start();
        mActivity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private void submit(String content, String email) {
        ((EditText) mActivity.findViewById(R.id.content_feedback_editText)).setText(content);
        ((EditText) mActivity.findViewById(R.id.email_feedback_editText)).setText(email);
        mActivity.findViewById(R.id.submit_feedback_relativeLayout).performClick();
        // Draining the main looper runs the click's posted work, so a validation toast is already
        // readable when submit returns.
        ShadowLooper.idleMainLooper();
    }

    private String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from the toast's custom view. A null latest toast would throw here, so
        // callers rely on a toast having been shown.
        return ((TextView) toast.getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }

    private List<FeedbackEndpoints.Feedback> waitForFeedback() throws InterruptedException {
        // Polls every 20 ms for up to 5 s, idling the main looper each round so the callbacks of
        // the network request can run.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // The loop returns the first list it meets among the map's values, acting as "first
            // entry if any". An empty map falls through to the sleep and the next round.
            for (List<FeedbackEndpoints.Feedback> list : FeedbackEndpoints.feedbackOf(mServer).values()) {
                return list;
            }
            Thread.sleep(20);
        }
        // Reached only when the server's feedback map stayed empty for the whole 5 s.
        throw new AssertionError("no feedback reached the stand-in");
    }

    /** The success answer clears the form. */
    private void waitForFormReset() {
        long end = System.currentTimeMillis() + 5000;
        // Exits once the content field is empty or after 5 s. It never fails on timeout, so a
        // missing reset surfaces in the caller's toast assertion instead.
        while (((EditText) mActivity.findViewById(R.id.content_feedback_editText)).length() > 0
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sendsContentAndEmailToTheServer() throws Exception {
        submit("Calls drop after a minute", "user@example.com");

        // get(0) is the first feedback in the first recorded list.
        FeedbackEndpoints.Feedback feedback = waitForFeedback().get(0);
        assertEquals("Calls drop after a minute", feedback.content);
        assertEquals("user@example.com", feedback.email);
        waitForFormReset();
        assertEquals(mActivity.getString(R.string.activity_feedback_success), lastToast());
    }

    @Test
    public void emptyContentIsRefusedAndNothingIsSent() {
        submit("", "user@example.com");

        assertEquals(mActivity.getString(R.string.activity_feedback_content_null), lastToast());
        // An empty map means the refused submit created no entry at all on the server.
        assertTrue(FeedbackEndpoints.feedbackOf(mServer).isEmpty());
    }

    @Test
    public void illegalEmailIsRefused() {
        // The address has no dot after the @, and the form is expected to refuse it with the
        // illegal-email toast.
        submit("Calls drop", "user@example");

        assertEquals(mActivity.getString(R.string.activity_feedback_email_illegal), lastToast());
        assertTrue(FeedbackEndpoints.feedbackOf(mServer).isEmpty());
    }

    @Test
    public void aSecondSubmitWithinAMinuteIsThrottled() throws Exception {
        submit("first", "user@example.com");
        waitForFeedback();
        // Waiting for both the server record and the form reset makes the first request finish
        // before the second click, so only the time limit can refuse the second one.
        waitForFormReset();
        submit("second", "user@example.com");

        assertEquals(mActivity.getString(R.string.activity_feedback_prompt_time), lastToast());
        // The recorded list still holds a single entry, so the throttled submit sent nothing.
        assertEquals(1, waitForFeedback().size());
    }
}
