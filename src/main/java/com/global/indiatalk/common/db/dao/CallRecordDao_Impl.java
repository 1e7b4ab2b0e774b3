/*
 * Maps CallRecordEntity objects to callrecord rows through Room. The constructor builds one insert
 * adapter and one delete adapter on the shared RoomDatabase, and insert and delete each run their
 * adapter inside a transaction that commits only if setTransactionSuccessful is reached. getAll
 * and getAllByCallType return LiveData whose Callable runs the query again whenever the
 * invalidation tracker reports a change to callrecord, while count and getRecords query once on
 * the calling thread. The three list queries repeat the same column-to-field mapping, so a column
 * change must be made in every copy.
 */
package com.global.indiatalk.common.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.global.indiatalk.common.db.entity.CallRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps CallRecordEntity rows to and from the callrecord table. Fields and columns differ in name
 * where the entity says so with @ColumnInfo: name is contactName, duration is
 * callDurationInSecond, startTime is callDate, callType is callStatus.
 */
public final class CallRecordDao_Impl implements CallRecordDao {
  /**
   * The database shared by both adapters and every query; the transactions and the invalidation
   * tracking all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert call, so its statement text comes from
   * createQuery.
   */
  private final EntityInsertionAdapter<CallRecordEntity> __insertionAdapterOfCallRecordEntity;

  private final EntityDeletionOrUpdateAdapter<CallRecordEntity> __deletionAdapterOfCallRecordEntity;

  public CallRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indices follow the column list in createQuery: 1 is id, 2 is contactName, and so on up
    // to 11 for callStatus.
    this.__insertionAdapterOfCallRecordEntity = new EntityInsertionAdapter<CallRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `callrecord` (`id`,`contactName`,`countryCode`,`phoneNumber`,`regionCode`,`userName`,`avatarUrl`,`callDurationInSecond`,`spendCredit`,`callDate`,`callStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordEntity value) {
        // A nonzero id is kept as given, and with INSERT OR REPLACE a record whose id already
        // exists overwrites that row; for example, inserting id 7 twice leaves one row 7 holding
        // the second record's values.
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so each nullable text field is checked first and stored
        // as SQL NULL when absent.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // countryCode and phoneNumber are NOT NULL columns; the primitive fields are always bound,
        // so an unset field is stored as 0.
        stmt.bindLong(3, value.countryCode);
        stmt.bindLong(4, value.phoneNumber);
        if (value.regionCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.regionCode);
        }
        if (value.userName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userName);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.avatarUrl);
        }
        stmt.bindLong(8, value.duration);
        stmt.bindLong(9, value.spendCredit);
        // startTime is stored in callDate, the column every list query sorts on.
        stmt.bindLong(10, value.startTime);
        stmt.bindLong(11, value.callType);
      }
    };
    // Deletion matches on id alone; the other fields of the passed record are not compared, and an
    // id absent from the table deletes nothing.
    this.__deletionAdapterOfCallRecordEntity = new EntityDeletionOrUpdateAdapter<CallRecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `callrecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(final CallRecordEntity record) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back, so no partial row is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallRecordEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CallRecordEntity... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one DELETE per record inside this single transaction, so all of them
      // commit or none do; an empty array changes nothing.
      __deletionAdapterOfCallRecordEntity.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CallRecordEntity>> getAll() {
    final String _sql = "SELECT * FROM callrecord ORDER BY callDate DESC, id DESC";
    // The query takes no arguments. The statement stays acquired for as long as the LiveData may
    // run it again and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing the LiveData runs the Callable, and each later write to callrecord runs it again,
    // so observers receive a fresh list after every insert or delete. The false flag means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"callrecord"},false,new Callable<List<CallRecordEntity>>() {
      @Override
      public List<CallRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row;
          // getColumnIndexOrThrow throws if a name here no longer matches the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSecond");
          final int _cursorIndexOfSpendCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "spendCredit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<CallRecordEntity> _result = new ArrayList<CallRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallRecordEntity _item;
            _item = new CallRecordEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // isNull is checked first so that a SQL NULL becomes a Java null instead of whatever
            // getString would return for it.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
            _item.phoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
            if (_cursor.isNull(_cursorIndexOfRegionCode)) {
              _item.regionCode = null;
            } else {
              _item.regionCode = _cursor.getString(_cursorIndexOfRegionCode);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _item.avatarUrl = null;
            } else {
              _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            // duration and startTime are read as long, while spendCredit and callType are read as
            // int.
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            _item.spendCredit = _cursor.getInt(_cursorIndexOfSpendCredit);
            _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.callType = _cursor.getInt(_cursorIndexOfCallType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the RoomSQLiteQuery pool only when the Callable is garbage
      // collected, because the LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CallRecordEntity>> getAllByCallType(final int callType) {
    final String _sql = "SELECT * FROM callrecord WHERE callStatus=? ORDER BY callDate DESC, id DESC";
    // callType is bound once here and every re-run reuses that binding, so observing a different
    // type needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices start at 1, following SQLite's numbering of ? placeholders.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, callType);
    return __db.getInvalidationTracker().createLiveData(new String[]{"callrecord"},false,new Callable<List<CallRecordEntity>>() {
      @Override
      public List<CallRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSecond");
          final int _cursorIndexOfSpendCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "spendCredit");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          // Filled the same way as getAll; only rows whose callStatus equals the bound callType
          // reach this loop.
          final List<CallRecordEntity> _result = new ArrayList<CallRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallRecordEntity _item;
            _item = new CallRecordEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
            _item.phoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
            if (_cursor.isNull(_cursorIndexOfRegionCode)) {
              _item.regionCode = null;
            } else {
              _item.regionCode = _cursor.getString(_cursorIndexOfRegionCode);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _item.avatarUrl = null;
            } else {
              _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            _item.spendCredit = _cursor.getInt(_cursorIndexOfSpendCredit);
            _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.callType = _cursor.getInt(_cursorIndexOfCallType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM callrecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // count runs on the calling thread and blocks it until the query finishes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns exactly one row even on an empty table; the fallback to 0 covers a cursor
      // that has no first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // One-shot queries release their statement in finally right after use, unlike the LiveData
      // queries, which keep theirs.
      _statement.release();
    }
  }

  @Override
  public List<CallRecordEntity> getRecords(final int limit) {
    final String _sql = "SELECT * FROM callrecord ORDER BY callDate ASC, id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a long. With 20 rows and a limit of 30, all 20 rows come back; a
    // negative limit means no upper bound in SQLite, so every row is returned.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSecond");
      final int _cursorIndexOfSpendCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "spendCredit");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      // The same column-to-field mapping as getAll, but the rows arrive oldest first because of
      // the ASC order in the query.
      final List<CallRecordEntity> _result = new ArrayList<CallRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallRecordEntity _item;
        _item = new CallRecordEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
        _item.phoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
          _item.regionCode = null;
        } else {
          _item.regionCode = _cursor.getString(_cursorIndexOfRegionCode);
        }
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _item.userName = null;
        } else {
          _item.userName = _cursor.getString(_cursorIndexOfUserName);
        }
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.spendCredit = _cursor.getInt(_cursorIndexOfSpendCredit);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.callType = _cursor.getInt(_cursorIndexOfCallType);
        // Each row becomes a new entity, so the caller can pass the returned objects straight to
        // delete, which needs only their ids.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed: every stored column is a plain string or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
