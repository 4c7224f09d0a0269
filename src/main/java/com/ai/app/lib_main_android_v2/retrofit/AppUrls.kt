/*
 * Base URLs for RestAdapter.getAdapter; Retrofit requires each to end with a slash, as all four
 * do.
 */
package com.ai.app.lib_main_android_v2.retrofit

object AppUrls {

    const val BASE_URL_CP: String = "https://functions-one.example/"
    const val BASE_URL_CP_V1: String = "https://functions-two.example/"
    const val BASE_URL_SP: String = "https://functions-three.example/"
    const val BASE_URL_TEXT_TO_VIDEO: String = "https://generator.video/"
}
