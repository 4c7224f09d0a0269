package com.ai.app.lib_cmn_android_v2.database.service

import android.app.Activity

import androidx.lifecycle.LifecycleCoroutineScope

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit

import kotlinx.coroutines.launch

/**
 * Reads and writes the daily generation allowance in the "daily_limit_detail" table. Only the
 * database is touched; callers copy the values into SharedPref themselves.
 */
class DailyLimitService(
    private val activity: Activity,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val dailyLimitCallBacks: DailyLimitCallBacks
) {

    private val database = AppDatabase.getDatabase(activity)

    interface DailyLimitCallBacks {
        fun getDailyLimit(dailyLimit: DailyLimit?)
    }

    /**
     * The result arrives later through DailyLimitCallBacks.getDailyLimit, not as a return value.
     */
    fun getDailyLimitByID(orderId: String) {
        // Written inside the coroutine and read in invokeOnCompletion, which runs only after the
        // body has ended.
        var dailyLimit: DailyLimit? = null
        lifecycleCoroutineScope.launch {
            try {
                dailyLimit = database.dailyLimitDao().getDailyLimitByOrderId(orderId)
            } catch (e: Exception) {
            }
        }.invokeOnCompletion {
            // Runs on completion of any kind, so a failed or cancelled lookup delivers null, the
            // same as "no row yet".
            dailyLimitCallBacks.getDailyLimit(dailyLimit)
        }
    }

    /**
     * Adds a new row with id 0 so Room assigns the key; created and updated dates are both today.
     * Errors are dropped and nothing is reported.
     */
    fun insertDailyLimit(
        totalLimit: Long,
        usedLimit: Long,
        remainingLimit: Long,
        isLimitUsed: Boolean,
        orderId: String
    ) {
        // Arguments are positional in DailyLimit's field order; swapping two of the Long counts
        // would still compile.
        val dailyLimit = DailyLimit(
            0L,
            orderId,
            totalLimit,
            usedLimit,
            remainingLimit,
            isLimitUsed,
            CmnUtils.getCurrentDate(),
            CmnUtils.getCurrentDate()
        )

        lifecycleCoroutineScope.launch {
            try {
                database.dailyLimitDao().addDailyLimitDetails(dailyLimit)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Like insert, nothing is reported; a failure leaves the stored row as it was.
     */
    fun updateDailyLimit(
        totalLimit: Long,
        usedLimit: Long,
        remainingLimit: Long,
        isLimitUsed: Boolean,
        orderId: String
    ) {
        lifecycleCoroutineScope.launch {
            try {
                // The newest row of the order is rewritten; with no row yet, one is inserted.
                val latest = database.dailyLimitDao().getDailyLimitByOrderId(orderId)
                if (latest == null) {
                    // insertDailyLimit launches its own coroutine, so this one ends before the new
                    // row is written.
                    insertDailyLimit(totalLimit, usedLimit, remainingLimit, isLimitUsed, orderId)
                } else {
                    // copy keeps id, orderId and createdDate, so Room updates the same row by its
                    // primary key.
                    database.dailyLimitDao().updateDailyLimitDetails(
                        latest.copy(
                            dailyCountLimit = totalLimit,
                            dailyUsedCount = usedLimit,
                            dailyAvailableCount = remainingLimit,
                            isDailyLimitUsed = isLimitUsed,
                            updatedDate = CmnUtils.getCurrentDate()
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
    }
}
