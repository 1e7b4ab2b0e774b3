/*
 * Holds a message notification read from an FCM data map, tagged with type 8: sender, recipient
 * and a uuid alongside a title and description. It does not extend NotifyBaseBean, so it keeps its
 * own type, title and desc fields and parcels all eight fields itself. parse does not fill count
 * or status, so they stay 0 until set through their setters.
 */
package com.global.indiatalk.fcm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotifyNumberMsgBean implements Parcelable {

    private int type;
    private int count;

    private int status;
    private String title;
    private String desc;
    private String from;
    private String to;
    private String uuid;

    /**
     * A missing key leaves its field null because Map.get returns null; nothing here is parsed as
     * a number, so parse never throws on bad values.
     */
    public static NotifyNumberMsgBean parse(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotifyNumberMsgBean msg = new NotifyNumberMsgBean();
        msg.setType(8);
        msg.setTitle(data.get("key_fcm_title"));
        msg.setDesc(data.get("key_fcm_desc"));
        msg.setFrom(data.get("key_fcm_msg_from"));
        msg.setTo(data.get("key_fcm_msg_to"));
        msg.setUuid(data.get("key_fcm_msg_uuid"));
        return msg;
    }

    public NotifyNumberMsgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints (type, count, status) and then five strings (title, desc, from, to,
        // uuid). The parcel constructor must read them in this same order, or every later field
        // would be misread.
        dest.writeInt(this.type);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.uuid);
    }

    /**
     * Mirrors writeToParcel field for field. Adding a field means adding it at the same position
     * on both sides.
     */
    protected NotifyNumberMsgBean(Parcel in) {
        this.type = in.readInt();
        this.count = in.readInt();
        this.status = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.uuid = in.readString();
    }

    /**
     * Lets Android rebuild this bean from a parcel by calling the protected parcel constructor.
     */
    public static final Creator<NotifyNumberMsgBean> CREATOR = new Creator<NotifyNumberMsgBean>() {
        @Override
        public NotifyNumberMsgBean createFromParcel(Parcel source) {
            return new NotifyNumberMsgBean(source);
        }

        @Override
        public NotifyNumberMsgBean[] newArray(int size) {
            return new NotifyNumberMsgBean[size];
        }
    };

    public void setUuid(String str) {
        this.uuid = str;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public String getFrom() {
        return this.from;
    }

    public String getTo() {
        return this.to;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setDesc(String str) {
        this.desc = str;
    }
    public void setType(int i) {
        this.type = i;
    }
    public void setFrom(String str) {
        this.from = str;
    }

    /**
     * Returns the desc field. This class names that getter getDescText, not getDesc.
     */
    public String getDescText() {
        return this.desc;
    }

    public void setTo(String str) {
        this.to = str;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public int getCount() {
        return this.count;
    }

}
