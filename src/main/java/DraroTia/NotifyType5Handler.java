/*
 * Builds a type 5 notification from only the key_fcm_title and key_fcm_desc data fields, tags the
 * caller's intent with the action, and posts it. Missing fields are passed on as null.
 */
package DraroTia;

import android.content.Context;
import android.content.Intent;

import com.global.indiatalk.fcm.bean.NotifyBaseBean;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import SyroVex.NotificationHelper;

public class NotifyType5Handler {

    /**
     * notify type5处理函数
     */
    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {

        try {
            // 获取 data
            Map<String, String> data = remoteMessage.getData();

            NotifyBaseBean baseBean = new NotifyBaseBean();
            // 设置 base 基础参数
            baseBean.setType(5);
            baseBean.setTitle(data.get("key_fcm_title"));
            baseBean.setDesc(data.get("key_fcm_desc"));

            // The action must be set before posting, because the posted notification uses this
            // intent when tapped.
            intent.putExtra("key_extra_action", action);
            //由于type5的通知内数据只有title跟desc，因此点击后进入app
            NotificationHelper.postNotification(context, intent, baseBean.getType(), baseBean.getTitle(), baseBean.getDesc());
        } catch (Throwable throwable) {

        }
    }
}
