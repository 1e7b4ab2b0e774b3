/*
 * Holds one call log row that Room maps to the callrecord table and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor move the same eleven fields
 * in the same order, so adding a field means changing both in step. getPhoneNumber and both
 * toCallee methods rebuild a PhoneNumber from regionCode, countryCode and phoneNumber, and
 * toCallee then wraps it with name in a ContactData inside a new Callee.
 */
package com.global.indiatalk.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.contact.ContactData;

/**
 * Room table of call log rows. The index on (countryCode, phoneNumber) serves lookups by number;
 * keep its columns in step with those fields. Fields whose name differs from the stored column
 * carry @ColumnInfo; the columns are those of DatabaseManager_Impl (schema version 4).
 */
@Entity(tableName = CallRecordEntity.TABLE_NAME, indices = {@Index(value = {"countryCode", "phoneNumber"})})
public class CallRecordEntity implements Parcelable {

    public static final String TABLE_NAME = "callrecord";

    // Call kinds numbered 0 to 5; callType is a plain int, so nothing in this class checks that it
    // holds one of them.
    public static final int TYPE_INCOMING = 0;
    public static final int TYPE_OUTGOING = 1;
    public static final int TYPE_MISSED = 2;
    public static final int TYPE_REJECTED = 3;
    public static final int TYPE_BLOCKED = 4;
    public static final int TYPE_UNKNOWN = 5;

    public static final int QUERY_LIMIT = 100;

    // Room fills in the key on insert when id is left at 0, so a new row should not set it.
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "contactName")
    public String name;
    public int countryCode;
    public long phoneNumber;
    public String regionCode;
    public String userName;
    public String avatarUrl;
    @ColumnInfo(name = "callDurationInSecond")
    public long duration;//通话时长（秒）
    public int spendCredit;//消耗积分
    @ColumnInfo(name = "callDate")
    public long startTime;//开始时间
    @ColumnInfo(name = "callStatus")
    public int callType;//通话类型

    // Room can build rows through this empty constructor and then set the public fields.
    public CallRecordEntity() {
    }

    // Builds fresh PhoneNumber, ContactData and Callee objects on every call; callId becomes the
    // third ContactData argument.
    public com.global.indiatalk.common.call.Callee toCallee(String callId){
        PhoneNumber phoneNumber = new PhoneNumber(this.regionCode,this.countryCode,this.phoneNumber);
        com.global.indiatalk.common.call.Callee callee = new Callee();
        callee.contact = new ContactData(this.name,phoneNumber,callId);
        return callee;
    }


    public com.global.indiatalk.common.call.Callee toCallee(){
        PhoneNumber number = new PhoneNumber(this.regionCode,this.countryCode,this.phoneNumber);
        com.global.indiatalk.common.call.Callee callee = new Callee();
        // Same as toCallee(String) except that the third ContactData argument is an empty string.
        callee.contact = new ContactData(this.name,number,"");
        return callee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in CallRecordEntity(Parcel) exactly, because Parcel
        // values are not keyed and one swapped line shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.countryCode);
        dest.writeLong(this.phoneNumber);
        dest.writeString(this.regionCode);
        dest.writeString(this.userName);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.duration);
        dest.writeInt(this.spendCredit);
        dest.writeLong(this.startTime);
        dest.writeInt(this.callType);
    }

    protected CallRecordEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.countryCode = in.readInt();
        this.phoneNumber = in.readLong();
        this.regionCode = in.readString();
        this.userName = in.readString();
        this.avatarUrl = in.readString();
        this.duration = in.readLong();
        this.spendCredit = in.readInt();
        this.startTime = in.readLong();
        this.callType = in.readInt();
    }

    // Android finds this static CREATOR field by name when it rebuilds the object from a Parcel.
    public static final Parcelable.Creator<CallRecordEntity> CREATOR = new Parcelable.Creator<CallRecordEntity>() {
        @Override
        public CallRecordEntity createFromParcel(Parcel source) {
            return new CallRecordEntity(source);
        }

        @Override
        public CallRecordEntity[] newArray(int size) {
            return new CallRecordEntity[size];
        }
    };

    public PhoneNumber getPhoneNumber(){
        return new PhoneNumber(regionCode,countryCode,phoneNumber);
    }
}
