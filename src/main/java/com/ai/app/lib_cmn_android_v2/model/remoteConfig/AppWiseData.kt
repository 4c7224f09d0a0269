/*
 * Groups per-app values: a PlanDetail list, free_user_daily_count, max_length and pexels_key.
 */
package com.ai.app.lib_cmn_android_v2.model.remoteConfig

data class AppWiseData(
    val plan_details: List<PlanDetail>,
    val free_user_daily_count: Long,
    val max_length: Int,
    val pexels_key: String
)
