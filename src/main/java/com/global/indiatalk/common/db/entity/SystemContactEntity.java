package com.global.indiatalk.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.global.indiatalk.common.contact.SystemContactData;
import com.google.gson.annotations.SerializedName;

/**
 * Keyed by contactId. The SystemContactData fields become columns of this same table (name and the
 * m-prefixed columns of SystemContactDao_Impl), and Gson uses the snake_case keys.
 */
@Entity(tableName = SystemContactEntity.TABLE_NAME)
public class SystemContactEntity {

    public static final String TABLE_NAME = "SystemContactEntity";

    @NonNull
    @SerializedName("contact_id")
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String contactId;

    @Embedded
    @SerializedName("contact_data")
    public SystemContactData contactData;

    /**
     * Stored as an int, 0 unless set.
     */
    @SerializedName("is_star")
    @ColumnInfo(name = "isStarContact")
    public int isStar = 0;

    public SystemContactEntity() {

    }
}
