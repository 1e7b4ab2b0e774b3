/*
 * Declares the queries on the ContactEntity table: inserts that replace by id, update and delete
 * by id, a full wipe, three LiveData reads, and a blocking count by national number.
 */
package com.global.indiatalk.common.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.global.indiatalk.common.db.entity.ContactEntity;

import java.util.List;

/**
 * 收藏联系人（ContactEntity 表，与服务器同步）的数据访问接口，由 ContactDao_Impl 实现。
 */
@Dao
public interface ContactDao {

    /**
     * Replaces rows whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ContactEntity> contacts);

    @Query("DELETE FROM ContactEntity")
    void deleteAll();

    /**
     * Sorts by name without regard to ASCII letter case, so "bob" and "Bob" sit together; a new
     * list is delivered after each change to the table.
     */
    @Query("SELECT * FROM ContactEntity ORDER BY name COLLATE NOCASE ASC")
    LiveData<List<ContactEntity>> getAllContacts();

    @Query("SELECT * FROM ContactEntity where id=:contactId")
    LiveData<ContactEntity> getContactById(String contactId);

    @Delete
    void delete(ContactEntity... contacts);

    /**
     * Returns a plain int rather than LiveData, so the query runs on the calling thread.
     */
    @Query("SELECT count(*) FROM ContactEntity where mNationalNumber=:phone")
    int countByNationalNumber(long phone);

    /**
     * Matches the row by id; with no such row nothing changes.
     */
    @Update
    void update(ContactEntity contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactEntity... contacts);

    @Query("SELECT * FROM ContactEntity where mNationalNumber=:phone and name=:name")
    LiveData<List<ContactEntity>> getContactsByNumberAndName(long phone, String name);
}
