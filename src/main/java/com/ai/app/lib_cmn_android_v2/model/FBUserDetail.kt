/*
 * User profile record; every field defaults to an empty string.
 */
package com.ai.app.lib_cmn_android_v2.model

data class FBUserDetail(
    val uid:String = "",
    val social_user_id:String = "",
    val full_name:String = "",
    val email:String = "",
    val profile_pic:String = ""
)
