/*
 * Sends the ud_remote_push_action event with an int action type and an int push id.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 远端Push行为上报
 */
public class RemotePushReporter {


    public static class PushActionTypes {
        public static final int ACTION_TYPE_1 = 1;
        public static final int ACTION_TYPE_0 = 0;
    }

    public static class PushKeys extends FenvoRo.Analytics.Param {
        public static final String ACTION_TYPE = "ud_remote_push_action_type";
        public static final String PUSH_ID = "ud_remote_push_action_push_id";
    }


    /**
     * 上报Push行为
     */
    public static void reportPushAction(@NonNull Context context, int actionType, int pushId) {
        // There is no null check here. The @NonNull annotation only guides lint and callers, so a
        // null context is passed straight to AppEventReporter.logEvent.
        Bundle value = new Bundle();
        value.putInt(PushKeys.ACTION_TYPE, actionType);
        value.putInt(PushKeys.PUSH_ID, pushId);
        AppEventReporter.logEvent(context, "ud_remote_push_action", value);
    }

}
