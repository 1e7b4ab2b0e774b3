package com.global.indiatalk.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.global.indiatalk.common.contact.ContactData;
import com.google.gson.annotations.SerializedName;

/**
 * No tableName is given, so Room names the table after the class. contactId must be non-null as
 * the primary key. The embedded ContactData is stored in the columns name, callscreenid,
 * mRegionCode, mCountryCode and mNationalNumber (see ContactDao_Impl).
 */
@Entity
public class ContactEntity {

    @NonNull
    @SerializedName("contact_id")
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String contactId;

    @Embedded
    @SerializedName("contact_data")
    public ContactData contactData;
}
