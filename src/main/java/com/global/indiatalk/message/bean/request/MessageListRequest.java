/*
 * Carries a number, a "ut" value and an orientation, which Gson serializes under the keys number,
 * ut and orientation. mLastMsgTime is an int, unlike the long ct in MessageChatListRequest, and it
 * stays 0 until setmLastMsgTime is called.
 */
package com.global.indiatalk.message.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class MessageListRequest extends BaseRequest {

    @SerializedName("ut")
    private int mLastMsgTime;

    @SerializedName("number")
    private String mUserNum;

    @SerializedName("orientation")
    private String mOrientation;

    public String getUserNum() {
        return mUserNum;
    }

    public int getmLastMsgTime() {
        return mLastMsgTime;
    }

    public String getmOrientation() {
        return mOrientation;
    }

    public void setUserNum(String mUserNum) {
        this.mUserNum = mUserNum;
    }

    public void setmLastMsgTime(int mLastMsgTime) {
        this.mLastMsgTime = mLastMsgTime;
    }

    public void setmOrientation(String mOrientation) {
        this.mOrientation = mOrientation;
    }
}
