/*
 * Shows a Facebook share dialog with an invite link and message, and claims task credit when the
 * share succeeds. shareInvite builds the dialog through initShareDialog when needed; that method
 * pairs a new CallbackManager with the dialog and records the activity and shareId that the
 * success callback captured. The host activity must forward its results to onActivityResult so the
 * callback manager can report success, cancel or error to that callback.
 */
package com.global.indiatalk.credit.supplement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.global.indiatalk.R;
import com.global.indiatalk.common.invite.InviteShareHelper;
import com.global.indiatalk.common.ui.widget.ToastHelper;

public class FacebookShareHelper {
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    /**
     * The activity and shareId the current dialog and its callback were built with; shareInvite
     * compares them by reference and by TextUtils.equals to decide whether to rebuild.
     */
    private Activity dialogActivity;
    private String dialogShareId;

    public void shareInvite(Activity activity, String inviteCode, String shareId, int reqFrom){
        // The dialog is created again whenever the activity or shareId differs from the one it
        // was built for, so the success callback uses the current activity and shareId.
        if(shareDialog == null || callbackManager == null || dialogActivity != activity
                || !TextUtils.equals(dialogShareId, shareId)){
            initShareDialog(activity, shareId);
        }

        // Resources and the share URL come from the application context, not the activity itself.
        Context mContext = activity.getApplicationContext();
        // The URL is built from the Facebook channel label string, the invite code and reqFrom,
        // and the message text then embeds that URL.
        final String url = InviteShareHelper.buildChannelUrl(mContext, mContext.getResources().
                getString(R.string.invite_friends_via_facebook), inviteCode, reqFrom);
        final String inviteStr = mContext.getResources().getString(R.string.invite_friend_video_msg, url);
        InviteShareHelper.loadChannelsAsync(mContext, "");

        Bitmap mDefaultBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_common_share);

        // The dialog shows linkContent, with the URL as the content link and the invite message as
        // the quote.
        ShareLinkContent linkContent = TextUtils.isEmpty(url) ? new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote("" + inviteStr)
                .setPageId("YOUR_FACEBOOK_PAGE_ID")
                .build() : new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote("" + inviteStr)
                .setPageId("YOUR_FACEBOOK_PAGE_ID")
                .build();

        SharePhoto photo = new SharePhoto.Builder().setBitmap(mDefaultBitmap)
                .setCaption(inviteStr).setImageUrl(Uri.parse(url))
                .build();

        SharePhotoContent photoContent = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // Any Throwable from show is only printed, so if the dialog fails to open the user gets no
        // message and no credit is claimed.
        try {
            shareDialog.show(linkContent, ShareDialog.Mode.AUTOMATIC);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * init share dialog instance
     *
     * @param activity activity
     */
    public void initShareDialog(@NonNull final Activity activity, final String shareId) {
        // The field is replaced on every init, so onActivityResult forwards to the manager paired
        // with the latest dialog.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        dialogActivity = activity;
        dialogShareId = shareId;
        // The callback keeps the activity and shareId captured here, which is why shareInvite
        // rebuilds the dialog when either one changes.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // A successful share claims credit for this shareId, passing 200 as the amount
                // argument.
                com.global.indiatalk.common.credit.CreditManager.getInstance()
                        .claimTaskCredit(activity, shareId, 200);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // An error shows a short generic toast, and a cancel does nothing, so neither one
                // claims credit.
                ToastHelper.showShortToastRes(
                        activity, Boolean.FALSE, R.string.unknown_error
                );
            }
        });
    }

    /**
     * callback
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // initShareDialog must have run first; otherwise callbackManager is null and this throws a
        // NullPointerException.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
