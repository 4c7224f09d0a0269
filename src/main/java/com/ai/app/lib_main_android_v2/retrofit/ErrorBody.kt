/*
 * Shaped like a JSON error body whose optional error field holds ErrorData.
 */
package com.ai.app.lib_main_android_v2.retrofit

data class ErrorBody(val error: ErrorData?)
