/*
 * String constants for an Authorization header name, a chat model and roles, and device header
 * keys with the fixed device type value.
 */
package com.ai.app.lib_main_android_v2.retrofit

object APIHeaders {
    const val TOKEN: String = "Authorization"
    const val MODEL: String = "gpt-4"
    const val ROLE_ASSISTANT: String = "assistant"
    const val ROLE_USER: String = "user"

    const val DEVICE_TYPE = "deviceType"
    const val UNIQUE_DEVICE_ID = "uniqueDeviceId"
    const val DEVICE_TOKEN = "deviceToken"
    const val APP_VERSION = "appVersion"
    const val VAL_DEVICE_TYPE = "android"
}
