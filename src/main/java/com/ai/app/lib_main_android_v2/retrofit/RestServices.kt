/*
 * Two Retrofit calls: POST an APIRequest for an ApiResponse, and GET a photo search for a
 * PexelsResponse; each returns an unexecuted Call.
 */
package com.ai.app.lib_main_android_v2.retrofit

import com.ai.app.lib_cmn_android_v2.model.PexelsResponse
import com.ai.app.lib_cmn_android_v2.model.request.APIRequest
import com.ai.app.lib_cmn_android_v2.model.response.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RestServices {
    @Headers("Accept: application/json")
    @POST("open_ai/api.gen.text")
    fun generateResult(@Body apiRequest: APIRequest): Call<ApiResponse>

    /**
     * The relative path resolves against the adapter's base URL, and authToken is sent as-is in
     * the Authorization header.
     */
    @GET("v1/search")
    @Headers("Content-Type: application/json")
    fun searchPhotos(@Header("Authorization") authToken: String, @Query("query") query: String,
        @Query("per_page") perPage: Int
    ): Call<PexelsResponse>


}
