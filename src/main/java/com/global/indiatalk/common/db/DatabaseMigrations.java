package com.global.indiatalk.common.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 数据库升级
 * <p>
 * Every older version (1 to 3) goes straight to version 4, the schema of DatabaseManager_Impl.
 * Each table is created if it is missing, or rebuilt in the version 4 shape if it exists: the
 * columns the old table shares with the new one (by name) keep their values, a NOT NULL column
 * the old table lacks (or holds NULL in) gets 0. Room validates the result against
 * DatabaseManager_Impl.onValidateSchema after the migration.
 */
public class DatabaseMigrations {

    public static final int CURRENT_VERSION = 4;

    /**
     * Table name and its version 4 CREATE statement (as in DatabaseManager_Impl.createAllTables),
     * with %s in place of the table name.
     */
    private static final String[][] TABLES = {
            {"callrecord", "CREATE TABLE IF NOT EXISTS `%s` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `countryCode` INTEGER NOT NULL, `phoneNumber` INTEGER NOT NULL, `regionCode` TEXT, `userName` TEXT, `avatarUrl` TEXT, `callDurationInSecond` INTEGER NOT NULL, `spendCredit` INTEGER NOT NULL, `callDate` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL)"},
            {"ContactEntity", "CREATE TABLE IF NOT EXISTS `%s` (`id` TEXT NOT NULL, `name` TEXT, `callscreenid` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))"},
            {"SystemContactEntity", "CREATE TABLE IF NOT EXISTS `%s` (`id` TEXT NOT NULL, `isStarContact` INTEGER NOT NULL, `name` TEXT, `mOriginalNumber` TEXT, `mDataId` TEXT, `mSysContactId` TEXT, `mRawContactId` TEXT, `mStarStatus` INTEGER, `mColumnAccountType` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))"},
    };

    /**
     * Created after the tables; a rebuilt table loses its old indices with the old table.
     */
    private static final String[] INDICES = {
            "CREATE INDEX IF NOT EXISTS `index_callrecord_countryCode_phoneNumber` ON `callrecord` (`countryCode`, `phoneNumber`)",
    };

    private static final String NEW_TABLE_PREFIX = "_new_";

    /**
     * Passed to the builder's addMigrations: one migration from each older version to
     * CURRENT_VERSION.
     */
    public static Migration[] getMigration() {
        Migration[] migrations = new Migration[CURRENT_VERSION - 1];
        for (int version = 1; version < CURRENT_VERSION; version++) {
            migrations[version - 1] = new ToCurrentVersion(version);
        }
        return migrations;
    }

    private static class ToCurrentVersion extends Migration {

        ToCurrentVersion(int startVersion) {
            super(startVersion, CURRENT_VERSION);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            for (String[] table : TABLES) {
                if (tableExists(database, table[0])) {
                    rebuildTable(database, table[0], table[1]);
                } else {
                    database.execSQL(String.format(Locale.ROOT, table[1], table[0]));
                }
            }
            for (String index : INDICES) {
                database.execSQL(index);
            }
        }
    }

    private static boolean tableExists(SupportSQLiteDatabase database, String tableName) {
        Cursor cursor = database.query("SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new Object[]{"table", tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Column name (lower case, as SQLite compares names) to its PRAGMA table_info row:
     * {name, type, notnull, pk}.
     */
    private static Map<String, String[]> readColumns(SupportSQLiteDatabase database, String tableName) {
        Map<String, String[]> columns = new LinkedHashMap<>();
        Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name.toLowerCase(Locale.ROOT), new String[]{name, cursor.getString(typeIndex),
                        String.valueOf(cursor.getInt(notNullIndex)), String.valueOf(cursor.getInt(pkIndex))});
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * Creates the version 4 table under a temporary name, copies the rows over, drops the old
     * table and renames the new one. Rows are copied only if the old table has the primary key
     * column, or the key is an INTEGER id that SQLite assigns.
     */
    private static void rebuildTable(SupportSQLiteDatabase database, String tableName, String createSql) {
        String newTableName = NEW_TABLE_PREFIX + tableName;
        database.execSQL("DROP TABLE IF EXISTS `" + newTableName + "`");
        database.execSQL(String.format(Locale.ROOT, createSql, newTableName));

        Map<String, String[]> oldColumns = readColumns(database, tableName);
        Map<String, String[]> newColumns = readColumns(database, newTableName);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        List<Object> args = new ArrayList<>();
        String keyColumn = null;
        boolean canCopy = true;
        for (Map.Entry<String, String[]> entry : newColumns.entrySet()) {
            String[] column = entry.getValue();
            boolean notNull = "1".equals(column[2]);
            boolean primaryKey = !"0".equals(column[3]);
            String[] oldColumn = oldColumns.get(entry.getKey());
            String value;
            if (primaryKey) {
                if (oldColumn != null) {
                    keyColumn = oldColumn[0];
                    value = "`" + oldColumn[0] + "`";
                } else {
                    canCopy = "INTEGER".equalsIgnoreCase(column[1]);
                    continue;
                }
            } else if (oldColumn != null) {
                value = notNull ? "IFNULL(`" + oldColumn[0] + "`, ?)" : "`" + oldColumn[0] + "`";
                if (notNull) {
                    args.add(0);
                }
            } else if (notNull) {
                value = "?";
                args.add(0);
            } else {
                continue;
            }
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append('`').append(column[0]).append('`');
            select.append(value);
        }
        if (canCopy && into.length() > 0) {
            database.execSQL("INSERT OR IGNORE INTO `" + newTableName + "` (" + into + ") SELECT " + select
                    + " FROM `" + tableName + "`"
                    + (keyColumn != null ? " WHERE `" + keyColumn + "` IS NOT NULL" : ""), args.toArray());
        }
        database.execSQL("DROP TABLE `" + tableName + "`");
        database.execSQL("ALTER TABLE `" + newTableName + "` RENAME TO `" + tableName + "`");
    }
}
