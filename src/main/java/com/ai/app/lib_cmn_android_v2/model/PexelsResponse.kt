package com.ai.app.lib_cmn_android_v2.model

/**
 * Reply of the Pexels photo search (v1/search). Missing fields keep their defaults.
 */
data class PexelsResponse(
    val page: Int = 0,
    val per_page: Int = 0,
    val total_results: Int = 0,
    val photos: List<Photo> = emptyList(),
    val next_page: String? = null
)
