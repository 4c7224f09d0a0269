/*
 * Runs user-detail database work on a lifecycle coroutine scope and reports results through a
 * callback interface. A read looks up a user by device id, caches the result as JSON in shared
 * preferences, then hands it to the caller. An insert adds a row only when that device id is
 * absent, and can then update the premium flag. Database errors are swallowed, so the completion
 * callbacks still fire after a failed query.
 */
package com.ai.app.lib_cmn_android_v2.database.service

import android.app.Activity

import androidx.lifecycle.LifecycleCoroutineScope

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.google.gson.Gson

import kotlinx.coroutines.launch

class UserService(
    val activity: Activity,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val userCallbacks: UserCallbacks
) {

    private val database = AppDatabase.getDatabase(activity)

    interface UserCallbacks {
        fun getUserDetail(userDetail: UserDetail?)
        fun onUserInsert()
    }

    fun getUserByID(userID: String) {
        // Empty placeholder kept when the lookup fails
        var userDetails: UserDetail? = UserDetail(0L, "", "", false, "", "")
        lifecycleCoroutineScope.launch {
            try {
                // If this throws, userDetails keeps the empty placeholder, which is then cached
                // and passed on.
                userDetails = database.userDetailDao().getUserByDeviceId(userID)
            } catch (e: Exception) {
            }
        }.invokeOnCompletion {
            val json = Gson().toJson(userDetails)
            val sharedPref = SharedPref(activity)
            sharedPref.userDetails(json)
            userCallbacks.getUserDetail(userDetails)
        }
    }

    fun insertUserDetails(isPremium: Boolean, needToUpdate: Boolean) {
        val newUserDetails = UserDetail(
            0L,
            CmnUtils.getDeviceId(activity),
            CmnUtils.getAppVersionName(activity),
            isPremium,
            CmnUtils.getCurrentDate(),
            CmnUtils.getCurrentDate()
        )


        lifecycleCoroutineScope.launch {
            try {
                // An existing device id skips the insert, so repeated calls never add a second row
                // for it.
                if (!database.userDetailDao().isUserExists(newUserDetails.deviceId)) {
                    database.userDetailDao().addUserDetail(newUserDetails)
                }
            } catch (e: Exception) {
            }
        }.invokeOnCompletion {
            if (needToUpdate) {
                // The update runs in its own coroutine, so onUserInsert can fire before it
                // finishes.
                updateUserDetails(newUserDetails.deviceId, isPremium)
            }
            userCallbacks.onUserInsert()
        }
    }

    /**
     * Nothing reports when this update finishes or whether it failed.
     */
    fun updateUserDetails(userID: String, isPremium: Boolean) {
        lifecycleCoroutineScope.launch {
            try {
                database.userDetailDao().updateUserDetails(userID, isPremium)
            } catch (e: Exception) {
            }
        }
    }
}
