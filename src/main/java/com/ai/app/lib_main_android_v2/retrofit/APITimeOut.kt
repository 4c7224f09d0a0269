/*
 * Timeout lengths, read as seconds by RestAdapter for each client.
 */
package com.ai.app.lib_main_android_v2.retrofit

object APITimeOut {
    const val CONNECTION_TIMEOUT: Long = 60
    const val READ_TIMEOUT: Long = 60
    const val WRITE_TIMEOUT: Long = 60
}
