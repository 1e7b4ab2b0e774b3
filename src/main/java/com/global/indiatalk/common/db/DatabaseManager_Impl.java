/*
 * Implements DatabaseManager for Room: it hands out one lazily created DAO per table, wipes all
 * tables on request, and supplies the open helper that creates, drops and validates the three
 * tables at schema version 4. When the file opens, RoomOpenHelper creates the tables for a new
 * file or runs migrations for an older one. It then checks the result against the TableInfo built
 * here before onOpen wires up the invalidation tracker and user callbacks. The tracker watches the
 * same three table names, so observers learn when those tables change.
 */
package com.global.indiatalk.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.global.indiatalk.common.db.dao.CallRecordDao;
import com.global.indiatalk.common.db.dao.CallRecordDao_Impl;
import com.global.indiatalk.common.db.dao.ContactDao;
import com.global.indiatalk.common.db.dao.ContactDao_Impl;
import com.global.indiatalk.common.db.dao.SysContactDao;
import com.global.indiatalk.common.db.dao.SystemContactDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {
  // Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
  // DAO published by another thread.
  private volatile CallRecordDao _callRecordDao;

  private volatile ContactDao _contactDao;

  private volatile SysContactDao _sysContactDao;

  @Override
  public CallRecordDao CallRecordDao() {
    // Double-checked locking: once the field is set, the fast path returns without locking, and
    // the locked recheck stops two threads from each creating a DAO; all three getters lock on
    // this database.
    if (_callRecordDao != null) {
      return _callRecordDao;
    } else {
      synchronized(this) {
        if(_callRecordDao == null) {
          _callRecordDao = new CallRecordDao_Impl(this);
        }
        return _callRecordDao;
      }
    }
  }

  @Override
  public ContactDao ContactsDao() {
    // Same pattern as CallRecordDao, for the contact table.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public SysContactDao SysContactDao() {
    // Same pattern again; SysContactDao is served by SystemContactDao_Impl.
    if (_sysContactDao != null) {
      return _sysContactDao;
    } else {
      synchronized(this) {
        if(_sysContactDao == null) {
          _sysContactDao = new SystemContactDao_Impl(this);
        }
        return _sysContactDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's assertion throws if this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so they commit together, or none of them does if
      // one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `callrecord`");
      _db.execSQL("DELETE FROM `ContactEntity`");
      _db.execSQL("DELETE FROM `SystemContactEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // endTransaction in finally runs whether or not the deletes succeeded; the checkpoint then
      // copies write-ahead log pages into the main file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller holds an outer
      // one; otherwise it rebuilds the file to release the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker reports changes only for these three table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "callrecord","ContactEntity","SystemContactEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 given to the delegate is the schema version and matches version = 4 on
    // DatabaseManager.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT key; each NOT NULL here must match a notNull true in
        // onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `countryCode` INTEGER NOT NULL, `phoneNumber` INTEGER NOT NULL, `regionCode` TEXT, `userName` TEXT, `avatarUrl` TEXT, `callDurationInSecond` INTEGER NOT NULL, `spendCredit` INTEGER NOT NULL, `callDate` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL)");
        // A non-unique composite index on countryCode then phoneNumber; onValidateSchema expects
        // exactly this name and column order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_callrecord_countryCode_phoneNumber` ON `callrecord` (`countryCode`, `phoneNumber`)");
        // Both contact tables use a TEXT id as their primary key, so a second row with the same id
        // is a key conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` TEXT NOT NULL, `name` TEXT, `callscreenid` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemContactEntity` (`id` TEXT NOT NULL, `isStarContact` INTEGER NOT NULL, `name` TEXT, `mOriginalNumber` TEXT, `mDataId` TEXT, `mSysContactId` TEXT, `mRawContactId` TEXT, `mStarStatus` INTEGER, `mColumnAccountType` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema identity hash in row 42. On later opens
        // RoomOpenHelper compares it with the first hash string passed to it below, which is the
        // same value, and the second string serves as the legacy hash for that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f0b6e09350662771e568d7e916fbba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `callrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SystemContactEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after createAllTables has built a fresh file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the tracker is set up before user callbacks run, so a callback's
        // queries and observers work against the opened file.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations and removes any FTS sync triggers found in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCallrecord = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, affinity, notNull, primary key position (1 for the single key
        // column, 0 otherwise), default value and origin; id here is INTEGER, not null, key column
        // 1.
        _columnsCallrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("phoneNumber", new TableInfo.Column("phoneNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("regionCode", new TableInfo.Column("regionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("callDurationInSecond", new TableInfo.Column("callDurationInSecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("spendCredit", new TableInfo.Column("spendCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("callDate", new TableInfo.Column("callDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallrecord.put("callStatus", new TableInfo.Column("callStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallrecord = new HashSet<TableInfo.Index>(1);
        // Index entry: name, unique set to false, then the columns and their ASC orders, all of
        // which must match what SQLite reports.
        _indicesCallrecord.add(new TableInfo.Index("index_callrecord_countryCode_phoneNumber", false, Arrays.asList("countryCode", "phoneNumber"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCallrecord = new TableInfo("callrecord", _columnsCallrecord, _foreignKeysCallrecord, _indicesCallrecord);
        final TableInfo _existingCallrecord = TableInfo.read(_db, "callrecord");
        if (! _infoCallrecord.equals(_existingCallrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "callrecord(com.global.indiatalk.common.db.entity.CallRecordEntity).\n"
                  + " Expected:\n" + _infoCallrecord + "\n"
                  + " Found:\n" + _existingCallrecord);
        }
        // ContactEntity's INTEGER columns are nullable, unlike callrecord's, so adding NOT NULL to
        // its CREATE statement alone would fail this check.
        final HashMap<String, TableInfo.Column> _columnsContactEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsContactEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactEntity.put("callscreenid", new TableInfo.Column("callscreenid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactEntity.put("mRegionCode", new TableInfo.Column("mRegionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactEntity.put("mCountryCode", new TableInfo.Column("mCountryCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactEntity.put("mNationalNumber", new TableInfo.Column("mNationalNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactEntity = new TableInfo("ContactEntity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final TableInfo _existingContactEntity = TableInfo.read(_db, "ContactEntity");
        if (! _infoContactEntity.equals(_existingContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactEntity(com.global.indiatalk.common.db.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity);
        }
        // In SystemContactEntity only id and isStarContact are NOT NULL; the other ten columns
        // accept null.
        final HashMap<String, TableInfo.Column> _columnsSystemContactEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsSystemContactEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("isStarContact", new TableInfo.Column("isStarContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mOriginalNumber", new TableInfo.Column("mOriginalNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mDataId", new TableInfo.Column("mDataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mSysContactId", new TableInfo.Column("mSysContactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mRawContactId", new TableInfo.Column("mRawContactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mStarStatus", new TableInfo.Column("mStarStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mColumnAccountType", new TableInfo.Column("mColumnAccountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mRegionCode", new TableInfo.Column("mRegionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mCountryCode", new TableInfo.Column("mCountryCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemContactEntity.put("mNationalNumber", new TableInfo.Column("mNationalNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemContactEntity = new TableInfo("SystemContactEntity", _columnsSystemContactEntity, _foreignKeysSystemContactEntity, _indicesSystemContactEntity);
        final TableInfo _existingSystemContactEntity = TableInfo.read(_db, "SystemContactEntity");
        if (! _infoSystemContactEntity.equals(_existingSystemContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemContactEntity(com.global.indiatalk.common.db.entity.SystemContactEntity).\n"
                  + " Expected:\n" + _infoSystemContactEntity + "\n"
                  + " Found:\n" + _existingSystemContactEntity);
        }
        // All three tables matched, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "22f0b6e09350662771e568d7e916fbba", "415570164936ad30385e1d2ee5354da9");
    // The helper's configuration takes the context and file name from Room's configuration, plus
    // the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Room's configured factory, the framework SQLite one by default, creates the helper through
    // which Room later opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation says it needs, so
    // Room can check them when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CallRecordDao.class, CallRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SysContactDao.class, SystemContactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared; upgrades rely on the migrations added in
    // DatabaseManager.getInstance.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
