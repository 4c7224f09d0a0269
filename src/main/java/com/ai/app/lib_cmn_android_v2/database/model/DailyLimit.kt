package com.ai.app.lib_cmn_android_v2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the "daily_limit_detail" table: the day's generation allowance of one order
 * (the app keeps a single row keyed "free-001"). Dates are yyyy-MM-dd strings.
 */
@Entity(tableName = "daily_limit_detail")
data class DailyLimit(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    @ColumnInfo(name = "order_id") var orderId: String = "",
    @ColumnInfo(name = "daily_count_limit") var dailyCountLimit: Long = 0L,
    @ColumnInfo(name = "daily_used_count") var dailyUsedCount: Long = 0L,
    @ColumnInfo(name = "daily_available_count") var dailyAvailableCount: Long = 0L,
    @ColumnInfo(name = "is_daily_limit_used") var isDailyLimitUsed: Boolean = false,
    @ColumnInfo(name = "created_date") var createdDate: String = "",
    @ColumnInfo(name = "updated_date") var updatedDate: String = ""
)
