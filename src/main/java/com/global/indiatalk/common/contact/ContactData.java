/*
 * Holds a contact's name, phone number and call-screen id, with Gson names for JSON and @Embedded
 * so the phone number's columns can sit inside a Room entity. It also travels between Android
 * components as a Parcelable: the Parcel constructor reads the fields in the same order
 * writeToParcel writes them, and CREATOR builds instances through that constructor.
 */
package com.global.indiatalk.common.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.google.gson.annotations.SerializedName;

public class ContactData implements Parcelable {

    @SerializedName("name")
    public String name = null;

    @SerializedName("phone_number")
    @Embedded
    public PhoneNumber phoneNumber = null;

    @SerializedName("callscreenid")
    public String callScreenId = null;

    public ContactData() {

    }

    @Ignore
    public ContactData(String name, PhoneNumber phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.callScreenId = "";
    }

    @Ignore
    public ContactData(String name, PhoneNumber phoneNumber, String callscreenId) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.callScreenId = callscreenId;
    }

   public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setCallScreenId(String callScreenId) {
       this.callScreenId = callScreenId;
    }

    public String getName() {
       return this.name;
    }

    public String getCallScreenId() {
       return this.callScreenId;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
       this.phoneNumber = phoneNumber;
    }

    public void setName(String name) {
       this.name = name;
    }

    /**
     * Reads name, phone number and then callScreenId. The order must match writeToParcel exactly,
     * or each field gets the next one's value.
     */
    protected ContactData(Parcel in) {
        name = in.readString();
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        callScreenId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // phoneNumber is written as a nested Parcelable, so the read side needs the PhoneNumber
        // class loader to rebuild it.
        dest.writeParcelable(phoneNumber, flags);
        dest.writeString(callScreenId);
    }

    @SuppressWarnings("unused")
    public static final Creator<ContactData> CREATOR = new Creator<ContactData>() {
        @Override
        public ContactData createFromParcel(Parcel in) {
            return new ContactData(in);
        }

        @Override
        public ContactData[] newArray(int size) {
            return new ContactData[size];
        }
    };
}
