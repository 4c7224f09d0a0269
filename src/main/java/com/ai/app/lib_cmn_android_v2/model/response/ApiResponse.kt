package com.ai.app.lib_cmn_android_v2.model.response

/**
 * Reply of the text-generation call, in the chat-completion shape; the app reads
 * choices[0].message.content.
 */
data class ApiResponse(
    val id: String? = null,
    val choices: Array<Choice>? = null
)
