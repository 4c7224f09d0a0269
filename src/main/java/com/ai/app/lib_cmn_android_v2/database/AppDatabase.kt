/*
 * Defines the Room database that holds the history, daily limit, user, plan and chapter tables,
 * and hands out one shared instance per process. Callers get it through getDatabase and then reach
 * each table only through its DAO accessor. Room generates the bodies of the abstract members.
 */
package com.ai.app.lib_cmn_android_v2.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ai.app.lib_cmn_android_v2.Resources
import com.ai.app.lib_cmn_android_v2.database.dao.ChapterDetailDao
import com.ai.app.lib_cmn_android_v2.database.dao.DailyLimitDao
import com.ai.app.lib_cmn_android_v2.database.dao.HistoryDetailDao
import com.ai.app.lib_cmn_android_v2.database.dao.PlanDetailDao
import com.ai.app.lib_cmn_android_v2.database.dao.UserDetailDao
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.model.PlanDetail
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail

/**
 * Raising version without a matching migration makes Room drop and recreate every table, because
 * of the destructive fallback set below.
 */
@Database(
    entities = [HistoryDetails::class, DailyLimit::class, UserDetail::class, PlanDetail::class, ChapterDetails::class],
    version = 14,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDetailDao(): HistoryDetailDao
    abstract fun userDetailDao(): UserDetailDao
    abstract fun planDetailDao(): PlanDetailDao
    abstract fun dailyLimitDao(): DailyLimitDao
    abstract fun chapterDetailDao(): ChapterDetailDao

    companion object {
        /**
         * Volatile makes the write done inside the lock visible to threads that read INSTANCE
         * without taking it.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Builds from the application context so the singleton never holds an Activity.
                // Names the file after the app_name string, lets instances in other processes see
                // table changes, and writes through a write-ahead log.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    context.getString(Resources.string.app_name)
                )
                    .fallbackToDestructiveMigration()
                    .enableMultiInstanceInvalidation()
                    .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
