/*
 * Holds the parameters for a chat list call: a conversation id, a ct value and an orientation
 * string. Gson writes them under the keys conversation_id, ct and orientation. The setters only
 * store values, and mNextCt stays 0 until setNextCt is called.
 */
package com.global.indiatalk.message.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class MessageChatListRequest extends BaseRequest {

    @SerializedName("conversation_id")
    private String mConversationId;

    @SerializedName("ct")
    private long mNextCt;

    @SerializedName("orientation")
    private String mOrientation;

    public String getConversationId() {
        return mConversationId;
    }

    public long getNextCt() {
        return mNextCt;
    }

    public String getOrientation() {
        return mOrientation;
    }

    public void setConversationId(String mConversationId) {
        this.mConversationId = mConversationId;
    }

    public void setNextCt(long mNextCt) {
        this.mNextCt = mNextCt;
    }

    public void setOrientation(String mOrientation) {
        this.mOrientation = mOrientation;
    }
}
