/*
 * Implements the contact queries on a RoomDatabase. Writes go through adapters built once in the
 * constructor, bound per entity and run inside a transaction that rolls back when a call throws.
 * Reads return LiveData whose callable re-queries on each invalidation of the ContactEntity table,
 * rebuilding ContactEntity, ContactData and PhoneNumber from six columns with the same NULL rules
 * in all three reads. Only countByNationalNumber runs synchronously and releases its statement at
 * once; the LiveData reads keep theirs until their callable is finalized.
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
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps ContactEntity rows to and from the ContactEntity table. The embedded ContactData and its
 * PhoneNumber are flattened into columns 2 to 6, with null objects written as all-NULL column
 * groups.
 */
public final class ContactDao_Impl implements ContactDao {
  /**
   * Every statement runs on this database; its transactions wrap each write and its invalidation
   * tracker drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll: the SQL text is fixed once and only the bindings change per
   * entity.
   */
  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  /**
   * Matches rows by id alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;

  private final EntityDeletionOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

  /**
   * Pooled statement for deleteAll; each acquire must be paired with a release so the next caller
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row with the same id as a whole.
        return "INSERT OR REPLACE INTO `ContactEntity` (`id`,`name`,`callscreenid`,`mRegionCode`,`mCountryCode`,`mNationalNumber`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Each nullable field is checked before binding because bindString rejects a null value.
        if (value.contactId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.contactId);
        }
        // A null contactData stores NULL in all five embedded columns, columns 2 to 6, and a
        // row read back with all five NULL gives a null contactData.
        if (value.contactData != null) {
          if (value.contactData.name == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.contactData.name);
          }
          if (value.contactData.callScreenId == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.contactData.callScreenId);
          }
          // Country code and national number are bound with bindLong without a null check, so a
          // non-null PhoneNumber always writes numbers there; only a null PhoneNumber leaves
          // columns 4 to 6 NULL.
          if (value.contactData.phoneNumber != null) {
            if (value.contactData.phoneNumber.getRegionCode() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.contactData.phoneNumber.getRegionCode());
            }
            stmt.bindLong(5, value.contactData.phoneNumber.getCountryCode());
            stmt.bindLong(6, value.contactData.phoneNumber.getNationalNumber());
          } else {
            // A ContactData whose name and callScreenId are also null therefore writes the same
            // all-NULL row as a null contactData, and reads back as null.
            stmt.bindNull(4);
            stmt.bindNull(5);
            stmt.bindNull(6);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows with this id; an id with no row deletes nothing.
        return "DELETE FROM `ContactEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        if (value.contactId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.contactId);
        }
      }
    };
    this.__updateAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, which then rolls
        // back the surrounding transaction in update.
        return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`name` = ?,`callscreenid` = ?,`mRegionCode` = ?,`mCountryCode` = ?,`mNationalNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Parameter 1 sets id to the same value that parameter 7 matches on, so an update never
        // changes a row's id.
        if (value.contactId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.contactId);
        }
        // A null contactData stores NULL in all five embedded columns, columns 2 to 6, and a
        // row read back with all five NULL gives a null contactData.
        if (value.contactData != null) {
          if (value.contactData.name == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.contactData.name);
          }
          if (value.contactData.callScreenId == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.contactData.callScreenId);
          }
          if (value.contactData.phoneNumber != null) {
            if (value.contactData.phoneNumber.getRegionCode() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.contactData.phoneNumber.getRegionCode());
            }
            stmt.bindLong(5, value.contactData.phoneNumber.getCountryCode());
            stmt.bindLong(6, value.contactData.phoneNumber.getNationalNumber());
          } else {
            stmt.bindNull(4);
            stmt.bindNull(5);
            stmt.bindNull(6);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // Parameter 7 is the WHERE id, the same id as parameter 1.
        if (value.contactId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.contactId);
        }
      }
    };
    // One DELETE statement with no arguments, reused across deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContactEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ContactEntity> contacts) {
    // Fails fast when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      // With REPLACE, a list holding the same id twice keeps the values of the later entity.
      __insertionAdapterOfContactEntity.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the pooled statement is returned
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContactEntity>> getAllContacts() {
    final String _sql = "SELECT * FROM ContactEntity ORDER BY name COLLATE NOCASE ASC";
    // The statement is held for the life of the LiveData and released only when the callable below
    // is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs on Room's query executor after any change to ContactEntity while the
    // LiveData is observed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContactEntity"},false,new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        // Each run opens a new cursor on the same bound statement and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCallScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
          final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
          // The cursor's row count sizes the list up front; an empty table gives an empty list,
          // not null.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactData _tmpContactData;
            // ContactData is null only when all five embedded columns are NULL; a row with only
            // name "Ann" set gives a ContactData named "Ann" with null callScreenId and null
            // phoneNumber.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCallScreenId) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
              _tmpContactData = null;
            } else {
              final PhoneNumber _tmpPhoneNumber;
              // A PhoneNumber is built when any of its three columns is non-NULL; region NULL,
              // country 91 and national 9876543210 give a PhoneNumber with a null region code.
              if (_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = new PhoneNumber();
                _tmpPhoneNumber.setRegionCode(_cursor.isNull(_cursorIndexOfRegionCode) ? null : _cursor.getString(_cursorIndexOfRegionCode));
                // Unlike the region code, country code and national number are read without a NULL
                // check.
                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
              }
              _tmpContactData = new ContactData();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpContactData.name = null;
              } else {
                _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfCallScreenId)) {
                _tmpContactData.callScreenId = null;
              } else {
                _tmpContactData.callScreenId = _cursor.getString(_cursorIndexOfCallScreenId);
              }
              _tmpContactData.phoneNumber = _tmpPhoneNumber;
            }
            final ContactEntity _item;
            _item = new ContactEntity();
            // The id is copied as is; a NULL id gives a null contactId.
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _item.contactData = _tmpContactData;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to the shared RoomSQLiteQuery pool once the callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ContactEntity> getContactById(final String contactId) {
    final String _sql = "SELECT * FROM ContactEntity where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contactId binds NULL, and id = NULL is never true in SQL, so the LiveData then
    // delivers null.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    // Re-runs on any change to ContactEntity, not only on changes to the row with this id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContactEntity"},false,new Callable<ContactEntity>() {
      @Override
      public ContactEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCallScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
          final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
          final ContactEntity _result;
          // With no matching row the observer receives null.
          if(_cursor.moveToFirst()) {
            final ContactData _tmpContactData;
            // Same NULL rules as getAllContacts; only the first row is read and any further rows
            // are ignored.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCallScreenId) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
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
              _tmpContactData = new ContactData();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpContactData.name = null;
              } else {
                _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfCallScreenId)) {
                _tmpContactData.callScreenId = null;
              } else {
                _tmpContactData.callScreenId = _cursor.getString(_cursorIndexOfCallScreenId);
              }
              _tmpContactData.phoneNumber = _tmpPhoneNumber;
            }
            _result = new ContactEntity();
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _result.contactId = null;
            } else {
              _result.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _result.contactData = _tmpContactData;
          } else {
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

  @Override
  public void delete(final ContactEntity... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE by id once per entity inside one transaction; an id with no row is passed
      // over, and an empty array changes nothing.
      __deletionAdapterOfContactEntity.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByNationalNumber(final long phone) {
    final String _sql = "SELECT count(*) FROM ContactEntity where mNationalNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The phone is compared as an integer against mNationalNumber, so only the national number
    // counts, whatever the country code.
    _statement.bindLong(_argIndex, phone);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch is taken only if the cursor comes back
      // empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, since no LiveData holds this statement.
      _statement.release();
    }
  }

  @Override
  public void update(final ContactEntity contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity; the count of changed rows it returns is
      // dropped, so a missing id goes unreported.
      __updateAdapterOfContactEntity.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ContactEntity... contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same REPLACE adapter as insertAll; all varargs entities share one transaction and roll
      // back together.
      __insertionAdapterOfContactEntity.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactEntity>> getContactsByNumberAndName(final long phone,
      final String name) {
    final String _sql = "SELECT * FROM ContactEntity where mNationalNumber=? and name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phone);
    _argIndex = 2;
    // name = NULL never matches in SQL, so a null name yields an empty list; the match is exact
    // and case-sensitive, unlike the NOCASE sort in getAllContacts.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Re-runs on any change to ContactEntity, including changes to rows that do not match this
    // phone and name.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContactEntity"},false,new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCallScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
          final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactData _tmpContactData;
            // Every matched row has non-NULL name and mNationalNumber, so contactData and its
            // phoneNumber always come back non-null here.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCallScreenId) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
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
              _tmpContactData = new ContactData();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpContactData.name = null;
              } else {
                _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfCallScreenId)) {
                _tmpContactData.callScreenId = null;
              } else {
                _tmpContactData.callScreenId = _cursor.getString(_cursorIndexOfCallScreenId);
              }
              _tmpContactData.phoneNumber = _tmpPhoneNumber;
            }
            final ContactEntity _item;
            _item = new ContactEntity();
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _item.contactData = _tmpContactData;
            _result.add(_item);
          }
          // Rows come in no set order, since this query has no ORDER BY.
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
   * No type converters are needed: every stored column is a plain string or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The list is immutable, so callers cannot add converters to it.
    return Collections.emptyList();
  }
}
