package com.ai.app.lib_cmn_android_v2.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Single entry point for analytics events; each event is handed on to Firebase Analytics.
 */
class AnalyticsHelper private constructor() {

    /**
     * Ints go as longs and floats as doubles; any other value, booleans included, goes as its
     * string, null as a null string. A null map logs the event with no parameters.
     */
    fun logEvent(eventName: String, params: Map<String, Any?>?) {
        val bundle = Bundle()
        params?.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value?.toString())
            }
        }
        Firebase.analytics.logEvent(eventName, bundle)
    }

    companion object {
        // Kotlin callers read `AnalyticsHelper.instance`, the others call getInstance().
        @get:JvmName("instance")
        @JvmStatic
        val instance: AnalyticsHelper by lazy { AnalyticsHelper() }

        @JvmStatic
        fun getInstance(): AnalyticsHelper = instance
    }
}
