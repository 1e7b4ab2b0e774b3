package com.global.indiatalk.common.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.global.indiatalk.common.db.entity.CallRecordEntity;

import java.util.List;

/**
 * 通话记录（callrecord 表）的数据访问接口，由 CallRecordDao_Impl 实现。
 * Lists are newest first (callDate, the entity's startTime).
 */
@Dao
public interface CallRecordDao {

    @Query("SELECT * FROM callrecord ORDER BY callDate DESC, id DESC")
    LiveData<List<CallRecordEntity>> getAll();

    @Query("SELECT * FROM callrecord WHERE callStatus=:callType ORDER BY callDate DESC, id DESC")
    LiveData<List<CallRecordEntity>> getAllByCallType(int callType);

    /**
     * 未接来电 (callType TYPE_MISSED).
     */
    default LiveData<List<CallRecordEntity>> getAllMissedIncoming() {
        return getAllByCallType(CallRecordEntity.TYPE_MISSED);
    }

    /**
     * An id of 0 lets Room assign the next one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CallRecordEntity record);

    @Query("SELECT count(*) FROM callrecord")
    int count();

    /**
     * The {@code limit} oldest records, oldest first: with 130 rows, getRecords(30) returns the 30
     * that fall outside the newest 100.
     */
    @Query("SELECT * FROM callrecord ORDER BY callDate ASC, id ASC LIMIT :limit")
    List<CallRecordEntity> getRecords(int limit);

    @Delete
    void delete(CallRecordEntity... records);
}
