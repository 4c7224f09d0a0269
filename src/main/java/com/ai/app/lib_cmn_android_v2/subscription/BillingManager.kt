/*
 * Restores an earlier Google Play purchase on this device and turns it into premium state.
 * initBillingClient must run first: it sets every lateinit field, builds the client with a
 * purchase-update listener that does nothing, and connects. A successful connection queries in-app
 * purchases, and each purchased item is delivered. Only when none is purchased are subscriptions
 * queried, and then the last purchased one is delivered. Delivering stores the plan and a fresh
 * daily limit through the database services, marks the user premium and calls onPlanRestored; a
 * failed query or an empty subscription result calls onPlanRestoreFail.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import android.app.Activity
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
import com.android.billingclient.api.PurchasesResponseListener

/**
 * The service callback interfaces are implemented so this object can be handed to the services.
 * All four overrides are empty, so the results they receive are ignored.
 */
class BillingManager(
    private val activity: Activity,
    private val lifecycleScope: LifecycleCoroutineScope
) : PlanDetailService.PlanDetailCallBacks,
    DailyLimitService.DailyLimitCallBacks, UserService.UserCallbacks {

    private lateinit var billingClient: BillingClient
    private lateinit var billingManagerCallback: BillingManagerCallback
    private lateinit var planDetailService: PlanDetailService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var userService: UserService
    /**
     * This is read from SharedPref in initBillingClient, and only its deviceId is used, as the
     * device id stored with each plan.
     */
    private lateinit var userDetail: UserDetail

    /**
     * These handlers are static and take the manager as a parameter, reaching its private members
     * through it.
     */
    companion object {
        // Purchase updates are not handled here; restoring goes through queryPurchasesAsync.
        @JvmStatic fun ignorePurchasesUpdate(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
        }

        @JvmStatic fun handleInAppPurchasesResult(
            billingManager: BillingManager,
            billingResult: BillingResult,
            purchases: MutableList<Purchase>
        ) {
            onPurchasesFetched(billingManager, billingResult, purchases)
        }

        @JvmStatic fun handleSubscriptionsResult(
            billingManager: BillingManager,
            billingResult: BillingResult,
            purchases: MutableList<Purchase>
        ) {
            onSubscriptionsFetched(billingManager, billingResult, purchases)
        }

        private fun onPurchasesFetched(
            billingManager: BillingManager,
            billingResult: BillingResult,
            purchases: MutableList<Purchase>,
        ) {
            // A non-OK in-app query ends the restore with onPlanRestoreFail, and subscriptions are
            // not queried in that case.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Pending purchases are filtered out, so a device with only pending in-app items
                // falls through to the subscription query.
                val purchasedItems = purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                for (purchase in purchasedItems) {
                    val productId = purchase.products.getOrElse(0) { "" }
                    // The type passed on is chosen from the id text alone. For example,
                    // "pro_lifetime" becomes INAPP and "pro_weekly" becomes SUBS; an empty product
                    // list gives "", which also becomes SUBS.
                    val productType = if (productId.contains("life")) BillingClient.ProductType.INAPP
                    else BillingClient.ProductType.SUBS
                    // Each purchased item is delivered separately, so onPlanRestored fires once
                    // per item.
                    billingManager.deliverProduct(purchase, productType)
                }

                // Only call fetchSubscriptions if there are no completed purchases
                if (purchasedItems.isEmpty()) {
                    billingManager.fetchSubscriptions()
                }

            } else {
                billingManager.billingManagerCallback.onPlanRestoreFail()
            }
        }

        private fun onSubscriptionsFetched(
            billingManager: BillingManager,
            billingResult: BillingResult,
            purchases: MutableList<Purchase>
        ) {
            val responseCode = billingResult.responseCode

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                var productId = ""
                var productType = ""
                val purchasedItems = purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                // Only the values from the last iteration survive. If a purchase lists no product,
                // productId keeps the previous purchase's id, so productType can come from an
                // earlier purchase.
                for (purchase in purchasedItems) {
                    if (purchase.products.isNotEmpty()) {
                        productId = purchase.products[0]
                    }
                    productType = if (productId.contains("life")) BillingClient.ProductType.INAPP
                    else BillingClient.ProductType.SUBS
                }
                if (purchasedItems.isEmpty()) {
                    billingManager.billingManagerCallback.onPlanRestoreFail()
                } else {
                    // The last purchased item in the returned list is the one delivered, and
                    // deliverProduct reads its product id again from this purchase.
                    val purchase = purchasedItems[purchasedItems.size - 1]
                    billingManager.deliverProduct(purchase, productType)
                }
            } else {
                billingManager.billingManagerCallback.onPlanRestoreFail()
            }
        }
    }

    fun initBillingClient(billingManagerCallback: BillingManagerCallback) {
        this.billingManagerCallback = billingManagerCallback

        planDetailService = PlanDetailService(activity, lifecycleScope, this)
        dailyLimitService = DailyLimitService(activity, lifecycleScope, this)
        userService = UserService(activity, lifecycleScope, this)

        // The cast throws if the stored user details do not deserialize to a UserDetail. In that
        // case billingClient is never built and no connection starts.
        userDetail =
            CmnUtils.stringToObject(
                SharedPref(activity).userDetails(),
                UserDetail::class.java
            ) as UserDetail

        // Purchase updates from this client go to the handler that does nothing, so only the two
        // queries below drive a restore.
        billingClient = BillingClient.newBuilder(activity)
            .setListener { billingResult, purchase ->
                ignorePurchasesUpdate(billingResult, purchase)
            }
            .enablePendingPurchases()
            .build()

        connectToBillingService()
    }

    private fun connectToBillingService() {
        billingClient.startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup starts the restore. Any other code returns without action and a
                // disconnect only logs an event, so neither callback fires in those cases.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    AnalyticsHelper.getInstance().logEvent("event_app_billing_enabled_successfully", null)
                    fetchPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                AnalyticsHelper.getInstance().logEvent("event_app_billing_enabled_failed", null)
            }
        })
    }

    /**
     * This starts the chain with in-app items. The result is handed to the static handler together
     * with this manager.
     */
    private fun fetchPurchases() {
        billingClient.queryPurchasesAsync(
            BillingClient.ProductType.INAPP,
            PurchasesResponseListener{ billingResult, list ->
                handleInAppPurchasesResult(this, billingResult, list)
            }
        )
    }

    /**
     * This query is reached only from onPurchasesFetched, after an OK in-app query that found no
     * purchased item.
     */
    private fun fetchSubscriptions() {
        billingClient.queryPurchasesAsync(
            BillingClient.ProductType.SUBS,
            PurchasesResponseListener{ billingResult, list ->
                handleSubscriptionsResult(this, billingResult, list)
            }
        )
    }

    /**
     * The steps run in a fixed order: save the id, insert the plan, reset the daily limit, mark
     * the user premium, and only then report onPlanRestored.
     */
    private fun deliverProduct(purchase: Purchase, productType: String) {

        val productID = purchase.products.getOrElse(0) { "" }.ifEmpty { "" }

        // The stored id is "" when the purchase lists no product.
        SharedPref(activity).productID(productID)

        if (productType == BillingClient.ProductType.INAPP){
            planDetailService.insertNewPlan(
                purchase.orderId.toString(),
                purchase.purchaseToken,
                userDetail.deviceId,
                productID,
                productType,
                "free",
                false,
                false
            )
        } else {
            planDetailService.insertNewPlan(
                purchase.orderId.toString(),
                purchase.purchaseToken,
                userDetail.deviceId,
                productID,
                productType,
                "free",
                false,
                false
            )
        }

        // The cast throws if the stored remote config does not deserialize to a PlanResponse, and
        // then no daily limit is written and no callback fires.
        val planResponse = CmnUtils.stringToObject(SharedPref(activity).remoteConfigValues(),
            PlanResponse::class.java
        ) as PlanResponse
        val appWisePlanConfig = CmnUtils.getRemoteConfigByApp(activity, planResponse)

        // planCount stays 0 when no config entry matches this id, and the last matching entry wins
        // if a plan_id repeats. For example, an entry with daily_count 20 gives a total of 20,
        // used 0 and remaining 20.
        var planCount: Long = 0
        for (i in appWisePlanConfig.plan_details.indices) {
            if (appWisePlanConfig.plan_details[i].plan_id == productID){
                planCount = appWisePlanConfig.plan_details[i].daily_count
            }
        }

        dailyLimitService.updateDailyLimit(
            totalLimit = planCount,
            usedLimit = 0,
            remainingLimit = planCount,
            false,
            "free-001"
        )

        // Premium is recorded both through the user service and in SharedPref before the caller is
        // told.
        userService.updateUserDetails(CmnUtils.getDeviceId(activity), true)
        SharedPref(activity).isPremium(true)
        billingManagerCallback.onPlanRestored()
    }

    override fun onPlanFetchSuccess(planDetail: PlanDetail) {

    }

    override fun getDailyLimit(dailyLimit: DailyLimit?) {

    }

    override fun onUserInsert() {

    }

    override fun getUserDetail(userDetail: UserDetail?) {

    }

    /**
     * The caller of initBillingClient implements this. onPlanRestored can fire more than once in
     * one restore, once per delivered in-app purchase.
     */
    interface BillingManagerCallback {
        fun onPlanRestored()
        fun onPlanRestoreFail()
    }
}
