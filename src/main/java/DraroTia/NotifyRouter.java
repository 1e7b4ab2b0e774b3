/*
 * Holds static routing functions that turn FCM messages into either a notification or a refresh of
 * an open chat screen. Each function stores the caller's action under key_extra_action and catches
 * any Throwable, printing it rather than rethrowing. routeType7 and routeHome always post a
 * notification, while routeChat first checks which activity is current.
 */
package DraroTia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.CurrentActivity;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.fcm.bean.NotifyBaseBean;
import com.global.indiatalk.fcm.bean.NotifyNumberMsgBean;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.message.MessageActivity;
import com.global.indiatalk.message.MessageChatListActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import SyroVex.NotificationHelper;

/**
 * fcm notify 路由规则
 */
public class NotifyRouter {

    /**
     * notify type7处理函数
     */
    public static void routeType7(Context context, Intent intent, RemoteMessage remoteMessage, int action) {

        try {

            // Missing keys give null from this map, so the title or description can be null.
            Map<String, String> data = remoteMessage.getData();

            NotifyBaseBean baseBean = new NotifyBaseBean();
            baseBean.setType(7);
            baseBean.setTitle(data.get("key_fcm_title"));
            baseBean.setDesc(data.get("key_fcm_desc"));

            intent.putExtra("key_extra_action", action);
            // 由于type7的通知内数据只有title跟desc，因此点击后进入app
            NotificationHelper.postNotification(context, intent, baseBean.getType(), baseBean.getTitle(), baseBean.getDesc());

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * 处理聊天message消息
     */
    public static void routeChat(Context context, Intent intent, RemoteMessage remoteMessage, int action) {

        try {
            // Credit is refreshed before routing, so it happens whether or not a notification ends
            // up being shown.
            CreditManager.getInstance().refresh(context);

            // 如果在聊天界面，刷新当前聊天界面
            NotifyNumberMsgBean numberMsgBean = NotifyNumberMsgBean.parse(remoteMessage);

            // 在聊天列表界面
            if (CurrentActivity.get() != null && CurrentActivity.get() instanceof MessageChatListActivity) {
                // A chat list screen that is already open gets a fresh intent with the parsed bean
                // and action 2102 instead of a notification. The return stops the notification
                // path below.
                Intent it = new Intent(context, MessageChatListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("message_intent_new", numberMsgBean);
                it.putExtras(bundle);
                it.putExtra("key_extra_action", 2102);
                ActivityLauncher.start(context, it);
                return;
            }
            // 在聊天界面
            else if (CurrentActivity.get() != null && CurrentActivity.get() instanceof MessageActivity) {
                // The same is done for an open chat screen: it gets the bean under the same key
                // and the same action 2102, and the notification is again skipped.
                Intent it = new Intent(context, MessageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("message_intent_new", numberMsgBean);
                it.putExtras(bundle);
                it.putExtra("key_extra_action", 2102);
                ActivityLauncher.start(context, it);
                return;
            }

            // 其他状态下展示通知
            intent.putExtra("key_extra_action", action);
            // The sender, receiver, direction and uuid travel with the notification's intent, so
            // the tap target can find the message without parsing the push again.
            intent.putExtra("key_fcm_msg_from", numberMsgBean.getFrom());
            intent.putExtra("key_fcm_msg_to", numberMsgBean.getTo());
            intent.putExtra("key_fcm_msg_direction", numberMsgBean.getStatus());
            intent.putExtra("key_fcm_msg_uuid", numberMsgBean.getUuid());

            NotificationHelper.postNotification(context, intent, numberMsgBean.getType(), numberMsgBean.getTitle(), numberMsgBean.getDescText());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 点击后打开首页
     */
    public static void routeHome(@NonNull Context context, int action, @NonNull NotifyNumberMsgBean baseBean) {
        try {

            // The action here is started through a new HomeActivity intent, not the caller's
            // intent. CLEAR_TOP lets a tap return to an existing HomeActivity by finishing any
            // activities above it in the task.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("key_extra_action", action);
            NotificationHelper.postNotification(context, intent, baseBean.getType(), baseBean.getTitle(), baseBean.getDescText());

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
