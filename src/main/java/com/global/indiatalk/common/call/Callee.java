/*
 * Bundles what a caller needs about the other party into one Parcelable so it can travel between
 * Android components: a contact, pricing and server details, a call id and a session token. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.global.indiatalk.common.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.global.indiatalk.common.contact.ContactData;

public class Callee implements Parcelable {
    public ContactData contact;
    public CalleeInfo info;
    public long callId;
    public String sessionToken;

    public Callee() {
    }

    public static final Creator<Callee> CREATOR = new Creator<Callee>() {
        @Override
        public Callee[] newArray(int size) {
            return new Callee[size];
        }

        @Override
        public Callee createFromParcel(Parcel in) {
            return new Callee(in);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with Callee(Parcel); swapping or adding a field on only one side
        // shifts every later read.
        dest.writeParcelable(contact, flags);
        dest.writeParcelable(info, flags);
        dest.writeLong(callId);
        dest.writeString(sessionToken);
    }

    protected Callee(Parcel in) {
        contact = in.readParcelable(ContactData.class.getClassLoader());
        info = in.readParcelable(CalleeInfo.class.getClassLoader());
        callId = in.readLong();
        sessionToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the two nested objects are checked, so a callId of 0 or a null sessionToken still
     * counts as valid.
     */
    public boolean isValid() {
        return contact != null && info != null;
    }
}
