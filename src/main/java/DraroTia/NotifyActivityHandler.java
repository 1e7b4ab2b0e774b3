/*
 * Routes a parsed activity push message either to an on-screen launch or to a system notification.
 * The intent is tagged with action 2002 when the bean opens in-app, or 2003 otherwise, and it
 * carries the parsed bean for the receiving screen.
 */
package DraroTia;

import android.content.Context;
import android.content.Intent;

import com.global.indiatalk.base.util.CurrentActivity;
import com.global.indiatalk.fcm.bean.NotifyActivityBean;
import com.global.indiatalk.home.HomeHelper;
import com.google.firebase.messaging.RemoteMessage;

import SyroVex.NotificationHelper;

public class NotifyActivityHandler {

    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage) {

        NotifyActivityBean activityBean = NotifyActivityBean.parse(remoteMessage);

        // 判断action
        if (activityBean.isOpenInApp()) {
            intent.putExtra("key_extra_action", 2002);
        } else {
            intent.putExtra("key_extra_action", 2003);
        }

        intent.putExtra("fcm_activity_extra", activityBean);

        // When some activity is resumed, the intent is launched directly instead of posting a
        // notification the user would have to tap.
        if (CurrentActivity.isAnyResumed()) {
            // 自定义弹窗
            HomeHelper.launchNewTaskIntent(context, intent);

        } else {  // 普通弹窗
            NotificationHelper.showNotification(context, intent, activityBean.getType(), activityBean.getTitle(), activityBean.getDesc());
        }

    }
}
