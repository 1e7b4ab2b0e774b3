/*
 * Room queries over the SystemContactEntity table. Both insert methods use REPLACE, writes return
 * nothing, and the LiveData reads emit again whenever Room sees the table change.
 */
package com.global.indiatalk.common.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.global.indiatalk.common.db.entity.SystemContactEntity;

import java.util.List;

/**
 * 系统通讯录联系人（SystemContactEntity 表）的数据访问接口，由 SystemContactDao_Impl 实现。
 */
@Dao
public interface SysContactDao {

    /**
     * Replaces rows whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SystemContactEntity> contacts);

    @Query("DELETE FROM SystemContactEntity")
    void deleteAll();

    /**
     * Sorted case-insensitively by name, so "alice" comes before "Bob" rather than after it.
     */
    @Query("SELECT * FROM SystemContactEntity ORDER BY name COLLATE NOCASE ASC")
    LiveData<List<SystemContactEntity>> getAllContacts();

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM SystemContactEntity where id=:contactId")
    LiveData<SystemContactEntity> getContactById(String contactId);

    @Delete
    void delete(SystemContactEntity... contacts);

    /**
     * Returns a plain int rather than LiveData, so it must be called off the main thread unless
     * the database allows main-thread queries; 0 means no contact has this number.
     */
    @Query("SELECT count(*) FROM SystemContactEntity where mNationalNumber=:phone")
    int countByNationalNumber(long phone);

    /**
     * Rows are matched by primary key; a contact with no stored row changes nothing.
     */
    @Update
    void update(SystemContactEntity systemContacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SystemContactEntity... contacts);

    /**
     * Only rows whose number and name both match; an empty list when none do.
     */
    @Query("SELECT * FROM SystemContactEntity where mNationalNumber=:phone and name=:name")
    LiveData<List<SystemContactEntity>> getContactsByNumberAndName(long phone, String name);
}
