/*
 * Request body that sends one FCM token under the JSON key "fcm_token"; the field stays null until
 * setFcmToken is called.
 */
package com.global.indiatalk.common.auth.profile;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BindFcmTokenRequest extends BaseRequest {
    @SerializedName("fcm_token")
    private String mFcmToken = null;

    public String getFcmToken() {
        return mFcmToken;
    }

    public void setFcmToken(String fcmToken) {
        mFcmToken = fcmToken;
    }
}
