/*
 * Holds an activity-style notification read from an FCM data map and carries it between components
 * as a Parcelable. parse fills the shared title and description plus a button, an image, an in-app
 * flag and a URL, and tags the bean with type 3. content and extra are not filled by parse and
 * stay null unless set later. The parcel constructor and writeToParcel must keep the same field
 * order, with the base fields first.
 */
package com.global.indiatalk.fcm.bean;

import android.os.Parcel;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotifyActivityBean extends NotifyBaseBean {
    private String content;
    private String extra;
    private String button;
    private String openImg;
    private boolean openInApp;
    private String url;

    /**
     * A missing key leaves its field null because Map.get returns null. code is not set here, so
     * it stays 0 unless a caller sets it.
     */
    public static NotifyActivityBean parse(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotifyActivityBean activityBean = new NotifyActivityBean();
        activityBean.setType(3);
        activityBean.setTitle(data.get("key_fcm_title"));
        activityBean.setDesc(data.get("key_fcm_desc"));
        activityBean.setButton(data.get("key_fcm_activity_btn"));
        activityBean.setOpenImg(data.get("key_fcm_activity_open_img"));
        // parseBoolean returns true only for "true" in any letter case. A missing key or any other
        // text gives false.
        activityBean.setOpenInApp(Boolean.parseBoolean(data.get("key_fcm_activity_open_inapp")));
        activityBean.setUrl(data.get("key_fcm_activity_url"));
        return activityBean;
    }

    public NotifyActivityBean() {
    }

    /**
     * Reads the base fields first, then its own in the order writeToParcel writes them.
     */
    protected NotifyActivityBean(Parcel in) {
        super(in);
        this.content = in.readString();
        this.extra = in.readString();
        this.button = in.readString();
        this.openImg = in.readString();
        // The boolean travels as an int: writeToParcel writes 1 or 0, and any nonzero value reads
        // back as true.
        this.openInApp = in.readInt() != 0;
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first to match super(in) in the parcel constructor. Writing own
        // fields before them would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.extra);
        dest.writeString(this.button);
        dest.writeString(this.openImg);
        dest.writeInt(this.openInApp ? 1 : 0);
        dest.writeString(this.url);
    }

    /**
     * Declared in this subclass so that unparceling builds a NotifyActivityBean with its own
     * fields, not a bare NotifyBaseBean.
     */
    public static final Creator<NotifyActivityBean> CREATOR = new Creator<NotifyActivityBean>() {
        @Override
        public NotifyActivityBean createFromParcel(Parcel source) {
            return new NotifyActivityBean(source);
        }

        @Override
        public NotifyActivityBean[] newArray(int size) {
            return new NotifyActivityBean[size];
        }
    };

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getContent() {
        return this.content;
    }

    public void setButton(String str) {
        this.button = str;
    }

    public void setOpenImg(String str) {
        this.openImg = str;
    }

    public void setOpenInApp(boolean z) {
        this.openInApp = z;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isOpenInApp() {
        return this.openInApp;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getButton() {
        return this.button;
    }

    public String getOpenImg() {
        return this.openImg;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
