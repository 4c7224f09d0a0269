/*
 * App-level integer error codes, separate from standard HTTP status codes.
 */
package com.ai.app.lib_main_android_v2.retrofit

object HttpCode {
    const val ERROR_TOKEN_EXPIRED: Int = 1010
    const val ERROR_INVALID_USER_TOKEN: Int = 1009
    const val ERROR_CODE_1001: Int = 1001
}
