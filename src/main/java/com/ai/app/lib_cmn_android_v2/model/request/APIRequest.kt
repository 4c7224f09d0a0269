package com.ai.app.lib_cmn_android_v2.model.request

/**
 * Body of the text-generation call (open_ai/api.gen.text), sent as JSON by Gson with these field
 * names.
 */
data class APIRequest(
    val temperature: Double,
    val top_p: Double,
    val n: Int,
    val prompt: String,
    val app_name: String,
    val app_version: String,
    val app_version_code: Int,
    val package_name: String,
    val model: String,
    val max_tokens: Long
)
