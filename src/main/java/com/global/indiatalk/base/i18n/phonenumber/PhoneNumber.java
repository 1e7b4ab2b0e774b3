/*
 * Holds a phone number as a region code, a numeric country calling code and a national number. It
 * travels between components through Parcel, and to or from JSON through Gson, whose field names
 * come from the SerializedName annotations. toKey joins the two numbers into one string, isSameAs
 * compares a key against it, and toString renders them for display. The Parcel constructor must
 * read the fields in the same order writeToParcel writes them: region code, country code, national
 * number.
 */
package com.global.indiatalk.base.i18n.phonenumber;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber implements Parcelable {
    @SerializedName("region_code")
    private String regionCode;
    @SerializedName("country_code")
    private int countryCode;
    @SerializedName("national_number")
    private long nationalNumber;

    public PhoneNumber(String regionCode, int countryCode, long nationalNumber) {
        this.regionCode = regionCode;
        this.countryCode = countryCode;
        this.nationalNumber = nationalNumber;
    }

    public PhoneNumber() {
    }

    /**
     * An empty key is rejected before comparing, so it never matches. Otherwise the key must equal
     * toKey exactly.
     */
    public boolean isSameAs(@NonNull String phoneNumberKey) {
        return !TextUtils.isEmpty(phoneNumberKey) && TextUtils.equals(phoneNumberKey,toKey());
    }

    protected PhoneNumber(Parcel in) {
        this.regionCode = in.readString();
        this.countryCode = in.readInt();
        this.nationalNumber = in.readLong();
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };

    public long getNationalNumber() {
        return nationalNumber;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getCountryCode() {
        return countryCode;
    }


    public void setNationalNumber(long nationalNumber) {
        this.nationalNumber = nationalNumber;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Digits are joined with no separator or plus sign, so country code 91 and national number
     * 9876543210 give the key 919876543210.
     */
    public String toKey() {
        return String.valueOf(countryCode) + nationalNumber;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * regionCode stays null here, so getRegionCode returns null while toKey and toString still
     * work.
     */
    @Deprecated
    public PhoneNumber(int countryCode, long nationalNumber) {
        this.setCountryCode(countryCode);
        this.setNationalNumber(nationalNumber);
    }

    @NonNull
    @Override
    public String toString() {
        return "+"+countryCode+" "+nationalNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(regionCode);
        parcel.writeInt(countryCode);
        parcel.writeLong(nationalNumber);
    }
}
