package com.global.indiatalk.call;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of one call, handed from the calling screen to the call result screen: the SIP call id,
 * the connected time in seconds and the credits it cost.
 */
public class CallingInfo implements Parcelable {
    public String callId;
    public long duration;
    public long spentCredit;

    public CallingInfo() {
    }

    public CallingInfo(String callId, long duration, long spentCredit) {
        this.callId = callId;
        this.duration = duration;
        this.spentCredit = spentCredit;
    }

    protected CallingInfo(Parcel in) {
        callId = in.readString();
        duration = in.readLong();
        spentCredit = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(callId);
        dest.writeLong(duration);
        dest.writeLong(spentCredit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallingInfo> CREATOR = new Creator<CallingInfo>() {
        @Override
        public CallingInfo createFromParcel(Parcel in) {
            return new CallingInfo(in);
        }

        @Override
        public CallingInfo[] newArray(int size) {
            return new CallingInfo[size];
        }
    };
}
