/*
 * One generated alternative; message stays null when the reply carries none.
 */
package com.ai.app.lib_cmn_android_v2.model.response

data class Choice(
    val index: Int = 0,
    val message: Message? = null,
    val finish_reason: String? = null
)
