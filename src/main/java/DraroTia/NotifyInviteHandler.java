/*
 * Parses an invite push message and attaches it and the caller's action code to the intent. It
 * then launches the intent when an activity is resumed, or otherwise shows an invite-success
 * notification built from the bean's user, count, credit and type.
 */
package DraroTia;

import android.content.Context;
import android.content.Intent;

import com.global.indiatalk.base.util.CurrentActivity;
import com.global.indiatalk.fcm.bean.NotifyInviteBean;
import com.global.indiatalk.home.HomeHelper;
import com.google.firebase.messaging.RemoteMessage;

import SyroVex.NotificationHelper;

public class NotifyInviteHandler {

    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {

        // Any Throwable from parsing or display is caught and only printed, so a malformed message
        // never reaches the caller.
        try {


            NotifyInviteBean notifyInviteBean = NotifyInviteBean.parse(remoteMessage);

            intent.putExtra("key_extra_action", action);
            intent.putExtra("fcm_invite_extra", notifyInviteBean);

            if (CurrentActivity.isAnyResumed()) {
                // 自定义弹窗
                HomeHelper.launchInNewTask(context, intent);

            } else {  // 普通弹窗
                NotificationHelper.showInviteSuccessNotification(context, intent, notifyInviteBean.getUser(), notifyInviteBean.getCount(), notifyInviteBean.getCredit(), notifyInviteBean.getType());
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

}
