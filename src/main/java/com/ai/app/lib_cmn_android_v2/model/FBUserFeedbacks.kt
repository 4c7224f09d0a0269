/*
 * Feedback entry record; every field defaults to empty, so it can be built without arguments.
 */
package com.ai.app.lib_cmn_android_v2.model

data class FBUserFeedbacks(
    val app_version:String = "",
    val date_time:String = "",
    val device_id:String = "",
    val feedback_msg:String = "",
    val uID:String = "",
    val user_email:String = "",
    val updated_date_time:String = ""
)
