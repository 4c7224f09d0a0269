/*
 * Describes one plan by id, counts and plan_order, with flags for default selection, popularity
 * and offers.
 */
package com.ai.app.lib_cmn_android_v2.model.remoteConfig

data class PlanDetail(
    val plan_id: String,
    val plan_count: Long,
    val plan_order: Int,
    val daily_count: Long,
    val is_default_selected: Boolean,
    val is_most_popular: Boolean,
    val discount_percent: Int,
    val is_offer_available: Boolean
)
