/*
 * A Room database over call records, contacts and system contacts at schema version 4, reached
 * through one lazily built process-wide instance. It exposes one DAO per table through abstract
 * methods that DatabaseManager_Impl implements.
 */
package com.global.indiatalk.common.db;

import androidx.annotation.VisibleForTesting;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.global.indiatalk.common.db.dao.CallRecordDao;
import com.global.indiatalk.common.db.dao.ContactDao;
import com.global.indiatalk.common.db.dao.SysContactDao;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.db.entity.SystemContactEntity;
import com.blankj.utilcode.util.Utils;

/**
 * 数据库管理类
 */
@Database(entities = {
        CallRecordEntity.class,
        ContactEntity.class,
        SystemContactEntity.class
}, version = 4)
public abstract class DatabaseManager extends RoomDatabase {

    /**
     * 数据库管理实例
     */
    private static DatabaseManager mAppDatabase;

    // Name of the database file Room opens in the app's database directory; it is public so tests
    // can open the same file.
    @VisibleForTesting
    public static final String DATABASE_NAME = "touchcall.db";

    /**
     * 获取单例模式
     */
    public static synchronized DatabaseManager getInstance() {
        // The database is built once per process under the class lock. It uses the application
        // context (Utils.getApp() is the Application), and DatabaseMigrations handles upgrades
        // from older versions.
        if (mAppDatabase == null) {
            mAppDatabase = Room.databaseBuilder(
                    Utils.getApp(),
                    DatabaseManager.class,
                    DATABASE_NAME)
                    .addMigrations(DatabaseMigrations.getMigration())
                    .build();
        }

        return mAppDatabase;
    }

    // Each accessor returns the DAO for one table; DatabaseManager_Impl creates it on the first
    // call and reuses it after that.
    public abstract CallRecordDao CallRecordDao();

    public abstract ContactDao ContactsDao();

    public abstract SysContactDao SysContactDao();


}
