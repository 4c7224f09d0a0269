/*
 * Holds one AppWiseData each for app_ai_ebook and app_ai_course.
 */
package com.ai.app.lib_cmn_android_v2.model.remoteConfig

data class PlanResponse(
    val app_ai_ebook: AppWiseData,
    val app_ai_course: AppWiseData
)
