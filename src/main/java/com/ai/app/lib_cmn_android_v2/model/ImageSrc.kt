package com.ai.app.lib_cmn_android_v2.model

/**
 * Links to the sizes Pexels serves of one photo.
 */
data class ImageSrc(
    val original: String = "",
    val large2x: String = "",
    val large: String = "",
    val medium: String = "",
    val small: String = "",
    val portrait: String = "",
    val landscape: String = "",
    val tiny: String = ""
)
