// Stand-in for Facebook Android SDK share (com.facebook.android:facebook-share): not served by the Maven registry here; local only, nothing is posted.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

import java.util.UUID;

/**
 * Share dialog. No dialog is shown here: show() reports, on the main looper, onSuccess with a
 * locally made post id to the registered callback (onError for null content). The registered
 * CallbackManager also accepts onActivityResult(share request code, ...): RESULT_OK gives
 * onSuccess, any other code onCancel.
 */
public class ShareDialog implements Sharer {
    private static final int SHARE_REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<Sharer.Result> callback;

    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).registerCallback(SHARE_REQUEST_CODE, new CallbackManagerImpl.Callback() {
                @Override
                public boolean onActivityResult(int resultCode, Intent data) {
                    if (callback != null) {
                        if (resultCode == Activity.RESULT_OK) {
                            callback.onSuccess(new Sharer.Result(newPostId()));
                        } else {
                            callback.onCancel();
                        }
                    }
                    return true;
                }
            });
        }
    }

    public void show(final ShareContent<?, ?> content, Mode mode) {
        final FacebookCallback<Sharer.Result> cb = callback;
        if (cb == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (content == null) {
                    cb.onError(new FacebookException("Must provide non-null content to share"));
                } else {
                    cb.onSuccess(new Sharer.Result(newPostId()));
                }
            }
        });
    }

    private static String newPostId() {
        return "local-post-" + UUID.randomUUID();
    }
}
