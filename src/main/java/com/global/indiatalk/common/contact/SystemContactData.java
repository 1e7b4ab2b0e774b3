/*
 * Carries a contact's name, a parsed PhoneNumber, the number as an original string, data, system
 * and raw id strings, an account type and a star status. Gson names map the fields to JSON, and
 * @Embedded lets Room store the phone number's columns inline. The class is also a Parcelable: the
 * Parcel constructor and writeToParcel handle all eight fields in one shared order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.global.indiatalk.common.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.google.gson.annotations.SerializedName;

public class SystemContactData implements Parcelable {

    @SerializedName("name")
    public String name = null;

    @SerializedName("phone_number")
    @Embedded
    public PhoneNumber phoneNumber = null;

    @SerializedName("original_number")
    public String originalNumber;

    @SerializedName("data_id")
    public String dataId;
    /**
     * Defaults to 1. Gson keeps this default when the JSON omits "star_status", because the public
     * no-argument constructor runs the field initializers.
     */
    @SerializedName("star_status")
    public int starStatus = 1;

    @SerializedName("sys_contact_id")
    public String sysContactId;
    @SerializedName("raw_contact_id")
    public String rawContactId;

    public String accountType;

    public SystemContactData() {

    }

    /**
     * Reads name, phoneNumber, originalNumber, starStatus, sysContactId, rawContactId, accountType
     * and dataId, in exactly the order writeToParcel writes them. starStatus is an int, so a
     * shift in order misreads every later field.
     */
    protected SystemContactData(Parcel in) {
        name = in.readString();
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        originalNumber = in.readString();
        starStatus = in.readInt();
        sysContactId = in.readString();
        rawContactId = in.readString();
        accountType = in.readString();
        dataId = in.readString();
    }


   public void setPhoneNumber(PhoneNumber phoneNumber) {
       this.phoneNumber = phoneNumber;
    }

    public String getName() {
       return this.name;
    }

    public String getOriginalNumber() {
       return this.originalNumber;
    }

    public String getDataId() {
       return this.dataId;
    }

    public void setAccountType(String Type) {
       this.accountType = Type;
    }

    public void setSysContactId(String sysId) {
       this.sysContactId = sysId;
    }

    public void setRawContactId(String rawId) {
       this.rawContactId = rawId;
    }

    public String getAccountType() {
       return this.accountType;
    }

    public void setStarStatus(int starStatus) {
       this.starStatus = starStatus;
    }

    public String getRawContactId() {
       return this.rawContactId;
    }

     public int getStarStatus() {
       return this.starStatus;
    }

    public void setName(String name) {
       this.name = name;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public void setDataId(String dataId) {
       this.dataId = dataId;
    }
   public String getSysContactId() {
       return this.sysContactId;
    }

    /**
     * The write order must match the Parcel constructor field by field. A new field must go into
     * both methods at the same position, or every later read will be shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(phoneNumber, flags);
        dest.writeString(originalNumber);
        dest.writeInt(starStatus);
        dest.writeString(sysContactId);
        dest.writeString(rawContactId);
        dest.writeString(accountType);
        dest.writeString(dataId);
    }

    @SuppressWarnings("unused")
    public static final Creator<SystemContactData> CREATOR = new Creator<SystemContactData>() {
        @Override
        public SystemContactData createFromParcel(Parcel in) {
            return new SystemContactData(in);
        }

        @Override
        public SystemContactData[] newArray(int size) {
            return new SystemContactData[size];
        }
    };

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
