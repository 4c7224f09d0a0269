/*
 * Maps each row of the Room table plan_details to this class, storing each property in the column
 * named by its ColumnInfo annotation.
 */
package com.ai.app.lib_cmn_android_v2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No field has a default, so every value must be passed; an id of 0 lets Room generate the key on
 * insert, and the day counts are stored as text.
 */
@Entity(tableName = "plan_details")
data class PlanDetail(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "order_id") val orderId: String,
    @ColumnInfo(name = "purchase_token") val purchaseToken: String,
    @ColumnInfo(name = "user_detail_record_id") val userDetailRecordId: String,
    @ColumnInfo(name = "product_id") val productId: String,
    @ColumnInfo(name = "product_type") val productType: String,
    @ColumnInfo(name = "current_plan_type") val currentPlanType: String,
    @ColumnInfo(name = "free_trial_day_count") val freeTrialDayCount: String,
    @ColumnInfo(name = "available_free_trial_day_count") val availableFreeTrialDayCount: String,
    @ColumnInfo(name = "is_plan_expired") val isPlanExpired: Boolean,
    @ColumnInfo(name = "is_plan_renewed") val isPlanRenewed: Boolean
)
