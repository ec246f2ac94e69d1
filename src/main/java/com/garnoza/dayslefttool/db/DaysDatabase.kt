package com.garnoza.dayslefttool.db

import androidx.room.RoomDatabase
import app.days.DaysDao

/**
 * The app's Room database: one table of events added while offline. Room builds it through
 * DaysDatabase_Impl.
 */
abstract class DaysDatabase : RoomDatabase() {
    abstract fun daysDao(): DaysDao
}
