/*
 * Builds Retrofit implementations of RestServices against a caller-chosen base URL. Each
 * getAdapter call reads okHttpClient, whose getter makes a fresh OkHttpClient every time, with
 * APITimeOut limits and an interceptor that routes each request through rebuildAndProceed. Gson
 * converts bodies to and from JSON.
 */
package com.ai.app.lib_main_android_v2.retrofit

import android.annotation.SuppressLint
import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object RestAdapter {

    @SuppressLint("StaticFieldLeak")
    private var mContext: Context? = null

    //We are creating the OKhttpclient
    @get:SuppressLint("StaticFieldLeak")
    private val okHttpClient: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            // The interceptor runs on every call made through this client, before the request is
            // sent.
            builder.addInterceptor(Interceptor { chain -> rebuildAndProceed(chain) })
            builder
                .connectTimeout(APITimeOut.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(APITimeOut.READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(APITimeOut.WRITE_TIMEOUT, TimeUnit.SECONDS)
            return builder.build()
        }

    // Rebuilds the request with its own method and body before proceeding
    private fun rebuildAndProceed(originalChain: Interceptor.Chain): Response {
        val request: Request = originalChain.request()
        // newBuilder copies the URL and headers, and reusing the same method and body yields a
        // request equal in content to the original.
        val processedRequest: Request = request.newBuilder()
            .method(request.method, request.body)
            .build()
        return originalChain.proceed(processedRequest)
    }

    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless apiURL parses and ends in '/', so
     * pass AppUrls values.
     */
    fun getAdapter(context: Context, apiURL: String): RestServices {
        mContext = context
        val okHttpClient = this.okHttpClient
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(apiURL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(RestServices::class.java)
    }
}
