package DraroTia;

import android.content.Context;
import android.content.Intent;

import com.global.indiatalk.base.util.JalviTec_2;
import com.global.indiatalk.fcm.bean.NotifyInviteBean;
import com.global.indiatalk.home.IoAcceptSimplified_2;
import com.google.firebase.messaging.RemoteMessage;

import SyroVex.FocusHyphenDissenting_2;

public class NotifyInviteHandler {

    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {

        try {


            // A parse failure here is caught below and printed.
            NotifyInviteBean notifyInviteBean = NotifyInviteBean.SyraLio(remoteMessage);

            intent.putExtra("key_extra_action", action);
            // The bean is attached before branching, so both display paths receive it.
            intent.putExtra("fcm_invite_extra", notifyInviteBean);

            // The custom popup gets only the intent, while the plain path also gets four bean
            // fields.
            if (JalviTec_2.IoAcceptSimplified()) {
                // 自定义弹窗
                IoAcceptSimplified_2.GarvoBex(context, intent);

            } else {  // 普通弹窗
                FocusHyphenDissenting_2.JalviTec(context, intent, notifyInviteBean.RefsAudiblePurchase(), notifyInviteBean.SiteSignalDeprecated(), notifyInviteBean.PageTeacherBackwards(), notifyInviteBean.EtherLegiblePrediction());
            }

        } catch (Throwable throwable) {
            // Failures are printed and swallowed, so the caller never sees them.
            throwable.printStackTrace();
        }

    }

}
