/*
 * One photo of a Pexels search reply; absent JSON fields keep these empty or zero defaults.
 */
package com.ai.app.lib_cmn_android_v2.model

data class Photo(
    val id: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    val url: String = "",
    val photographer: String = "",
    val photographer_url: String = "",
    val avg_color: String = "",
    val alt: String = "",
    val src: ImageSrc = ImageSrc()
)
