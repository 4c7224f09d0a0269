/*
 * Each setting is a pair of Kotlin overloads: the no-argument form reads through a typed helper
 * with a fixed default, and the one-argument form writes through the matching put helper. Every
 * write uses edit().apply(), so the value is visible in memory at once and reaches disk in the
 * background. A getter and its setter work only because they repeat the same literal key, so a
 * rename must change both.
 */
package com.ai.app.lib_cmn_android_v2.sharedPref

import android.content.Context
import android.content.SharedPreferences

/**
 * App settings kept in one SharedPreferences file. Each value has a getter `x()` and a setter
 * `x(value)`; unset values read as false, "" or 0L.
 */
class SharedPref(context: Context) {

    /**
     * The file is picked only by its name, so every SharedPref built from any Context of the app
     * shares the same values. MODE_PRIVATE keeps the file to this app.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Also read by AdUtils.showInterstitialAd, where true stops interstitial ads.
     */
    fun isPremium(): Boolean = getBoolean("is_premium")
    fun isPremium(value: Boolean) = putBoolean("is_premium", value)

    fun productID(): String = getString("product_id")
    fun productID(value: String) = putString("product_id", value)

    fun remoteConfigValues(): String = getString("remote_config_values")
    fun remoteConfigValues(value: String) = putString("remote_config_values", value)

    fun userDetails(): String = getString("user_details")
    fun userDetails(value: String) = putString("user_details", value)

    fun isUserSignIn(): Boolean = getBoolean("is_user_sign_in")
    fun isUserSignIn(value: Boolean) = putBoolean("is_user_sign_in", value)

    fun firebaseUID(): String = getString("firebase_uid")
    fun firebaseUID(value: String) = putString("firebase_uid", value)

    fun userEmail(): String = getString("user_email")
    fun userEmail(value: String) = putString("user_email", value)

    fun userFullName(): String = getString("user_full_name")
    fun userFullName(value: String) = putString("user_full_name", value)

    fun userPhotoURL(): String = getString("user_photo_url")
    fun userPhotoURL(value: String) = putString("user_photo_url", value)

    fun isHistorySync(): Boolean = getBoolean("is_history_sync")
    fun isHistorySync(value: Boolean) = putBoolean("is_history_sync", value)

    fun isOnBoardingShown(): Boolean = getBoolean("is_on_boarding_shown")
    fun isOnBoardingShown(value: Boolean) = putBoolean("is_on_boarding_shown", value)

    /**
     * Holds the last day Utils.checkForNewDay recorded, in the form CmnUtils.getCurrentDate
     * returns.
     */
    fun savedDate(): String = getString("saved_date")
    fun savedDate(value: String) = putString("saved_date", value)

    /**
     * These four mirror the DailyLimit columns of the same names; callers copy them in after
     * DailyLimitService reads or writes the row.
     */
    fun dailyCountLimit(): Long = getLong("daily_count_limit")
    fun dailyCountLimit(value: Long) = putLong("daily_count_limit", value)

    fun dailyUsedCount(): Long = getLong("daily_used_count")
    fun dailyUsedCount(value: Long) = putLong("daily_used_count", value)

    fun dailyAvailableCount(): Long = getLong("daily_available_count")
    fun dailyAvailableCount(value: Long) = putLong("daily_available_count", value)

    fun isDailyLimitUsed(): Boolean = getBoolean("is_daily_limit_used")
    fun isDailyLimitUsed(value: Boolean) = putBoolean("is_daily_limit_used", value)

    fun isStorageDecline(): Boolean = getBoolean("is_storage_decline")
    fun isStorageDecline(value: Boolean) = putBoolean("is_storage_decline", value)

    fun isCameraDecline(): Boolean = getBoolean("is_camera_decline")
    fun isCameraDecline(value: Boolean) = putBoolean("is_camera_decline", value)

    /**
     * A missing key reads false. A key stored under another type makes the platform getter throw
     * ClassCastException.
     */
    private fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)
    private fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    /**
     * The elvis turns a platform null into "", so callers always get a non-null String.
     */
    private fun getString(key: String): String = sharedPreferences.getString(key, "") ?: ""
    private fun putString(key: String, value: String) =
        sharedPreferences.edit().putString(key, value).apply()

    private fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)
    private fun putLong(key: String, value: Long) =
        sharedPreferences.edit().putLong(key, value).apply()

    companion object {
        // Renaming this opens a new empty file, and every setting then reads as its default.
        private const val PREF_NAME = "app_shared_pref"
    }
}
