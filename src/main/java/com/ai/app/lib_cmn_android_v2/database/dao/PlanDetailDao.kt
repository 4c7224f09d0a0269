/*
 * Keeps plan_details rows, each linked to a user record through user_detail_record_id. It checks,
 * reads or updates them by user, order, product or row id.
 */
package com.ai.app.lib_cmn_android_v2.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ai.app.lib_cmn_android_v2.database.model.PlanDetail

@Dao
interface PlanDetailDao {
    @Insert
    suspend fun addPlanDetails(planDetail: PlanDetail): Long

    @Update
    suspend fun updatePlanDetails(planDetail: PlanDetail): Int

    @Delete
    suspend fun deletePlanDetails(planDetail: PlanDetail)

    /**
     * Matches by user record and product_type, while getPlanById matches on product_id instead.
     */
    @Query("SELECT EXISTS(SELECT * FROM plan_details WHERE user_detail_record_id=:userRecordId AND product_type=:productType)")
    suspend fun isPlanExistsBasedOnUser(userRecordId: Long, productType: String): Boolean

    @Query("SELECT EXISTS(SELECT * FROM plan_details WHERE id=:recordId)")
    suspend fun isPlanExistsBasedOnRecordId(recordId: Long): Boolean

    @Query("SELECT * FROM plan_details WHERE user_detail_record_id=:userRecordId AND product_id=:premiumProductId")
    suspend fun getPlanById(userRecordId: Long, premiumProductId: String): PlanDetail?

    @Query("SELECT EXISTS(SELECT * FROM plan_details WHERE order_id=:orderId)")
    suspend fun isPlanExists(orderId: String): Boolean

    /**
     * Sets the flag and count on every plan of the user record, not just one, and returns the
     * number of rows changed.
     */
    @Query("UPDATE plan_details SET is_plan_expired = :isPlanExpired, available_free_trial_day_count = :availableCreditCount WHERE user_detail_record_id = :userRecordId")
    suspend fun updatePlanExpires(
        isPlanExpired: Boolean,
        availableCreditCount: Int,
        userRecordId: Long
    ): Int

    /**
     * Same update, limited to the single row with this id.
     */
    @Query("UPDATE plan_details SET is_plan_expired=:isPlanExpired, available_free_trial_day_count=:availableCreditCount WHERE id=:recordId")
    suspend fun updatePlanExpiresBasedOnRecordId(
        isPlanExpired: Boolean,
        availableCreditCount: Int,
        recordId: Long
    ): Int

    /**
     * Counts the plans of all users together.
     */
    @Query("SELECT COUNT(*) FROM plan_details")
    suspend fun count(): Long

    /**
     * Returns the user's plan with the highest id, or null when the user has none.
     */
    @Query("SELECT * FROM plan_details WHERE user_detail_record_id=:userRecordId ORDER BY id DESC LIMIT 1")
    suspend fun getLatestPlan(userRecordId: String): PlanDetail?
}
