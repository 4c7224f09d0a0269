/*
 * Reads and stores plan rows through the plan DAO on coroutines in the given lifecycle scope.
 * getLatestPlan parses the user-details JSON held in SharedPref to get a device id, looks up a
 * plan for it, and hands the result to PlanDetailCallBacks once the coroutine completes.
 * insertNewPlan builds a row from purchase data and writes it, logging the outcome without calling
 * back.
 */
package com.ai.app.lib_cmn_android_v2.database.service

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.database.model.PlanDetail
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.google.gson.Gson

import kotlinx.coroutines.launch

class PlanDetailService(
    private val activity: Activity,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val planDetailCallBacks: PlanDetailCallBacks
) {
    private val database = AppDatabase.getDatabase(activity)
    private val sharedPref = SharedPref(activity)

    fun getLatestPlan() {
        // Parsed on the caller's thread, outside the try below, so a parse or cast failure
        // propagates to the caller.
        val detail = Gson().fromJson(
            sharedPref.userDetails(),
            UserDetail::class.java
        ) as UserDetail

        // This placeholder is delivered when the query throws or returns null, since the !! throws
        // inside the try.
        var planDetail = PlanDetail(0, "", "", "", "", "", "", "", "", false, false)

        lifecycleCoroutineScope.launch {
            try {
                planDetail = database.planDetailDao().getLatestPlan(detail.deviceId)!!
            } catch (exception: Exception) {
            }
        }.invokeOnCompletion {
            // Runs even on cancellation, so the callback always fires with either the queried plan
            // or the placeholder.
            planDetailCallBacks.onPlanFetchSuccess(planDetail)
        }

    }

    fun insertNewPlan(
        orderID: String,
        purchaseToken: String,
        userDeviceID: String,
        productID: String,
        productType: String,
        currentPlanType: String,
        isPlanExpired: Boolean,
        isPlanRenewed: Boolean
    ) {

        // Id 0 and both "0" strings are the same on every insert; only the arguments vary.
        val planDetail = PlanDetail(
            0,
            orderID,
            purchaseToken,
            userDeviceID,
            productID,
            productType,
            currentPlanType,
            "0",
            "0",
            isPlanExpired,
            isPlanRenewed
        )

        lifecycleCoroutineScope.launch {
            try {
                database.planDetailDao().addPlanDetails(planDetail)
                Log.d("<<<>>>", "plan insert success")
            } catch (exception: Exception) {
                Log.d("<<<>>>", "plan insert fail")
            }
        }
    }

    interface PlanDetailCallBacks {
        fun onPlanFetchSuccess(planDetail: PlanDetail)
    }

}
