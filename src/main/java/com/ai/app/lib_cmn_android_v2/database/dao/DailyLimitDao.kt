/*
 * Stores daily limit records per order and date, and looks up or updates the newest one for an
 * order.
 */
package com.ai.app.lib_cmn_android_v2.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit

@Dao
interface DailyLimitDao {

    @Insert
    suspend fun addDailyLimitDetails(dailyLimitDetail: DailyLimit): Long

    @Update
    suspend fun updateDailyLimitDetails(dailyLimitDetail: DailyLimit): Int

    /**
     * True when any row matches both order_id and created_date. The date is compared as a plain
     * string, so it must be formatted as it was stored.
     */
    @Query("SELECT EXISTS(SELECT * FROM daily_limit_detail WHERE order_id = :orderId AND created_date = :date ORDER BY id DESC LIMIT 1)")
    suspend fun isDailyLimitExist(orderId: String, date: String): Boolean

    /**
     * Returns the row with the highest id for the order, or null when the order has none.
     */
    @Query("SELECT * FROM daily_limit_detail WHERE order_id = :orderId ORDER BY id DESC LIMIT 1")
    suspend fun getDailyLimitByOrderId(orderId: String): DailyLimit?

    @Query("UPDATE daily_limit_detail SET is_daily_limit_used = :isDailyLimitUsed, daily_count_limit = :dailyLimitCount WHERE id = :recordId")
    suspend fun updateDailyLimitById(
        recordId: Long,
        dailyLimitCount: Long,
        isDailyLimitUsed: Boolean
    ): Int

}
