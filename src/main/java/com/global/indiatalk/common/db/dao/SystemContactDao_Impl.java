/*
 * Persists and queries system-contact rows in the SystemContactEntity table through Room,
 * flattening each entity's nested contact data and phone number into twelve columns and rebuilding
 * them on read. The constructor builds an insert adapter, a delete adapter, an update adapter and
 * a shared delete-all statement over the given database; the write methods each wrap their adapter
 * call in a transaction that commits only if nothing throws. The three LiveData queries bind their
 * arguments once and then re-run a cursor-to-entity mapping whenever Room's invalidation tracker
 * reports a change to the table. On read, a nested object is rebuilt only when at least one of its
 * columns is non-null, so an entity stored with null contact data or a null phone number comes
 * back with null there too.
 */
package com.global.indiatalk.common.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.contact.SystemContactData;
import com.global.indiatalk.common.db.entity.SystemContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SysContactDao on top of a single RoomDatabase; every blocking method first asserts it
 * is not running inside a suspending transaction, while the LiveData methods defer all database
 * work to their callables.
 */
public final class SystemContactDao_Impl implements SysContactDao {
  /**
   * Database used for transactions, one-shot queries and the invalidation tracker that drives the
   * LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<SystemContactEntity> __insertionAdapterOfSystemContactEntity;

  /**
   * Deletes by id alone; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SystemContactEntity> __deletionAdapterOfSystemContactEntity;

  /**
   * Rewrites every column of the row whose id matches, binding the id twice: once for SET and once
   * for WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<SystemContactEntity> __updateAdapterOfSystemContactEntity;

  /**
   * Compiled once and reused by deleteAll, which must acquire it before use and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SystemContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemContactEntity = new EntityInsertionAdapter<SystemContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow this column order, and bind below fills positions 1 to 12
        // in exactly that order; adding a column means changing both.
        return "INSERT OR REPLACE INTO `SystemContactEntity` (`id`,`isStarContact`,`name`,`mOriginalNumber`,`mDataId`,`mSysContactId`,`mRawContactId`,`mStarStatus`,`mColumnAccountType`,`mRegionCode`,`mCountryCode`,`mNationalNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemContactEntity value) {
        // A null contactId is bound as NULL rather than skipped, so every placeholder always
        // receives a value.
        if (value.contactId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.contactId);
        }
        // isStar is bound as an integer with no null check.
        stmt.bindLong(2, value.isStar);
        // When contactData is null, positions 3 to 12 are all bound NULL, including mStarStatus;
        // the read paths treat ten NULL embedded columns as "no contact data".
        if (value.contactData != null) {
          if (value.contactData.name == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.contactData.name);
          }
          if (value.contactData.originalNumber == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.contactData.originalNumber);
          }
          if (value.contactData.dataId == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.contactData.dataId);
          }
          if (value.contactData.sysContactId == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.contactData.sysContactId);
          }
          if (value.contactData.rawContactId == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.contactData.rawContactId);
          }
          // starStatus is bound as a number with no null check, so any stored entity with non-null
          // contactData leaves mStarStatus non-null and reads back with a contactData object even
          // if all its strings are null.
          stmt.bindLong(8, value.contactData.starStatus);
          if (value.contactData.accountType == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.contactData.accountType);
          }
          // A null phone number binds NULL to columns 10 to 12; reads turn three NULLs back into a
          // null phoneNumber.
          if (value.contactData.phoneNumber != null) {
            if (value.contactData.phoneNumber.getRegionCode() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, value.contactData.phoneNumber.getRegionCode());
            }
            // Country code and national number are bound as integers without null checks, unlike
            // the region code.
            stmt.bindLong(11, value.contactData.phoneNumber.getCountryCode());
            stmt.bindLong(12, value.contactData.phoneNumber.getNationalNumber());
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // Deletion adapter; handleMultiple in delete runs its statement once per entity.
    this.__deletionAdapterOfSystemContactEntity = new EntityDeletionOrUpdateAdapter<SystemContactEntity>(__db) {
      @Override
      public String createQuery() {
        // A null contactId binds NULL, and in SQL `id` = NULL is never true, so such an entity
        // deletes nothing.
        return "DELETE FROM `SystemContactEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemContactEntity value) {
        if (value.contactId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.contactId);
        }
      }
    };
    // Update adapter; used one entity at a time by update.
    this.__updateAdapterOfSystemContactEntity = new EntityDeletionOrUpdateAdapter<SystemContactEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation; because SET and WHERE
        // both use contactId, the id column itself never changes through this update.
        return "UPDATE OR ABORT `SystemContactEntity` SET `id` = ?,`isStarContact` = ?,`name` = ?,`mOriginalNumber` = ?,`mDataId` = ?,`mSysContactId` = ?,`mRawContactId` = ?,`mStarStatus` = ?,`mColumnAccountType` = ?,`mRegionCode` = ?,`mCountryCode` = ?,`mNationalNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemContactEntity value) {
        // Positions 1 to 12 are bound exactly as in the insert adapter, including the all-NULL
        // handling for missing contactData and phoneNumber.
        if (value.contactId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.contactId);
        }
        stmt.bindLong(2, value.isStar);
        if (value.contactData != null) {
          if (value.contactData.name == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.contactData.name);
          }
          if (value.contactData.originalNumber == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.contactData.originalNumber);
          }
          if (value.contactData.dataId == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.contactData.dataId);
          }
          if (value.contactData.sysContactId == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.contactData.sysContactId);
          }
          if (value.contactData.rawContactId == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.contactData.rawContactId);
          }
          stmt.bindLong(8, value.contactData.starStatus);
          if (value.contactData.accountType == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.contactData.accountType);
          }
          if (value.contactData.phoneNumber != null) {
            if (value.contactData.phoneNumber.getRegionCode() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, value.contactData.phoneNumber.getRegionCode());
            }
            stmt.bindLong(11, value.contactData.phoneNumber.getCountryCode());
            stmt.bindLong(12, value.contactData.phoneNumber.getNationalNumber());
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Position 13 is the WHERE id; with a null contactId no row matches, so the update
        // silently changes nothing.
        if (value.contactId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.contactId);
        }
      }
    };
    // Statement for deleteAll, shared so repeated calls reuse the compiled SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM SystemContactEntity";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if one insert
   * throws, none are.
   */
  @Override
  public void insertAll(final List<SystemContactEntity> contacts) {
    // Fails fast when called from inside a suspending transaction, where this blocking call would
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemContactEntity.insert(contacts);
      // Reached only if every insert succeeded; if an exception skips it, endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and returned in the finally block, so it is released
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the shared statement can be acquired by the next
      // call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row sorted by name; the query itself runs lazily on Room's background executor
   * while the LiveData is observed.
   */
  @Override
  public LiveData<List<SystemContactEntity>> getAllContacts() {
    // COLLATE NOCASE makes the sort case-insensitive, so "alice" and "Alice" sort together; SQLite
    // puts NULL names first in ascending order.
    final String _sql = "SELECT * FROM SystemContactEntity ORDER BY name COLLATE NOCASE ASC";
    // The statement has no arguments and is kept for the whole life of the LiveData, since the
    // callable re-runs it on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the SystemContactEntity table; any insert, update or delete on it makes the
    // LiveData re-run the callable and emit a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SystemContactEntity"},false,new Callable<List<SystemContactEntity>>() {
      @Override
      public List<SystemContactEntity> call() throws Exception {
        // Each run opens a new cursor over the same prepared statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so SELECT * works regardless of column order; a missing
          // column throws instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
          final int _cursorIndexOfSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
          final int _cursorIndexOfRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
          final int _cursorIndexOfStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
          final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
          // Presized to the row count so the list does not grow while filling.
          final List<SystemContactEntity> _result = new ArrayList<SystemContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemContactData _tmpContactData;
            // contactData is left null only when all ten embedded columns are NULL, which is
            // exactly what binding a null contactData stores; one non-null column is enough to
            // build the object.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOriginalNumber) && _cursor.isNull(_cursorIndexOfDataId) && _cursor.isNull(_cursorIndexOfSysContactId) && _cursor.isNull(_cursorIndexOfRawContactId) && _cursor.isNull(_cursorIndexOfStarStatus) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
              _tmpContactData = null;
            } else {
              final PhoneNumber _tmpPhoneNumber;
              // phoneNumber is null only when all three phone columns are NULL; a row with region
              // NULL, country code 44 and national number 12345 yields a PhoneNumber with a null
              // region, 44 and 12345.
              if (_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = new PhoneNumber();
                _tmpPhoneNumber.setRegionCode(_cursor.isNull(_cursorIndexOfRegionCode) ? null : _cursor.getString(_cursorIndexOfRegionCode));
                // Country code and national number are read without a null check, unlike the
                // region code above.
                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
              }
              _tmpContactData = new SystemContactData();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpContactData.name = null;
              } else {
                _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfOriginalNumber)) {
                _tmpContactData.originalNumber = null;
              } else {
                _tmpContactData.originalNumber = _cursor.getString(_cursorIndexOfOriginalNumber);
              }
              if (_cursor.isNull(_cursorIndexOfDataId)) {
                _tmpContactData.dataId = null;
              } else {
                _tmpContactData.dataId = _cursor.getString(_cursorIndexOfDataId);
              }
              if (_cursor.isNull(_cursorIndexOfSysContactId)) {
                _tmpContactData.sysContactId = null;
              } else {
                _tmpContactData.sysContactId = _cursor.getString(_cursorIndexOfSysContactId);
              }
              if (_cursor.isNull(_cursorIndexOfRawContactId)) {
                _tmpContactData.rawContactId = null;
              } else {
                _tmpContactData.rawContactId = _cursor.getString(_cursorIndexOfRawContactId);
              }
              // starStatus is read without a null check, matching how it is bound.
              _tmpContactData.starStatus = _cursor.getInt(_cursorIndexOfStarStatus);
              if (_cursor.isNull(_cursorIndexOfAccountType)) {
                _tmpContactData.accountType = null;
              } else {
                _tmpContactData.accountType = _cursor.getString(_cursorIndexOfAccountType);
              }
              // Set last, after all scalar fields, once the phone number has been decided above.
              _tmpContactData.phoneNumber = _tmpPhoneNumber;
            }
            SystemContactEntity _item;
            _item = new SystemContactEntity();
            // Top-level id and star flag are read for every row, whether or not contactData was
            // rebuilt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfId);
            }
            _item.isStar = _cursor.getInt(_cursorIndexOfIsStarContact);
            _item.contactData = _tmpContactData;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception during mapping does not leak the cursor.
          _cursor.close();
        }
      }

      // Releases the statement only when the callable is garbage-collected, since it must stay
      // bound for every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the matching entity, or null when no row has that id, and re-emits after any change to
   * the table.
   */
  @Override
  public LiveData<SystemContactEntity> getContactById(final String contactId) {
    final String _sql = "SELECT * FROM SystemContactEntity where id=?";
    // One placeholder; a null contactId binds NULL, which id=? never matches, so the LiveData then
    // always emits null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SystemContactEntity"},false,new Callable<SystemContactEntity>() {
      @Override
      public SystemContactEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
          final int _cursorIndexOfSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
          final int _cursorIndexOfRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
          final int _cursorIndexOfStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
          final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
          final SystemContactEntity _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final SystemContactData _tmpContactData;
            // Same rule as in getAllContacts: ten NULL embedded columns give a null contactData.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOriginalNumber) && _cursor.isNull(_cursorIndexOfDataId) && _cursor.isNull(_cursorIndexOfSysContactId) && _cursor.isNull(_cursorIndexOfRawContactId) && _cursor.isNull(_cursorIndexOfStarStatus) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
              _tmpContactData = null;
            } else {
              final PhoneNumber _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = new PhoneNumber();
                _tmpPhoneNumber.setRegionCode(_cursor.isNull(_cursorIndexOfRegionCode) ? null : _cursor.getString(_cursorIndexOfRegionCode));
                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
              }
              _tmpContactData = new SystemContactData();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpContactData.name = null;
              } else {
                _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfOriginalNumber)) {
                _tmpContactData.originalNumber = null;
              } else {
                _tmpContactData.originalNumber = _cursor.getString(_cursorIndexOfOriginalNumber);
              }
              if (_cursor.isNull(_cursorIndexOfDataId)) {
                _tmpContactData.dataId = null;
              } else {
                _tmpContactData.dataId = _cursor.getString(_cursorIndexOfDataId);
              }
              if (_cursor.isNull(_cursorIndexOfSysContactId)) {
                _tmpContactData.sysContactId = null;
              } else {
                _tmpContactData.sysContactId = _cursor.getString(_cursorIndexOfSysContactId);
              }
              if (_cursor.isNull(_cursorIndexOfRawContactId)) {
                _tmpContactData.rawContactId = null;
              } else {
                _tmpContactData.rawContactId = _cursor.getString(_cursorIndexOfRawContactId);
              }
              _tmpContactData.starStatus = _cursor.getInt(_cursorIndexOfStarStatus);
              if (_cursor.isNull(_cursorIndexOfAccountType)) {
                _tmpContactData.accountType = null;
              } else {
                _tmpContactData.accountType = _cursor.getString(_cursorIndexOfAccountType);
              }
              _tmpContactData.phoneNumber = _tmpPhoneNumber;
            }
            // Built only when a row exists, so a non-null result always carries the id and star
            // flag from the table.
            _result = new SystemContactEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.contactId = null;
            } else {
              _result.contactId = _cursor.getString(_cursorIndexOfId);
            }
            _result.isStar = _cursor.getInt(_cursorIndexOfIsStarContact);
            _result.contactData = _tmpContactData;
          } else {
            // No matching row yields a null emission rather than an exception.
            _result = null;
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

  /**
   * Deletes each given entity by id inside one transaction; an empty array commits an empty
   * transaction.
   */
  @Override
  public void delete(final SystemContactEntity... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handleMultiple is discarded.
      __deletionAdapterOfSystemContactEntity.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking query run on the calling thread; returns how many rows store this national number.
   */
  @Override
  public int countByNationalNumber(final long phone) {
    final String _sql = "SELECT count(*) FROM SystemContactEntity where mNationalNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long to match the integer storage of mNationalNumber.
    _statement.bindLong(_argIndex, phone);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always produces one row, so the 0 fallback only covers an unexpectedly empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because, unlike the LiveData queries, this statement is never run
      // again.
      _statement.release();
    }
  }

  /**
   * Updates one entity in its own transaction; a missing row is not an error and leaves the table
   * unchanged.
   */
  @Override
  public void update(final SystemContactEntity systemContacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows returned by handle is discarded.
      __updateAdapterOfSystemContactEntity.handle(systemContacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as insertAll but for a varargs array; existing ids are replaced.
   */
  @Override
  public void insert(final SystemContactEntity... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemContactEntity.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits rows that match both the national number and the exact name, refreshed on every table
   * change.
   */
  @Override
  public LiveData<List<SystemContactEntity>> getContactsByNumberAndName(final long phone,
      final String name) {
    // = uses SQLite's default case-sensitive comparison, so "Ravi" does not match "ravi"; a null
    // name binds NULL and matches no row.
    final String _sql = "SELECT * FROM SystemContactEntity where mNationalNumber=? and name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is the number and position 2 the name, matching the order of the placeholders in
    // the SQL.
    _statement.bindLong(_argIndex, phone);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SystemContactEntity"},false,new Callable<List<SystemContactEntity>>() {
      @Override
      public List<SystemContactEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
          final int _cursorIndexOfSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
          final int _cursorIndexOfRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
          final int _cursorIndexOfStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
          final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<SystemContactEntity> _result = new ArrayList<SystemContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemContactData _tmpContactData;
            // Same null-detection as the other queries: ten NULL embedded columns give a null
            // contactData.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOriginalNumber) && _cursor.isNull(_cursorIndexOfDataId) && _cursor.isNull(_cursorIndexOfSysContactId) && _cursor.isNull(_cursorIndexOfRawContactId) && _cursor.isNull(_cursorIndexOfStarStatus) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
              _tmpContactData = null;
            } else {
              final PhoneNumber _tmpPhoneNumber;
              // The phone number is rebuilt when any of its three columns is non-null.
              if (_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = new PhoneNumber();
                _tmpPhoneNumber.setRegionCode(_cursor.isNull(_cursorIndexOfRegionCode) ? null : _cursor.getString(_cursorIndexOfRegionCode));
                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
              }
              _tmpContactData = new SystemContactData();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpContactData.name = null;
              } else {
                _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfOriginalNumber)) {
                _tmpContactData.originalNumber = null;
              } else {
                _tmpContactData.originalNumber = _cursor.getString(_cursorIndexOfOriginalNumber);
              }
              if (_cursor.isNull(_cursorIndexOfDataId)) {
                _tmpContactData.dataId = null;
              } else {
                _tmpContactData.dataId = _cursor.getString(_cursorIndexOfDataId);
              }
              if (_cursor.isNull(_cursorIndexOfSysContactId)) {
                _tmpContactData.sysContactId = null;
              } else {
                _tmpContactData.sysContactId = _cursor.getString(_cursorIndexOfSysContactId);
              }
              if (_cursor.isNull(_cursorIndexOfRawContactId)) {
                _tmpContactData.rawContactId = null;
              } else {
                _tmpContactData.rawContactId = _cursor.getString(_cursorIndexOfRawContactId);
              }
              _tmpContactData.starStatus = _cursor.getInt(_cursorIndexOfStarStatus);
              if (_cursor.isNull(_cursorIndexOfAccountType)) {
                _tmpContactData.accountType = null;
              } else {
                _tmpContactData.accountType = _cursor.getString(_cursorIndexOfAccountType);
              }
              _tmpContactData.phoneNumber = _tmpPhoneNumber;
            }
            SystemContactEntity _item;
            _item = new SystemContactEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfId);
            }
            _item.isStar = _cursor.getInt(_cursorIndexOfIsStarContact);
            _item.contactData = _tmpContactData;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other queries, the statement is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The entity's columns need no type converters, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
