/*
 * All fields are nullable, so absent JSON keys simply stay null.
 */
package com.ai.app.lib_main_android_v2.retrofit

data class ErrorData(
    val code: String?, val message: String?, val param: String?, val type: String?
)
