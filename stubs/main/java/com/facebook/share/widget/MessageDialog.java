// Stand-in for Facebook Android SDK share (com.facebook.android:facebook-share): not served by the Maven registry here; local only, nothing is posted.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/** Messenger share dialog. No Messenger here: showing only logs the content. */
public class MessageDialog implements Sharer {
    private static final String TAG = "MessageDialog";

    public MessageDialog(Activity activity) {
    }

    public boolean canShow(ShareContent<?, ?> content) {
        return content != null;
    }

    public static void show(Activity activity, ShareContent<?, ?> shareContent) {
        Log.d(TAG, "share to Messenger (local stand-in, nothing sent): " + shareContent);
    }
}
