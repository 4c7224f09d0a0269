/*
 * Role and text of one generated reply; either is null when absent.
 */
package com.ai.app.lib_cmn_android_v2.model.response

data class Message(
    val role: String? = null,
    val content: String? = null
)
