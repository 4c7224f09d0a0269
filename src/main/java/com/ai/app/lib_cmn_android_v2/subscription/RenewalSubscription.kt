/*
 * Restores premium access from a subscription the user already owns. initBillingClient creates
 * three database services, reads the stored user from SharedPref and connects a BillingClient
 * whose purchase listener does nothing. After setup succeeds, querySubscriptions passes the first
 * owned purchase in PURCHASED state to deliverProduct. That method records the plan, sets the
 * daily limit from the remote config's plan count, marks the user premium and calls
 * onRenewSuccessFul; otherwise onRenewFailed is called. The service callback interfaces are
 * implemented with empty bodies, so this class ignores their results.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.PlanDetail
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.PlanDetailService
import com.ai.app.lib_cmn_android_v2.database.service.UserService
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * lifecycleScope is handed to each database service created in initBillingClient.
 */
class RenewalSubscription(
    private val activity: Activity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val subscriptionManagerCallbacks: RenewalSubscriptionCallbacks
) : PlanDetailService.PlanDetailCallBacks,
    DailyLimitService.DailyLimitCallBacks,
    UserService.UserCallbacks {

    private lateinit var billingClient: BillingClient

    private lateinit var planDetailService: PlanDetailService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var userService: UserService

    /**
     * Deserialized from SharedPref in initBillingClient; the cast there throws if the stored
     * string does not yield a UserDetail.
     */
    private lateinit var userDetail: UserDetail

    fun initBillingClient() {
        planDetailService = PlanDetailService(activity, lifecycleScope, this)
        dailyLimitService = DailyLimitService(activity, lifecycleScope, this)
        userService = UserService(activity, lifecycleScope, this)
        userDetail =
            CmnUtils.stringToObject(
                SharedPref(activity).userDetails(),
                UserDetail::class.java
            ) as UserDetail
        billingClient = BillingClient.newBuilder(activity)
            // Purchase updates are not handled here
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        connectToBillingService()
    }

    /**
     * If setup is not OK or the service disconnects, the event is at most logged, and neither
     * renewal callback is invoked.
     */
    private fun connectToBillingService() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_billing_enabled_successfully", null)
                    // The BillingClient is ready. You can query purchases here.
                    querySubscriptions()
                }
            }

            override fun onBillingServiceDisconnected() {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_billing_enabled_failed", null)
            }
        })
    }

    private fun deliverProduct(purchase: Purchase, productType: String) {
        Log.d("<<<>>>", "renew class")
        // With no product ids the product id becomes an empty string, which then only matches a
        // remote-config plan whose id is also empty.
        val productId =
            if (purchase.products.isNotEmpty()) purchase.products[0] else ""
        SharedPref(activity).productID(productId)
        // The order id, converted with toString, is used as the plan detail's id.
        val planDetailId = purchase.orderId.toString() // order id
        val purchaseToken = purchase.purchaseToken
        // The device id comes from the stored userDetail here, while the premium update below uses
        // CmnUtils.getDeviceId.
        planDetailService.insertNewPlan(
            planDetailId,
            purchaseToken,
            userDetail.deviceId,
            productId,
            productType,
            "free",
            false,
            false
        ) // insert plan detail in db

        val remoteConfig =
            CmnUtils.stringToObject(
                SharedPref(activity).remoteConfigValues(),
                PlanResponse::class.java
            ) as PlanResponse
        val setRemoteConfigData = CmnUtils.getRemoteConfigByApp(activity, remoteConfig)
        // The last matching entry wins, and no match leaves 0: with plans [weekly, yearly] and
        // productId yearly, plan_count takes yearly's count.
        var plan_count = 0L
        for (i in 0 until setRemoteConfigData.plan_details.size) {
            if (setRemoteConfigData.plan_details[i].plan_id == productId) {
                plan_count = setRemoteConfigData.plan_details[i].plan_count
            }
        }
        // The plan count is passed as both the first and third argument, with 0 between them.
        dailyLimitService.updateDailyLimit(
            plan_count,
            0L,
            plan_count,
            false,
            "free-001"
        ) // added new quote
        userService.updateUserDetails(CmnUtils.getDeviceId(activity), true) // make user premium
        SharedPref(activity).isPremium(true) // update in shared pref
        // Writes the same product id already stored above, after the premium flag is set.
        SharedPref(activity).productID(productId)
        // Called right after the service requests are issued; their results land in the empty
        // callbacks at the end of this class.
        subscriptionManagerCallbacks.onRenewSuccessFul()
    }

    /**
     * Only SUBS purchases are queried: [PENDING, PURCHASED] delivers the second one, while an
     * empty list or one with only pending purchases leads to onRenewFailed.
     */
    private fun querySubscriptions() {
        billingClient.queryPurchasesAsync(
            BillingClient.ProductType.SUBS
        ) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first completed purchase is delivered
                var delivered = false
                for (purchase in purchasesList) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                    if (purchase.products.isNotEmpty()) purchase.products[0]
                    deliverProduct(purchase, BillingClient.ProductType.SUBS)
                    delivered = true
                    // Stops after the first delivery so at most one purchase is applied per query.
                    break
                }

                if (!delivered) {
                    subscriptionManagerCallbacks.onRenewFailed()
                }

            } else {
                // Handle any other error codes.
                subscriptionManagerCallbacks.onRenewFailed()
            }
        }
    }

    interface RenewalSubscriptionCallbacks {
        fun onRenewSuccessFul()
        fun onRenewFailed()
    }

    /**
     * The empty overrides satisfy the three service callback interfaces; no service result changes
     * this class's state.
     */
    override fun onPlanFetchSuccess(planDetail: PlanDetail) {}

    override fun getDailyLimit(dailyLimit: DailyLimit?) {}

    override fun onUserInsert() {}

    override fun getUserDetail(userDetail: UserDetail?) {}
}
