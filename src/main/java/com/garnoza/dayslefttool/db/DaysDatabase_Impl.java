/*
 * Supplies Room's concrete DaysDatabase. It creates the LocalDaysBean table and the
 * room_master_table identity row when the file is first made, opens the database through the
 * configured SQLite helper factory, and hands out a single LocalDaysDaoImpl. createOpenHelper
 * wires a RoomOpenHelper delegate for schema version 1 into a SupportSQLiteOpenHelper, and onOpen
 * starts the invalidation tracker that createInvalidationTracker builds for the same table.
 * daysDao creates the DAO lazily on first use.
 */
package com.garnoza.dayslefttool.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.days.DaysDao;
import app.days.LocalDaysDaoImpl;

/**
 * The implementation Room.databaseBuilder looks up for DaysDatabase: it creates the
 * LocalDaysBean table and hands out LocalDaysDaoImpl.
 */
public final class DaysDatabase_Impl extends DaysDatabase {
    private static final String TABLE = "LocalDaysBean";
    /**
     * Columns id, repeatState and remindDay are NOT NULL and the rest are nullable, with id as the
     * text primary key. IF NOT EXISTS makes a repeated create harmless.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `LocalDaysBean` (`id` TEXT NOT NULL, "
            + "`tagId` TEXT, `tagImage` TEXT, `title` TEXT, `timeZone` TEXT, `setTime` TEXT, "
            + "`repeatState` INTEGER NOT NULL, `remindDay` INTEGER NOT NULL, `calculateDay` TEXT, PRIMARY KEY(`id`))";
    /**
     * Written into room_master_table and given to RoomOpenHelper as both the current and legacy
     * hash. Changing the schema without changing this value leaves the stored and expected hashes
     * equal.
     */
    private static final String IDENTITY_HASH = "days-database-1";

    /**
     * volatile so the double-checked read in daysDao sees a fully built instance.
     */
    private volatile DaysDao daysDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 is the schema version RoomOpenHelper compares against the stored database version
        // to decide on migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, even if
                // this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the entity table is dropped, and room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `LocalDaysBean`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Sets up the tracker on the opened database. Without this call, observers of
                // LocalDaysBean would not be notified of writes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Returns a passing result without reading db.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The name comes from the Room configuration. SupportSQLiteOpenHelper treats a null name
        // as an in-memory database.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views, so LocalDaysBean is the
        // only table tracked.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and the identity row.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `LocalDaysBean`");
    }

    @Override
    public DaysDao daysDao() {
        // The first check skips the lock once the DAO exists. The second check inside the lock
        // stops two threads from each creating a LocalDaysDaoImpl.
        if (daysDao == null) {
            synchronized (this) {
                if (daysDao == null) {
                    daysDao = new LocalDaysDaoImpl(this);
                }
            }
        }
        return daysDao;
    }
}
