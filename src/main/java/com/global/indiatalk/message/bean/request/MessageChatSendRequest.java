/*
 * Holds one outgoing message for Gson to serialize: the body, the from and to numbers, a send_ts
 * value and a uuid, each under its @SerializedName key. The setters only store values and nothing
 * here fills the timestamp or the uuid, so unless they are set, send_ts stays 0 and uuid stays
 * null.
 */
package com.global.indiatalk.message.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class MessageChatSendRequest extends BaseRequest {

    @SerializedName("body")
    private String mSendBody;

    @SerializedName("from")
    private String mSendFromNumber;

    @SerializedName("to")
    private String mSendToNumber;

    @SerializedName("send_ts")
    private long mSendTs;

    @SerializedName("uuid")
    private String mUUID;

    public String getSendBody() {
        return mSendBody;
    }

    public String getSendFromNumber() {
        return mSendFromNumber;
    }

    public String getSendToNumber() {
        return mSendToNumber;
    }

    public long getSendTs() {
        return mSendTs;
    }

    public String getUUID() {
        return mUUID;
    }

    public void setSendBody(String mSendBody) {
        this.mSendBody = mSendBody;
    }

    public void setSendFromNumber(String mSendFromNumber) {
        this.mSendFromNumber = mSendFromNumber;
    }

    public void setSendToNumber(String mSendToNumber) {
        this.mSendToNumber = mSendToNumber;
    }

    public void setSendTs(long mSendTs) {
        this.mSendTs = mSendTs;
    }

    public void setUUID(String mUUID) {
        this.mUUID = mUUID;
    }
}
