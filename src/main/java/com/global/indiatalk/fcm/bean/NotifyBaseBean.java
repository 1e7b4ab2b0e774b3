/*
 * Base Parcelable for notification beans, holding a type tag, an action code, a title and a
 * description. NotifyActivityBean and NotifyInviteBean call super.writeToParcel and super(in)
 * first, so these four fields lead their parcels.
 */
package com.global.indiatalk.fcm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyBaseBean implements Parcelable {
    /**
     * Tag set by each subclass parse method: 1 for invite beans and 3 for activity beans.
     */
    private int type;
    private String title;
    private String desc;
    private int code;

    public NotifyBaseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order type, code, title, desc, which the parcel constructor reads back
        // exactly. Changing one side alone would misalign every later field, including those of
        // subclasses.
        dest.writeInt(this.type);
        dest.writeInt(this.code);
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    protected NotifyBaseBean(Parcel in) {
        this.type = in.readInt();
        this.code = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<NotifyBaseBean> CREATOR = new Parcelable.Creator<NotifyBaseBean>() {
        @Override
        public NotifyBaseBean createFromParcel(Parcel source) {
            return new NotifyBaseBean(source);
        }

        @Override
        public NotifyBaseBean[] newArray(int size) {
            return new NotifyBaseBean[size];
        }
    };

    public int getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getCode() {
        return code;
    }

    public void setDesc(String str) {
        this.desc = str;
    }
    public void setType(int i) {
        this.type = i;
    }
    public void setTitle(String str) {
        this.title = str;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
