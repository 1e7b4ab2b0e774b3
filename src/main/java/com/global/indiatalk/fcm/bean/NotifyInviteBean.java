/*
 * Holds an invite-style notification built from an FCM data map, tagged with type 1. It adds the
 * inviting user, a credit and a count to the shared title and description. It parcels the base
 * fields first, then credit, user and count, and the parcel constructor reads them back in that
 * same order.
 */
package com.global.indiatalk.fcm.bean;

import android.os.Parcel;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotifyInviteBean extends NotifyBaseBean {
    private int credit;
    private String user;
    private int count;

    /**
     * code is not set here, so it stays 0 unless a caller sets it. A missing title, description or
     * user key leaves that field null.
     */
    public static NotifyInviteBean parse(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotifyInviteBean inviteBean = new NotifyInviteBean();
        inviteBean.setType(1);
        inviteBean.setTitle(data.get("key_fcm_title"));
        inviteBean.setDesc(data.get("key_fcm_desc"));
        inviteBean.setUser(data.get("key_fcm_invite_user"));
        // Integer.valueOf throws NumberFormatException if the credit or count key is missing or
        // not a decimal integer. In that case parse returns no bean and the exception reaches the
        // caller. A valid value such as "50" is unboxed into the int field.
        inviteBean.setCredit(Integer.valueOf(data.get("key_fcm_invite_credit")));
        inviteBean.setCount(Integer.valueOf(data.get("key_fcm_invite_count")));
        return inviteBean;
    }

    public NotifyInviteBean() {
    }

    /**
     * Reads the base fields first, then its own in the order writeToParcel writes them.
     */
    protected NotifyInviteBean(Parcel in) {
        super(in);
        // Reads in the order credit, user, count, matching writeToParcel after the base fields
        // that super(in) has already read.
        this.credit = in.readInt();
        this.user = in.readString();
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.credit);
        dest.writeString(this.user);
        dest.writeInt(this.count);
    }

    public static final Creator<NotifyInviteBean> CREATOR = new Creator<NotifyInviteBean>() {
        @Override
        public NotifyInviteBean createFromParcel(Parcel source) {
            return new NotifyInviteBean(source);
        }

        @Override
        public NotifyInviteBean[] newArray(int size) {
            return new NotifyInviteBean[size];
        }
    };

    public void setCount(int i) {
        this.count = i;
    }
    public void setCredit(int i) {
        this.credit = i;
    }
    public void setUser(String str) {
        this.user = str;
    }

    public int getCredit() {
        return this.credit;
    }

    public String getUser() {
        return this.user;
    }

    public int getCount() {
        return this.count;
    }
}
